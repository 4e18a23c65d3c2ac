package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.settings.ThemeSettingsFragment;
import com.obledor.com.bt.btprivate.settings.customize.accounts.CustomizeAccountsFragment;
import com.obledor.com.bt.btprivate.settings.customize.pictures.CustomizePicturesFragment;
import com.obledor.com.bt.btprivate.wizard.end.CustomizeEndWizardPage;
import com.obledor.com.bt.btprivate.wizard.welcome.WelcomeWizardPage;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.imagecropper.ImageCropperFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.List;


/**
 * The profile's Customize menu (stubs/server CustomizeApi, WizardProductsApi): the profile picture
 * (the gallery is a device: the test hands in a made picture as its result), the products' names, order,
 * main account and visibility, which the dashboard then shows, and the app's appearance.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void anUploadedPhotoBecomesTheProfilePicture() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        CustomizePicturesFragment pictures = pictures(home);
        app.tap(pictures, R.id.profile_upload_picture_action_ll);

        // The gallery hands in a 120 x 80 picture; the app crops it square (80 x 80), the default one is 64 x 64.
        app.pictureFromGallery(home, "mountains.png", Color.BLUE);

        ImageView shown = pictures.requireView().findViewById(R.id.profile_picture_civ);
        app.waitFor("the uploaded picture", () -> "80 x 80".equals(size(shown)));
        // Opened again, the screen shows the picture the bank keeps, and the dashboard shows it too.
        ImageView kept = pictures(home).requireView().findViewById(R.id.profile_picture_civ);
        app.waitFor("the bank's picture", () -> "80 x 80".equals(size(kept)));
        app.tap(home.findViewById(R.id.action_home));
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        assertEquals("80 x 80", size(home.findViewById(R.id.dashboard_profile_picture_iv)));
    }

    @Test
    public void aFileThatIsNotAPictureCannotBeConfirmed() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        app.tap(pictures(home), R.id.profile_upload_picture_action_ll);
        File notes = new File(home.getCacheDir(), "notes.txt");
        Files.writeString(notes.toPath(), "not a picture");
        // As on a device, data that is not a picture decodes to none (Robolectric makes one up by default).
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ImageCropperFragment cropper = app.fromGallery(home, notes);

        View alert = app.waitForAlert(cropper.requireActivity());
        assertNotNull(AppDriver.findText(alert, home.getString(R.string.error_image_cropper)));
        app.tapText(alert, home.getString(R.string.general_ok));
        View confirm = cropper.requireView().findViewById(R.id.confirm_btn);
        assertTrue(AppDriver.onScreen(confirm));
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void aRemovedPictureGivesWayToTheDefaultOne() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CustomizePicturesFragment pictures = pictures(home);
        ImageView shown = pictures.requireView().findViewById(R.id.profile_picture_civ);
        Object hers = app.waitFor("her picture", () -> shown.getDrawable() instanceof BitmapDrawable ? shown.getDrawable() : null);
        app.tap(pictures, R.id.profile_reset_picture_action_ll);
        app.tapText(app.waitForAlert(home), home.getString(R.string.general_continue));
        app.waitFor("the removal", () -> shown.getDrawable() != hers);

        // Opened again, the screen shows the default picture the bank now gives her.
        CustomizePicturesFragment again = pictures(home);
        ImageView now = again.requireView().findViewById(R.id.profile_picture_civ);
        app.waitFor("the default picture", () -> Integer.valueOf(R.drawable.ic_user_photo).equals(now.getTag()));
    }

    @Test
    public void theDefaultPictureCannotBeRemoved() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        CustomizePicturesFragment pictures = pictures(home);
        ImageView shown = pictures.requireView().findViewById(R.id.profile_picture_civ);
        app.waitFor("the default picture", () -> Integer.valueOf(R.drawable.ic_user_photo).equals(shown.getTag()));
        // He has none: no error over it.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(TopAlertView.TAG));
        app.tap(pictures, R.id.profile_reset_picture_action_ll);
        app.tapText(app.waitForAlert(home), home.getString(R.string.general_continue));
        assertEquals(home.getString(R.string.personalization_delete_picture_error), app.waitForTopAlert(home)[1]);
    }

    @Test
    public void aRenamedProductKeepsItsNewName() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = products(home);
        app.tap(app.productRow(list, "Euro account").findViewById(R.id.edit_account_name_iv));
        View editing = app.productRow(list, "Euro account", R.id.account_name_et);
        ((EditText) editing.findViewById(R.id.account_name_et)).setText("Ski trip");
        app.tap(editing.findViewById(R.id.confirm_name_iv));
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);
        app.productRow(list, "Ski trip");

        // The list opened again, from the bank, has the new name, and so has the dashboard.
        app.productRow(products(home), "Ski trip");
        assertTrue(dashboard(home).contains("Ski trip"));
    }

    @Test
    public void reorderedProductsShowSoOnTheDashboard() throws Exception {
        // A tall screen lays out every row of the list.
        RuntimeEnvironment.setQualifiers("+h1400dp");
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = products(home);
        app.drag(list, app.productRow(list, "Euro account"), app.productRow(list, "Current account"));

        // The order is sent when the screen is left; the list opened again, from the bank, has it,
        // and so has the dashboard.
        dashboard(home);
        List<String> listed = AppDriver.texts(products(home));
        assertTrue(listed.indexOf("Euro account") < listed.indexOf("Current account"));
        List<String> names = dashboard(home);
        names.retainAll(List.of("Euro account", "Current account"));
        assertEquals(List.of("Euro account", "Current account"), names);
    }

    @Test
    public void anotherAccountBecomesTheMainOne() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = products(home);
        app.tap(app.productRow(list, "Euro account").findViewById(R.id.account_is_main_iv));
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        // Opened again, the list from the bank marks it as the main account.
        RecyclerView again = products(home);
        assertTrue(app.productRow(again, "Euro account").findViewById(R.id.account_is_main_iv).isSelected());
        assertFalse(app.productRow(again, "Current account").findViewById(R.id.account_is_main_iv).isSelected());
    }

    @Test
    public void theMainAccountTappedAgainStaysTheMainOne() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = products(home);
        // Her main account already: tapped again, it stays marked as the main one.
        app.tap(app.productRow(list, "Current account").findViewById(R.id.account_is_main_iv));
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);
        assertTrue(app.productRow(list, "Current account").findViewById(R.id.account_is_main_iv).isSelected());
    }

    @Test
    public void aProductHiddenFromInternetBankingLeavesTheDashboard() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = products(home);
        app.tap(app.productRow(list, "Euro account").findViewById(R.id.customProductCard));
        app.tap(app.productRow(list, "Euro account").findViewById(R.id.visibleBt24Bt));
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        assertFalse(dashboard(home).contains("Euro account"));
    }

    @Test
    public void aProductHiddenFromTheDashboardLeavesIt() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = products(home);
        app.tap(app.productRow(list, "Dollar account").findViewById(R.id.customProductCard));
        app.tap(app.productRow(list, "Dollar account").findViewById(R.id.visibleDashboardBt));
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        List<String> shown = dashboard(home);
        assertFalse(shown.contains("Dollar account"));
        assertTrue(shown.contains("Holiday account"));
    }

    @Test
    public void aHiddenProductCannotBeTheMainAccount() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = products(home);
        app.tap(app.productRow(list, "Holiday account").findViewById(R.id.customProductCard));
        app.tap(app.productRow(list, "Holiday account").findViewById(R.id.visibleBt24Bt));
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        app.tap(app.productRow(list, "Holiday account").findViewById(R.id.account_is_main_iv));
        assertEquals(home.getString(R.string.personalization_accounts_active_bt24), app.waitForTopAlert(home)[1]);
    }

    @Test
    public void theChosenAppearanceIsApplied() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        customize(home, home.getString(R.string.menu_customize_customizeAppearance));
        View appearance = app.waitForScreen(ThemeSettingsFragment.class, AppDriver.screen(home)).requireView();
        // Each choice applies at once (the private area then comes back in it): dark, then the system's again.
        app.tap(appearance.findViewById(R.id.darkRb));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The private area comes back in it, with the appearance's choices, where the system's is tapped.
        PrivateActivity again = app.waitFor("the private area back", () -> {
            Activity shown = app.shown();
            return shown != home && shown instanceof PrivateActivity ? (PrivateActivity) shown : null;
        });
        View choices = app.waitForScreen(ThemeSettingsFragment.class, AppDriver.screen(again)).requireView();
        app.tap(choices.findViewById(R.id.systemRb));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        long chosen = SystemClock.uptimeMillis();
        app.waitFor("the private area back", () -> SystemClock.uptimeMillis() > chosen + 2000);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theAppearanceSavedAtTheFirstSignInsOfferIsKept() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The first sign-in's offers: the welcome (later, done), then the appearance, where light
        // is chosen and saved, and fingerprint sign-in (no).
        app.tapIn(home, WelcomeWizardPage.class, R.id.laterBt);
        app.tapIn(home, CustomizeEndWizardPage.class, R.id.nextImage);
        app.tapIn(home, ThemeSettingsFragment.class, R.id.lightRb);
        app.tapIn(home, ThemeSettingsFragment.class, R.id.saveBtn);
        app.tap(app.waitForAlert(home).findViewById(R.id.first_button));
        app.waitFor("the offers closed", () -> home.getSupportFragmentManager().getFragments().size() == 1);

        // The appearance screen shows light chosen; the system's is then chosen again.
        customize(home, home.getString(R.string.menu_customize_customizeAppearance));
        View appearance = app.waitForScreen(ThemeSettingsFragment.class, AppDriver.screen(home)).requireView();
        assertTrue(((CompoundButton) appearance.findViewById(R.id.lightRb)).isChecked());
        app.tap(appearance.findViewById(R.id.systemRb));
    }

    /** Opens the entry of the profile's Customize menu with that label: dashboard picture, Customize, the entry. */
    private void customize(PrivateActivity home, String label) {
        app.tap(home.findViewById(R.id.action_home));
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        app.tap(home.findViewById(R.id.dashboard_profile_picture_iv));
        ViewProfileFragment profile = app.waitForScreen(ViewProfileFragment.class, AppDriver.screen(home));
        app.tap(profile, R.id.customizeCl);
        View menu = app.waitFor("the customize menu", () -> {
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            return f instanceof ProfileSubMenu && f.isResumed() ? f.requireView() : null;
        });
        app.tapText(menu, label);
    }

    private CustomizePicturesFragment pictures(PrivateActivity home) {
        customize(home, home.getString(R.string.menu_MyBt_Customise_customisePictures));
        return app.waitForScreen(CustomizePicturesFragment.class, AppDriver.screen(home));
    }

    /** The size of the picture the view shows, as "width x height", or null when it shows none. */
    private static String size(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth()
                + " x " + ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() : null;
    }

    /** The products list of Customize products, once loaded. */
    private RecyclerView products(PrivateActivity home) {
        customize(home, home.getString(R.string.customise_products_title));
        CustomizeAccountsFragment screen = app.waitForScreen(CustomizeAccountsFragment.class, AppDriver.screen(home));
        RecyclerView list = screen.requireView().findViewById(R.id.customizeRV);
        app.waitFor("the products", () -> list.getChildCount() > 0);
        return list;
    }

    /** The texts the dashboard shows once it has its accounts, back there by the bottom bar. */
    private List<String> dashboard(PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_home));
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        View accounts = home.findViewById(R.id.dashboard_accounts);
        app.waitFor("the accounts", () -> AppDriver.findText(accounts, "Current account"));
        return AppDriver.texts(accounts);
    }
}
