/*
 * Signs a customer in, opens the status of an online loan request through the Products tab and
 * signs the approved contract with the mobile PIN, all against the stub bank. One test follows the
 * whole path with the right PIN. It checks the alert, the done screen, the new current account
 * balance and the loan listed under My loans. The other test uses a wrong PIN and then checks that
 * the request is still there. The helper checkStatus relies on openFromProducts, and sign expects
 * the status screen to be showing already, so checkStatus has to come first.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.btprivate.loan.requestloan.checkstatus.RequestLoanOnlineCreditCheckStatusFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.checkstatus.RequestLoanOnlineCreditCheckStatusSignContractFragment;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The status of an online loan request and the signature of an approved request's contract,
 * against the stub bank (LoanStatusApi, the customers' LoanRequests): from the Products tab's
 * "Request a loan" entry, "Check status".
 */
@RunWith(RobolectricTestRunner.class)
public class LoanStatusJobsTest {

    /**
     * JUnit makes a new instance of the class for each test, so every test runs with its own
     * StubBank rule around it.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * Drives the UI: sign-in, taps, typing and the waits that every step below goes through.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void checkingTheStatusShowsTheApprovedRequestAndSigningItPaysOutTheLoan() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View status = checkStatus(home);
        // The lambda returns null until the exact message text appears under the status view, so
        // the wait lasts until the screen has the bank's answer.
        app.waitFor("the bank's message", () -> AppDriver.findText(status,
                "Your Personal loan of 8000.00 RON over 24 months is approved. Sign the contract and the money goes to Current account."));

        // Signs with the driver's correct PIN, unlike the "1111" used in the wrong-PIN test.
        sign(home, AppDriver.PIN);
        // The PIN confirmation is left, and the checks that follow read the alert and screens
        // hosted by PrivateActivity.
        app.returnTo(PrivateActivity.class);
        // Element 1 of the top alert's texts must be the message about the new first payment date
        // that was agreed to during signing.
        assertEquals("Your first payment is on the new date you agreed to.", app.waitForTopAlert(home)[1]);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You signed the contract: your Personal loan of 8000.00 RON went to Current account.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());

        // The money is in the current account; the loan is listed among My loans with its instalment.
        View dashboard = app.homepage(home, done).requireView();
        // This balance reflects the 8,000.00 RON payout that has reached the current account.
        app.waitFor("the current account's new balance", () -> AppDriver.findText(dashboard.findViewById(R.id.dashboard_accounts), "11,120.40"));
        View loans = openFromProducts(home, home.getString(R.string.menu_productsAndServices_Loans_MyLoans), CustomerProductsListFragment.class).requireView();
        // The loan counts as listed once its monthly instalment of -367.32 appears in My loans.
        app.waitFor("the new loan", () -> AppDriver.findText(loans, "-367.32"));
    }

    @Test
    public void aWrongPinLeavesTheContractUnsigned() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        checkStatus(home);
        // A PIN the bank rejects, so the contract's signature has to fail.
        sign(home, "1111");
        app.returnTo(PrivateActivity.class);
        assertEquals("The PIN is not correct.", app.waitForTopAlert(home)[1]);
        // Opening the status again from the start shows whether the request survived the failed
        // signature.
        View status = checkStatus(home);
        // "Personal loan" still being shown proves the approved request was left unsigned.
        app.waitFor("still approved", () -> AppDriver.findText(status, "Personal loan"));
    }

    /** Products tab, "Request a loan", "Check status": the status screen. */
    private View checkStatus(PrivateActivity home) {
        // "Request a loan" opens a NavigationDrawer2Step submenu, and "Check status" is tapped
        // inside it.
        View loans = openFromProducts(home, home.getString(R.string.menu_request_loan), NavigationDrawer2Step.class).requireView();
        app.tapText(loans, home.getString(R.string.menu_request_loan_submenu_check_status));
        return app.waitForScreen(RequestLoanOnlineCreditCheckStatusFragment.class, AppDriver.screen(home)).requireView();
    }

    private <T extends Fragment> T openFromProducts(PrivateActivity home, String row, Class<T> page) {
        // The action_accounts tab opens MoreMenuFragment, the Products menu that every row here is
        // chosen from.
        app.tap(home.findViewById(R.id.action_accounts));
        View menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView();
        ((RecyclerView) menu.findViewById(R.id.recyclerView)).scrollToPosition(5);
        app.tapText(menu, row);
        // The caller passes the screen class it expects, so both the submenu and the product list
        // come back typed.
        return app.waitForScreen(page, AppDriver.screen(home));
    }

    /**
     * The status screen's Sign, Yes to the new first payment date the bank proposes (the offer's
     * has passed), the contract's Sign, then the mobile PIN in the confirmation.
     */
    private void sign(PrivateActivity home, String pin) {
        RequestLoanOnlineCreditCheckStatusFragment status = app.waitForScreen(RequestLoanOnlineCreditCheckStatusFragment.class, AppDriver.screen(home));
        // The sign_button is tapped only after the "Sign the contract" text is showing, which
        // means the status has loaded.
        app.waitFor("Sign", () -> AppDriver.findText(status.requireView(), "Sign the contract"));
        app.tap(status, R.id.sign_button);
        // The lambda returns null until a fragment tagged AlertView.TAG has a view, and then "Yes,
        // sign" is tapped inside that popup.
        app.tapText(app.waitFor("the new first payment date", () -> {
            Fragment popup = home.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
            return popup != null ? popup.getView() : null;
        }), "Yes, sign");
        // Accepting the new date leads to the contract screen, which has its own sign_button.
        RequestLoanOnlineCreditCheckStatusSignContractFragment contract =
                app.waitForScreen(RequestLoanOnlineCreditCheckStatusSignContractFragment.class, AppDriver.screen(home));
        app.tap(contract, R.id.sign_button);
        // Gives the PIN to the confirmation; whether it succeeds is left for the caller to check
        // after returnTo.
        app.signWithPin(pin);
    }
}
