package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingAuthorizationsEntryFragment;
import com.obledor.com.bt.btpublic.AboutFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.btpublic.login.LoginUserPageFragment;
import com.obledor.com.bt.btpublic.login.MobileTokenRegisterFragment;
import com.obledor.com.bt.btpublic.splashscreen.SplashScreenActivity;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;
import com.obledor.com.bt.deeplink.DeepLinkManager;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.widget.SharePdfBottomSheetDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The public area's device jobs, from the launcher: the About page and its problem report, the
 * app language, the wallet app's page, the links the app opens (a BT24 activation link, an open
 * banking request), and an account's IBAN certificate; against the stub bank server
 * (stubs/server, PublicDeviceApi; seed.json's Bt24Activations).
 */
@RunWith(RobolectricTestRunner.class)
public class PublicDeviceJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @After
    public void forgetLinks() {
        DeepLinkManager.setPendingDeepLinkAction(null);
    }

    @Test
    public void aboutShowsTheVersionAndSendsAProblemReport() throws Exception {
        Login3Activity login = app.start();
        login.findViewById(R.id.action_settings).performClick();
        View screen = login.getWindow().getDecorView();
        app.tapText(screen, login.getString(R.string.about_title));
        AboutFragment about = app.waitForScreen(AboutFragment.class, () -> login.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        app.waitFor("the version row", () -> AppDriver.findText(screen, "1.3.20"));

        // Seven taps on the version row bring out the report button.
        RecyclerView rows = about.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 7; i++) {
            rows.getChildAt(0).performClick();
        }
        app.tap(about, R.id.send_report_btn);
        assertEquals(login.getString(R.string.about_sendReport_success), app.waitForTopAlert(login)[1]);
    }

    @Test
    public void theLanguageChosenInSettingsRestartsTheLoginScreenInIt() throws Exception {
        Login3Activity login = app.start();
        login.findViewById(R.id.action_settings).performClick();
        View screen = login.getWindow().getDecorView();
        app.tapText(screen, login.getString(R.string.settings_public_language_english));
        app.tapText(app.waitFor("the languages", () -> dialog(login, SearchablePikerDialog.class)), login.getString(R.string.settings_public_language_romanian));

        Login3Activity again = app.follow(Login3Activity.class);
        again.findViewById(R.id.action_settings).performClick();
        View settings = app.waitFor("the settings", () -> again.findViewById(R.id.languagePiker));
        app.waitFor("Romanian chosen", () -> AppDriver.findText(settings, again.getString(R.string.settings_public_language_romanian)));
    }

    @Test
    public void theWalletAppEntryOpensItsPageWhenTheAppIsNotInstalled() throws Exception {
        Login3Activity login = app.start();
        login.findViewById(R.id.action_hamburger).performClick();
        app.tapText(login.getWindow().getDecorView(), login.getString(R.string.menu_bt_wallet));

        Intent opened = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        try (Scanner page = new Scanner(new URL(opened.getDataString()).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h1>The wallet app</h1>"));
        }
    }

    @Test
    public void aBt24ActivationLinkSignsInAndGoesOnToThePin() throws Exception {
        Login3Activity login = openLink("https://api-store.example/bt24activation?token=7QK2-MX4P-91ZD&lang=EN");
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        assertEquals(View.VISIBLE, userPage.requireView().findViewById(R.id.newActivationTv).getVisibility());
        app.tap(userPage, R.id.nextBt);
        app.waitForScreen(MobileTokenRegisterFragment.class, () -> AppDriver.loginStep(login));
    }

    @Test
    public void aBt24ActivationLinkTheBankDoesNotKnowFallsBackToTheSignInForm() throws Exception {
        Login3Activity login = openLink("https://api-store.example/bt24activation?token=0000-0000-0000&lang=EN");
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        app.tap(userPage, R.id.nextBt);
        assertEquals("This activation link is not valid. Ask the bank for a new one.", app.waitForTopAlert(login)[1]);
        assertEquals(View.GONE, userPage.requireView().findViewById(R.id.newActivationTv).getVisibility());
    }

    @Test
    public void anOpenBankingLinkOpensTheConsentAfterSignIn() throws Exception {
        app.signIn("ana.popescu", "Parola.2024");
        Login3Activity login = openLink("https://api-store.example/auth/realms/psd2/protocol/openid-connect/auth"
                + "?response_type=code&client_id=budget-app&redirect_uri=https%3A%2F%2Fbudget.example%2Fback&scope=AIS%3Ac-1029&state=s1");
        LoginPasswordPageFragment pin = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(pin, R.id.password_tv, AppDriver.PIN);
        app.tap(pin, R.id.nextBt);
        PrivateActivity home = app.follow(PrivateActivity.class);
        ManageOpenBankingAuthorizationsEntryFragment entry = app.waitForScreen(ManageOpenBankingAuthorizationsEntryFragment.class,
                () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        PaymentsDeepLinkAction request = ReflectionHelpers.getField(entry, "deepLinkAction");
        assertEquals("budget-app", request.getClient_id());
        assertEquals("AIS", request.getScopeType());
    }

    @Test
    public void anAccountsIbanCertificateIsSavedWhereTheCustomerChooses() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View accounts = home.findViewById(R.id.dashboard_accounts);
        View row = app.waitFor("the current account", () -> AppDriver.findText(accounts, "Current account"));
        while (row.getId() != R.id.product_card) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.product_button_three).performClick();
        View sheet = app.waitFor("the IBAN sheet", () -> dialog(home, SharePdfBottomSheetDialog.class));
        app.tapText(sheet, home.getString(R.string.bottom_menu_dashboard_share_Iban));
        app.tapText(sheet, home.getString(R.string.label_iban_save));

        // The system's document picker: the customer picks a file.
        Intent picker = app.waitFor("the document picker", () -> shadowOf(home).peekNextStartedActivityForResult() == null ? null
                : shadowOf(home).getNextStartedActivityForResult().intent);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("IBANRO15STBKRONCRT0000000001.pdf", picker.getStringExtra(Intent.EXTRA_TITLE));
        Uri chosen = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(home.getContentResolver()).registerOutputStream(chosen, file);
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(chosen));

        Intent viewer = app.waitFor("the saved PDF opened", () -> shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(chosen, viewer.getData());
        String pdf = file.toString(StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(IBAN: RO15STBKRONCRT0000000001)"));
        assertTrue(pdf.contains("(Account holder: ANA POPESCU)"));
    }

    /** The window of the dialog of that class that the activity (or one of its screens) shows, or null. */
    private static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        return dialogIn(activity.getSupportFragmentManager(), type);
    }

    private static View dialogIn(FragmentManager fragments, Class<? extends DialogFragment> type) {
        for (Fragment f : fragments.getFragments()) {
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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra(Browser.EXTRA_APPLICATION_ID, "com.example.browser");
        ResolveInfo target = application.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity takes " + link, target);
        assertEquals(SplashScreenActivity.class.getName(), target.activityInfo.name);
        ReflectionHelpers.setField(app, "current", Robolectric.buildActivity(SplashScreenActivity.class, intent).setup());
        return app.follow(Login3Activity.class);
    }
}
