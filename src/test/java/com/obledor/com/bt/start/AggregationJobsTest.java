/*
 * Drives the signed-in app through AppDriver against a StubBank and checks linking, viewing and
 * unlinking of accounts at other banks. The customer's steps at the other bank are done by the
 * test over HTTP: allow fetches the bank's page, finds its Allow link with a regex and requests
 * it. A linking test runs chooseBank, then the app's remaining steps for that bank, then
 * allowAndSeeTheAccount, which catches the browser intent, allows, returns to the app and ends in
 * seeTheAccount. scrolledTo searches lists by scrolling, since a RecyclerView only holds views for
 * rows it has laid out.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.products.otherbank.MyAccountsListFragment;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBankConfirmationConsentFragment;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBanksBankListFragment;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBanksBankListFragment2;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBanksBankListFragment3;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBanksBankListFragment4;
import com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountFragment;
import com.obledor.com.bt.btprivate.psd2.manage.ManageOtherBanksAccountFragment;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accounts at other banks (stubs/server AggregationApi, the seed's AggregationBanks): linking a
 * bank from the dashboard, allowed on that bank's page (or its consent code confirmed there); a
 * linked account's details and transactions; unlinking a bank from the More tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AggregationJobsTest {

    /**
     * A JUnit rule, so each test runs against its own stub bank. Its url is used to build the
     * authorise address.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void aBankLinkedFromTheDashboardShowsItsAccountsAmongTheAccounts() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        chooseBank(home, "Banca Nova");
        allowAndSeeTheAccount(home, "Banca Nova", "Cont Nova Plus");
    }

    /**
     * Pressing Continue with the user id field empty first raises the Fill in all fields alert.
     * Only after an id is typed does the flow reach the bank's page.
     */
    @Test
    public void aBankAskingForAUserIdIsLinkedOnlyWithIt() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        chooseBank(home, "Banca Carpati Online");
        OtherBanksBankListFragment3 step3 = app.waitForScreen(OtherBanksBankListFragment3.class, AppDriver.screen(home));
        app.tap(step3, R.id.continue_btn);
        assertEquals("Fill in all fields", app.waitForTopAlert(home)[1]);
        app.type(step3, R.id.add_account_other_bank_step3_username_et, "ana.p77");
        app.tap(step3, R.id.continue_btn);
        allowAndSeeTheAccount(home, "Banca Carpati Online", "Carpati Zilnic");
    }

    /**
     * The code shown on the consent screen is read, and Continue before confirming raises an alert
     * quoting that code. The test then opens the stub bank's authorise address for the code, and
     * Continue reaches the success step.
     */
    @Test
    public void aBankAskingForAConsentCodeIsLinkedOnceTheCodeIsConfirmedThere() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        chooseBank(home, "Cooperativa Mures");
        OtherBanksBankListFragment3 step3 = app.waitForScreen(OtherBanksBankListFragment3.class, AppDriver.screen(home));
        app.type(step3, R.id.add_account_other_bank_step3_username_et, "apopescu");
        app.tap(step3, R.id.continue_btn);
        OtherBankConfirmationConsentFragment consent = app.waitForScreen(OtherBankConfirmationConsentFragment.class, AppDriver.screen(home));
        String code = ((TextView) consent.requireView().findViewById(R.id.consent_codetv)).getText().toString();
        app.tap(consent, R.id.continue_btn);
        assertEquals("Confirm the consent " + code + " at Cooperativa Mures first, then continue.", app.waitForTopAlert(home)[1]);
        allow(bank.url + "pds2/aggregation/authorise/" + code);
        app.tap(consent, R.id.continue_btn);
        seeTheAccount(home, home.getString(R.string.add_account_other_bank_step4_success), "Cont Mures");
    }

    /**
     * The dashboard's other-banks button, then the account's name in the content frame, opens the
     * linked account's screen. Its details tab is checked first, then its transactions tab.
     */
    @Test
    public void aLinkedAccountShowsItsDetailsAndTransactions() throws Exception {
        PrivateActivity home = app.signIn("elena.dumitru", "Elena!2024");
        app.tap(home.findViewById(R.id.dashboard_accounts).findViewById(R.id.other_banks_accounts_button));
        app.tapText(home.findViewById(R.id.content_frame), "Cont curent Exemplu");
        View account = app.waitForScreen(OtherBanksAccountFragment.class, AppDriver.screen(home)).requireView();
        View details = app.waitFor("the details", () -> home.findViewById(R.id.details_adapter_ll));
        // Only the first value is waited for. The other two are checked at once on the same
        // details view.
        assertNotNull(app.waitFor("the IBAN", () -> AppDriver.findText(details, "RO09BEXR0000000000003001")));
        assertNotNull(AppDriver.findText(details, "BEXRROBU"));
        assertNotNull(AppDriver.findText(details, "1,840.25 RON"));
        app.tapText(account, home.getString(R.string.add_account_other_bank_tab_transactions_label));
        // The transactions list is looked up again after the tab switch, and the wait covers its
        // loading.
        View rows = app.waitFor("the transactions", () -> home.findViewById(R.id.product_movements_lv));
        assertNotNull(app.waitFor("the latest transaction", () -> AppDriver.findText(rows, "Grocery store Exemplu")));
    }

    /**
     * Switching a bank off asks a yes or no question. After yes, an alert confirms the unlink, the
     * bank leaves the manage list, and its account is missing from My accounts while another
     * linked account stays.
     */
    @Test
    public void anUnlinkedBanksAccountsAreGone() throws Exception {
        PrivateActivity home = app.signIn("elena.dumitru", "Elena!2024");
        app.tap(home.findViewById(R.id.action_hamburger));
        app.tapText(home.getWindow().getDecorView(), home.getString(R.string.add_account_other_bank_manage_title));
        View banks = app.waitForScreen(ManageOtherBanksAccountFragment.class, AppDriver.screen(home)).requireView();
        View row = app.waitFor("the bank", () -> AppDriver.findText(banks, "Banca Model"));
        // findText returns the bank name's view, and its parent is the row that holds that bank's
        // switch.
        app.tap(((View) row.getParent()).findViewById(R.id.switch2_on_off));
        // waitFor polls dialog until the alert is showing, then Yes is tapped inside its view.
        app.tapText(app.waitFor("the unlink question", () -> dialog(home)), home.getString(R.string.general_yes));
        assertEquals("The accounts from Banca Model were unlinked", app.waitForTopAlert(home)[1]);
        assertNull(AppDriver.findText(banks, "Banca Model"));
        app.tap(home.findViewById(R.id.action_accounts));
        app.tapText(home.getWindow().getDecorView(), home.getString(R.string.menu_FinanceAdministration_Accounts_myAccounts));
        View accounts = app.waitForScreen(MyAccountsListFragment.class, AppDriver.screen(home)).requireView();
        RecyclerView list = accounts.findViewById(R.id.testRv);
        // Waiting first for an account that stays makes sure the list has loaded, so the following
        // assertNull cannot pass on a list that is still empty.
        app.waitFor("the other bank's accounts", () -> scrolledTo(list, "Cont curent Exemplu"));
        assertNull(scrolledTo(list, "Euro Model"));
    }

    /** From the dashboard's accounts card, "Add an account from another bank": the bank, its terms agreed, Continue. */
    private void chooseBank(PrivateActivity home, String bankName) {
        app.tap(home.findViewById(R.id.dashboard_accounts).findViewById(R.id.other_banks_accounts_button));
        View list = app.waitForScreen(OtherBanksBankListFragment.class, AppDriver.screen(home)).requireView();
        // The bank is found by scrolling its list, and the tap goes to the text view that
        // scrolledTo returns.
        app.tapText(app.waitFor(bankName, () -> scrolledTo(list.findViewById(R.id.recyclerView), bankName)), bankName);
        OtherBanksBankListFragment2 terms = app.waitForScreen(OtherBanksBankListFragment2.class, AppDriver.screen(home));
        // The terms are agreed by tapping the checkbox inside termsConditions_cb, not the
        // component itself.
        app.tap(terms.requireView().findViewById(R.id.termsConditions_cb).findViewById(R.id.checkbox));
        app.tap(terms, R.id.continue_btn);
    }

    /** The other bank's page, in the browser: the customer allows sharing the accounts, comes back, and sees the account listed. */
    private void allowAndSeeTheAccount(PrivateActivity home, String bankName, String accountName) throws Exception {
        // The app opens the bank's page with an activity intent, polled from the shadow activity.
        // Its data string is the page address.
        Intent browser = app.waitFor("the other bank's page", () -> shadowOf(home).getNextStartedActivity());
        allow(browser.getDataString());
        // The app is then left and resumed, as when the customer comes back from the browser,
        // before the last step is awaited.
        app.leaveAndComeBack(home);
        seeTheAccount(home, "Your account at " + bankName + " was added", accountName);
    }

    /** On the other bank's page at that address, the customer follows its Allow link. */
    private static void allow(String page) throws Exception {
        // Group 1 is the href of the element with id allow. It may be relative, so it is resolved
        // against the page address before it is fetched.
        Matcher allow = Pattern.compile("id=\"allow\" href=\"([^\"]+)\"").matcher(read(page));
        assertEquals(true, allow.find());
        // Only the request matters: fetching the link does the allowing, and the response body is
        // discarded.
        read(new URL(new URL(page), allow.group(1)).toString());
    }

    /** The last step says what was done; "see all accounts" lists the linked account. */
    private void seeTheAccount(PrivateActivity home, String message, String accountName) {
        View done = app.waitForScreen(OtherBanksBankListFragment4.class, AppDriver.screen(home)).requireView();
        // Compared exactly. Callers pass either the added-account text built from the bank's name
        // or the step-4 success string.
        assertEquals(message, ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        app.tap(done.findViewById(R.id.see_all_accounts_button));
        View accounts = app.waitForScreen(MyAccountsListFragment.class, AppDriver.screen(home)).requireView();
        assertNotNull(app.waitFor("the linked account", () -> scrolledTo(accounts.findViewById(R.id.testRv), accountName)));
    }

    /** Scrolls the list row by row, as the customer does, until a row shows the text; null if none does. */
    private TextView scrolledTo(RecyclerView list, String text) {
        TextView found = null;
        // Stops at the first row that shows the text, and returns null at once if the adapter is
        // missing. Each position is scrolled to and laid out before it is searched.
        for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // scrollToPosition only requests a layout, so the search waits until none is pending.
            app.waitFor("the list laid out", () -> !list.isLayoutRequested());
            found = AppDriver.findText(list, text);
        }
        return found;
    }

    private static String read(String url) throws Exception {
        // openStream issues a GET, and the body is decoded as UTF-8.
        try (InputStream page = new URL(url).openStream()) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The alert dialog on screen, or null. */
    private static View dialog(PrivateActivity home) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
        // Non-null only while the AlertView's dialog is showing, so waitFor keeps polling until
        // the question is on screen.
        return f instanceof AlertView && ((AlertView) f).getDialog() != null && ((AlertView) f).getDialog().isShowing() ? f.getView() : null;
    }
}
