/*
 * Signs in and drives two card jobs from the dashboard's cards group: a PIN change opened from the
 * card's details page and a status change opened from a row button, each confirmed with
 * AppDriver.PIN and ended on the done screen. doneText reads the success message, checks the
 * success icon, then leaves through the Homepage button so the dashboard can be checked
 * afterwards. dashboardCard finds a row by its title, unfolding the group first, and tapRowButton
 * shows the row's buttons when they are hidden. Two more tests check the status chooser's title
 * and the refusal of a phone number in the wrong form.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.cards.pin.CardChangePinFragment;
import com.obledor.com.bt.btprivate.cards.status.CardChangeStatusFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A card's PIN change and status change, each opened from the card (its details page, its
 * dashboard row), confirmed and signed with the mobile PIN, against the stub bank (CardsApi).
 */
@RunWith(RobolectricTestRunner.class)
public class CardPinStatusJobsTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own rule and driver.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void changesACardsPinForItsFee() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CardChangePinFragment input = pinScreen(home, "Mastercard Credit");
        app.type(input, R.id.card_change_pin_phone_fet, "0700000101");
        app.tap(input, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);

        // The expected 6,752.20 assumes the card had 6,759.70 available before the fee: 6,759.70
        // minus 7.50.
        assertEquals("The new PIN of Mastercard Credit will be sent by SMS to 0700000101. The fee of 7.50 RON was charged.", doneText(home));
        // The fee is taken from what the card has available.
        assertEquals("6,752.20", text(dashboardCard(home, "Mastercard Credit"), R.id.product_amount_tv));
    }

    @Test
    public void unblocksACardFromItsDashboardRow() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View row = dashboardCard(home, "Visa Holiday");
        // The gray icon marks the card as not active before the change.
        assertEquals(R.drawable.visa_icon_gray, imageOf(row));
        tapRowButton(row, R.id.product_button_two);
        CardChangeStatusFragment input = app.waitForScreen(CardChangeStatusFragment.class, AppDriver.screen(home));
        View screen = input.requireView();
        assertNotNull(app.waitFor("the chosen card", () -> AppDriver.findText(screen, "4000 **** **** 1003")));
        TextView toggle = screen.findViewById(R.id.blokedBt);
        // The toggle has to be shown and carry the active status label before it is tapped.
        app.waitFor("the card's status", () -> toggle.isShown() && home.getString(R.string.general_status_active).contentEquals(toggle.getText()));
        app.tap(input, R.id.blokedBt);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);

        assertEquals("Your card Visa Holiday is active again.", doneText(home));
        View unblocked = dashboardCard(home, "Visa Holiday");
        // After the change the row shows the colored icon and its first button is enabled again.
        assertEquals(R.drawable.visa_icon, imageOf(unblocked));
        assertTrue(unblocked.findViewById(R.id.product_button_one).isEnabled());
    }

    @Test
    public void theCardsWhoseStatusCanChangeAreTitledAsCards() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapRowButton(dashboardCard(home, "Visa Holiday"), R.id.product_button_two);
        View screen = app.waitForScreen(CardChangeStatusFragment.class, AppDriver.screen(home)).requireView();
        app.waitFor("the chosen card", () -> AppDriver.findText(screen, "4000 **** **** 1003"));
        // Credit, debit and other cards are offered: the chooser is titled as cards.
        assertEquals(home.getString(R.string.product_chooser_my_cards), ((TextView) screen.findViewById(R.id.chooser_title)).getText().toString());
    }

    @Test
    public void aPhoneNotInTheRightFormIsRefused() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CardChangePinFragment input = pinScreen(home, "Visa Debit");
        // A number this app's phone check refuses, unlike 0700000101 used above.
        app.type(input, R.id.card_change_pin_phone_fet, "0612345");
        app.tap(input, R.id.confirm_btn);
        assertEquals(home.getString(R.string.card_change_pin_phone_invalid),
                ((TextView) input.requireView().findViewById(R.id.floating_label_error)).getText().toString());
    }

    /** Dashboard card row, "Card details", then "Change card PIN": the PIN screen once the card's fee is shown. */
    private CardChangePinFragment pinScreen(PrivateActivity home, String card) {
        tapRowButton(dashboardCard(home, card), R.id.product_button_three);
        View details = app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, AppDriver.screen(home)).requireView();
        // The card's details, once in, make its buttons again: the customer waits for the page's loading to end.
        ViewGroup root = (ViewGroup) details;
        // The page counts as loaded once the loading view inside its last child stops being
        // clickable.
        app.waitFor("the card's details", () -> !root.getChildAt(root.getChildCount() - 1).findViewById(R.id.loading_view).isClickable());
        app.tapText(details, home.getString(R.string.card_change_pin_title));
        CardChangePinFragment input = app.waitForScreen(CardChangePinFragment.class, AppDriver.screen(home));
        View confirm = input.requireView().findViewById(R.id.confirm_btn);
        // Confirm becomes enabled only once the fee is shown, so that is what the wait tests.
        app.waitFor("the fee", confirm::isEnabled);
        assertNotNull(AppDriver.findText(input.requireView(), card));
        return input;
    }

    /** The done screen's result, then its "Dashboard" button. */
    private String doneText(PrivateActivity home) {
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        String result = ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString();
        // getCreatedFromResId gives the resource the drawable was made from, which has to be the
        // success icon.
        assertEquals(R.drawable.success_small, shadowOf(((ImageView) done.findViewById(R.id.information_bar_image)).getDrawable()).getCreatedFromResId());
        app.homepage(home, done);
        return result;
    }

    /** The card's row in the dashboard's cards group, opening the group if folded. */
    private View dashboardCard(PrivateActivity home, String title) {
        View group = home.findViewById(R.id.dashboard_cards);
        RecyclerView products = group.findViewById(R.id.product_list);
        app.waitFor("the cards", () -> products.getAdapter() != null);
        // The header is tapped only while the container is GONE, so a group that is already open
        // is not tapped again.
        if (group.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
        }
        View view = app.waitFor("\"" + title + "\"", () -> AppDriver.findText(group, title));
        // Climbs from the title's text view to the enclosing product_card, the row that holds the
        // buttons.
        while (view.getId() != R.id.product_card) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the row's buttons (a tap on the row) when hidden, and taps one. */
    private void tapRowButton(View row, int buttonId) {
        // The row is tapped only while the button is hidden, so a row already showing its buttons
        // is not tapped again.
        if (!row.findViewById(buttonId).isShown()) {
            app.tap(row);
        }
        app.waitFor("the row's buttons", () -> row.findViewById(buttonId).isShown());
        app.tap(row.findViewById(buttonId));
    }

    private static int imageOf(View row) {
        // Compares by the drawable's source resource, since the image view holds a drawable, not
        // an id.
        return shadowOf(((ImageView) row.findViewById(R.id.product_iv)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
