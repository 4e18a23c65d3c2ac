package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginUserPageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start and first sign-in, from the launcher activity to the dashboard, against the stub
 * bank server (stubs/server, customer ana.popescu of stubs/server/seed.json). Prints each screen it
 * reaches; README "The start" runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final StubBank bank = new StubBank();

    @Test
    public void startsAndSignsInToTheDashboard() throws Exception {
        AppDriver app = new AppDriver();
        Login3Activity login = app.start();

        // A wrong password: the app shows the bank's refusal in its error alert.
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(userPage, R.id.userIdTv, "ana.popescu");
        app.type(userPage, R.id.passwordOrTokenTv, "Wrong.2024");
        app.tap(userPage, R.id.nextBt);
        String[] alert = app.waitForTopAlert(login);
        assertEquals(login.getString(R.string.error_generic_title), alert[0]);
        assertEquals("The user name or the password is not correct.", alert[1]);

        // The right one: first sign-in on this device sets the mobile PIN and accepts the terms,
        // then the PIN signs in and the only profile is selected.
        PrivateActivity home = app.signIn(login, "ana.popescu", "Parola.2024", null);
        assertEquals(R.id.action_home, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void theBanksRequestsWaitAsLongAsTheAppAllowsThem() throws Exception {
        new AppDriver().start();
        // The app allows 30 s to connect and 200 s for the bank's answer.
        assertEquals(30000, SessionInformation.getSingleton().getConnectionTimeout());
        assertEquals(200000, SessionInformation.getSingleton().getReadTimeout());
    }
}
