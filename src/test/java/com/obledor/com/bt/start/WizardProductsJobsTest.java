package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.settings.ThemeSettingsDialogFragment;
import com.obledor.com.bt.btprivate.wizard.customizeexperience.CustomizeExperiencePage;
import com.obledor.com.bt.btprivate.wizard.end.CustomizeEndWizardPage;
import com.obledor.com.bt.btprivate.wizard.profile.UserPictureWizardPage;
import com.obledor.com.bt.btprivate.wizard.welcome.WelcomeWizardPage;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.utils.imagecropper.ImageCropperActivity;
import com.obledor.com.bt.utils.imagecropper.ImageCropperFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The first-login wizard's own pages (stubs/server WizardProductsApi): the profile picture, picked
 * from the gallery (a device: the test hands in a made picture as the gallery's result) and cropped
 * in the app; the products page, where the customer renames, hides and reorders products, which the
 * dashboard then shows. The wizard shows on a customer's first sign-in on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardProductsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void aPictureFromTheGalleryBecomesTheProfilePicture() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapIn(home, WelcomeWizardPage.class, R.id.startBt);
        // Ana has a picture already (the seed's); a tap on it picks another.
        tapIn(home, UserPictureWizardPage.class, R.id.profileImageIv);

        // The gallery (the system's picker): the customer picks a 120 x 80 picture.
        File picture = new File(home.getCacheDir(), "beach.png");
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().setColor(Color.ORANGE);
        image.getGraphics().fillRect(0, 0, 120, 80);
        ImageIO.write(image, "png", picture);
        Intent gallery = app.waitFor("the gallery", () -> shadowOf(home).getNextStartedActivityForResult()).intent;
        shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ImageCropperActivity cropper = app.follow(ImageCropperActivity.class);
        ImageCropperFragment crop = app.waitForScreen(ImageCropperFragment.class, AppDriver.screen(cropper));
        View confirm = crop.requireView().findViewById(R.id.confirm_btn);
        app.waitFor("the picture loaded", confirm::isEnabled);
        confirm.performClick();
        app.returnTo(PrivateActivity.class);

        View page = page(home, UserPictureWizardPage.class);
        app.waitFor("the upload", () -> home.getString(R.string.wizard_customize_picture_uploadSuccess_android)
                .equals(((TextView) page.findViewById(R.id.titleTv)).getText().toString()));
        closeWizard(home, page);
        // The dashboard shows the cropped (square) picture.
        ImageView shown = home.findViewById(R.id.dashboard_profile_picture_iv);
        assertEquals(80, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        assertEquals(80, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void renamedHiddenAndReorderedProductsShowSoOnTheDashboard() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapIn(home, WelcomeWizardPage.class, R.id.startBt);
        // Ana keeps the picture she has; the products page follows.
        tapIn(home, UserPictureWizardPage.class, R.id.confirmBt);
        RecyclerView list = products(home);

        row(list, "Holiday account").findViewById(R.id.edit_account_name_iv).performClick();
        View editing = row(list, "Holiday account", R.id.account_name_et);
        ((EditText) editing.findViewById(R.id.account_name_et)).setText("Summer trip");
        editing.findViewById(R.id.confirm_name_iv).performClick();
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        row(list, "Dollar account").findViewById(R.id.customProductCard).performClick();
        row(list, "Dollar account").findViewById(R.id.visibleDashboardBt).performClick();
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        list.scrollToPosition(0);
        drag(list, row(list, "Euro account"), row(list, "Current account"));
        tapIn(home, CustomizeExperiencePage.class, R.id.laterBt);
        closeWizard(home, page(home, CustomizeEndWizardPage.class));

        View accounts = home.findViewById(R.id.dashboard_accounts);
        app.waitFor("the renamed account", () -> AppDriver.findText(accounts, "Summer trip"));
        assertNull(AppDriver.findText(accounts, "Dollar account"));
        List<String> names = new ArrayList<>();
        texts(accounts, names);
        names.retainAll(List.of("Euro account", "Current account", "Summer trip"));
        assertEquals(List.of("Euro account", "Current account", "Summer trip"), names);
    }

    @Test
    public void anAccountHiddenFromTheAppCannotBeTheMainOne() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapIn(home, WelcomeWizardPage.class, R.id.startBt);
        tapIn(home, UserPictureWizardPage.class, R.id.confirmBt);
        RecyclerView list = products(home);
        row(list, "Euro account").findViewById(R.id.customProductCard).performClick();
        row(list, "Euro account").findViewById(R.id.visibleBt24Bt).performClick();
        assertEquals(home.getString(R.string.personalization_accounts_success), app.waitForTopAlert(home)[1]);

        row(list, "Euro account").findViewById(R.id.account_is_main_iv).performClick();
        assertEquals(home.getString(R.string.personalization_accounts_active_bt24), app.waitForTopAlert(home)[1]);
    }

    /** The products page's list, once its hints have gone. */
    private RecyclerView products(PrivateActivity home) {
        View page = page(home, CustomizeExperiencePage.class);
        app.waitFor("the hints gone", () -> page.findViewById(R.id.action_blocker).getVisibility() == View.GONE);
        return page.findViewById(R.id.customizeRV);
    }

    /** The row of the list that shows the product name, with the view of that id. */
    private View row(RecyclerView list, String name) {
        return row(list, name, R.id.account_name_tv);
    }

    /** Scrolls the list, as the customer does, until it shows that row. */
    private View row(RecyclerView list, String name, int shownId) {
        return app.waitFor(name, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView label = row.findViewById(R.id.account_name_tv);
                View shown = row.findViewById(shownId);
                if (label != null && shown != null && shown.isShown() && (name.contentEquals(label.getText())
                        || shownId == R.id.account_name_et && name.contentEquals(((TextView) shown).getText()))) {
                    return row;
                }
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
            return null;
        });
    }

    /**
     * Drags a row by a long press and moves it over another, as a finger does. While a row is
     * dragged the list scrolls on each display frame: the frames come at the display's pace.
     */
    private void drag(RecyclerView list, View from, View to) {
        ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        float x = from.getWidth() / 2f;
        float y = from.getY() + from.getHeight() / 2f;
        float end = to.getY() + to.getHeight() / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        app.waitFor("the long press", () -> SystemClock.uptimeMillis() > down + 1000);
        for (int step = 1; step <= 20; step++) {
            float at = y + (end - y) * step / 20;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            app.waitFor("the move", () -> true);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        app.waitFor("the drop", () -> true);
        ShadowChoreographer.setPaused(false);
    }

    /** From a wizard page to its end, closed; then the appearance offer closed and no fingerprint sign-in. */
    private void closeWizard(PrivateActivity home, View page) {
        if (page.findViewById(R.id.nextImage) == null) {
            page.findViewById(R.id.laterBt).performClick();
        }
        tapIn(home, CustomizeEndWizardPage.class, R.id.nextImage);
        tapIn(home, ThemeSettingsDialogFragment.class, R.id.dialog_container_toolbar_close_ll);
        app.waitFor("the fingerprint offer", () -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
            return f != null && f.getView() != null ? f.getView() : null;
        }).findViewById(R.id.first_button).performClick();
        app.waitFor("the offers closed", () -> home.getSupportFragmentManager().getFragments().size() == 1);
    }

    private void tapIn(PrivateActivity home, Class<? extends Fragment> screen, int viewId) {
        page(home, screen).findViewById(viewId).performClick();
    }

    /** The view of a fragment of that class shown anywhere in the activity (the wizard's pages are in its dialog). */
    private View page(PrivateActivity home, Class<? extends Fragment> screen) {
        return app.waitFor(screen.getSimpleName(), () -> {
            Fragment f = find(home.getSupportFragmentManager(), screen);
            return f != null && f.isResumed() ? f.requireView() : null;
        });
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
