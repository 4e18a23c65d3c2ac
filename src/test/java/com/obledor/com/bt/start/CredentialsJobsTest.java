/*
 * These Robolectric tests sign in against a stub bank and change the phone number, the internet
 * banking password and the mobile PIN by tapping through the same screens a customer would. Every
 * change starts at the dashboard's profile picture, opens Security in the profile, taps a labelled
 * entry in the sub-menu list and waits for the screen that entry opens. The phone number and
 * password changes are confirmed with the PIN, and the test returns to PrivateActivity before
 * waiting for the result there. The two credential tests then sign out and check that the old
 * value is refused and the new one signs in.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.generic.confirmation.GenericConfirmationFragment;
import com.obledor.com.bt.btprivate.security.ChangeContactFragment;
import com.obledor.com.bt.btprivate.settings.accesscode.ChangeAccessCodeStep1Fragment;
import com.obledor.com.bt.btprivate.settings.accesscodeib.ChangeAccessCodeIbFragment;
import com.obledor.com.bt.btprivate.settings.accesscodeib.ChangeAccessCodeIbSuccessFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.btpublic.login.LoginUserPageFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Profile > Security: the customer's phone number, internet banking password and mobile PIN
 * (stubs/server CredentialsApi).
 */
@RunWith(RobolectricTestRunner.class)
public class CredentialsJobsTest {

    /**
     * The rule is a field, so JUnit builds a new StubBank along with each test instance, one per
     * test method.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void aNewPhoneNumberIsConfirmedWithThePinAndBecomesTheCurrentOne() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        ChangeContactFragment contact = contactScreen(home);
        // Confirm with an empty field must be refused locally: the error is the field's label, a
        // space, then the "is mandatory" text.
        app.tap(contact, R.id.confirm_btn);
        assertEquals(home.getString(R.string.change_contact_new_phone_number) + " " + home.getString(R.string.general_is_mandatory),
                error(contact, R.id.newContactEt));

        app.type(contact, R.id.newContactEt, "0722123456");
        app.tap(contact, R.id.confirm_btn);
        // The PIN here is the one the stub bank holds for this user; the same constant is typed
        // later as the old PIN.
        app.confirmWithPin(AppDriver.PIN);
        // The result screen is looked up in PrivateActivity's own screen, so that activity has to
        // be back in front first.
        app.returnTo(PrivateActivity.class);
        GenericConfirmationFragment done = app.waitForScreen(GenericConfirmationFragment.class, AppDriver.screen(home));
        assertEquals("Your mobile phone number is now 0722123456.", text(done.requireView(), R.id.titleTv));

        // The bank now holds the new number as the current one.
        app.tap(done, R.id.btBack);
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        // Opening the screen again waits for the bank's contact details, so the same number is now
        // checked against what the bank holds after the change.
        ChangeContactFragment again = contactScreen(home);
        app.type(again, R.id.newContactEt, "0722123456");
        app.tap(again, R.id.confirm_btn);
        assertEquals(home.getString(R.string.change_contact_cant_same_number), error(again, R.id.newContactEt));
    }

    @Test
    public void aNewInternetBankingPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        ChangeAccessCodeIbFragment change = open(home, R.string.menu_change_password_for_ib, ChangeAccessCodeIbFragment.class);
        // A new password equal to the current one gets the same-as-old error on the first new
        // field, not a mismatch error on the second.
        confirmChange(change, "Parola.2024", "Parola.2024", "Parola.2024");
        assertEquals(home.getString(R.string.settings_private_change_password_new_access_key_same_error),
                error(change, R.id.change_password_new_password_1_flet));

        // The same fragment is reused; confirmChange retypes all three fields before confirming
        // again.
        confirmChange(change, "Parola.2024", "Lalea#2025", "Lalea#2025");
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        ChangeAccessCodeIbSuccessFragment done = app.waitForScreen(ChangeAccessCodeIbSuccessFragment.class, AppDriver.screen(home));
        // The success screen must show exactly these two texts, in this order.
        assertEquals(List.of(home.getString(R.string.general_back), home.getString(R.string.change_access_code_password_was_changed)),
                AppDriver.texts(done.requireView()));
        app.tap(done, R.id.change_access_code_ib_return_bt);
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));

        // Signed out, and the PIN forgotten: the password signs in again.
        Login3Activity login = signOut(home);
        // After sign-out the login opens on its PIN page; "forgot" and the alert's second button
        // lead to the user and password page.
        app.tap(app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login)), R.id.forgotTv);
        app.tap(app.waitForAlert(login).findViewById(R.id.second_button));
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(userPage, R.id.userIdTv, "ana.popescu");
        app.type(userPage, R.id.passwordOrTokenTv, "Parola.2024");
        app.tap(userPage, R.id.nextBt);
        // Element 1 of the top alert's texts is compared; the old password must be refused before
        // the new one is tried.
        assertEquals("The user name or the password is not correct.", app.waitForTopAlert(login)[1]);
        app.signIn(login, "ana.popescu", "Lalea#2025", null);
    }

    @Test
    public void resettingTheInternetBankingPasswordOpensTheBanksPage() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapSecurityEntry(home, R.string.reset_password_ib_title);
        Application application = ApplicationProvider.getApplicationContext();
        // Robolectric records the activities started from the application; waitFor polls until the
        // next started intent is there.
        Intent page = app.waitFor("the page opened", () -> shadowOf(application).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the path is checked, so any host passes; the full data string is the failure
        // message.
        assertTrue(page.getDataString(), page.getDataString().endsWith("/pages/reset-password"));
    }

    @Test
    public void aNewMobilePinSignsInAndTheOldOneNoLonger() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        ChangeAccessCodeStep1Fragment change = open(home, R.string.menu_other_changeMobilePassword, ChangeAccessCodeStep1Fragment.class);
        // Matching current PIN, but "1470" against "1407": the mismatch error lands on the second
        // new field.
        confirmChange(change, AppDriver.PIN, "1470", "1407");
        assertEquals(home.getString(R.string.settings_private_change_password_new_access_key_mismatch_error),
                error(change, R.id.change_password_new_password_2_flet));

        confirmChange(change, AppDriver.PIN, "1470", "1470");
        // Unlike the other two changes, the PIN change is not confirmed with a PIN, so the result
        // screen is awaited at once.
        GenericConfirmationFragment done = app.waitForScreen(GenericConfirmationFragment.class, AppDriver.screen(home));
        assertEquals(home.getString(R.string.change_access_code_password_was_changed), text(done.requireView(), R.id.titleTv));
        app.tap(done, R.id.btBack);
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));

        Login3Activity login = signOut(home);
        LoginPasswordPageFragment pinPage = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        // The old PIN is typed on the login's PIN page, which signed the user in before the
        // change.
        app.type(pinPage, R.id.password_tv, AppDriver.PIN);
        app.tap(pinPage, R.id.nextBt);
        assertEquals("The user name or the password is not correct.", app.waitForTopAlert(login)[1]);
        app.type(pinPage, R.id.password_tv, "1470");
        app.tap(pinPage, R.id.nextBt);
        // A successful PIN sign-in starts a new PrivateActivity; the test follows it and waits for
        // its dashboard.
        PrivateActivity again = app.follow(PrivateActivity.class);
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(again));
    }

    /** The current code, the new one and the new one again (both change screens share the form), then Confirm. */
    private void confirmChange(Fragment change, String current, String next, String repeated) {
        // The ids are shared by both change screens, so the same helper fills the password and the
        // PIN forms.
        app.type(change, R.id.change_password_old_password_flet, current);
        app.type(change, R.id.change_password_new_password_1_flet, next);
        app.type(change, R.id.change_password_new_password_2_flet, repeated);
        app.tap(change, R.id.change_password_confirm_bt);
    }

    /** Profile > Security > the entry with that label, and the screen it opens. */
    /** The phone number screen, once the bank's contact details (the number and its id) have come. */
    private ChangeContactFragment contactScreen(PrivateActivity home) {
        ChangeContactFragment contact = open(home, R.string.change_contact_title, ChangeContactFragment.class);
        // phoneNumber is private and read by reflection; it stays null until the contact details
        // arrive, and typing earlier would check against no current number.
        app.waitFor("the bank's current number", () -> ReflectionHelpers.getField(contact, "phoneNumber") != null);
        return contact;
    }

    private <T extends Fragment> T open(PrivateActivity home, int label, Class<T> screen) {
        // The tap and the wait are split so that the reset test can tap an entry that opens a page
        // outside the app rather than a screen.
        tapSecurityEntry(home, label);
        return app.waitForScreen(screen, AppDriver.screen(home));
    }

    private void tapSecurityEntry(PrivateActivity home, int label) {
        app.tap(home.findViewById(R.id.dashboard_profile_picture_iv));
        ViewProfileFragment profile = app.waitForScreen(ViewProfileFragment.class, AppDriver.screen(home));
        app.tap(profile, R.id.securityCl);
        // waitFor keeps polling while the lambda returns null and hands back the first non-null
        // value.
        RecyclerView entries = app.waitFor("the security entries", () -> {
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            // The list counts only once a resumed ProfileSubMenu sits in chooser_frame, since the
            // frame can hold another fragment or none while it switches.
            RecyclerView list = f instanceof ProfileSubMenu && f.isResumed() ? f.requireView().findViewById(R.id.menuRv) : null;
            // An empty list is treated as not ready, because tapText needs laid-out rows to find
            // the label.
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        app.tapText(entries, home.getString(label));
    }

    /** Profile > Sign out, confirmed: the login screen. */
    private Login3Activity signOut(PrivateActivity home) {
        // She signs out once the dashboard has loaded: an answer of its that came after the sign-out would find the session
        // ended, and the private area, still closing, would sign out again (a second login screen, "session expired" on the first).
        app.waitFor("the dashboard's answers", AppDriver::answered);
        // Sign-out goes through the profile, as in tapSecurityEntry, but taps signOutCl instead of
        // an entry.
        app.tap(home.findViewById(R.id.dashboard_profile_picture_iv));
        app.tap(app.waitForScreen(ViewProfileFragment.class, AppDriver.screen(home)), R.id.signOutCl);
        // The alert's second button confirms the sign-out; the first one is not used here.
        app.tap(app.waitForAlert(home).findViewById(R.id.second_button));
        return app.follow(Login3Activity.class);
    }


    private static String error(Fragment screen, int fieldId) {
        // Reads the floating error text under the field, which is where the screens report
        // validation failures.
        return ((FloatLabelEditText) screen.requireView().findViewById(fieldId)).getFloatingErrorTextView().getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
