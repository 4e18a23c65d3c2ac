/*
 * Tests the public sign-in screens against the stub bank server, starting from launch. The cases
 * are maintenance, a forced update, the release notes, field checks, an SMS code, a first-time
 * password change, mobile PIN registration with its terms, choosing a profile, and forgotten PIN
 * and password links. Some tests change the server's catalog or the app's installed version before
 * starting, so the app reads these values when it starts up. The helpers smsPage and
 * pinRegistration both start with signInWithPassword on the user page. opened reads the browser
 * intent the app fires, and page fetches that address from the server to check its heading.
 * lastText reads the server's record of the SMS messages it sent.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obledor.android.core.features.models.login.SelectProfileModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btpublic.login.FirstLoginPageFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginInformativePopUpDialogFragment;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.btpublic.login.LoginUserPageFragment;
import com.obledor.com.bt.btpublic.login.MaintenanceActivity;
import com.obledor.com.bt.btpublic.login.MobileRegisterSuccessFragment;
import com.obledor.com.bt.btpublic.login.MobileTokenRegisterFragment;
import com.obledor.com.bt.btpublic.login.SmsTokenPageFragment;
import com.obledor.com.bt.btpublic.login.multiusercontract.MultiUserContractSelectorFragment;
import com.obledor.com.bt.btpublic.releaseNotes.ReleaseNotesDialog;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import retrofit2.Response;

import stubbank.StubBankServer;

/**
 * Before sign-in: the public area's sign-in jobs, from the launcher, against the stub bank server
 * (the seed's customers; dan.marin confirms his sign-in by SMS, ioana.radu signs in for the first
 * time and must choose a new password, victor.ilie has seven profiles).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * JUnit makes a new instance for each test, so changes to the catalog and customers are made
     * under a new rule every time.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void underMaintenanceTheAppShowsTheBanksPage() throws Exception {
        // The catalog is changed before launch, so the app finds maintenance turned on from its
        // very first call.
        StubBankServer.catalog().getAsJsonObject("Maintenance").addProperty("Active", true);
        // What a device grants at install and the user allows (as AppDriver.start does).
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Launched by the test itself, after the permissions are granted, so it can then follow
        // into MaintenanceActivity.
        app.launch();
        MaintenanceActivity maintenance = app.follow(MaintenanceActivity.class);
        // The WebView was given its HTML with loadDataWithBaseURL, so the test reads the loaded
        // data itself rather than a URL.
        String page = shadowOf((WebView) maintenance.findViewById(R.id.maintenance_webview)).getLastLoadDataWithBaseURL().data;
        // The page is passed as the assertion message, so a failure prints what was actually
        // loaded.
        assertTrue(page, page.contains("<h1>We are improving our services</h1>"));
    }

    @Test
    public void anAppTheBankNoLongerServesMustBeUpdated() throws Exception {
        // This phone has an older build installed than the bank still serves.
        Context context = ApplicationProvider.getApplicationContext();
        // Sets the installed versionName before start, so the app's version check sees it from the
        // start.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.3.15";
        Login3Activity login = app.start();
        View alert = app.waitForAlert(login);
        assertEquals(login.getString(R.string.onboarding_update_app), text(alert, R.id.title_tv));
        assertEquals(login.getString(R.string.onboarding_update_app_mandatory), text(alert, R.id.message_tv));
        // The first button takes the user to the update page, and the test checks that it also
        // finishes the login activity.
        app.tap(alert.findViewById(R.id.first_button));
        assertTrue(opened(login).endsWith("/pages/app-update"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theReleaseNotesShowWhatIsNew() throws Exception {
        Login3Activity login = app.start();
        // The lambda returns the dialog only while it exists and is showing, and returns null
        // until then.
        ReleaseNotesDialog notes = app.waitFor("the release notes", () -> login.releaseNotesDialog != null && login.releaseNotesDialog.isShowing() ? login.releaseNotesDialog : null);
        app.tap(notes.findViewById(R.id.nextImage));
        // parentView going GONE marks the intro hidden and the pages showing.
        app.waitFor("the notes revealed", () -> notes.findViewById(R.id.parentView).getVisibility() == View.GONE);
        ViewPager pages = notes.findViewById(R.id.pagerView);
        // Each page's view is tagged with its position, so the first note is looked up by tag 0.
        View first = app.waitFor("the first note", () -> pages.findViewWithTag(0));
        assertEquals("Faster sign-in", text(first, R.id.release_notes_title));
        assertEquals("Sign in with your mobile PIN.", text(first, R.id.release_notes_description));
        app.tap(first.findViewById(R.id.nextButton));
        // Tag 1 is looked up only once the pager's current item is 1, because a ViewPager keeps
        // the next page already built before it is shown.
        View second = app.waitFor("the second note", () -> pages.getCurrentItem() == 1 ? pages.findViewWithTag(1) : null);
        assertEquals("Dashboard", text(second, R.id.release_notes_title));
        app.tap(second.findViewById(R.id.nextButton));
        // Next on the last page closes the dialog.
        app.waitFor("the notes closed", () -> !notes.isShowing());
    }

    @Test
    public void backOnTheReleaseNotesLongAfterItsHintDoesNotCloseTheApp() throws Exception {
        Login3Activity login = app.start();
        ReleaseNotesDialog notes = app.waitFor("the release notes", () -> login.releaseNotesDialog != null && login.releaseNotesDialog.isShowing() ? login.releaseNotesDialog : null);
        // The first back press shows the hint rather than closing anything.
        notes.onBackPressed();
        // The customer reads on well after the hint has gone, then presses back once more.
        long hinted = SystemClock.uptimeMillis();
        // Uptime has to move past 5,000 ms from the first press, so the second press falls after
        // the hint's time window.
        app.waitFor("the hint gone", () -> SystemClock.uptimeMillis() - hinted > 5000);
        notes.onBackPressed();
        // Because the second press comes late, it counts as a new first press: the activity does
        // not finish and the dialog stays open.
        assertFalse(login.isFinishing());
        assertTrue(notes.isShowing());
    }

    @Test
    public void theInfoIconExplainsThePasswordField() throws Exception {
        Login3Activity login = app.start();
        // loginStep(login) gives the login step currently shown, which is what waitForScreen
        // checks against the expected class.
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        // Forgetting the password: the field says so.
        app.type(userPage, R.id.userIdTv, "ana.popescu");
        app.tap(userPage, R.id.nextBt);
        // With a user ID but no password, Next puts the empty-password error on that field.
        assertEquals(login.getString(R.string.login_password_empty), error(userPage, R.id.passwordOrTokenTv));

        // The info icon is the left image inside the password field's floating label.
        app.tap(userPage.requireView().findViewById(R.id.passwordOrTokenTv).findViewById(R.id.floating_label_image_left));
        View popup = app.waitFor("the help popup", () -> {
            // The help popup is registered under LoginUserPageFragment's class name as its tag, so
            // the lambda also checks its type and that its dialog is showing.
            Fragment f = login.getSupportFragmentManager().findFragmentByTag(LoginUserPageFragment.class.getName());
            return f instanceof LoginInformativePopUpDialogFragment && ((DialogFragment) f).getDialog().isShowing() ? f.getView() : null;
        });
        // The description is trimmed because only the words are compared, not any surrounding
        // whitespace.
        assertEquals("Type the password of your internet banking, or the code shown by your token.", text(popup, R.id.descriptionTv).trim());
        assertEquals("Got it", text(popup, R.id.okButton));
    }

    @Test
    public void anSmsCodeConfirmsTheSignIn() throws Exception {
        Login3Activity login = app.start();
        SmsTokenPageFragment smsPage = smsPage(login, "dan.marin", "Marin$2024");
        // The newest SMS the server recorded for dan.marin supplies both the token ID the page
        // shows and the code to type.
        JsonObject text = lastText("dan.marin");
        assertEquals(text.get("TokenId").getAsString(), text(smsPage.requireView(), R.id.tokenIdTv));

        app.tap(smsPage, R.id.myButton);
        // Sending with no code gives the empty-field error on the code field.
        assertEquals(login.getString(R.string.error_empty_field), error(smsPage, R.id.smsEt));
        // Picks a code certain to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        String wrong = text.get("Code").getAsString().equals("000000") ? "111111" : "000000";
        app.type(smsPage, R.id.smsEt, wrong);
        app.tap(smsPage, R.id.myButton);
        assertEquals("The SMS code is not correct.", app.waitForTopAlert(login)[1]);
        // After a wrong code the field is cleared, ready for a new attempt.
        assertEquals("", ((FloatLabelEditText) smsPage.requireView().findViewById(R.id.smsEt)).getText());

        app.type(smsPage, R.id.smsEt, text.get("Code").getAsString());
        app.tap(smsPage, R.id.myButton);
        // The right code moves the customer on to mobile PIN registration.
        app.waitForScreen(MobileTokenRegisterFragment.class, () -> AppDriver.loginStep(login));
    }

    @Test
    public void aFirstSignInChoosesANewPassword() throws Exception {
        Login3Activity login = app.start();
        SmsTokenPageFragment smsPage = smsPage(login, "ioana.radu", "Prima.Parola1");
        // ioana.radu's own latest code is read the same way, from the server's record.
        app.type(smsPage, R.id.smsEt, lastText("ioana.radu").get("Code").getAsString());
        app.tap(smsPage, R.id.myButton);

        FirstLoginPageFragment passwordPage = app.waitForScreen(FirstLoginPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(passwordPage, R.id.password_1_flet, "Noua.Parola2");
        // A confirmation that differs from the first password in its last character.
        app.type(passwordPage, R.id.password_2_flet, "Noua.Parola3");
        app.tap(passwordPage, R.id.myButton);
        // The mismatch error shows on the second password field.
        assertEquals(login.getString(R.string.login_password_dont_match), error(passwordPage, R.id.password_2_flet));

        app.type(passwordPage, R.id.password_2_flet, "Noua.Parola2");
        app.tap(passwordPage, R.id.myButton);
        // Matching passwords go on to PIN registration.
        app.waitForScreen(MobileTokenRegisterFragment.class, () -> AppDriver.loginStep(login));
    }

    @Test
    public void theTermsOpenBeforeAccepting() throws Exception {
        Login3Activity login = app.start();
        MobileTokenRegisterFragment pinPage = pinRegistration(login, "ana.popescu", "Parola.2024");
        app.type(pinPage, R.id.mobilePasswordFet, AppDriver.PIN);
        // A confirmation the test expects not to match the PIN, so the page shows the mismatch
        // error.
        app.type(pinPage, R.id.mobilePasswordConfirmFet, "2581");
        app.tap(pinPage, R.id.confirm_btn);
        assertEquals(login.getString(R.string.login_pin_dont_match), error(pinPage, R.id.mobilePasswordConfirmFet));

        TextView terms = ((CustomCheckBox) pinPage.requireView().findViewById(R.id.termsConditions_cb)).getCheckboxTextView();
        Spanned label = (Spanned) terms.getText();
        // Finds where the terms words begin in the checkbox's label.
        int words = label.toString().indexOf(login.getString(R.string.terms_and_cond));
        // Calls the ClickableSpan that covers the first character of those words directly, as a
        // tap on the link would.
        label.getSpans(words, words + 1, ClickableSpan.class)[0].onClick(terms);
        // The opened address is fetched from the server, and the page must carry the mobile
        // banking terms heading.
        assertTrue(page(opened(login)).contains("<h1>Mobile banking terms</h1>"));
    }

    @Test
    public void thePinPageWithTheTermsUntickedIsRefused() throws Exception {
        Login3Activity login = app.start();
        MobileTokenRegisterFragment pinPage = pinRegistration(login, "ana.popescu", "Parola.2024");
        app.type(pinPage, R.id.mobilePasswordFet, AppDriver.PIN);
        app.type(pinPage, R.id.mobilePasswordConfirmFet, AppDriver.PIN);
        app.tap(pinPage, R.id.confirm_btn);
        // The terms turn red and the PIN page stays: the bank registered no device.
        TextView terms = ((CustomCheckBox) pinPage.requireView().findViewById(R.id.termsConditions_cb)).getCheckboxTextView();
        // With the terms unticked, their text turns red.
        assertEquals(login.getColor(R.color.red), terms.getCurrentTextColor());
        // The same fragment instance is still the current step, so the page did not move on.
        assertSame(pinPage, AppDriver.loginStep(login));
        // The server's customer record has no AcceptedTerms, so no registration reached the bank.
        assertFalse(StubBankServer.customer("ana.popescu").has("AcceptedTerms"));
    }

    @Test
    public void aCustomerWithManyProfilesFindsOneBySearchAndChoosesIt() throws Exception {
        // The first sign-in sets this device up for the mobile PIN, which the second start then
        // asks for on LoginPasswordPageFragment.
        app.signIn("victor.ilie", "Victor+2024");
        // At his next sign-in his seven profiles fill more than the screen: the search and Cancel under them still show.
        Login3Activity login = app.start();
        LoginPasswordPageFragment pinLogin = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(pinLogin, R.id.password_tv, AppDriver.PIN);
        app.tap(pinLogin, R.id.nextBt);
        View profiles = app.waitForScreen(MultiUserContractSelectorFragment.class, AppDriver.screen(login)).requireView();
        // The Cancel button must be within the visible screen even though the seven profiles fill
        // it.
        assertTrue(AppDriver.onScreen(profiles.findViewById(R.id.cancelBt)));
        SearchView search = profiles.findViewById(R.id.searchView);
        app.tap(search);
        // Passing false sets the query without submitting it, so the list is filtered from the
        // typed text alone.
        search.setQuery("foods", false);
        RecyclerView list = profiles.findViewById(R.id.listMenu);
        // Waits until the filter leaves exactly one child, and that child names the company.
        app.waitFor("the one profile found", () -> list.getChildCount() == 1 && AppDriver.findText(list, "ILIE FOODS SRL") != null);
        app.tapText(list, "ILIE FOODS SRL");
        // Choosing the profile opens the private area, where that company's account is shown.
        PrivateActivity home = app.follow(PrivateActivity.class);
        View accounts = home.findViewById(R.id.dashboard_accounts);
        app.waitFor("the company's account", () -> AppDriver.findText(accounts, "Company account"));
    }

    @Test
    public void aChosenProfileIsRememberedBeforeTheAppMovesOnToIt() throws Exception {
        app.signIn("victor.ilie", "Victor+2024");
        // Chooses the second of the session's profiles.
        UserProfile next = SessionInformation.getSingleton().getUserProfiles().get(1);
        // A one-element array lets the anonymous listener store a result, because it can only
        // capture locals that are effectively final.
        Integer[] remembered = new Integer[1];
        new SelectProfileModel(new SelectProfileModel.SelectProfileListener() {
            @Override public void onSelectProfileFailed(String message, ErrorObj err) { }
            @Override public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
                // Reads the last remembered profile inside the success callback, which shows it
                // was stored before success was reported.
                remembered[0] = SelectProfileModel.getLastProfile().getContractNumber();
            }
        }).selectProfile(false, null, new SelectProfileInput(0, null, next));
        // waitFor yields remembered[0] once the callback has set it, and that value must be the
        // chosen profile's contract number.
        assertEquals(next.getContractNumber(), app.waitFor("the profile chosen", () -> remembered[0]));
    }

    @Test
    public void aForgottenPinStartsOverFromTheUserId() throws Exception {
        Login3Activity login = app.start();
        MobileTokenRegisterFragment register = pinRegistration(login, "ana.popescu", "Parola.2024");
        app.type(register, R.id.mobilePasswordFet, AppDriver.PIN);
        app.type(register, R.id.mobilePasswordConfirmFet, AppDriver.PIN);
        // Ticks the terms before confirming, unlike the test where the PIN page is refused.
        app.tap(register, R.id.checkbox);
        app.tap(register, R.id.confirm_btn);
        // The success page's button leads to the PIN sign-in page.
        app.tap(app.waitForScreen(MobileRegisterSuccessFragment.class, () -> AppDriver.loginStep(login)), R.id.change_password_confirm_bt);
        LoginPasswordPageFragment pinLogin = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        app.tap(pinLogin, R.id.nextBt);
        // Next with an empty PIN gives the mandatory-field error.
        assertEquals(login.getString(R.string.general_is_mandatory), error(pinLogin, R.id.password_tv));

        app.tap(pinLogin, R.id.forgotTv);
        View alert = app.waitForAlert(login);
        assertEquals(login.getString(R.string.login_forgot_password_popup_title), text(alert, R.id.title_tv));
        assertEquals(login.getString(R.string.general_yes), text(alert, R.id.second_button));
        // The second button is Yes, as asserted just above.
        app.tap(alert.findViewById(R.id.second_button));
        app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        // Besides returning to the user ID page, the app no longer counts the device as
        // mobile-activated.
        assertFalse(MobilePersistentData.getSingleton().isMobileActivate());
    }

    @Test
    public void aForgottenPasswordOpensTheBanksResetPage() throws Exception {
        Login3Activity login = app.start();
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        app.tap(userPage, R.id.forgotTv);
        // Each call to opened takes the next started intent, so the two links give two separate
        // pages.
        assertTrue(page(opened(login)).contains("<h1>Reset your internet banking password</h1>"));
        app.tap(userPage, R.id.forgotBT24Tv);
        assertTrue(page(opened(login)).contains("<h1>Reset your online banking password</h1>"));
    }

    /** From the user page with the customer's password to the SMS code page. */
    private SmsTokenPageFragment smsPage(Login3Activity login, String user, String password) {
        signInWithPassword(login, user, password);
        SmsTokenPageFragment smsPage = app.waitForScreen(SmsTokenPageFragment.class, () -> AppDriver.loginStep(login));
        // The lambda returns null until the token ID field is no longer blank, which marks the SMS
        // as sent.
        app.waitFor("the SMS sent", () -> text(smsPage.requireView(), R.id.tokenIdTv).trim().isEmpty() ? null : true);
        return smsPage;
    }

    /** From the user page with the customer's password to the mobile PIN page (first sign-in on this device). */
    private MobileTokenRegisterFragment pinRegistration(Login3Activity login, String user, String password) {
        signInWithPassword(login, user, password);
        return app.waitForScreen(MobileTokenRegisterFragment.class, () -> AppDriver.loginStep(login));
    }

    private void signInWithPassword(Login3Activity login, String user, String password) {
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(userPage, R.id.userIdTv, user);
        app.type(userPage, R.id.passwordOrTokenTv, password);
        app.tap(userPage, R.id.nextBt);
    }

    /** The last SMS the bank sent to the customer's phone. */
    private static JsonObject lastText(String user) {
        JsonArray texts = StubBankServer.customer(user).getAsJsonArray("Texts");
        // Returns the last element of the array; an empty Texts array makes get(-1) throw.
        return texts.get(texts.size() - 1).getAsJsonObject();
    }


    /** The address of the page the app opened in the browser. */
    private String opened(Activity activity) {
        // Robolectric's getNextStartedActivity returns the next started intent and removes it, so
        // each call reads a new one and returns null until the app starts one.
        Intent intent = app.waitFor("a page opened", () -> shadowOf(activity).getNextStartedActivity());
        // The page must be opened with ACTION_VIEW, which is how the app hands it to the browser.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** The page at that address, as the browser gets it. */
    private static String page(String url) throws Exception {
        // try-with-resources closes the stream even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body and decodes it as UTF-8, so the headings can be compared as
            // text.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String error(Fragment screen, int fieldId) {
        // Reads the error shown under the field, not the text typed into it.
        return ((FloatLabelEditText) screen.requireView().findViewById(fieldId)).getFloatingErrorTextView().getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
