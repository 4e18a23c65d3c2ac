/*
 * Robolectric tests that sign in through AppDriver and drive the private area's menus and
 * settings. Every entry of the four bottom tabs' menus, the profile's two sub-menus and the quick
 * actions is walked recursively; each entry refused as not available or not built yet is collected
 * into one list, which must end empty. Other tests change the language and check the recreated
 * activity, bring a sub-menu back after recreate, and turn fingerprint sign-in on and off across a
 * later sign-in. The current page is always the fragment in the content frame, and every wait
 * hands a condition to app.waitFor, which returns what the condition gave.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.UnderDevelopmentFragment;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.btprivate.security.touchid.TouchIdBaseFragment;
import com.obledor.com.bt.btprivate.settings.change.language.ChangeLanguageFragment;
import com.obledor.com.bt.btprivate.security.touchid.TouchIdStep1Fragment;
import com.obledor.com.bt.btprivate.security.touchid.TouchIdStep2Fragment;
import com.obledor.com.bt.btprivate.security.touchid.TouchIdStep3Fragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;

import com.google.android.gms.maps.internal.CreatorImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The private area's menus and settings (the PIN check is CredentialsApi's): every entry of the tabs'
 * menus, the profile's sub-menus and the quick actions opens its page; the app language; turning
 * fingerprint sign-in on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusSettingsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    /**
     * JUnit makes a new instance for each test method, so the driver and its state are never
     * shared between tests.
     */
    private final AppDriver app = new AppDriver();

    /** The device's key store (the public area's stand-in), which fingerprint sign-in keeps its key in. */
    private final PublicDeviceJobsTest device = new PublicDeviceJobsTest();

    @Before
    public void deviceKeyStore() {
        // Runs before each test so the fingerprint steps have a key store to write to.
        device.deviceKeyStore();
    }

    @After
    public void forgetKeys() {
        // Clears links and keys after each test, so a fingerprint turned on in one test is not
        // seen by the next.
        device.forgetLinksAndKeys();
    }

    @Test
    public void eachMenuEntryOpensItsPage() throws Exception {
        // The device has Google Play services' maps module (the branches' map).
        CreatorImpl.install();
        // The company's profile: its menus hold the company's entries too.
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        // Failures are collected rather than asserted one by one, so a single run reports every
        // refused entry.
        List<String> refused = new ArrayList<>();
        // Each tab is reopened from the supplier on every entry, because tapping an entry leaves
        // the tab's menu.
        for (int tab : new int[]{R.id.action_cards, R.id.action_payments, R.id.action_accounts, R.id.action_hamburger}) {
            walk(home, () -> {
                app.tap(home.findViewById(tab));
                return list(app.waitForScreen(MoreMenuFragment.class, () -> content(home)), R.id.recyclerView);
            }, refused);
        }
        // The profile's security row, then its customize row: each opens a ProfileSubMenu that is
        // walked the same way.
        walk(home, () -> profileMenu(home, R.id.securityCl), refused);
        walk(home, () -> profileMenu(home, R.id.customizeCl), refused);
        // The quick actions are a dialog, so their list is read from the resumed FabMenuDialog,
        // not from the content frame.
        walk(home, () -> {
            app.tap(dashboard(home).requireView().findViewById(R.id.floatingActionButton));
            return list(app.waitFor("the quick actions", () -> shown(home.getSupportFragmentManager(), FabMenuDialog.class)), R.id.listMenu);
        }, refused);
        // Each refused entry reads as its label, then what it opened, so a failure lists them all.
        assertEquals(List.of(), refused);
        // The quick actions fill more than the screen: Cancel, under them, closes them.
        app.tap(dashboard(home).requireView().findViewById(R.id.floatingActionButton));
        // Cancel sits below the quick actions' entries; the dialog is found again because the walk
        // above opened and left it several times.
        app.tap(app.waitFor("the quick actions", () -> shown(home.getSupportFragmentManager(), FabMenuDialog.class)).requireView().findViewById(R.id.cancelBt));
        // Waits until no resumed FabMenuDialog is left, so the assertion is that the dialog is
        // gone, not just hidden.
        app.waitFor("the quick actions closed", () -> shown(home.getSupportFragmentManager(), FabMenuDialog.class) == null);
    }

    @Test
    public void theLanguageChosenInTheProfileShowsTheAppInIt() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // The row is tapped by the label it shows now, English; Romanian is then chosen from the
        // picker.
        PrivateActivity again = chooseLanguage(home, languagePage(home), home.getString(R.string.settings_public_language_english),
                home.getString(R.string.settings_public_language_romanian));
        // The new activity instance carries the chosen locale; the first locale of its
        // configuration is checked.
        assertEquals("ro", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The recreated activity opens on the language page again; its picker row must read
        // Romanian.
        View shown = app.waitForScreen(ChangeLanguageFragment.class, () -> content(again)).requireView().findViewById(R.id.languagePiker);
        app.waitFor("Romanian chosen", () -> AppDriver.findText(shown, again.getString(R.string.settings_public_language_romanian)));
        // The bottom bar's labels are now in Romanian.
        assertNotNull(AppDriver.findText(again.findViewById(R.id.bottom_navigation), "Acasă"));

        // English again brings the app back to English.
        PrivateActivity english = chooseLanguage(again, shown, "Română", "Engleză");
        assertNotNull(AppDriver.findText(english.findViewById(R.id.bottom_navigation), "Home"));
    }

    @Test
    public void anOpenSubMenuComesBackWhenTheScreenTurns() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.menuEntry(home, R.id.action_hamburger, R.string.menu_productsAndServices_Currency_Exchange);
        app.waitForScreen(NavigationDrawer2Step.class, () -> content(home));
        // The system makes the screen again when it turns, with the sub-menu that was open.
        home.recreate();
        // Waits for app.shown() to return an activity other than the old one; the cast assumes it
        // is a PrivateActivity.
        PrivateActivity again = app.waitFor("the turned screen", () -> app.shown() != home ? (PrivateActivity) app.shown() : null);
        Fragment subMenu = app.waitForScreen(NavigationDrawer2Step.class, () -> content(again));
        // The title still names the sub-menu that was open, so its state came through the
        // recreate.
        assertEquals(again.getString(R.string.menu_productsAndServices_Currency_Exchange), text(again.getWindow().getDecorView(), R.id.main_title));
        RecyclerView entries = subMenu.requireView().findViewById(R.id.recyclerView);
        assertNotNull(AppDriver.findText(entries, again.getString(R.string.menu_productsAndServices_Currency_Exchange_ExchangeCalculator)));
    }

    /** Chooses a language on the profile's language page; the screen is made again in it (the system's part: the activity's new instance). */
    private PrivateActivity chooseLanguage(PrivateActivity home, View page, String current, String chosen) {
        app.tapText(page, current);
        // The picker's rows live in the dialog's own window, not in the activity's views, so text
        // is searched from that window's decor view.
        app.tapText(app.waitFor("the languages", () -> {
            Fragment f = shown(home.getSupportFragmentManager(), SearchablePikerDialog.class);
            return f == null ? null : ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }), chosen);
        // Done when the shown activity is a new instance whose content frame holds the language
        // page again; until then the condition gives null.
        return app.waitFor("the screen in " + chosen, () -> {
            Activity now = app.shown();
            return now != home && content((PrivateActivity) now) instanceof ChangeLanguageFragment ? (PrivateActivity) now : null;
        });
    }

    @Test
    public void fingerprintSignInTurnedOnIsOfferedAndAcceptedAtTheNextSignIn() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // Returns the success page reached after the PIN and the finger on the sensor.
        TouchIdStep3Fragment done = turnFingerprintOn(home);
        // The success page shows exactly two texts, in this order: the activated message, then
        // Continue.
        assertEquals(List.of(home.getString(R.string.biometric_login_activated_message), home.getString(R.string.general_continue)),
                AppDriver.texts(done.requireView()));
        assertTrue(BiometricPromptUtil.isFingerprintAvailable(home));

        Login3Activity login = app.start();
        // A new login activity; its PIN step must offer the fingerprint icon now.
        LoginPasswordPageFragment pinPage = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        assertEquals(View.VISIBLE, pinPage.requireView().findViewById(R.id.login_options_iv).getVisibility());
        app.tap(pinPage, R.id.login_options_iv);
        // The finger on the sensor stands in for the PIN and leads on to the private area's
        // dashboard.
        PublicDeviceJobsTest.touchTheSensor(app, login);
        PrivateActivity again = app.follow(PrivateActivity.class);
        app.waitForScreen(DashboardFragmentPhone.class, () -> content(again));
    }

    @Test
    public void fingerprintSignInTurnedOffIsNoLongerOffered() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // Turned on first, so the page opened next offers turning it off.
        turnFingerprintOn(home);
        TouchIdStep1Fragment step1 = fingerprintPage(home);
        // With fingerprint on, the checkbox is not ticked: Continue asks whether to remove it.
        app.tap(step1, R.id.continue_btn);
        // The question is an alert in the page's child manager, the step's parent, not in the
        // activity's manager; its second button is the one that removes the fingerprint, as the
        // next assertion shows.
        app.tap(app.waitFor("the question", () -> alert(step1.getParentFragmentManager())).findViewById(R.id.second_button));
        TouchIdStep3Fragment done = app.waitForScreen(TouchIdStep3Fragment.class, () -> content(home));
        assertEquals(home.getString(R.string.biometric_login_delete_message_android), text(done.requireView(), R.id.textView11));
        // Security's fingerprint page: off, it offers turning it on (the terms to agree) again.
        assertEquals(List.of(home.getString(R.string.general_continue), home.getString(R.string.biometric_login_touchID_info_android),
                        home.getString(R.string.agree_terms_and_cond_android)),
                AppDriver.texts(fingerprintPage(home).requireView()));

        Login3Activity login = app.start();
        LoginPasswordPageFragment pinPage = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        // The PIN step no longer shows the fingerprint icon.
        assertEquals(View.GONE, pinPage.requireView().findViewById(R.id.login_options_iv).getVisibility());
        // Robolectric's biometric prompt shadow keeps its current session in a static field; null
        // means no prompt was started at this sign-in.
        assertNull(ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession"));
    }

    @Test
    public void fingerprintSignInAsksForThePin() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        PublicDeviceJobsTest.enrolFinger();
        TouchIdStep2Fragment step2 = pinStep(home);
        // Continue with the PIN field left empty must stop on step 2 with the field's error.
        app.tap(step2, R.id.continue_btn);
        assertEquals(home.getString(R.string.login_field_empty_error),
                ((FloatLabelEditText) step2.requireView().findViewById(R.id.password_et)).getFloatingErrorTextView().getText().toString());
    }

    /**
     * Security's fingerprint page with the terms agreed, on to the PIN, then the finger on the
     * sensor: the success page.
     */
    private TouchIdStep3Fragment turnFingerprintOn(PrivateActivity home) {
        // Same steps as fingerprintSignInAsksForThePin, but the PIN is typed before Continue.
        PublicDeviceJobsTest.enrolFinger();
        TouchIdStep2Fragment step2 = pinStep(home);
        app.type(step2, R.id.password_et, AppDriver.PIN);
        app.tap(step2, R.id.continue_btn);
        PublicDeviceJobsTest.touchTheSensor(app, home);
        return app.waitForScreen(TouchIdStep3Fragment.class, () -> content(home));
    }

    private TouchIdStep2Fragment pinStep(PrivateActivity home) {
        TouchIdStep1Fragment step1 = fingerprintPage(home);
        // The terms box is ticked before Continue; step 2 is looked for in the page's own
        // container, not the content frame.
        app.tap(step1, R.id.checkbox);
        app.tap(step1, R.id.continue_btn);
        return app.waitForScreen(TouchIdStep2Fragment.class, () -> step(home));
    }

    /** Profile, Security, "Fingerprint login": the page's first step. */
    private TouchIdStep1Fragment fingerprintPage(PrivateActivity home) {
        app.tapText(profileMenu(home, R.id.securityCl), home.getString(R.string.menu_manage_touch_id_android));
        return app.waitForScreen(TouchIdStep1Fragment.class, () -> step(home));
    }

    /**
     * The fingerprint page's steps are child fragments in its own container; gives null while the
     * content frame holds another page or the page is not yet added, since asking an unattached
     * fragment for its child manager throws.
     */
    private static Fragment step(PrivateActivity home) {
        Fragment page = content(home);
        return page instanceof TouchIdBaseFragment && page.isAdded()
                ? page.getChildFragmentManager().findFragmentById(R.id.touch_id_container) : null;
    }

    /**
     * The view with this id must be a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps each entry of the menu that {@code open} shows (an entry with a sub-menu: each of its
     * entries) and notes what it opened; an entry refused as not available or not built yet goes
     * into {@code refused}.
     */
    private void walk(PrivateActivity home, Supplier<RecyclerView> open, List<String> refused) {
        // The count comes from the first opening; each entry then reopens the menu through open,
        // because the previous tap left it.
        int entries = open.get().getAdapter().getItemCount();
        for (int i = 0; i < entries; i++) {
            // An effectively final copy for the lambdas below.
            int position = i;
            // Reopens the menu and scrolls to the entry, since a RecyclerView only binds rows near
            // the screen; the wait lasts until the holder for that position exists.
            Supplier<View> row = () -> {
                RecyclerView list = open.get();
                list.scrollToPosition(position);
                return app.waitFor("entry " + position, () -> {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                    return holder == null ? null : holder.itemView;
                });
            };
            View entry = row.get();
            String label = ((TextView) entry.findViewById(R.id.menu_option_tv)).getText().toString();
            // Remembered so that opened can tell when the content frame's page changes.
            Fragment before = content(home);
            app.tap(entry.findViewById(R.id.menu_option_cl));
            String page = opened(home, before);
            System.out.println("[app] menu entry \"" + label + "\" opens " + page);
            // A two-step drawer is a sub-menu: it is walked recursively, each reopening taps this
            // same row again through row, which reopens the parent menu first.
            if (page.equals(NavigationDrawer2Step.class.getSimpleName())) {
                walk(home, () -> {
                    app.tap(row.get().findViewById(R.id.menu_option_cl));
                    return list(app.waitForScreen(NavigationDrawer2Step.class, () -> content(home)), R.id.recyclerView);
                }, refused);
            } else if (page.equals(UnderDevelopmentFragment.class.getSimpleName())
                    || page.contains(home.getString(R.string.error_operation_not_available))) {
                refused.add(label + ": " + page);
            }
        }
    }

    /**
     * What the tapped entry opened: the page in the content frame (after it had time to check
     * what the session allows), another activity, or the alert it showed.
     */
    private String opened(PrivateActivity home, Fragment before) {
        // A started activity may be recorded on the activity's shadow or on the application's, so
        // both are checked.
        Application application = ApplicationProvider.getApplicationContext();
        // Any of four signs ends the wait: a new page, an activity started from either context, or
        // an alert.
        app.waitFor("the entry's page", () -> content(home) != before || shadowOf(home).peekNextStartedActivity() != null
                || shadowOf(application).peekNextStartedActivity() != null || alert(home) != null);
        // Then 1.5 seconds more of wall clock, so a page that checks the session can replace
        // itself or show an alert first: tapped at 0 s, a change at 0.2 s, the result is read at
        // 1.7 s.
        long end = System.currentTimeMillis() + 1500;
        app.waitFor("the page's checks", () -> System.currentTimeMillis() > end);
        View alert = alert(home);
        // An alert wins over any page; it is closed through its first button so the next entry
        // starts from the menu.
        if (alert != null) {
            String message = ((TextView) alert.findViewById(R.id.message_tv)).getText().toString();
            app.tap(alert.findViewById(R.id.first_button));
            return "alert \"" + message + "\"";
        }
        // getNextStartedActivity takes the intent off the shadow's queue, unlike peek, so the next
        // entry's wait does not see this one.
        Intent started = shadowOf(home).getNextStartedActivity();
        started = started != null ? started : shadowOf(application).getNextStartedActivity();
        if (started != null) {
            // An explicit intent gives its class's short name; an implicit one gives its action
            // and data.
            return "activity " + (started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction() + " " + started.getDataString());
        }
        // Otherwise the page is the content frame's fragment, named by its class.
        return content(home).getClass().getSimpleName();
    }

    /** The profile's language row: its page. */
    private View languagePage(PrivateActivity home) {
        app.tap(dashboard(home).requireView().findViewById(R.id.dashboard_profile_picture_iv));
        app.tap(app.waitForScreen(ViewProfileFragment.class, () -> content(home)), R.id.changeLanguageCl);
        return app.waitForScreen(ChangeLanguageFragment.class, () -> content(home)).requireView();
    }

    /** Opens the profile page from the dashboard's picture, then its sub-menu of that row. */
    private RecyclerView profileMenu(PrivateActivity home, int rowId) {
        // Goes through the dashboard each time, so it works from any page.
        app.tap(dashboard(home).requireView().findViewById(R.id.dashboard_profile_picture_iv));
        ViewProfileFragment profile = app.waitForScreen(ViewProfileFragment.class, () -> content(home));
        app.tap(profile, rowId);
        return app.waitFor("the sub-menu", () -> {
            // The sub-menu is a child of the profile page in its chooser frame; it counts only
            // once resumed, and then only once its list has rows.
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            return f instanceof ProfileSubMenu && f.isResumed() ? list(f, R.id.menuRv) : null;
        });
    }

    private DashboardFragmentPhone dashboard(PrivateActivity home) {
        // Taps the home tab first, so the dashboard shows from whatever page was open.
        app.tap(home.findViewById(R.id.action_home));
        return app.waitForScreen(DashboardFragmentPhone.class, () -> content(home));
    }

    private RecyclerView list(Fragment screen, int listId) {
        RecyclerView list = screen.requireView().findViewById(listId);
        // Waits until at least one row is laid out; an empty list keeps the wait going.
        return app.waitFor("the entries", () -> list.getChildCount() > 0 ? list : null);
    }

    /**
     * The first resumed fragment of the type; a dialog that was dismissed but not yet removed is
     * not resumed and is passed over.
     */
    private static Fragment shown(FragmentManager manager, Class<? extends DialogFragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return f;
            }
        }
        return null;
    }

    private static View alert(PrivateActivity home) {
        return alert(home.getSupportFragmentManager());
    }

    private static View alert(FragmentManager manager) {
        // An alert counts only while its dialog exists and is showing; otherwise null.
        Fragment f = manager.findFragmentByTag(AlertView.TAG);
        return f instanceof AlertView && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                ? f.getView() : null;
    }

    private static Fragment content(PrivateActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
