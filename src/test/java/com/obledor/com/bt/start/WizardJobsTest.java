package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.wizard.customizeexperience.CustomizeExperiencePage;
import com.obledor.com.bt.btprivate.wizard.end.CustomizeEndWizardPage;
import com.obledor.com.bt.btprivate.wizard.profile.UserPictureWizardPage;
import com.obledor.com.bt.btprivate.wizard.welcome.WelcomeWizardPage;
import com.obledor.com.bt.btprivate.wizard.widgets.WidgetsWizardPage;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.widget.SystemWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/**
 * The first sign-in's personalisation wizard (WizardDialogFragment over the dashboard; stub
 * PublicDeviceApi and WizardApi): skipped, or gone through to its widgets page, whose choice of
 * pre-login widgets the home-screen widget shows before sign-in; once done it does not come back.
 * The device key store the widgets' sign-in key needs is PublicDeviceJobsTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Before
    public void deviceKeyStore() {
        PublicDeviceJobsTest.DeviceKeyStore.install();
    }

    @After
    public void forgetKeys() {
        PublicDeviceJobsTest.DeviceKeyStore.remove();
    }

    @Test
    public void theWizardLeftForLaterDoesNotComeBackAtTheNextSignIn() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        WelcomeWizardPage welcome = page(home, WelcomeWizardPage.class);
        assertEquals("Welcome, Mihai!", text(welcome.requireView(), R.id.welcomeTv));
        app.tap(welcome, R.id.startBt);
        // He has no picture: the picture page offers to choose one, or to leave it for later.
        UserPictureWizardPage picture = page(home, UserPictureWizardPage.class);
        assertEquals(List.of("Add a profile picture", "Choose a picture for your profile", "Choose a picture", "Later"),
                AppDriver.texts(picture.requireView()));
        app.tap(picture, R.id.laterBt);
        CustomizeEndWizardPage end = page(home, CustomizeEndWizardPage.class);
        assertEquals(List.of(home.getString(R.string.wizard_end_message)), AppDriver.texts(end.requireView()));
        app.tap(end, R.id.nextImage);
        app.waitFor("the wizard closed", () -> home.getSupportFragmentManager().findFragmentByTag("wizard") == null);

        noWizardAtTheNextSignIn();
    }

    @Test
    public void productWidgetsChosenInTheWizardShowOnTheHomeScreenBeforeSignIn() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        WidgetsWizardPage widgets = toTheWidgetsPage(home);
        View products = widgets.requireView().findViewById(R.id.prodTable);
        app.tap(products.findViewById(R.id.switchWidget));
        // Switched on, the widgets first register their sign-in key with the bank, the page loading meanwhile: a list
        // change answered before that turns the switch back off and hides the list.
        View loading = widgets.requireView().findViewById(R.id.super_rl_loading).findViewById(R.id.loading_view);
        app.waitFor("her sign-in key registered", () -> !loading.isClickable());
        // The first of her product widgets taken off: the home screen shows the next one first,
        // and her Euro widget, set to show before login only, not at all.
        RecyclerView list = products.findViewById(R.id.widgetList);
        app.waitFor("her first product widget", () -> AppDriver.findText(list.getChildAt(0), "Daily spending"));
        app.tap(list.getChildAt(0).findViewById(R.id.delete_iv));
        app.waitFor("Daily spending taken off", () -> AppDriver.findText(list.getChildAt(0), "Holiday fund"));
        app.tap(widgets, R.id.confirmBt);
        app.tap(page(home, CustomizeEndWizardPage.class), R.id.nextImage);
        app.waitFor("the wizard closed", () -> home.getSupportFragmentManager().findFragmentByTag("wizard") == null);

        app.start();
        Application application = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(application));
        int widget = host.createWidget(SystemWidget.class, R.layout.widget_layout);
        app.waitFor("the balances", () -> "Holiday fund".contentEquals(text(host.getViewFor(widget), R.id.nameFirstCardTv)));
        assertEquals(View.GONE, host.getViewFor(widget).findViewById(R.id.containerSecondCard).getVisibility());
        noWizardAtTheNextSignIn();
    }

    @Test
    public void anotherProductWidgetOverTheLimitIsRefused() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View products = toTheWidgetsPage(home).requireView().findViewById(R.id.prodTable);
        app.tap(products.findViewById(R.id.switchWidget));
        RecyclerView list = products.findViewById(R.id.widgetList);
        app.waitFor("her product widgets", () -> AppDriver.findText(list, "Holiday fund"));
        // She has three already; the page takes two at most.
        app.tap(products.findViewById(R.id.addWidgetBt));
        assertEquals(home.getString(R.string.settings_private_favourite_number_warning), app.waitForTopAlert(home)[1]);
    }

    /**
     * From the wizard's start through its picture page (she has a picture: Continue) and her
     * products' page (Continue, as they are) to its widgets page, loaded.
     */
    private WidgetsWizardPage toTheWidgetsPage(PrivateActivity home) {
        app.tap(page(home, WelcomeWizardPage.class), R.id.startBt);
        app.tap(page(home, UserPictureWizardPage.class), R.id.confirmBt);
        CustomizeExperiencePage products = page(home, CustomizeExperiencePage.class);
        app.waitFor("her products", () -> products.requireView().findViewById(R.id.rl_main).isShown());
        app.tap(products, R.id.confirmBt);
        WidgetsWizardPage widgets = page(home, WidgetsWizardPage.class);
        View loading = widgets.requireView().findViewById(R.id.super_rl_loading).findViewById(R.id.loading_view);
        app.waitFor("her widgets loaded", () -> !loading.isClickable());
        return widgets;
    }

    /** Signs in again on this device with the mobile PIN: the dashboard loads its accounts with no wizard over it. */
    private void noWizardAtTheNextSignIn() throws Exception {
        Login3Activity login = app.start();
        LoginPasswordPageFragment pin = app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(pin, R.id.password_tv, AppDriver.PIN);
        app.tap(pin, R.id.nextBt);
        PrivateActivity home = app.follow(PrivateActivity.class);
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        app.waitFor("the accounts", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "Current account"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("wizard"));
    }

    /** The wizard's page of that class, once it shows. */
    private <T extends Fragment> T page(PrivateActivity home, Class<T> type) {
        return app.waitForScreen(type, () -> {
            Fragment wizard = home.getSupportFragmentManager().findFragmentByTag("wizard");
            return wizard == null || !wizard.isAdded() ? null : wizard.getChildFragmentManager().findFragmentById(R.id.dialogContent);
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
