/*
 * Robolectric tests that drive the app's round-up savings flows through AppDriver against
 * StubBank: opening an account, refusing Continue with no multiple, changing the multiple and
 * linked accounts, keeping the accounts chooser when the activity is recreated, screen reader
 * access after an empty PIN, and closing the account. Each test signs in, then reaches its screen
 * through helpers: roundUp opens the Products menu entry, create and modify go on from there,
 * chooser finds the dialog, and done checks the done screen's message and returns the dashboard.
 * Every step waits on AppDriver polls, because the stub bank's answers arrive asynchronously.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpCloseAccountFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpCreateAccountFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpEntryFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpModifyAccountFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.credencial.BtValidationFragment;
import com.obledor.com.bt.components.chooser.RoundUpChooserDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

/**
 * Round-up savings against the stub bank (RoundUpApi): opened from the Products menu's "Round up",
 * its settings changed from the round-up details' Modify, closed from the dashboard's savings card.
 * ana.popescu has none; radu.petrescu has one, linked to his current account, at 5 RON.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundUpJobsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own StubBank
     * rule and AppDriver.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void opensARoundUpSavingsAccountThatTheDashboardShows() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RoundUpCreateAccountFragment create = create(home);
        app.choose(create.requireView().findViewById(R.id.chooser_frame), "Holiday account");
        // "5 RON" is the rounding multiple's button; it must be chosen before Continue, or the
        // missing-multiple message below shows instead.
        app.tapText(create.requireView(), "5 RON");
        app.tap(create, R.id.continue_btn);
        app.confirmWithPin(AppDriver.PIN);
        View dashboard = done(home, "Your round-up savings account is open.");
        View savings = dashboard.findViewById(R.id.dashboard_savings);
        // The header is tapped only when the card's container is GONE, so a card that is already
        // open is left as it is.
        if (savings.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(savings.findViewById(R.id.ll_product_header));
        }
        app.waitFor("the round-up savings", () -> AppDriver.findText(savings, "Round-up savings"));
    }

    @Test
    public void aRoundingMultipleMustBeChosen() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RoundUpCreateAccountFragment create = create(home);
        // Waiting for the chooser's product name makes sure the form has loaded, so the refusal
        // comes from the missing multiple and not from an empty form.
        app.waitFor("the chooser's product", () -> create.requireView().findViewById(R.id.product_name));
        app.tap(create, R.id.continue_btn);
        assertNotNull(app.waitFor("the message", () -> AppDriver.findText(create.requireView(),
                home.getString(R.string.round_up_create_error_select_radio_multiple))));
    }

    @Test
    public void changesTheMultipleAndLinksAnotherAccount() throws Exception {
        PrivateActivity home = app.signIn("radu.petrescu", "Radu_2024");
        RoundUpModifyAccountFragment modify = modify(home);
        app.tapText(modify.requireView(), "10 RON");
        app.tap(modify, R.id.select_other_accounts_btn);
        // The chooser is a dialog fragment, so it is looked up in the activity's fragment manager,
        // not in the modify screen's views.
        DialogFragment chooser = chooser(home);
        RecyclerView unlinked = chooser.requireView().findViewById(R.id.unSelectedAccounts);
        // The unlinked list fills asynchronously; a child count above zero means its rows are laid
        // out and can be tapped.
        app.waitFor("the unlinked accounts", () -> unlinked.getChildCount() > 0);
        app.tapText(unlinked, "Salary account");
        // The chooser's Continue hands the selection back to the modify screen; that screen's own
        // Continue then sends both changes to the bank.
        app.tap(chooser, R.id.continue_btn);
        app.tap(modify, R.id.continue_btn);
        app.confirmWithPin(AppDriver.PIN);
        done(home, "Your round-up settings are saved.");

        // Opened again, the settings show the new multiple and both accounts.
        RoundUpModifyAccountFragment again = modify(home);
        // Opened again, the screen reads its settings back from the bank, so a checked "10 RON"
        // shows the saved multiple.
        TextView ten = app.waitFor("10 RON", () -> AppDriver.findText(again.requireView(), "10 RON"));
        assertTrue(((CompoundButton) ten).isChecked());
        RecyclerView linked = again.requireView().findViewById(R.id.accounts_list);
        app.waitFor("the linked accounts", () -> AppDriver.findText(linked, "Salary account"));
        assertNotNull(AppDriver.findText(linked, "Current account"));
    }

    @Test
    public void theAccountsChooserComesBackWhenTheScreenTurns() throws Exception {
        PrivateActivity home = app.signIn("radu.petrescu", "Radu_2024");
        RoundUpModifyAccountFragment settings = modify(home);
        // The button opens the chooser once the bank's settings are shown.
        app.waitFor("the settings", () -> AppDriver.findText(settings.requireView(), "10 RON"));
        app.tap(settings, R.id.select_other_accounts_btn);
        chooser(home);
        // The system makes the screen again when it turns, with the dialog that was open.
        home.recreate();
        // recreate builds a new PrivateActivity; the poll returns null while app.shown() is still
        // the old instance, so it waits until the new one is shown.
        PrivateActivity again = app.waitFor("the turned screen", () -> app.shown() != home ? (PrivateActivity) app.shown() : null);
        // The dialog is looked up in the new activity's fragment manager, which shows that the
        // chooser was restored and not just left over.
        DialogFragment chooser = chooser(again);
        app.tap(chooser.requireView().findViewById(R.id.dialog_container_toolbar_close_ll));
        // isAdded turns false once the dialog is dismissed from its close button.
        app.waitFor("the chooser closed", () -> !chooser.isAdded());
        View modify = app.waitForScreen(RoundUpModifyAccountFragment.class, AppDriver.screen(again)).requireView();
        assertNotNull(AppDriver.findText(modify.findViewById(R.id.accounts_list), "Current account"));
    }

    @Test
    public void aScreenReaderStillReachesThePinsNextAfterAnEmptyPin() throws Exception {
        PrivateActivity home = app.signIn("radu.petrescu", "Radu_2024");
        RoundUpModifyAccountFragment modify = modify(home);
        app.tapText(modify.requireView(), "10 RON");
        app.tap(modify, R.id.continue_btn);
        NewGenericConfirmationActivity confirmation = app.follow(NewGenericConfirmationActivity.class);
        // The supplier looks up the container again on each call, because the confirmation
        // activity swaps fragments in it: first the confirmation, then the PIN step.
        Supplier<Fragment> step = () -> confirmation.getSupportFragmentManager().findFragmentById(R.id.generic_confirmation_fragment);
        app.tap(app.waitForScreen(NewGenericConfirmationFragment.class, step), R.id.confirmationBt);
        BtValidationFragment pin = app.waitForScreen(BtValidationFragment.class, step);
        // With a screen reader on, Next with no PIN is refused; the screen reader still reaches it after.
        AccessibilityManager accessibility = (AccessibilityManager) confirmation.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The screen reader is turned on only after the PIN screen shows, so the earlier steps run
        // as usual.
        shadowOf(accessibility).setEnabled(true);
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        app.tap(pin, R.id.nextBt);
        // The poll goes on until uptime is more than 2000 ms past the refusal; for example, with
        // the refusal at 10,000 ms it passes from 10,001 ms past that, at 12,001 ms. This gives
        // the refused Next time to settle before the check.
        long refused = SystemClock.uptimeMillis();
        app.waitFor("a while", () -> SystemClock.uptimeMillis() > refused + 2000);
        // Next must still be important for accessibility, so the screen reader can reach it for
        // the second try with the PIN.
        assertTrue(pin.requireView().findViewById(R.id.nextBt).isImportantForAccessibility());
        app.type(pin, R.id.password_tv, AppDriver.PIN);
        app.tap(pin, R.id.nextBt);
        done(home, "Your round-up settings are saved.");
    }

    @Test
    public void closesTheRoundUpAccountIntoTheMainAccount() throws Exception {
        PrivateActivity home = app.signIn("radu.petrescu", "Radu_2024");
        View savings = home.findViewById(R.id.dashboard_savings);
        RecyclerView products = savings.findViewById(R.id.product_list);
        // A non-null adapter means the savings card has received its products from the bank.
        app.waitFor("the savings", () -> products.getAdapter() != null);
        if (savings.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(savings.findViewById(R.id.ll_product_header));
        }
        View row = app.waitFor("the round-up savings", () -> AppDriver.findText(savings, "Round-up savings"));
        // Climbs from the title text up to its product_card, so the buttons below are looked up in
        // this product's row only.
        while (row.getId() != R.id.product_card) {
            row = (View) row.getParent();
        }
        View button = row.findViewById(R.id.product_button_two);
        // The row's buttons are hidden until the row is tapped; it is tapped only when they are
        // hidden, so an open row is left as it is.
        if (!button.isShown()) {
            app.tap(row);
        }
        app.waitFor("the round-up's buttons", button::isShown);
        // Checking the text makes sure the button about to be tapped is the one that closes the
        // savings.
        assertEquals(home.getString(R.string.dashboard_saving_liquidate), ((TextView) button).getText().toString());
        app.tap(button);
        app.waitForScreen(RoundUpCloseAccountFragment.class, AppDriver.screen(home));
        app.confirmWithPin(AppDriver.PIN);
        View dashboard = done(home, "Your round-up savings account is closed: 186.40 RON went to Current account.");
        // The current account goes from 4,200.00 to 4,386.40, that is, 4,200.00 + 186.40 moved
        // from the round-up savings.
        app.waitFor("the current account's new balance", () -> AppDriver.findText(dashboard.findViewById(R.id.dashboard_accounts), "4,386.40"));
        // findText returns null once the closed account's row is gone from the savings card.
        assertNull(AppDriver.findText(dashboard.findViewById(R.id.dashboard_savings), "Round-up savings"));
    }

    /** Products tab, "Round up": the round-up entry, or the round-up's details when there is one. */
    private void roundUp(PrivateActivity home) {
        // The Products tab opens MoreMenuFragment, whose round-up entry leads to the offer when
        // there is no round-up, or to its details when there is one.
        app.tap(home.findViewById(R.id.action_accounts));
        View menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView();
        app.tapText(menu, home.getString(R.string.round_up_entry_menu));
    }

    /** The entry's offer, then its Continue. */
    private RoundUpCreateAccountFragment create(PrivateActivity home) {
        roundUp(home);
        RoundUpEntryFragment entry = app.waitForScreen(RoundUpEntryFragment.class, AppDriver.screen(home));
        TextView title = entry.requireView().findViewById(R.id.umbraco_title);
        // The offer's title is filled asynchronously; waiting for it keeps Continue from being
        // tapped on an empty entry screen.
        app.waitFor("the offer", () -> title.getText().length() > 0);
        app.tap(entry, R.id.continue_btn);
        return app.waitForScreen(RoundUpCreateAccountFragment.class, AppDriver.screen(home));
    }

    /** The round-up's details, their Modify. */
    private RoundUpModifyAccountFragment modify(PrivateActivity home) {
        roundUp(home);
        ProductsDetailsAndTransactionsFragment details = app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, AppDriver.screen(home));
        app.tapText(details.requireView(), home.getString(R.string.round_up_details_button_modify));
        return app.waitForScreen(RoundUpModifyAccountFragment.class, AppDriver.screen(home));
    }

    /** The accounts chooser, once it shows. */
    private DialogFragment chooser(PrivateActivity home) {
        // Returns null until a RoundUpChooserDialog with a view is attached, so waitFor keeps
        // polling until the dialog shows.
        return app.waitFor("the accounts", () -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RoundUpChooserDialog && f.getView() != null).map(f -> (DialogFragment) f).findFirst().orElse(null));
    }

    /** The done screen shows the bank's message; returns the dashboard, reached from its Home. */
    private View done(PrivateActivity home, String message) {
        // The PIN was signed in another activity; the test goes back to PrivateActivity before
        // looking for its done screen.
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals(message, ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        // homepage leaves through the done screen's Home, and its view is the dashboard the
        // callers then check.
        return app.homepage(home, done).requireView();
    }
}
