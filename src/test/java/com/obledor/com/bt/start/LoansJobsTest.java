/*
 * Tests the customer's loans against the stub bank from the dashboard's loans group. It covers
 * listing every loan, reading one instalment of a loan's payment plan, and a partial repayment
 * with its fee check, its PIN confirmation and the new balances. The helper unfold makes sure the
 * loans group is open. loanButton builds on it to find a loan's card by name and tap one of the
 * card's buttons: button two opens the repayment and button three opens the details. The helper
 * dialog finds the picker's dialog window, because that window is not part of the activity's view
 * tree.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.loan.paymentplan.PaymentPlanFragment;
import com.obledor.com.bt.btprivate.loan.repayment.LoanRepaymentFragment;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The customer's loans against the stub bank (LoansApi, seed.json's Loans and LoanRepayments): all
 * of them listed from the dashboard, a loan's payment plan from its details, and a loan repaid in
 * part from the dashboard, with the fee the bank charges.
 */
@RunWith(RobolectricTestRunner.class)
public class LoansJobsTest {

    /**
     * A new StubBank rule is set up for each test method, so seed data changed by the repayment
     * does not carry over to other tests.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void viewAllOnTheDashboardListsEveryLoan() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "ELENA DUMITRU");
        View loans = unfold(home, R.id.dashboard_loans);
        // The dashboard shows three of her four loans; "View all" lists them all with their next instalments.
        app.waitFor("View all", () -> loans.findViewById(R.id.view_all_button).isShown());
        app.tap(loans.findViewById(R.id.view_all_button));
        View list = app.waitForScreen(CustomerProductsListFragment.class, AppDriver.screen(home)).requireView();
        // Each name is followed by its next instalment, and the list holds four loans: the three
        // shown on the dashboard plus the one only "View all" adds.
        for (String shown : new String[]{"Student loan", "-265.00", "Holiday home loan", "-298.40", "Solar panels loan", "-520.00",
                "Overdraft loan", "-610.00"}) {
            // Each string gets its own wait, so rows that bind late are still found.
            app.waitFor(shown, () -> AppDriver.findText(list, shown));
        }
    }

    @Test
    public void aLoansPaymentPlanFromItsDetails() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Button three of the card opens the loan's details, where the payment plan button sits in
        // button_group.
        loanButton(home, "Car loan", R.id.product_button_three);
        View details = app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, AppDriver.screen(home)).requireView();
        app.tapText(details.findViewById(R.id.button_group), home.getString(R.string.menu_loan_payment_plane));
        View plan = app.waitForScreen(PaymentPlanFragment.class, AppDriver.screen(home)).requireView();
        // The 27th instalment: 8.50% a year on the 12,800.00 left, the rest of the 905.00 off the principal.
        app.waitFor("the plan", () -> AppDriver.findText(plan, home.getString(R.string.payment_plan_installment, 27)));
        // Interest is 12,800.00 × 8.50% / 12 = 90.666…, shown as 90.67; the principal is 905.00 −
        // 90.67 = 814.33.
        for (String shown : new String[]{"90.67 RON", "814.33 RON", "905.00 RON", "Next"}) {
            assertNotNull(shown, AppDriver.findText(plan, shown));
        }
    }

    @Test
    public void repayPartOfALoanFromTheDashboard() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Button two of the card opens the repayment screen.
        loanButton(home, "Car loan", R.id.product_button_two);
        LoanRepaymentFragment repay = app.waitForScreen(LoanRepaymentFragment.class, AppDriver.screen(home));
        // Picks the account the repayment is paid from.
        app.choose(repay.requireView().findViewById(R.id.chooser_frame2), "Current account");
        View next = repay.requireView().findViewById(R.id.infoPaymentNextPayment);
        // The test waits for the next instalment to be filled in first, because the screen checks
        // the typed amount against it.
        app.waitFor("the loan's next instalment", () -> ((TextView) next).length() > 0);

        // Less than the next instalment (905.00) is refused by the screen.
        app.type(repay, R.id.amount_tv, "500");
        app.tap(repay, R.id.confirm_btn);
        FloatLabelEditText amount = repay.requireView().findViewById(R.id.amount_tv);
        // The refusal shows as the amount field's floating error, with the minimum-amount message.
        assertEquals(home.getString(R.string.loan_repayment_message_error_amount_minimum), amount.getFloatingErrorTextView().getText().toString());

        app.type(repay, R.id.amount_tv, "2000");
        // The reason picker opens when its click_view is tapped, not the picker as a whole.
        app.tap(repay.requireView().findViewById(R.id.searchablePiker).findViewById(R.id.click_view));
        // dialog(home) returns null until the picker's dialog is showing.
        app.tapText(app.waitFor("the reasons", () -> dialog(home)), "Money from savings");
        app.type(repay, R.id.notification_tv, "ana.popescu@example.com");
        // Ticks the screen's one checkbox; Continue goes on only after this.
        app.tap(repay.requireView().findViewById(R.id.checkbox));
        // Continue asks for the fee first (1% of a fixed-rate loan's amount), then goes on.
        app.tap(repay, R.id.confirm_btn);
        // The fee is 1% of 2,000.00, which gives 20.00 RON.
        app.waitFor("the fee", () -> AppDriver.findText(repay.requireView().findViewById(R.id.feeTv), "20.00 RON"));
        // The second Continue, with the fee now quoted, goes on to the PIN.
        app.tap(repay, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        // 12,800.00 − 2,000.00 leaves 10,800.00 to pay.
        assertEquals("You repaid 2000.00 RON of your Car loan; 10800.00 RON is left to pay.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());

        // The account paid the amount and the fee; the loan's balance is lower by the amount.
        app.homepage(home, done);
        // The account balance is 2,020.00 lower than before: the 2,000.00 amount plus the 20.00
        // fee.
        app.waitFor("10,280.75", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "10,280.75"));
        loanButton(home, "Car loan", R.id.product_button_three);
        View details = app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, AppDriver.screen(home)).requireView();
        // The details show the loan's balance lowered by the amount only, with no fee added.
        app.waitFor("the loan's balance", () -> AppDriver.findText(details, "10,800.00 RON"));
    }

    @Test
    public void aChangedAmountIsQuotedItsOwnFee() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        loanButton(home, "Car loan", R.id.product_button_two);
        LoanRepaymentFragment repay = app.waitForScreen(LoanRepaymentFragment.class, AppDriver.screen(home));
        View next = repay.requireView().findViewById(R.id.infoPaymentNextPayment);
        app.waitFor("the loan's next instalment", () -> ((TextView) next).length() > 0);
        app.type(repay, R.id.amount_tv, "2000");
        app.tap(repay, R.id.confirm_btn);
        app.waitFor("the fee", () -> AppDriver.findText(repay.requireView().findViewById(R.id.feeTv), "20.00 RON"));
        // Another amount is quoted its own fee before Continue goes on.
        app.type(repay, R.id.amount_tv, "3000");
        app.tap(repay, R.id.confirm_btn);
        // Continue quotes a fee again rather than going on: 1% of 3,000.00 is 30.00 RON.
        app.waitFor("the new fee", () -> AppDriver.findText(repay.requireView().findViewById(R.id.feeTv), "30.00 RON"));
    }

    /** The dashboard's group, unfolded. */
    private View unfold(PrivateActivity home, int groupId) {
        // Looks up the group inside the dashboard fragment, so the lookups that follow stay within
        // that group.
        View group = app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home)).requireView().findViewById(groupId);
        RecyclerView products = group.findViewById(R.id.product_list);
        // The rows exist only once the list has an adapter, so the test waits for it before
        // checking whether the group is folded.
        app.waitFor("the products of the group", () -> products.getAdapter() != null);
        // The header is tapped only when the content is GONE, so a group that is already unfolded
        // is left as it is.
        if (group.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
        }
        return group;
    }

    /** Taps one of the buttons of the loan's row in the dashboard's loans. */
    private void loanButton(PrivateActivity home, String loan, int buttonId) {
        View group = unfold(home, R.id.dashboard_loans);
        View found = app.waitFor("\"" + loan + "\"", () -> AppDriver.findText(group, loan));
        // Climbs from the matching text to its enclosing product_card, so the button is looked for
        // within that loan's card only.
        while (found.getId() != R.id.product_card) {
            found = (View) found.getParent();
        }
        View row = found;
        // The card is tapped only when the button is hidden, so a card whose buttons are already
        // showing is not tapped again.
        if (!row.findViewById(buttonId).isShown()) {
            app.tap(row);
        }
        app.waitFor("the row's buttons", () -> row.findViewById(buttonId).isShown());
        app.tap(row.findViewById(buttonId));
    }

    /** The list of choices a picker opened over the activity, or null. */
    private static View dialog(PrivateActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A picker counts only if it is a SearchablePikerDialog whose dialog exists and is
            // showing, which rules out a fragment added before its dialog opens.
            if (f instanceof SearchablePikerDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                // A dialog has its own window, so the test returns that window's decor view to let
                // tapText search the list of choices.
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        // Returns null while no picker is showing, which is what waitFor keeps polling on.
        return null;
    }
}
