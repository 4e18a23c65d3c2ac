/*
 * Walks the first-login wizard's pages and checks what they change on the dashboard. The tests
 * cover a gallery picture cropped into the profile picture, and products renamed, hidden and
 * reordered. A third test checks that an account hidden by one visibility button cannot then be
 * made the main one. Each test signs in, leaves the welcome page, and either changes the picture
 * or passes through the picture page to the products page. The products helper waits for the
 * blocker over the list to go before returning the list. closeWizard finishes the wizard and
 * dismisses the theme and fingerprint offers so the dashboard can be read, and texts collects
 * visible labels in layout order for the ordering check.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.settings.ThemeSettingsDialogFragment;
import com.obledor.com.bt.btprivate.wizard.customizeexperience.CustomizeExperiencePage;
import com.obledor.com.bt.btprivate.wizard.end.CustomizeEndWizardPage;
import com.obledor.com.bt.btprivate.wizard.profile.UserPictureWizardPage;
import com.obledor.com.bt.btprivate.wizard.welcome.WelcomeWizardPage;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;


/**
 * The first-login wizard's own pages (stubs/server WizardProductsApi): the profile picture, picked
 * from the gallery (a device: the test hands in a made picture as the gallery's result) and cropped
 * in the app; the products page, where the customer renames, hides and reorders products, which the
 * dashboard then shows. The wizard shows on a customer's first sign-in on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardProductsJobsTest {

    /**
     * The stub bank is set up around each test, and the customer and product names used below are
     * the ones the tests expect from it.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void aPictureFromTheGalleryBecomesTheProfilePicture() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tapIn(home, WelcomeWizardPage.class, R.id.startBt);
        // Ana has a picture already (the seed's); a tap on it picks another.
        app.tapIn(home, UserPictureWizardPage.class, R.id.profileImageIv);

        // The gallery (the system's picker): the customer picks a 120 x 80 picture.
        app.pictureFromGallery(home, "beach.png", Color.ORANGE);

        View page = app.page(home, UserPictureWizardPage.class);
        // The title switching to the upload-success string marks the upload as done, so the wizard
        // is not closed before it.
        app.waitFor("the upload", () -> home.getString(R.string.wizard_customize_picture_uploadSuccess_android)
                .equals(((TextView) page.findViewById(R.id.titleTv)).getText().toString()));
        closeWizard(home, page);
        // The dashboard shows the cropped (square) picture.
        ImageView shown = home.findViewById(R.id.dashboard_profile_picture_iv);
        // A square crop of the 120 x 80 picture keeps the shorter side, so both width and height
        // are 80.
        assertEquals(80, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        assertEquals(80, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void renamedHiddenAndReorderedProductsShowSoOnTheDashboard() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tapIn(home, WelcomeWizardPage.class, R.id.startBt);
        // Ana keeps the picture she has; the products page follows.
        app.tapIn(home, UserPictureWizardPage.class, R.id.confirmBt);
        RecyclerView list = products(home);

        // The pencil icon turns the row into an editor. The row is then looked up again with the
        // name field's id, since its view has changed.
        app.tap(app.productRow(list, "Holiday account").findViewById(R.id.edit_account_name_iv));
        View editing = app.productRow(list, "Holiday account", R.id.account_name_et);
        ((EditText) editing.findViewById(R.id.account_name_et)).setText("Summer trip");
        app.tap(editing.findViewById(R.id.confirm_name_iv));
        // Element 1 of the top alert is its message. The success alert confirms the rename was
        // saved before the next change.
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        // A first tap on the card shows its options. The dashboard-visibility button then hides
        // the account, which the null check on the dashboard confirms.
        app.tap(app.productRow(list, "Dollar account").findViewById(R.id.customProductCard));
        app.tap(app.productRow(list, "Dollar account").findViewById(R.id.visibleDashboardBt));
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        // RecyclerView keeps child views only for items laid out on screen, so the list goes back
        // to its top, where both rows to drag exist.
        list.scrollToPosition(0);
        // Dragging the Euro row onto the Current row moves Euro ahead of it.
        app.drag(list, app.productRow(list, "Euro account"), app.productRow(list, "Current account"));
        app.tapIn(home, CustomizeExperiencePage.class, R.id.laterBt);
        closeWizard(home, app.page(home, CustomizeEndWizardPage.class));

        View accounts = home.findViewById(R.id.dashboard_accounts);
        app.waitFor("the renamed account", () -> AppDriver.findText(accounts, "Summer trip"));
        assertNull(AppDriver.findText(accounts, "Dollar account"));
        // Collects every shown label of the accounts card in layout order and keeps only the three
        // names. For example, with "Euro account", a balance, "Current account", a balance and
        // "Summer trip", retainAll leaves the three names in that order, so the assertion checks
        // their order.
        List<String> names = new ArrayList<>();
        texts(accounts, names);
        names.retainAll(List.of("Euro account", "Current account", "Summer trip"));
        assertEquals(List.of("Euro account", "Current account", "Summer trip"), names);
    }

    @Test
    public void anAccountHiddenFromTheAppCannotBeTheMainOne() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tapIn(home, WelcomeWizardPage.class, R.id.startBt);
        app.tapIn(home, UserPictureWizardPage.class, R.id.confirmBt);
        RecyclerView list = products(home);
        app.tap(app.productRow(list, "Euro account").findViewById(R.id.customProductCard));
        // This test uses the other visibility button. The next step tries to make the same account
        // the main one, and the app refuses with the warning string checked below.
        app.tap(app.productRow(list, "Euro account").findViewById(R.id.visibleBt24Bt));
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        app.tap(app.productRow(list, "Euro account").findViewById(R.id.account_is_main_iv));
        assertEquals(home.getString(R.string.personalization_accounts_active_bt24), app.waitForTopAlert(home)[1]);
    }

    /** The products page's list, once its hints have gone. */
    private RecyclerView products(PrivateActivity home) {
        View page = app.page(home, CustomizeExperiencePage.class);
        // Rows are only tapped once the action_blocker view over the page is gone.
        app.waitFor("the hints gone", () -> page.findViewById(R.id.action_blocker).getVisibility() == View.GONE);
        return page.findViewById(R.id.customizeRV);
    }

    /** From a wizard page to its end, closed; then the appearance offer closed and no fingerprint sign-in. */
    private void closeWizard(PrivateActivity home, View page) {
        // Pages without a next arrow, such as the picture page, are first left with Later to reach
        // the end page.
        if (page.findViewById(R.id.nextImage) == null) {
            app.tap(page.findViewById(R.id.laterBt));
        }
        app.tapIn(home, CustomizeEndWizardPage.class, R.id.nextImage);
        // Closes the appearance dialog that follows the wizard's end.
        app.tapIn(home, ThemeSettingsDialogFragment.class, R.id.dialog_container_toolbar_close_ll);
        // The fingerprint offer is the AlertView found by its tag, once it has a view. Its first
        // button is the one tapped to leave fingerprint sign-in off.
        app.tap(app.waitFor("the fingerprint offer", () -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
            return f != null && f.getView() != null ? f.getView() : null;
        }).findViewById(R.id.first_button));
        // The wait ends when the activity's fragment manager holds a single fragment, after both
        // offers have been removed.
        app.waitFor("the offers closed", () -> home.getSupportFragmentManager().getFragments().size() == 1);
    }

    private static void texts(View view, List<String> out) {
        // Searches depth first. A shown TextView adds its text and a hidden one is skipped, while
        // groups are searched child by child in layout order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
