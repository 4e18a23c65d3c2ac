/*
 * Runs each public-area job as a customer would, with Robolectric building the activities and an
 * AppDriver tapping views, typing and waiting until a looked-for view, screen, alert or started
 * intent appears. Each test begins by launching the app, signing in or opening a link, then checks
 * what is shown, started or written. The bank rule wraps every test. Before each test, a fresh
 * in-memory key store provider is added under the name the app asks for, so any keys the app makes
 * during sign-in or fingerprint setup live only for that test. Links and widget taps are delivered
 * as explicit intents to the splash activity, and fingerprint matches are produced by calling the
 * pending prompt's callback with the app's own cipher. After each test, the pending link action
 * and the provider are removed because both are process-wide.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.provider.Browser;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.widget.TextView;

import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingAuthorizationsEntryFragment;
import com.obledor.com.bt.btprivate.settings.widgets.WidgetsSettingsFragment;
import com.obledor.com.bt.btpublic.AboutFragment;
import com.obledor.com.bt.btpublic.PublicMenuFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.btpublic.login.LoginUserPageFragment;
import com.obledor.com.bt.btpublic.login.MobileTokenRegisterFragment;
import com.obledor.com.bt.btpublic.splashscreen.SplashScreenActivity;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.deeplink.DeepLinkManager;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.utils.FingerprintUtil;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;
import com.obledor.com.bt.widget.SharePdfBottomSheetDialog;
import com.obledor.com.bt.widget.SystemWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The public area's device jobs, from the launcher: the About page and its problem report, the
 * app language, the wallet app's page, a sub-menu's back arrow, the links the app opens (a BT24
 * activation link, an open banking request), an account's IBAN certificate, fingerprint sign-in
 * and the home-screen widget; against the stub bank server (stubs/server, PublicDeviceApi; seed.json's
 * Bt24Activations and Widgets). The device's parts the JVM lacks are given as a device has them:
 * a key store (DeviceKeyStore), a fingerprint sensor (Robolectric's biometric and fingerprint
 * services), a browser's link, the home screen that hosts the widget.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicDeviceJobsTest {

    /**
     * A JUnit rule, so it is set up and torn down around every test method in this class.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * One driver per test, since JUnit makes a new instance of the class for each test method;
     * startFrom repoints this driver's current field at a splash activity it built itself.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void deviceKeyStore() {
        // Runs before any activity is built, so the app's first key store lookup already finds the
        // in-memory provider with its maps emptied.
        DeviceKeyStore.install();
    }

    @After
    public void forgetLinksAndKeys() {
        // The pending link action is static, so a link opened in one test would otherwise still be
        // waiting after the next test's sign-in.
        DeepLinkManager.setPendingDeepLinkAction(null);
        // Removing the provider by name lets the next install add its own instance; addProvider
        // refuses a provider whose name is already listed.
        DeviceKeyStore.remove();
    }

    @Test
    public void aboutShowsTheVersionAndSendsAProblemReport() throws Exception {
        Login3Activity login = app.start();
        // The settings button in the toolbar brings up the public settings, which are then
        // searched for in the login activity's own window.
        app.tap(login.findViewById(R.id.action_settings));
        View screen = login.getWindow().getDecorView();
        // The settings show the version and the language, and keep the endpoint option hidden.
        app.waitFor("the language", () -> AppDriver.findText(screen, login.getString(R.string.settings_public_language_english)));
        assertTrue(login.findViewById(R.id.version_tv).isShown());
        assertFalse(login.findViewById(R.id.endpoint_edittext).isShown());
        // The About entry is found by its visible title; waitForScreen then polls the content
        // frame until it holds an AboutFragment.
        app.tapText(screen, login.getString(R.string.about_title));
        AboutFragment about = app.waitForScreen(AboutFragment.class, () -> login.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        // The version row has to be drawn before the loop below can tap it.
        app.waitFor("the version row", () -> AppDriver.findText(screen, "1.3.20"));

        // Seven taps on the version row bring out the report button.
        RecyclerView rows = about.requireView().findViewById(R.id.recyclerView);
        // getChildAt(0) is the first row laid out, which is the version row only while the list
        // sits at its top.
        for (int i = 0; i < 7; i++) {
            app.tap(rows.getChildAt(0));
        }
        app.tap(about, R.id.send_report_btn);
        // waitForTopAlert returns an array, and its element at index 1 is the one compared with
        // the report's success text.
        assertEquals(login.getString(R.string.about_sendReport_success), app.waitForTopAlert(login)[1]);
    }

    @Test
    public void theLanguageChosenInSettingsRestartsTheLoginScreenInIt() throws Exception {
        Login3Activity login = app.start();
        app.tap(login.findViewById(R.id.action_settings));
        View screen = login.getWindow().getDecorView();
        // The language row shows the current language, English here; tapping it opens the
        // searchable picker, which dialog() finds even when a child fragment hosts it.
        app.tapText(screen, login.getString(R.string.settings_public_language_english));
        app.tapText(app.waitFor("the languages", () -> dialog(login, SearchablePikerDialog.class)), login.getString(R.string.settings_public_language_romanian));

        // Choosing a language brings up a new login activity, so follow is used to get that new
        // instance.
        Login3Activity again = app.follow(Login3Activity.class);
        // The Romanian hint and button word show that the new screen loaded the chosen language's
        // strings.
        assertEquals(List.of("ID utilizator", "Continuă"), loginWords(again));
        app.tap(again.findViewById(R.id.action_settings));
        View settings = app.waitFor("the settings", () -> again.findViewById(R.id.languagePiker));
        // From here on the labels are Romanian: the row reads Română and the English entry
        // Engleză, so both are matched as literals.
        app.tapText(settings, "Română");
        app.tapText(app.waitFor("the languages", () -> dialog(again, SearchablePikerDialog.class)), "Engleză");
        // Switching back produces another new login activity, and the English words return.
        assertEquals(List.of("User ID", "Continue"), loginWords(app.follow(Login3Activity.class)));
    }

    /** The login screen's user field hint and button word, as shown. */
    private List<String> loginWords(Login3Activity login) {
        // The login activity steps through pages; waitForScreen polls loginStep until the user-ID
        // page is the current one.
        View page = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login)).requireView();
        // The hint comes from the edit text inside the float-label field, and the word from the
        // Next button; the list order is hint, then button.
        return List.of(((FloatLabelEditText) page.findViewById(R.id.userIdTv)).getEditText().getHint().toString(),
                ((TextView) page.findViewById(R.id.nextBt)).getText().toString());
    }

    @Test
    public void theWalletAppEntryOpensItsPageWhenTheAppIsNotInstalled() throws Exception {
        Login3Activity login = app.start();
        app.tap(login.findViewById(R.id.action_hamburger));
        app.tapText(login.getWindow().getDecorView(), login.getString(R.string.menu_bt_wallet));

        // The wallet entry starts a VIEW intent for the wallet's web page, which the application's
        // shadow records as the next started activity.
        Intent opened = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The page is fetched from the intent's URL. The \A delimiter makes the scanner return the
        // whole body as one token, and that token must contain the heading.
        try (Scanner page = new Scanner(new URL(opened.getDataString()).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h1>The wallet app</h1>"));
        }
    }

    @Test
    public void theBackArrowOfASubMenuGoesBackToTheMenu() throws Exception {
        Login3Activity login = app.start();
        app.tap(login.findViewById(R.id.action_hamburger));
        app.tapText(login.getWindow().getDecorView(), login.getString(R.string.menu_productsAndServices_Currency_Exchange));
        // The top menu and the currency exchange sub-menu are both PublicMenuFragment, and
        // getFirstMenu() returning false marks the sub-menu; returning null keeps waitForScreen
        // polling.
        PublicMenuFragment exchange = app.waitForScreen(PublicMenuFragment.class, () -> {
            Fragment f = AppDriver.screen(login).get();
            return f instanceof PublicMenuFragment && !((PublicMenuFragment) f).getFirstMenu() ? f : null;
        });
        app.tap(exchange.requireView().findViewById(R.id.back_arrow_iv));
        // The wait ends only on a different fragment whose view lists the loans calculator entry;
        // the exchange fragment itself, or a fragment with no view yet, keeps it polling.
        app.waitFor("the More menu again", () -> {
            Fragment f = AppDriver.screen(login).get();
            return f != exchange && f.getView() != null
                    && AppDriver.findText(f.getView(), login.getString(R.string.menu_productsAndServices_Loans_LoansCalculation)) != null;
        });
    }

    @Test
    public void aBt24ActivationLinkSignsInAndGoesOnToThePin() throws Exception {
        // openLink sends the link as a browser's VIEW intent, through the splash, to the login
        // screen.
        Login3Activity login = openLink("https://api-store.example/bt24activation?token=7QK2-MX4P-91ZD&lang=EN");
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        // A visible newActivationTv marks that the user page opened in activation mode from the
        // link, not as a plain sign-in.
        assertEquals(View.VISIBLE, userPage.requireView().findViewById(R.id.newActivationTv).getVisibility());
        app.tap(userPage, R.id.nextBt);
        // Next goes straight on to the mobile token registration page.
        app.waitForScreen(MobileTokenRegisterFragment.class, () -> AppDriver.loginStep(login));
    }

    @Test
    public void aBt24ActivationLinkFromAnAppThatAddsNoExtrasAlsoOpensTheActivation() throws Exception {
        // A chat or QR app hands the link over as a bare VIEW intent, with no extras at all.
        Application application = ApplicationProvider.getApplicationContext();
        // The same three permissions openLink grants, so both ways of opening a link start from
        // the same device state.
        shadowOf(application).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // No Browser.EXTRA_APPLICATION_ID is added here; leaving out that extra is the only
        // difference from openLink.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api-store.example/bt24activation?token=7QK2-MX4P-91ZD&lang=EN"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity picks the activity whose manifest filter takes the https link; naming
        // that activity makes the intent explicit, and startFrom checks that it is the splash.
        ResolveInfo target = application.getPackageManager().resolveActivity(intent, 0);
        Login3Activity login = startFrom(intent.setClassName(target.activityInfo.packageName, target.activityInfo.name));
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        assertEquals(View.VISIBLE, userPage.requireView().findViewById(R.id.newActivationTv).getVisibility());
    }

    @Test
    public void aBt24ActivationLinkTheBankDoesNotKnowFallsBackToTheSignInForm() throws Exception {
        // This token is not one the bank knows, so the link leads to the user page, but the
        // activation is refused.
        Login3Activity login = openLink("https://api-store.example/bt24activation?token=0000-0000-0000&lang=EN");
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        // After Next, the refusal shows as the top alert, and its message is element 1 of
        // waitForTopAlert's result.
        app.tap(userPage, R.id.nextBt);
        assertEquals("This activation link is not valid. Ask the bank for a new one.", app.waitForTopAlert(login)[1]);
        // The activation banner is then hidden, which leaves the ordinary sign-in form.
        assertEquals(View.GONE, userPage.requireView().findViewById(R.id.newActivationTv).getVisibility());
    }

    @Test
    public void anOpenBankingLinkOpensTheConsentAfterSignIn() throws Exception {
        // Signing in first leaves a known user on the device, so the link's login stops at the PIN
        // page instead of the user-ID page.
        app.signIn("ana.popescu", "Parola.2024");
        // The authorization URL carries the client id and a URL-encoded scope: AIS%3Ac-1029
        // decodes to AIS:c-1029.
        Login3Activity login = openLink("https://api-store.example/auth/realms/psd2/protocol/openid-connect/auth"
                + "?response_type=code&client_id=budget-app&redirect_uri=https%3A%2F%2Fbudget.example%2Fback&scope=AIS%3Ac-1029&state=s1");
        LoginPasswordPageFragment pin = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(pin, R.id.password_tv, AppDriver.PIN);
        app.tap(pin, R.id.nextBt);
        // The consent entry opens in the private activity that follows the PIN sign-in.
        PrivateActivity home = app.follow(PrivateActivity.class);
        ManageOpenBankingAuthorizationsEntryFragment entry = app.waitForScreen(ManageOpenBankingAuthorizationsEntryFragment.class,
                () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        // The entry fragment keeps the parsed request in a private field, which is read here by
        // reflection. The expected scope type AIS is the part of AIS:c-1029 before the colon.
        PaymentsDeepLinkAction request = ReflectionHelpers.getField(entry, "deepLinkAction");
        assertEquals("budget-app", request.getClient_id());
        assertEquals("AIS", request.getScopeType());
    }

    @Test
    public void anAccountsIbanCertificateIsSavedWhereTheCustomerChooses() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View accounts = home.findViewById(R.id.dashboard_accounts);
        // The text view with the account's name is found first, and its card is then reached by
        // walking up its parents.
        View row = app.waitFor("the current account", () -> AppDriver.findText(accounts, "Current account"));
        // The account name must sit inside a product card; otherwise, once the walk passes the
        // window's root, the cast to View fails.
        while (row.getId() != R.id.product_card) {
            row = (View) row.getParent();
        }
        // The card's third button opens the share-PDF bottom sheet, which dialog() finds among the
        // activity's fragments.
        app.tap(row.findViewById(R.id.product_button_three));
        View sheet = app.waitFor("the IBAN sheet", () -> dialog(home, SharePdfBottomSheetDialog.class));
        app.tapText(sheet, home.getString(R.string.bottom_menu_dashboard_share_Iban));
        app.tapText(sheet, home.getString(R.string.label_iban_save));

        // The system's document picker: the customer picks a file.
        Intent picker = app.waitFor("the document picker", () -> shadowOf(home).peekNextStartedActivityForResult() == null ? null
                : shadowOf(home).getNextStartedActivityForResult().intent);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        // The suggested file name is IBAN followed by the account's IBAN and .pdf.
        assertEquals("IBANRO15STBKRONCRT0000000001.pdf", picker.getStringExtra(Intent.EXTRA_TITLE));
        // The chosen URI is registered with the content resolver's shadow, so anything the app
        // writes to it lands in the byte array.
        Uri chosen = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(home.getContentResolver()).registerOutputStream(chosen, file);
        // Returning RESULT_OK with the chosen URI lets the app write the PDF there and then start
        // a viewer on it.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(chosen));

        Intent viewer = app.waitFor("the saved PDF opened", () -> shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(chosen, viewer.getData());
        // ISO-8859-1 maps each byte to exactly one char, so the PDF's binary parts do not upset
        // the text checks. The texts in parentheses are PDF string literals.
        String pdf = file.toString(StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(IBAN: RO15STBKRONCRT0000000001)"));
        assertTrue(pdf.contains("(Account holder: ANA POPESCU)"));
    }

    @Test
    public void signsInWithTheFingerprintTurnedOnBefore() throws Exception {
        // This is set before anything asks the biometric or fingerprint services about the device.
        enrolFinger();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");

        // Fingerprint sign-in turned on as the security page (another job) does: the prompt
        // enrols a key that keeps the device's sign-in key under the customer's finger.
        BiometricPromptUtil.authenticate(home, home.getSupportFragmentManager().findFragmentById(R.id.content_frame),
                new androidx.biometric.BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
                        try {
                            // The cipher comes from the crypto object that touchTheSensor hands
                            // back, the same one the prompt was given, so the stored credentials
                            // are bound to that key.
                            SecurityCenas.getInstance().createCredentialsBiometric(AppDriver.PIN, result.getCryptoObject().getCipher());
                        } catch (Exception e) {
                            // onAuthenticationSucceeded cannot declare checked exceptions, so a
                            // failure to store the credentials is rethrown as an AssertionError.
                            throw new AssertionError(e);
                        }
                        FingerprintUtil.setFingerprintAvailability(true);
                    }
                }, true, false);
        // This completes the setup prompt. It must happen before the login below, so that its
        // session is cleared and the second touch waits for the login's own prompt.
        touchTheSensor(app, home);

        // A fresh launch shows the sign-in screen again, this time at the PIN page because the
        // user is already known.
        Login3Activity login = app.start();
        LoginPasswordPageFragment pinPage = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        // The login options icon brings up the fingerprint prompt that the next touch answers.
        app.tap(pinPage, R.id.login_options_iv);
        touchTheSensor(app, login);
        PrivateActivity again = app.follow(PrivateActivity.class);
        // A dashboard in the content frame marks a completed sign-in.
        app.waitForScreen(DashboardFragmentPhone.class, () -> again.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    @Test
    public void theHomeScreenWidgetShowsBalancesWithoutSignInAndOpensTheAppOnAnAccount() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Product widgets turned on in the private settings (another job's page, as its menu row
        // opens it): the page registers the device's own sign-in key with the bank.
        MobileApplicationWorkFlow.parseGotoAction(home, "widgetsPage", null);
        WidgetsSettingsFragment settings = app.waitForScreen(WidgetsSettingsFragment.class,
                () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        // This is the first switch inside the product table; turning it on leads to the device key
        // registration that is waited for next.
        app.tap(settings.requireView().findViewById(R.id.prodTable).findViewById(R.id.switchWidget));
        // ConfigData's registered flag is polled until it reports true, because the registration
        // is not complete when the tap returns.
        app.waitFor("the device key registered", ConfigData::isDeviceAuthenticationAccessCodeRegistered);
        // Back in the app later: the sign-in screen; the earlier session is gone.
        app.start();

        // The home screen places the widget and sends it its update; it signs in with the device's key.
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(application));
        // The returned id is the handle that getViewFor uses to read the widget's current views.
        int widget = host.createWidget(SystemWidget.class, R.layout.widget_layout);
        // getViewFor is called again on every poll, so the check reads the widget's views after
        // its latest update.
        app.waitFor("the balances", () -> "Daily spending".contentEquals(text(host.getViewFor(widget), R.id.nameFirstCardTv)));
        // The value and currency views are joined with a space: 12,300.75 and RON give 12,300.75
        // RON.
        assertEquals("12,300.75 RON", text(host.getViewFor(widget), R.id.valueFirstCardTv) + " " + text(host.getViewFor(widget), R.id.curFirstCardTv));
        assertEquals("Holiday fund", text(host.getViewFor(widget), R.id.nameSecondCardTv));
        // The second card's unit view holds a percent sign: 46.00 and % give 46.00 %.
        assertEquals("46.00 %", text(host.getViewFor(widget), R.id.valueSecondCardTv) + " " + text(host.getViewFor(widget), R.id.curSecondCardTv));

        // A tap on the first account opens the app (the home screen, which holds the widget, hands the tap to it); after the PIN it shows that account.
        host.getViewFor(widget).findViewById(R.id.containerFirstCard).performClick();
        // The intent started by the card's click is recorded as the application's next started
        // activity.
        Intent open = app.waitFor("the app opened", () -> shadowOf(application).getNextStartedActivity());
        // startFrom asserts that the widget's intent names the splash before it builds the
        // activity.
        Login3Activity login = startFrom(open);
        LoginPasswordPageFragment pin = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(pin, R.id.password_tv, AppDriver.PIN);
        app.tap(pin, R.id.nextBt);
        PrivateActivity again = app.follow(PrivateActivity.class);
        ProductsDetailsAndTransactionsFragment account = app.waitForScreen(ProductsDetailsAndTransactionsFragment.class,
                () -> again.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        // The account opened is the one behind the first card, read from the page's selected
        // product number.
        assertEquals("1000001001", account.getPageData().getSelectedProductNumber());
    }

    /**
     * The customer's finger on the sensor: the system's prompt (Robolectric's, which keeps no key
     * operation) reports a match and hands back the key operation the app gave it, as a device does.
     */
    static void touchTheSensor(AppDriver app, FragmentActivity activity) {
        // Polls Robolectric's static session field, which is set when the platform prompt is asked
        // to authenticate.
        Object session = app.waitFor("the fingerprint prompt", () -> ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession"));
        // Cleared at once so that a later call waits for a new prompt rather than reusing this
        // one; the fingerprint test touches the sensor twice.
        ReflectionHelpers.setStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession", null);
        // The androidx prompt keeps its state in this view model on the activity, including the
        // crypto object the app passed in.
        BiometricViewModel prompt = new ViewModelProvider(activity).get(BiometricViewModel.class);
        // If the app gave the prompt no crypto object, this is null and getCipher below throws.
        androidx.biometric.BiometricPrompt.CryptoObject operation = ReflectionHelpers.callInstanceMethod(prompt, "getCryptoObject");
        // Built by reflection through the platform's own constructor, wrapping the same cipher, so
        // the app gets back the key operation it asked to unlock.
        BiometricPrompt.AuthenticationResult match = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, new BiometricPrompt.CryptoObject(operation.getCipher())),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        ((BiometricPrompt.AuthenticationCallback) ReflectionHelpers.getField(session, "callback")).onAuthenticationSucceeded(match);
    }

    /** The window of the dialog of that class that the activity (or one of its screens) shows, or null. */
    private static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        return dialogIn(activity.getSupportFragmentManager(), type);
    }

    private static View dialogIn(FragmentManager fragments, Class<? extends DialogFragment> type) {
        // Depth-first over the manager's fragments: a showing dialog of the wanted type returns
        // its window's root view, otherwise each added fragment's children are searched, and the
        // first hit wins.
        for (Fragment f : fragments.getFragments()) {
            // A dialog fragment whose dialog is not yet created or not showing counts as not
            // found, so a waitFor around this keeps polling.
            View found = type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                    ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f.isAdded() ? dialogIn(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Opens a link as the system does when the customer taps it in a browser: the VIEW intent
     * (with the browser's id), delivered to the activity the manifest's filters resolve it to.
     */
    private Login3Activity openLink(String link) {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The extra names the app that passed the link on, as a browser sets it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra(Browser.EXTRA_APPLICATION_ID, "com.example.browser");
        ResolveInfo target = application.getPackageManager().resolveActivity(intent, 0);
        // Fails with the link in the message when no manifest filter takes it.
        assertNotNull("no activity takes " + link, target);
        return startFrom(intent.setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    /** Starts the app's activity the intent names (the splash), as the system does, on to the login screen. */
    private Login3Activity startFrom(Intent intent) {
        // Links and widget taps must land on the splash; any other target fails here before
        // anything is built.
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the splash through create, start and resume. Its controller goes into the
        // driver's current field, so that follow goes on from the splash to the login screen.
        ReflectionHelpers.setField(app, "current", Robolectric.buildActivity(SplashScreenActivity.class, intent).setup());
        return app.follow(Login3Activity.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The device has a fingerprint sensor with the customer's finger enrolled. */
    static void enrolFinger() {
        Application application = ApplicationProvider.getApplicationContext();
        ShadowBiometricManager sensor = Shadow.extract(application.getSystemService(BiometricManager.class));
        // With this set, BiometricManager reports that it can authenticate with the authenticator
        // type set next.
        sensor.setCanAuthenticate(true);
        // Strong biometrics, the class that a prompt carrying a key operation needs.
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        ShadowFingerprintManager fingerprints = Shadow.extract(application.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // One enrolled fingerprint, so the fingerprint manager reports that fingerprints are
        // enrolled.
        fingerprints.setDefaultFingerprints(1);
    }

    /**
     * The device's key store ("AndroidKeyStore"), which the JVM lacks: keys made by alias from the
     * app's key specs and kept in memory for the test; an RSA key pair's public half comes as its
     * certificate.
     */
    public static final class DeviceKeyStore extends Provider {
        /**
         * The name the app passes to the getInstance calls of KeyStore, KeyGenerator and
         * KeyPairGenerator; remove also finds the provider by it.
         */
        static final String NAME = "AndroidKeyStore";
        /**
         * Static so that every engine instance the JCA creates for a getInstance call sees the
         * same keys, keyed by alias.
         */
        static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
        /**
         * Only aliases of RSA pairs have an entry here; an AES key has none.
         */
        static final Map<String, Certificate> CERTIFICATES = new ConcurrentHashMap<>();

        /** An empty key store in place of the device's, for one test. */
        static void install() {
            // Emptied before each test, so no key made in an earlier test can be found.
            KEYS.clear();
            CERTIFICATES.clear();
            // addProvider appends at the lowest preference, so only lookups that name this
            // provider reach it, while plain RSA or AES requests still go to the JVM's own
            // providers.
            Security.addProvider(new DeviceKeyStore());
        }

        static void remove() {
            Security.removeProvider(NAME);
        }

        /**
         * Each put maps an algorithm to an engine class by name. The JCA creates those classes by
         * reflection, which is why they are public with no-argument constructors.
         */
        public DeviceKeyStore() {
            super(NAME, "1.0", "the device's key store");
            put("KeyStore." + NAME, Store.class.getName());
            put("KeyGenerator.AES", AesKeys.class.getName());
            put("KeyPairGenerator.RSA", RsaKeys.class.getName());
        }

        static String alias(AlgorithmParameterSpec spec) {
            // Reads the alias from either spec type. Any other spec type throws
            // ClassCastException, and a null spec throws NullPointerException.
            return spec instanceof KeyGenParameterSpec ? ((KeyGenParameterSpec) spec).getKeystoreAlias() : ((KeyPairGeneratorSpec) spec).getKeystoreAlias();
        }

        public static final class AesKeys extends KeyGeneratorSpi {
            /**
             * Set by the spec-taking engineInit. Generating before that would put the key under a
             * null alias, which ConcurrentHashMap rejects with a NullPointerException.
             */
            private String alias;

            @Override
            protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                alias = alias(spec);
            }

            @Override
            protected void engineInit(SecureRandom random) {
                // Without a spec there is no alias to store the key under, so these two inits
                // refuse.
                throw new IllegalStateException("a key spec names the key");
            }

            @Override
            protected void engineInit(int keySize, SecureRandom random) {
                throw new IllegalStateException("a key spec names the key");
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // 32 random bytes make a 256-bit AES key, whatever size the spec asked for.
                byte[] key = new byte[32];
                new SecureRandom().nextBytes(key);
                SecretKey made = new SecretKeySpec(key, "AES");
                KEYS.put(alias, made);
                // Drops any certificate left from an RSA pair under the same alias, so
                // getCertificate returns null once that alias holds a secret key.
                CERTIFICATES.remove(alias);
                return made;
            }
        }

        public static final class RsaKeys extends KeyPairGeneratorSpi {
            private String alias;

            @Override
            public void initialize(AlgorithmParameterSpec spec, SecureRandom random) {
                alias = alias(spec);
            }

            @Override
            public void initialize(int keySize, SecureRandom random) {
                // As with AES, a bare key size names no alias, so it is refused.
                throw new IllegalStateException("a key spec names the key");
            }

            @Override
            public KeyPair generateKeyPair() {
                try {
                    // The JVM's RSA provider is asked for by name, so the real generation never
                    // depends on provider order. The size is fixed at 2048 bits whatever the spec
                    // says.
                    KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                    rsa.initialize(2048);
                    KeyPair pair = rsa.generateKeyPair();
                    // The private key goes into KEYS; the public half is reachable only through
                    // the certificate stored next.
                    KEYS.put(alias, pair.getPrivate());
                    // An X.509-typed certificate with no signed body: getEncoded returns the
                    // public key's encoding, both verify methods do nothing, and getPublicKey
                    // returns the pair's public key.
                    CERTIFICATES.put(alias, new Certificate("X.509") {
                        @Override
                        public byte[] getEncoded() {
                            return pair.getPublic().getEncoded();
                        }

                        @Override
                        public void verify(PublicKey key) {
                        }

                        @Override
                        public void verify(PublicKey key, String sigProvider) {
                        }

                        @Override
                        public String toString() {
                            return "certificate of " + alias;
                        }

                        @Override
                        public PublicKey getPublicKey() {
                            return pair.getPublic();
                        }
                    });
                    return pair;
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                // The password is not used, and an unknown alias gives null.
                return KEYS.get(alias);
            }

            @Override
            public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                Key key = KEYS.get(alias);
                // A private key comes with its one-certificate chain, a secret key on its own, and
                // an unknown alias gives null.
                return key instanceof PrivateKey ? new KeyStore.PrivateKeyEntry((PrivateKey) key, engineGetCertificateChain(alias))
                        : key != null ? new KeyStore.SecretKeyEntry((SecretKey) key) : null;
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                // A chain of one certificate, or null for aliases without a certificate, such as
                // AES keys.
                return CERTIFICATES.containsKey(alias) ? new Certificate[]{CERTIFICATES.get(alias)} : null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return CERTIFICATES.get(alias);
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                // The current time rather than when the key was made; null for unknown aliases.
                return KEYS.containsKey(alias) ? new Date() : null;
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                // Keys can only come from the generators above, so every import path throws.
                throw new UnsupportedOperationException("keys are made on the device");
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
                throw new UnsupportedOperationException("keys are made on the device");
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
                throw new UnsupportedOperationException("keys are made on the device");
            }

            @Override
            public void engineDeleteEntry(String alias) {
                // Removes both halves, so a deleted RSA alias leaves no stray certificate behind.
                KEYS.remove(alias);
                CERTIFICATES.remove(alias);
            }

            @Override
            public Enumeration<String> engineAliases() {
                // The alias set is copied, so the enumeration stays fixed if keys are added or
                // deleted while it is being read.
                return Collections.enumeration(new ArrayList<>(KEYS.keySet()));
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                // Certificate-only entries never exist here, so an alias is present exactly when
                // it holds a key.
                return KEYS.containsKey(alias);
            }

            @Override
            public int engineSize() {
                return KEYS.size();
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            /**
             * Nothing is persisted; the keys live only in the static maps.
             */
            @Override
            public void engineStore(OutputStream stream, char[] password) {
            }

            /**
             * An empty load lets the app's KeyStore.load call, which must precede any other use of
             * a KeyStore, succeed.
             */
            @Override
            public void engineLoad(InputStream stream, char[] password) {
            }
        }
    }
}
