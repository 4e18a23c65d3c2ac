/*
 * Robolectric tests that drive the signed-in app through three Payments-tab features: a recurring
 * transfer between own accounts, the scheduled-payments list (details, SMS switch, delete) and the
 * standing-orders list (cancel). Each runs against a stub bank server that the StubBank rule
 * starts fresh for every test. Every test signs in, opens a screen from the Payments menu through
 * AppDriver and checks the texts on screen. Helpers reopen a list and return its RecyclerView,
 * where rows are found by an amount or account text. Changes to bank state are signed with the PIN
 * and end on the shared done screen, whose message is checked before the test goes home and
 * reopens the list.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.payments.schedulePayments.SchedulePaymentListFragment;
import com.obledor.com.bt.btprivate.payments.scheduledpaymentsbt24.ScheduledPaymentsListBt24Fragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.components.CustomSwitchButton;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Transfers between own accounts scheduled for later (Payments tab, "Internal transfers"), the
 * scheduled payments ("Scheduled payments": details, SMS notification, delete) and the standing
 * orders of internet banking ("Scheduled payments BT24": cancel), against the stub bank
 * (TransfersApi, ScheduledApi, SigningApi).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledTransfersJobsTest {

    /**
     * JUnit runs this rule around every test: the server restarts from its seed state and session
     * state is dropped, so a payment deleted or an order cancelled here is back for the next test.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * JUnit creates a new instance per test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void schedulesARecurringTransferThatJoinsTheScheduledPayments() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Chooses the end rule that stops after a number of runs, but the helper leaves that count
        // empty for the caller to fill or omit.
        SameBankTransferStep1Fragment input = recurrentTransfer(home, "Monthly", R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf);
        // Three runs satisfy the end rule chosen in the helper; the next test leaves this field
        // empty to get its error.
        app.type(input, R.id.periodicity_number_of, "3");
        app.tap(input, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        // The PIN confirmation is its own activity; once it finishes, the done fragment is awaited
        // back in PrivateActivity.
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("Your transfer of 200.00 RON to Savings is scheduled.", ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        // The done page hides the bottom bar: its Homepage button leads back to it.
        app.homepage(home, done);

        // Its first run is the start date the form offered: tomorrow.
        View row = app.row(scheduledPayments(app, home), "200.00 RON");
        // Computed when the test runs with a zero-padded day.month.year pattern, so the
        // expectation matches whatever day it is run on.
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), ((TextView) row.findViewById(R.id.dateTv)).getText().toString());
        assertEquals("Transfer between own accounts", ((TextView) row.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void aRecurrentTransferNeedsItsNumberOfTransfers() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        SameBankTransferStep1Fragment input = recurrentTransfer(home, "Weekly", R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf);
        app.tap(input, R.id.confirm_btn);
        FloatLabelEditText times = input.requireView().findViewById(R.id.periodicity_number_of);
        // Compared against the string resource rather than a literal, so the check follows the
        // resource text.
        assertEquals(home.getString(R.string.internal_transfers_number_transactions_error), times.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void showsAScheduledPaymentsDetailsAndTurnsItsSmsOff() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View row = app.row(scheduledPayments(app, home), "1500.00 RON");
        // Tapping the amount expands the row in place; the beneficiary text appearing inside that
        // same row shows its details have loaded.
        app.tapText(row, "1500.00 RON");
        app.waitFor("the beneficiary", () -> AppDriver.findText(row, "MIHAI IONESCU"));
        CustomSwitchButton sms = row.findViewById(R.id.notification_switch);
        app.tap(sms);
        // Index 1 of the top alert's texts is the message compared here; it quotes the payment's
        // title from the seed data.
        assertEquals("You will no longer get an SMS before the runs of Rent.", app.waitForTopAlert(home)[1]);

        // Opened again, the list shows the notification off.
        assertFalse(((CustomSwitchButton) app.row(scheduledPayments(app, home), "1500.00 RON").findViewById(R.id.notification_switch)).isChecked());
    }

    @Test
    public void deletesAScheduledPaymentSignedWithThePin() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        delete(home, "100.00 RON");
        assertDone(home, "The scheduled payment Holiday fund of 100.00 RON is deleted.");
        RecyclerView list = scheduledPayments(app, home);
        // Finding another row first proves the reopened list has loaded, because nowhere() returns
        // true for a list that is still empty.
        app.row(list, "1500.00 RON");
        assertTrue(nowhere(list, "100.00 RON"));
    }

    @Test
    public void anExecutedPaymentCannotBeDeleted() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The refusal alert is looked for on the confirmation activity that delete() returns, not
        // on home.
        assertEquals("This scheduled payment was already executed.", app.waitForTopAlert(delete(home, "184.20 RON"))[1]);
    }

    @Test
    public void listsAndCancelsAStandingOrder() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView orders = standingOrders(home);
        app.row(orders, "RO42STBKRONSAV0000000001");
        View rent = app.row(orders, "RO85STBKRONCRT0000000002");
        assertEquals("MIHAI IONESCU", ((TextView) rent.findViewById(R.id.title_tv)).getText().toString());
        app.tapText(rent, "MIHAI IONESCU");
        app.tap(app.waitFor("the delete button", () -> {
            // The row is looked up again from the beneficiary text on each poll, as the
            // RecyclerView may rebind its item views; the button counts only once it is shown,
            // after the row expands.
            View delete = orders.findContainingItemView(AppDriver.findText(orders, "MIHAI IONESCU")).findViewById(R.id.delete_bt);
            return delete.isShown() ? delete : null;
        }));
        app.confirmWithPin(AppDriver.PIN);
        assertDone(home, "Your standing order to MIHAI IONESCU of 750.00 RON is cancelled.");
        RecyclerView after = standingOrders(home);
        // As in the delete test, a row still listed proves the reopened list loaded before the
        // cancelled order is checked absent.
        app.row(after, "RO42STBKRONSAV0000000001");
        assertTrue(nowhere(after, "RO85STBKRONCRT0000000002"));
    }

    /** "Internal transfers": 200 RON from the current account to savings, recurrent with the periodicity and end rule given. */
    private SameBankTransferStep1Fragment recurrentTransfer(PrivateActivity home, String periodicity, int endRule) {
        app.menuEntry(home, R.id.action_payments, R.string.menu_transfersAndPayments_Transfer_InternalTransfers);
        SameBankTransferStep1Fragment input = app.waitForScreen(SameBankTransferStep1Fragment.class, AppDriver.screen(home));
        app.choose(input.requireView().findViewById(R.id.source_account_frame_layout), "Current account");
        app.choose(input.requireView().findViewById(R.id.destination_account_frame_layout), "Savings");
        app.type(input, R.id.amount_tv, "200.00");
        app.type(input, R.id.payment_reference_tv, "Savings plan");
        app.tap(input, R.id.recurrent_rb);
        pick(input, R.id.periodicity_spinner, periodicity);
        // endRule is a string resource id; the option is matched by its resolved text, as the
        // picker dialog lists texts.
        pick(input, R.id.schedule_type_spinner, home.getString(endRule));
        return input;
    }

    private void pick(SameBankTransferStep1Fragment input, int picker, String option) {
        // Each picker is a compound view whose inner click_view opens its option dialog.
        app.tap(input.requireView().findViewById(picker).findViewById(R.id.click_view));
        // Returns the newest dialog's decor view only while it is showing, so the option text is
        // tapped inside that dialog and not on the form behind it.
        app.tapText(app.waitFor("the options", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null), option);
    }

    /**
     * Static and taking the driver as a parameter, so it uses no instance state; each call reopens
     * the menu entry and so returns a freshly loaded list.
     */
    static RecyclerView scheduledPayments(AppDriver app, PrivateActivity home) {
        app.menuEntry(home, R.id.action_payments, R.string.menu_transfersAndPayments_Schedule);
        return app.waitForScreen(SchedulePaymentListFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.schedule_payment_rv);
    }

    private RecyclerView standingOrders(PrivateActivity home) {
        app.menuEntry(home, R.id.action_payments, R.string.menu_scheduled_payments_bt24);
        return app.waitForScreen(ScheduledPaymentsListBt24Fragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.schedule_payment_bt24_rv);
    }

    /** "Scheduled payments": the row of the amount expanded, its Delete confirmed with the PIN. */
    private NewGenericConfirmationActivity delete(PrivateActivity home, String amount) {
        // The row is expanded by tapping its amount before its delete button is tapped.
        View row = app.row(scheduledPayments(app, home), amount);
        app.tapText(row, amount);
        app.tap(row.findViewById(R.id.deleteBt));
        return app.confirmWithPin(AppDriver.PIN);
    }

    /** Whether no row of the list, scrolled through, shows the text. */
    private boolean nowhere(RecyclerView list, String text) {
        // Walks every adapter position; an empty adapter returns true at once, which is why
        // callers first find another row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            View row = app.waitFor("row " + i, () -> {
                // A RecyclerView only has view holders for laid-out rows, so each position is
                // scrolled to and polled until its holder exists; for example, position 7 of a
                // list showing 5 rows has none until scrolled there.
                list.scrollToPosition(position);
                return list.findViewHolderForAdapterPosition(position);
            }).itemView;
            // Stops with false at the first row holding the text.
            if (AppDriver.findText(row, text) != null) {
                return false;
            }
        }
        return true;
    }

    /** The confirmation hands its result back to the list, which shows the done screen with the bank's message; then its Homepage. */
    private void assertDone(PrivateActivity home, String message) {
        // Waits for the confirmation to hand control back to the main activity before looking for
        // the done fragment in it.
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals(message, ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        // The done page hides the bottom bar: its Homepage button leads back to it.
        app.homepage(home, done);
    }
}
