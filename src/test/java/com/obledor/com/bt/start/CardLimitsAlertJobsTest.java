/*
 * Signs in and drives two card jobs through AppDriver: changing a card limit, reached from the
 * Products tab's My cards quick actions, and turning an SMS alert on, reached from a dashboard
 * card row's details page. Each job fills a form, taps confirm, signs with AppDriver.PIN, returns
 * to PrivateActivity and reads the done screen's information bar, then goes back through the
 * Homepage button to check that the change shows. Two further tests tap confirm with the field
 * left empty and read the FloatLabelEditText's floating error. limits has to list the chosen
 * card's limits before changeLimit can tap one of them.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.cards.changecardlimits.CardLimitsFragmentChange;
import com.obledor.com.bt.btprivate.cards.changecardlimits.CardLimitsFragmentList;
import com.obledor.com.bt.btprivate.cards.changecardlimits.ChangeCardLimitsFragment;
import com.obledor.com.bt.btprivate.cards.smsalert.CardsSmsAlertFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.function.Supplier;

/**
 * A card's limits (from the cards list's quick actions) and its SMS alert (from the card's details
 * page), confirmed and signed with the mobile PIN, against the stub bank (CardLimitsApi).
 */
@RunWith(RobolectricTestRunner.class)
public class CardLimitsAlertJobsTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own rule and driver.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    /**
     * Signs in, sets a new daily cash limit, signs it, then checks the done message and the card's
     * limits list.
     */
    @Test
    public void changesACardsCashLimitForAPeriod() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CardLimitsFragmentChange change = changeLimit(home, "Visa Debit", "Daily cash withdrawals");
        // The card's maximum is shown before any input is typed.
        assertEquals("Maximum limit: 10000.00 RON", text(change.requireView(), R.id.card_maximum_daily_value));
        app.type(change, R.id.new_limit_edittext, "4500");
        app.tap(change, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);

        // The done fragment is looked for in PrivateActivity, so the test first waits to be back
        // in it.
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        // The period runs from today to the next day, both formatted dd.MM.yyyy, so the expected
        // text is built from LocalDate.now rather than fixed.
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        assertEquals("Your daily cash withdrawals limit is now 4500.00 RON, from " + LocalDate.now().format(shown)
                + " to " + LocalDate.now().plusDays(1).format(shown) + ".", text(done, R.id.information_bar_text));

        // The card's limits list the new value (the done screen hides the bottom bar: its Homepage button first).
        app.homepage(home, done);
        View list = limits(home, "Visa Debit");
        // The typed 4500 is listed with two decimals and the currency, as "4500.00 RON".
        assertNotNull(AppDriver.findText(list, "4500.00 RON"));
    }

    @Test
    public void aLimitLeftEmptyIsAskedFor() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CardLimitsFragmentChange change = changeLimit(home, "Mastercard Credit", "Daily online payments");
        app.tap(change, R.id.confirm_btn);
        // The expected error text starts with the field's label, then the mandatory message.
        assertEquals("New limit This field is mandatory.", error(change, R.id.new_limit_edittext));
    }

    @Test
    public void turnsACardsSmsAlertOn() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CardsSmsAlertFragment alert = smsAlert(home, "Mastercard Credit", R.string.card_sms_alert_activate_sms_alert);
        // The checkbox is ticked after the phone is typed; aPhoneLeftEmptyIsAskedFor ticks it with
        // no phone to get the mandatory error.
        app.type(alert, R.id.contacts_phone_tv, "0700000101");
        app.tap(alert, R.id.checkbox);
        app.tap(alert, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);

        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("SMS alerts for Mastercard Credit will be sent to 0700000101.", text(done, R.id.information_bar_text));

        // The card's SMS alert is on now: its details and its screen offer to turn it off, to that phone.
        app.homepage(home, done);
        // Asking for the deactivate label this time proves the alert's new state was kept and read
        // back.
        alert = smsAlert(home, "Mastercard Credit", R.string.card_sms_alert_deactivate_sms_alert);
        // The phone field is prefilled with the number given when the alert was turned on.
        assertEquals("0700000101", ((FloatLabelEditText) alert.requireView().findViewById(R.id.contacts_phone_tv)).getText());
    }

    @Test
    public void aPhoneLeftEmptyIsAskedFor() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CardsSmsAlertFragment alert = smsAlert(home, "Mastercard Credit", R.string.card_sms_alert_activate_sms_alert);
        app.tap(alert, R.id.checkbox);
        app.tap(alert, R.id.confirm_btn);
        // Unlike the limit's message, this one has no final period.
        assertEquals("Phone number This field is mandatory", error(alert, R.id.contacts_phone_tv));
    }

    /**
     * Dashboard card row, "Card details", then its SMS alert button, which says what it will do
     * once the card's details are read (activate or deactivate): the SMS alert screen, saying the same.
     */
    private CardsSmsAlertFragment smsAlert(PrivateActivity home, String card, int action) {
        View cards = home.findViewById(R.id.dashboard_cards);
        RecyclerView products = cards.findViewById(R.id.product_list);
        app.waitFor("the cards", () -> products.getAdapter() != null);
        // The header is tapped only while the container is GONE, so a group that is already open
        // is not tapped again.
        if (cards.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(cards.findViewById(R.id.ll_product_header));
        }
        View row = app.waitFor("\"" + card + "\"", () -> AppDriver.findText(cards, card));
        // findText gives the text view; climbing its parents up to product_card gives the whole
        // row that holds the buttons.
        while (row.getId() != R.id.product_card) {
            row = (View) row.getParent();
        }
        View details = row.findViewById(R.id.product_button_three);
        // The row is tapped only while its buttons are hidden, so a row already showing them is
        // not tapped again.
        if (!details.isShown()) {
            app.tap(row);
        }
        app.waitFor("the row's buttons", details::isShown);
        app.tap(details);
        View page = app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, AppDriver.screen(home)).requireView();
        // The card's details, once in, make its buttons again: the customer waits for the page's loading to end.
        ViewGroup root = (ViewGroup) page;
        // The page counts as loaded once the loading view inside its last child stops being
        // clickable.
        app.waitFor("the card's details", () -> !root.getChildAt(root.getChildCount() - 1).findViewById(R.id.loading_view).isClickable());
        app.tapText(page, home.getString(action));
        CardsSmsAlertFragment alert = app.waitForScreen(CardsSmsAlertFragment.class, AppDriver.screen(home));
        TextView button = alert.requireView().findViewById(R.id.confirm_btn);
        // The button's text has to match the requested action, which shows that the card's current
        // alert state has been read.
        app.waitFor("the card's SMS alert", () -> home.getString(action).contentEquals(button.getText()));
        // Checks that the screen is for the chosen card.
        assertNotNull(AppDriver.findText(alert.requireView(), card));
        return alert;
    }

    /** The card's limits, from the cards list: its row, then the step that changes it. */
    private CardLimitsFragmentChange changeLimit(PrivateActivity home, String card, String limit) {
        app.tapText(limits(home, card), limit);
        // The change step takes the place of the list in fragment_limits of the current screen's
        // child fragment manager.
        return app.waitForScreen(CardLimitsFragmentChange.class, () -> AppDriver.screen(home).get().getChildFragmentManager().findFragmentById(R.id.fragment_limits));
    }

    /** Products tab, "My cards", its quick actions' "Change card limits", the card: its limits listed. */
    private View limits(PrivateActivity home, String card) {
        app.tap(home.findViewById(R.id.action_accounts));
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.menu_FinanceAdministration_Cards_myCards));
        // Waits until the card's name is in the content frame before the floating button is
        // tapped.
        app.waitFor("the cards list", () -> AppDriver.findText(home.findViewById(R.id.content_frame), card));
        app.tap(home.findViewById(R.id.floatingActionButton));
        View quickActions = app.waitFor("the quick actions", () -> {
            // Both the fragment and its view are checked, since the fragment can exist before its
            // view is made.
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("fabMenu");
            return f != null && f.getView() != null ? f.getView() : null;
        });
        app.tapText(quickActions, home.getString(R.string.quick_actions_change_card_limits));
        ChangeCardLimitsFragment limits = app.waitForScreen(ChangeCardLimitsFragment.class, AppDriver.screen(home));
        // The first card's limits come first; the chosen card's replace them.
        Supplier<Fragment> list = () -> limits.getChildFragmentManager().findFragmentById(R.id.fragment_limits);
        Fragment first = app.waitForScreen(CardLimitsFragmentList.class, list);
        app.choose(limits.requireView().findViewById(R.id.chooser_frame), card);
        // Waits until fragment_limits holds a list fragment other than the first one, that is, the
        // chosen card's list.
        return app.waitForScreen(CardLimitsFragmentList.class, () -> list.get() != first ? list.get() : null).requireView();
    }

    private static String error(Fragment screen, int fieldId) {
        // Reads the floating error view's text, not the field's own text.
        return ((FloatLabelEditText) screen.requireView().findViewById(fieldId)).getFloatingErrorTextView().getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
