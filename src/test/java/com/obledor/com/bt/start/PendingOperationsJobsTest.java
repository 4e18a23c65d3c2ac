/*
 * Drives the signed-in company profile through the pending-operations screen against a stub bank,
 * and checks what the list shows and what signing, declining or a wrong PIN does to it. Each test
 * signs in with company() and reaches the list through openPending(), which goes through the
 * Payments tab, the Transaction history row and the pending operations button, waiting at each
 * step for the next screen. All screen actions go through the one AppDriver. Tests that move to a
 * confirmation screen call returnTo(PrivateActivity.class) before they read results on the home
 * activity.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.history.TransactionsHistoryFragment;
import com.obledor.com.bt.btprivate.pending.PendingOperationsFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The operations other users of elena.dumitru's company entered, waiting for her authorisation
 * (Payments tab, Transaction history, the pending operations button), against the stub bank
 * (PendingApi): listed, one signed with the PIN, one declined, all declined.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingOperationsJobsTest {

    /**
     * JUnit builds a new test-class instance for each test method, so every test gets its own
     * StubBank rule wrapped around it.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * Shared by the test bodies and the helpers below, which reach every screen through it.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void theCompanysPendingOperationsAreListed() throws Exception {
        View list = openPending(company());
        // The whole label is compared, so a change of wording or plural form fails this even when
        // the number is right.
        assertEquals("3 pending operations", text(list, R.id.pending_operation_info_transaction_number));
        // The text check above would also pass on a hidden view, so visibility is asserted on its
        // own.
        assertTrue("the count shows on the screen", AppDriver.onScreen(list.findViewById(R.id.pending_operation_info_transaction_number)));
        // SuperRecyclerView wraps the list; the adapter and the rows live in the inner
        // RecyclerView it returns.
        RecyclerView rows = ((SuperRecyclerView) list.findViewById(R.id.operations_list_rv)).getRecyclerView();
        // The adapter count covers every row, while getChildAt below only reaches rows that are
        // attached.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Newest first: the rent, the transfer to the reserve, the supplier's invoice.
        assertEquals("Office rent June", text(rows.getChildAt(0), R.id.pending_operation_item_name_tv));
        // Only the first two rows are checked by name; the third is covered by the count of 3.
        assertEquals("Transfer to reserve", text(rows.getChildAt(1), R.id.pending_operation_item_name_tv));
    }

    @Test
    public void oneSignedWithThePinIsExecuted() throws Exception {
        // The same home activity is kept for the whole test, so the later dashboard and list
        // checks read the state after signing.
        PrivateActivity home = company();
        app.tapText(openPending(home), "Transfer to reserve");
        // The correct PIN; aWrongPinLeavesItWaiting passes another one to get a refusal.
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You authorised Transfer to reserve: 1500.00 USD from Company account.", text(done, R.id.information_bar_text));

        app.homepage(home, done);
        // The lambda yields the found view or null, so the list is reopened only once the
        // dashboard shows the new balance.
        app.waitFor("the company account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "8,370.00"));
        // Reopened through the menus, so the count comes from a newly built list rather than the
        // one on screen before signing.
        View list = openPending(home);
        assertEquals("2 pending operations", text(list, R.id.pending_operation_info_transaction_number));
        // findText gives null when no view under the list shows that text.
        assertNull(AppDriver.findText(list, "Transfer to reserve"));
    }

    @Test
    public void oneDeclinedLeavesTheList() throws Exception {
        PrivateActivity home = company();
        View list = openPending(home);
        app.tapText(list, "Office rent June");
        // The row opens a separate confirmation activity; follow returns it so that its own
        // fragment manager can be searched.
        NewGenericConfirmationActivity confirmation = app.follow(NewGenericConfirmationActivity.class);
        // Cancel on the confirmation fragment is the decline path, as the cancel-transfer success
        // alert expected below shows.
        app.tap(app.waitForScreen(NewGenericConfirmationFragment.class,
                () -> confirmation.getSupportFragmentManager().findFragmentById(R.id.generic_confirmation_fragment)), R.id.cancelBt);
        app.returnTo(PrivateActivity.class);
        // Only the second entry of the alert's texts is compared.
        assertEquals(home.getString(R.string.dialog_cancel_transfer_success), app.waitForTopAlert(home)[1]);
        // The list view kept from before the decline is polled until its count label changes in
        // place.
        app.waitFor("the list without it", () -> "2 pending operations".equals(text(list, R.id.pending_operation_info_transaction_number)));
        assertNull(AppDriver.findText(list, "Office rent June"));
    }

    @Test
    public void declineAllEmptiesTheList() throws Exception {
        PrivateActivity home = company();
        View list = openPending(home);
        // Answers "Yes", so every pending operation is declined.
        declineAll(home, list, "Yes");
        assertTrue("the empty list's message shows on the screen",
                AppDriver.onScreen(app.waitFor("the empty list", () -> AppDriver.findText(list, "No data to display"))));
    }

    @Test
    public void noInTheDeclineAllDialogKeepsThem() throws Exception {
        PrivateActivity home = company();
        declineAll(home, openPending(home), "No");
        // Waiting until the dialog is gone keeps the next taps from landing under it.
        app.waitFor("the dialog to close", () -> dialog(home) == null);
        // Opened afresh from the bank: all three still wait.
        View list = openPending(home);
        assertEquals("3 pending operations", text(list, R.id.pending_operation_info_transaction_number));
    }

    @Test
    public void aWrongPinLeavesItWaiting() throws Exception {
        PrivateActivity home = company();
        View list = openPending(home);
        app.tapText(list, "Transfer to reserve");
        // Any PIN other than AppDriver.PIN; the refusal comes back as a top alert.
        app.confirmWithPin("1111");
        app.returnTo(PrivateActivity.class);
        assertEquals("The PIN is not correct.", app.waitForTopAlert(home)[1]);
        // Read at once without waiting, because the count must not change at all.
        assertEquals("3 pending operations", text(list, R.id.pending_operation_info_transaction_number));
    }

    /** elena.dumitru signed in under her company's profile. */
    private PrivateActivity company() throws Exception {
        // The fourth argument picks the company profile; the returned activity is the signed-in
        // home screen.
        return app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
    }

    /** Payments tab, Transaction history, then its pending operations button once the bank says some wait. */
    private View openPending(PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_payments));
        // Searching only inside content_frame keeps the lookup on the tab's page; the lambda
        // yields null until that list exists.
        RecyclerView menu = app.waitFor("the menu", () -> home.findViewById(R.id.content_frame).findViewById(R.id.recyclerView));
        // An adapter can be attached before its data, so both a null adapter and zero rows count
        // as not ready.
        app.waitFor("the menu's rows", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // Brings the last row into view so that rows beyond the first screenful are laid out when
        // tapText searches for the history row.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        app.tapText(menu, "Transaction history");
        View history = app.waitForScreen(TransactionsHistoryFragment.class, AppDriver.screen(home)).requireView();
        // The history's loading view takes the taps until every request of the page is answered.
        View loading = history.findViewById(R.id.loading_view);
        app.waitFor("the history loaded", () -> !loading.isClickable());
        app.press(history.findViewById(R.id.pending_operations_bt));
        View list = app.waitForScreen(PendingOperationsFragment.class, AppDriver.screen(home)).requireView();
        RecyclerView rows = ((SuperRecyclerView) list.findViewById(R.id.operations_list_rv)).getRecyclerView();
        // The callers read rows by child index straight away, so at least one row must be attached
        // first.
        app.waitFor("the operations", () -> rows.getChildCount() > 0);
        return list;
    }

    /** The decline-all button, and the answer given in its dialog. */
    private void declineAll(PrivateActivity home, View list, String answer) {
        app.press(list.findViewById(R.id.decline_all_btn));
        // dialog() yields null until the AlertView shows, so waitFor hands back the dialog's view,
        // where the answer is tapped by its text.
        app.tapText(app.waitFor("the decline-all dialog", () -> dialog(home)), answer);
    }

    /** The alert dialog on screen, or null. */
    private static View dialog(PrivateActivity home) {
        // Looked up by AlertView.TAG in the activity's fragment manager; fragments under other
        // tags are not seen.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
        // Null unless the fragment is an AlertView whose dialog exists and is showing, so a
        // dismissed fragment that is still attached reads as closed.
        return f instanceof AlertView && ((AlertView) f).getDialog() != null && ((AlertView) f).getDialog().isShowing() ? f.getView() : null;
    }

    private static String text(View root, int id) {
        // The id must name a TextView or a subclass; an id absent under root gives a
        // NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
