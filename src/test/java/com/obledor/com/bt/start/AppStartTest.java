package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.btpublic.login.LoginUserPageFragment;
import com.obledor.com.bt.btpublic.login.MobileRegisterSuccessFragment;
import com.obledor.com.bt.btpublic.login.MobileTokenRegisterFragment;
import com.obledor.com.bt.btpublic.splashscreen.SplashScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.function.Supplier;

import stubbank.StubBankServer;

/**
 * The app's start and first sign-in, from the launcher activity to the dashboard, against the stub
 * bank server (stubs/server, customer ana.popescu of stubs/server/seed.json). Prints each screen it
 * reaches; README "The start" runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String USER = "ana.popescu";
    private static final String PASSWORD = "Parola.2024";
    private static final String PIN = "2580";

    @BeforeClass
    public static void startServer() throws Exception {
        // Retrofit tells Android by the VM's name and then answers on the main looper, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        StubBankServer.start(Paths.get(System.getProperty("bt.stub.settings")));
    }

    @AfterClass
    public static void stopServer() {
        StubBankServer.stop();
    }

    @Test
    public void startsAndSignsInToTheDashboard() throws Exception {
        // A normal permission a device grants at install; the overlay gate asks for it.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS);
        // The customer allows location when the app first asks (the system's permission dialog).
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver app = new AppDriver();

        assertEquals(SplashScreenActivity.class, app.launch().getClass());
        Login3Activity login = app.follow(Login3Activity.class);
        Supplier<Fragment> loginStep = () -> loginStep(login);

        // A wrong password: the app shows the bank's refusal in its error alert.
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, loginStep);
        app.type(userPage, R.id.userIdTv, USER);
        app.type(userPage, R.id.passwordOrTokenTv, "Wrong.2024");
        app.tap(userPage, R.id.nextBt);
        String[] alert = app.waitForTopAlert(login);
        assertEquals(login.getString(R.string.error_generic_title), alert[0]);
        assertEquals("The user name or the password is not correct.", alert[1]);

        // The right one: first sign-in on this device sets the mobile PIN and accepts the terms.
        userPage = app.waitForScreen(LoginUserPageFragment.class, loginStep);
        app.type(userPage, R.id.userIdTv, USER);
        app.type(userPage, R.id.passwordOrTokenTv, PASSWORD);
        app.tap(userPage, R.id.nextBt);
        MobileTokenRegisterFragment pinPage = app.waitForScreen(MobileTokenRegisterFragment.class, loginStep);
        app.type(pinPage, R.id.mobilePasswordFet, PIN);
        app.type(pinPage, R.id.mobilePasswordConfirmFet, PIN);
        app.tap(pinPage, R.id.checkbox);
        app.tap(pinPage, R.id.confirm_btn);
        MobileRegisterSuccessFragment registered = app.waitForScreen(MobileRegisterSuccessFragment.class, loginStep);
        app.tap(registered, R.id.change_password_confirm_bt);

        // Sign-in with the PIN on the registered device, then the only profile is selected.
        LoginPasswordPageFragment pinLogin = app.waitForScreen(LoginPasswordPageFragment.class, loginStep);
        app.type(pinLogin, R.id.password_tv, PIN);
        app.tap(pinLogin, R.id.nextBt);

        PrivateActivity home = app.follow(PrivateActivity.class);
        app.waitForScreen(DashboardFragmentPhone.class, () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertEquals(R.id.action_home, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    /** The step the login screen shows: LoginFragment's child in its steps container. */
    private static Fragment loginStep(Login3Activity login) {
        Fragment loginFragment = login.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return loginFragment == null ? null : loginFragment.getChildFragmentManager().findFragmentById(R.id.login_steps_container);
    }
}
