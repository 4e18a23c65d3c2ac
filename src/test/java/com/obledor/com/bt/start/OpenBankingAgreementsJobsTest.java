/*
 * End-to-end tests for open banking agreements that drive the app through an AppDriver against a
 * stub bank server reset by the StubBank rule. Each test signs in, then either opens the
 * agreements list from the More menu and approves one item, or opens a third party's consent link
 * and answers it after the PIN. Every approval goes through signed(), which enters the PIN and
 * returns to the private area to read the success text. Link tests also read the browser address
 * the app opened, through browsed(). The pending deep-link action is static, so it is cleared
 * after each test.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingAccountInformationFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingAuthorizationsEntryFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingBalanceCheckFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkAccountInformationFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkBalanceCheckFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkPaymentConfirmationFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingPaymentConfirmationFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingSuccessFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.btpublic.splashscreen.SplashScreenActivity;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.deeplink.DeepLinkManager;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Open banking agreements against the stub bank (OpenBankingApi): the agreements third parties hold
 * (More tab, "Open banking agreements"), an account-information, payment or balance-check one
 * approved from the list; and the consents a third party's site asks for through the app's link
 * (scope AIS, PIS, PIISP), answered after sign-in. ana.popescu's OpenBankingAgreements and
 * OpenBankingRequests in the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenBankingAgreementsJobsTest {

    /**
     * The base authorization address already carries one query parameter, so openLink joins each
     * test's parameters with "&".
     */
    private static final String LINK = "https://api-store.example/auth/realms/psd2/protocol/openid-connect/auth?response_type=code";

    @Rule
    public final StubBank bank = new StubBank();

    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own driver and
     * its own current activity.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void forgetLinks() {
        // The pending link action is held statically and outlives the activities. Without this
        // reset, a consent link from one test could be replayed in the next test's sign-in.
        DeepLinkManager.setPendingDeepLinkAction(null);
    }

    @Test
    public void listsTheAgreementsOfEachKind() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = agreements(home).requireView().findViewById(R.id.recyclerView);
        app.waitFor("the agreements", () -> AppDriver.findText(list, "Budget Planner"));
        // The list longer than the screen: what it shows as the customer scrolls it to its end.
        Set<String> shown = new HashSet<>();
        // The condition runs on each poll and adds the rows visible at that moment. It finishes
        // when the list cannot scroll further down, or when AppDriver.scrolled reports true. The
        // set therefore collects rows that are never on screen together.
        app.waitFor("the list's end", () -> {
            shown.addAll(AppDriver.texts(list));
            return !list.canScrollVertically(1) || AppDriver.scrolled(list);
        });
        for (String bankName : new String[]{"Budget Planner", "Spendwise", "ShopPay", "TravelNow", "CardCheck", "FuelCard"}) {
            // The name is passed as the assertion message, so a failure says which agreement was
            // missing.
            assertTrue(bankName, shown.contains(bankName));
        }
        assertTrue(shown.contains(home.getString(R.string.manage_open_banking_agreement_payment_confirmation)));
        assertTrue(shown.contains(home.getString(R.string.manage_open_banking_agreement_balance_check)));
    }

    @Test
    public void approvesAnAccountInformationAgreement() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tapText(agreements(home).requireView(), "Budget Planner");
        Fragment screen = app.waitForScreen(ManageOpenBankingAccountInformationFragment.class, AppDriver.screen(home));
        // Ticks every account box on the screen. The success text then reports how many accounts
        // were granted.
        tickAll(screen.requireView(), R.id.selectItemCheckbox);
        app.tap(screen, R.id.continue_btn);
        assertEquals("Budget Planner may now use 2 accounts you chose.", signed(home));
    }

    @Test
    public void anAccountTickedForItsDetailsAloneIsGrantedForThem() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tapText(agreements(home).requireView(), "Budget Planner");
        Fragment screen = app.waitForScreen(ManageOpenBankingAccountInformationFragment.class, AppDriver.screen(home));
        // findText returns the label holding the IBAN. Its parent is the row, and the row owns the
        // selection box.
        View row = (View) app.waitFor("the euro account", () -> AppDriver.findText(screen.requireView(), "RO62STBKEURCRT0000000001")).getParent();
        // The tap goes to the inner checkbox that CustomCheckBox wraps, not to the wrapper view.
        app.tap(((CustomCheckBox) row.findViewById(R.id.selectItemCheckbox)).getCheckbox());
        app.tap(screen, R.id.continue_btn);
        assertEquals("Budget Planner may now use 1 account you chose.", signed(home));
    }

    @Test
    public void anAgreementWithNoAccountTickedIsNotApproved() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tapText(agreements(home).requireView(), "Budget Planner");
        app.tap(app.waitForScreen(ManageOpenBankingAccountInformationFragment.class, AppDriver.screen(home)), R.id.continue_btn);
        // With no box ticked, Continue shows a top alert instead of the PIN step. Element 1 of the
        // returned array is compared with the expected message.
        assertEquals(home.getString(R.string.manage_open_banking_account_info_error_no_checkbox_selected), app.waitForTopAlert(home)[1]);
    }

    @Test
    public void approvesAWaitingPaymentThatLeavesTheAccount() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tapText(agreements(home).requireView(), "ShopPay");
        Fragment screen = app.waitForScreen(ManageOpenBankingPaymentConfirmationFragment.class, AppDriver.screen(home));
        assertNotNull(AppDriver.findText(screen.requireView(), "Order 55812"));
        // The urgent option sets the fee. 249.90 plus the 7.00 fee is 256.90 leaving the account.
        // The link-payment test takes 180.00 plus 1.50, which is 181.50. The two expected balances
        // differ by exactly 256.90 − 181.50 = 75.40 (12,119.25 − 12,043.85).
        app.tap(screen, R.id.urgent_radio_btn);
        app.tap(screen, R.id.continue_btn);
        assertEquals("You paid 249.90 RON to RO49RZBR0000060012345678 from Current account, with a fee of 7.00 RON.", signed(home));
        View dashboard = toDashboard(home);
        app.waitFor("the current account's new balance", () -> AppDriver.findText(dashboard.findViewById(R.id.dashboard_accounts), "12,043.85"));
    }

    @Test
    public void approvesABalanceCheckAgreement() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tapText(agreements(home).requireView(), "CardCheck");
        Fragment screen = app.waitForScreen(ManageOpenBankingBalanceCheckFragment.class, AppDriver.screen(home));
        assertNotNull(AppDriver.findText(screen.requireView(), "RO36STBKRONCRT0000000011"));
        app.tap(screen, R.id.continue_btn);
        assertEquals("CardCheck may now use 2 accounts you chose.", signed(home));
    }

    @Test
    public void aLinkedAppIsGivenAccessToTheAccountsChosen() throws Exception {
        // The parameters are percent-encoded. Decoded, redirect_uri is the third party's return
        // address and scope is "AIS:c-2210". The state "s1" must come back unchanged in the
        // redirect.
        PrivateActivity home = openLink("client_id=budget-app&redirect_uri=https%3A%2F%2Fbudget.example%2Fback&scope=AIS%3Ac-2210&state=s1");
        Fragment screen = app.waitForScreen(ManageOpenBankingDeeplinkAccountInformationFragment.class, AppDriver.screen(home));
        assertEquals("Budget Planner asks to see your accounts", text(screen.requireView(), R.id.bankInfoHeader));
        app.tap(screen, R.id.select_all_btn);
        app.tap(screen, R.id.continue_btn);
        assertEquals("Budget Planner may now use 4 accounts you chose.", signed(home));
        String back = browsed(home);
        // The pattern needs a non-empty code made of word characters and the same state that the
        // link sent.
        assertTrue(back, back.matches("https://budget\\.example/back\\?code=\\w+&state=s1"));
    }

    @Test
    public void aLinkedAppGetsNoAccessWithNoAccountChosen() throws Exception {
        PrivateActivity home = openLink("client_id=budget-app&redirect_uri=https%3A%2F%2Fbudget.example%2Fback&scope=AIS%3Ac-2210&state=s1");
        Fragment screen = app.waitForScreen(ManageOpenBankingDeeplinkAccountInformationFragment.class, AppDriver.screen(home));
        app.tap(screen, R.id.continue_btn);
        // Here the refusal is an inline error on the consent screen, not a top alert as in the
        // list flow.
        assertEquals("Choose at least one account.", text(screen.requireView(), R.id.errorMessageNoAccountSelected));
    }

    @Test
    public void aLinkedPaymentAndItsChosenFeeArePaidFromTheAccountChosen() throws Exception {
        PrivateActivity home = openLink("client_id=shop-pay&redirect_uri=https%3A%2F%2Fshop.example%2Fpaid&scope=PIS%3Ap-7731&state=s3");
        Fragment screen = app.waitForScreen(ManageOpenBankingDeeplinkPaymentConfirmationFragment.class, AppDriver.screen(home));
        // Picks the source account in the chooser before the fee option, because the payment is
        // taken from the account chosen here.
        app.choose(screen.requireView().findViewById(R.id.chooser_frame), "Current account");
        app.tap(screen, R.id.instant_radio_btn);
        app.tap(screen, R.id.continue_btn);
        assertEquals("You paid 180.00 RON to CASA VERDE SRL from Current account, with a fee of 1.50 RON.", signed(home));
        assertTrue(browsed(home).matches("https://shop\\.example/paid\\?code=\\w+&state=s3"));
        View dashboard = toDashboard(home);
        app.waitFor("the current account's new balance", () -> AppDriver.findText(dashboard.findViewById(R.id.dashboard_accounts), "12,119.25"));
    }

    @Test
    public void aLinkedAppMayCheckTheBalanceOfTheAccountChosen() throws Exception {
        // This link sends no state, so only the address prefix up to "code=" is checked.
        PrivateActivity home = openLink("client_id=card-check&redirect_uri=https%3A%2F%2Fcardcheck.example%2Fdone&scope=PIISP%3Af-5120");
        Fragment screen = app.waitForScreen(ManageOpenBankingDeeplinkBalanceCheckFragment.class, AppDriver.screen(home));
        View row = app.waitFor("the euro account", () -> AppDriver.findText(screen.requireView(), "Euro account"));
        // The account label may sit several levels below the view that holds the checkbox. The
        // loop climbs ancestors until one contains it.
        while (row.findViewById(R.id.checkboxAccount) == null) {
            row = (View) row.getParent();
        }
        app.tap(((CustomCheckBox) row.findViewById(R.id.checkboxAccount)).getCheckbox());
        app.tap(screen, R.id.continue_btn);
        assertEquals("CardCheck may now use 1 account you chose.", signed(home));
        assertTrue(browsed(home).startsWith("https://cardcheck.example/done?code="));
    }

    /** More tab, "Open banking agreements": the list. */
    private Fragment agreements(PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_hamburger));
        // The More tab opens as a MoreMenuFragment. The agreements entry is tapped by its
        // localized title, so the test follows the string resource, not fixed text.
        View menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView();
        app.tapText(menu, home.getString(R.string.manage_open_banking_agreement_title));
        return app.waitForScreen(ManageOpenBankingAuthorizationsEntryFragment.class, AppDriver.screen(home));
    }

    /** Ticks every box of that id on the screen. */
    private void tickAll(View root, int id) {
        // Depth-first search over the tree. A view whose id matches is treated as a CustomCheckBox
        // and its children are not searched; any other ViewGroup is searched child by child.
        if (root.getId() == id) {
            app.tap(((CustomCheckBox) root).getCheckbox());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tickAll(((ViewGroup) root).getChildAt(i), id);
            }
        }
    }

    /** The confirmation's PIN (no step 2), back to the private area: the success screen's message. */
    private String signed(PrivateActivity home) {
        // Only the PIN is asked here, with no SMS step. returnTo must run before the wait, because
        // the success fragment is shown inside PrivateActivity.
        app.signWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        return text(app.waitForScreen(ManageOpenBankingSuccessFragment.class, AppDriver.screen(home)).requireView(), R.id.textViewSuccess);
    }

    private View toDashboard(PrivateActivity home) {
        // Continue on the success screen leads to the dashboard. The tests then look for the new
        // balance there.
        app.tap(app.waitForScreen(ManageOpenBankingSuccessFragment.class, AppDriver.screen(home)), R.id.continue_btn);
        return app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home)).requireView();
    }

    /** The address the app opened in the browser. */
    private static String browsed(PrivateActivity home) {
        // Robolectric's getNextStartedActivity returns the next recorded started intent and
        // removes it from the queue. Each link test can therefore read the browser hand-off only
        // once.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Anything other than a view intent means the app did not hand the redirect back to the
        // browser.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Signs in, then opens the third party's link (the app's link filter) as the browser does: the
     * app asks for the PIN again and goes on to the consent.
     */
    private PrivateActivity openLink(String query) throws Exception {
        app.signIn("ana.popescu", "Parola.2024");
        Application application = ApplicationProvider.getApplicationContext();
        // The browsable category, plus the extra naming a browser application id, makes the intent
        // look like one a browser sends.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "&" + query)).addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra(Browser.EXTRA_APPLICATION_ID, "com.example.browser");
        // Resolving through the package manager checks that the manifest's link filter sends this
        // address to the splash screen. The assertion fails if the filter changes.
        ResolveInfo target = application.getPackageManager().resolveActivity(intent, 0);
        assertEquals(SplashScreenActivity.class.getName(), target.activityInfo.name);
        // Writes AppDriver's private "current" field, so that follow() continues from this splash
        // activity. setClassName makes the intent explicit for buildActivity.
        ReflectionHelpers.setField(app, "current", Robolectric.buildActivity(SplashScreenActivity.class,
                intent.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup());
        Login3Activity login = app.follow(Login3Activity.class);
        // Reopening through a link asks for the PIN again even though the user is signed in. The
        // wait polls the login screen's current step until it is the password page.
        LoginPasswordPageFragment pin = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(pin, R.id.password_tv, AppDriver.PIN);
        app.tap(pin, R.id.nextBt);
        // After the PIN, the app lands in PrivateActivity, which shows the consent screen the link
        // asked for.
        return app.follow(PrivateActivity.class);
    }
}
