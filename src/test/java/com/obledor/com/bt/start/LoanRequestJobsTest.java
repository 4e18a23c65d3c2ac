/*
 * Walks the online personal loan request flow in Robolectric against the stub bank. start opens
 * the flow from the Products menu and taps past the entry screen, and configuration adds the
 * contact-data consents. Both return a supplier that reads whichever step fragment currently fills
 * the flow's content_to_replace container. Each test waits on that supplier for the step class it
 * expects before it taps, so the steps are checked in order. The signed-in customer decides the
 * path: a full configuration, offer and PIN signature; amount validation errors; a request to
 * update data first; or a refusal on age.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepConfigurationDataFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepConfirmationFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepDeclarationsFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepInsuranceDataFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepSignFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditMultiStepFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditStep1EntryFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditStep1UpdateDataFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditStep2ConfirmDataFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

/** Asking for a personal loan online, step by step, from the Products menu. */
@RunWith(RobolectricTestRunner.class)
public class LoanRequestJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    @Test
    public void aPersonalLoanIsConfiguredAnsweredOfferedAndSigned() throws Exception {
        // Each test makes its own driver as a local, and the static helpers take it as a
        // parameter.
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The supplier runs again at every waitForScreen call, so this one supplier serves every
        // later step of the flow.
        Supplier<Fragment> step = configuration(app, home);
        Fragment configure = app.waitForScreen(RequestLoanOnlineCreditFlowStepConfigurationDataFragment.class, step);
        app.type(configure, R.id.request_loan_amount_et, "30000");
        app.type(configure, R.id.request_loan_period_et, "36");
        app.tap(configure, R.id.request_loan_step01_monthly_salary_yes_rb);
        app.tap(configure, R.id.request_loan_step01_variable_interest_yes_rb);
        app.tap(configure, R.id.request_loan_step01_have_insurance_yes_rb);
        // The simulation (9.00 %: the variable rate less the salary discount) comes 800 ms after the input.
        ViewGroup simulation = configure.requireView().findViewById(R.id.request_loan_step01_details_ll);
        // The wait polls for the monthly payment in the simulation panel instead of sleeping. The
        // done screen shows the same 953.99 RON again at the end.
        app.waitFor("the simulation", () -> AppDriver.findText(simulation, "953.99 RON"));
        app.tap(configure, R.id.next_button);

        Fragment insurance = app.waitForScreen(RequestLoanOnlineCreditFlowStepInsuranceDataFragment.class, step);
        app.tap(insurance, R.id.wizard_step2_radio_area1_yes_rb);
        app.tap(insurance, R.id.wizard_step2_radio_area2_yes_rb);
        app.tap(insurance, R.id.wizard_step2_radio_area3_yes_rb);
        // check taps the inner checkbox of the CustomCheckBox, as it does for every consent in
        // this flow.
        check(app, insurance, R.id.wizard_step2_general_conditions_cb);
        app.tap(insurance, R.id.next_button);
        // What the bank knows of Ana fills her data in: she goes on through the three screens.
        app.tap(app.waitForScreen(RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment.class, step), R.id.next_button);
        app.tap(app.waitForScreen(RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment.class, step), R.id.next_button);
        app.tap(app.waitForScreen(RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment.class, step), R.id.next_button);
        Fragment declarations = app.waitForScreen(RequestLoanOnlineCreditFlowStepDeclarationsFragment.class, step);
        check(app, declarations, R.id.request_loan_declarations_CheckBox);
        app.tap(declarations, R.id.next_button);

        // Her salary carries the payment: the bank lends the amount asked for.
        Fragment offer = app.waitForScreen(RequestLoanOnlineCreditFlowStepConfirmationFragment.class, step);
        // The wait is on the offer's label text and not just on the fragment, so the tap below
        // happens only once the offer is shown.
        app.waitFor("the offer", () -> AppDriver.findText(offer.requireView(), "Amount offered"));
        app.tap(offer, R.id.next_button);
        app.tap(app.waitForScreen(RequestLoanOnlineCreditFlowStepSignFragment.class, step), R.id.next_button);

        // The sign step's next button leads to PIN signing. returnTo then brings back
        // PrivateActivity, where the done screen appears.
        app.signWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("Your loan request was signed and sent. We will let you know the answer.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        // The done screen repeats the amount asked for, 30000 typed and shown with a thousands
        // separator and two decimals, along with the payment from the simulation.
        assertNotNull(AppDriver.findText(done, "30,000.00 RON"));
        assertNotNull(AppDriver.findText(done, "953.99 RON"));
    }

    @Test
    public void anAmountAboveTheProductsLimitIsNotSimulated() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        Fragment configure = app.waitForScreen(RequestLoanOnlineCreditFlowStepConfigurationDataFragment.class, configuration(app, home));
        // The salary and variable-rate answers are set to no before the amount is typed. The
        // 200000 typed is above the 150,000 RON limit named in the error.
        app.tap(configure, R.id.request_loan_step01_monthly_salary_no_rb);
        app.tap(configure, R.id.request_loan_step01_variable_interest_no_rb);
        app.type(configure, R.id.request_loan_amount_et, "200000");
        FloatLabelEditText amount = configure.requireView().findViewById(R.id.request_loan_amount_et);
        // The error appears after typing, so the wait polls hasError. The message is then read
        // from the float label's own error view.
        app.waitFor("the amount's error", () -> amount.hasError());
        assertEquals("The largest amount you can ask for is 150,000 RON.", amount.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void anAmountThatIsOnlyADecimalPointIsAskedForAgain() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        Fragment configure = app.waitForScreen(RequestLoanOnlineCreditFlowStepConfigurationDataFragment.class, configuration(app, home));
        app.tap(configure, R.id.request_loan_step01_monthly_salary_no_rb);
        app.tap(configure, R.id.request_loan_step01_variable_interest_no_rb);
        // A lone "." is reported with the required-field message, the same as an empty amount.
        app.type(configure, R.id.request_loan_amount_et, ".");
        FloatLabelEditText amount = configure.requireView().findViewById(R.id.request_loan_amount_et);
        app.waitFor("the amount's error", () -> amount.hasError());
        assertEquals("This field is required.", amount.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void aCustomerTheBankHoldsNoLoanDataOnIsAskedToUpdateItFirst() throws Exception {
        AppDriver app = new AppDriver();
        // get() reads whichever step sits in the flow's container right after start taps next. For
        // this customer the update screen is then looked up inside that fragment's own child
        // container, not the flow's.
        Fragment entry = start(app, app.signIn("radu.petrescu", "Radu_2024")).get();
        Fragment update = app.waitForScreen(RequestLoanOnlineCreditStep1UpdateDataFragment.class,
                () -> entry.getChildFragmentManager().findFragmentById(R.id.content_to_replace));
        assertEquals("Before you ask for a loan online, update your personal data with us.",
                ((TextView) update.requireView().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aMinorIsRefusedAnOnlineLoan() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("sofia.marin", "Sofia*2024");
        Supplier<Fragment> step = start(app, home);
        // The refusal comes as a top alert on the home activity. The flow's container still holds
        // the entry step, so the tap did not move the flow on.
        assertEquals("Online loans are for customers aged 18 or over.", app.waitForTopAlert(home)[1]);
        assertTrue(step.get() instanceof RequestLoanOnlineCreditStep1EntryFragment);
    }

    /** The start, then the contact details (with the consents): the loan's configuration follows. */
    private static Supplier<Fragment> configuration(AppDriver app, PrivateActivity home) {
        Supplier<Fragment> step = start(app, home);
        Fragment data = app.waitForScreen(RequestLoanOnlineCreditStep2ConfirmDataFragment.class, step);
        // Both consents on the contact-data screen are ticked before next; the configuration step
        // comes only after that.
        check(app, data, R.id.termsConditions_cb);
        check(app, data, R.id.employmentConsent_ecb);
        app.tap(data, R.id.next_button);
        return step;
    }

    /** Products menu, Request loan, Online credit; the start screen's button tapped: the flow's steps. */
    private static Supplier<Fragment> start(AppDriver app, PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_accounts));
        // The Products tab's menu first, then its second-level drawer, with each row found by its
        // label.
        tapMenuRow(app, app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)), home.getString(R.string.menu_request_loan));
        tapMenuRow(app, app.waitForScreen(NavigationDrawer2Step.class, AppDriver.screen(home)), home.getString(R.string.menu_request_loan_submenu_online_credit));
        RequestLoanOnlineCreditMultiStepFragment flow = app.waitForScreen(RequestLoanOnlineCreditMultiStepFragment.class, AppDriver.screen(home));
        // The lambda queries the flow's child fragment manager on every call, so it always returns
        // the step currently shown.
        Supplier<Fragment> step = () -> flow.getChildFragmentManager().findFragmentById(R.id.content_to_replace);
        Fragment entry = app.waitForScreen(RequestLoanOnlineCreditStep1EntryFragment.class, step);
        // Waits for the entry's text as well as its fragment before tapping next.
        app.waitFor("the start", () -> AppDriver.findText(entry.requireView(), "Start your request"));
        app.tap(entry, R.id.next_button);
        return step;
    }

    /** Taps the menu's row that reads {@code label}. */
    private static void tapMenuRow(AppDriver app, Fragment menu, String label) {
        RecyclerView list = menu.requireView().findViewById(R.id.recyclerView);
        View row = app.waitFor("\"" + label + "\"", () -> {
            // Only rows attached as children right now are searched. On a match, the row's
            // menu_option_cl is returned and tapped.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.findText(list.getChildAt(i), label) != null) {
                    return list.getChildAt(i).findViewById(R.id.menu_option_cl);
                }
            }
            // No match: the list scrolls by half its height and waitFor polls again, so a label
            // further down is reached over several tries. Before layout the height is 0 and
            // nothing moves.
            list.scrollBy(0, list.getHeight() / 2);
            return null;
        });
        app.tap(row);
    }

    private static void check(AppDriver app, Fragment screen, int id) {
        // Taps the inner checkbox of the CustomCheckBox found by id on the given screen.
        app.tap(((CustomCheckBox) screen.requireView().findViewById(id)).getCheckbox());
    }
}
