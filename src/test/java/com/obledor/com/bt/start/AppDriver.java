package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationFragment;
import com.obledor.com.bt.btprivate.transactions.credencial.BtValidationFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.btpublic.login.LoginUserPageFragment;
import com.obledor.com.bt.btpublic.login.MobileRegisterSuccessFragment;
import com.obledor.com.bt.btpublic.login.MobileTokenRegisterFragment;
import com.obledor.com.bt.btpublic.login.multiusercontract.MultiUserContractSelectorFragment;
import com.obledor.com.bt.components.GenericInputDialog;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.imagecropper.ImageCropperActivity;
import com.obledor.com.bt.utils.imagecropper.ImageCropperFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * Drives the app under Robolectric as a user does: starts it from its launcher activity, brings up
 * each activity the app starts (the system's part), types into fields and taps views, and lets the
 * main looper run while the stub bank server answers. Prints each screen it reaches.
 */
final class AppDriver {

    private static final long WAIT_MILLIS = 90_000;
    /** The mobile PIN each sign-in sets on its first sign-in on the device. */
    static final String PIN = "2580";

    private ActivityController<? extends Activity> current;
    /** The activities under the current one that are still open (stopped), the latest first. */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

    /** The activity on the screen (the one the system recreated, after a language or appearance change, too). */
    Activity shown() {
        return current.get();
    }

    /** Starts the app as the home screen does: the manifest's launcher activity. */
    Activity launch() throws ClassNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        reached(current.get().getClass().getSimpleName());
        return current.get();
    }

    /**
     * Opens the app from the launcher to its login screen, with the permissions a device grants at
     * install (overlay hiding) and the location the customer allows in the system's dialog.
     */
    Login3Activity start() throws ClassNotFoundException {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        return follow(Login3Activity.class);
    }

    /** Signs in from the launcher as a customer of the stub bank, under the first of its profiles. */
    PrivateActivity signIn(String user, String password) throws ClassNotFoundException {
        return signIn(start(), user, password, null);
    }

    /**
     * Signs in on the login screen: user name and password, the mobile PIN this first sign-in on the
     * device sets (with the terms), then the PIN; a customer with several profiles chooses the one
     * named (the first when null). Returns the private area showing the dashboard.
     */
    PrivateActivity signIn(Login3Activity login, String user, String password, String profile) {
        Supplier<Fragment> loginStep = () -> loginStep(login);
        LoginUserPageFragment userPage = waitForScreen(LoginUserPageFragment.class, loginStep);
        type(userPage, R.id.userIdTv, user);
        type(userPage, R.id.passwordOrTokenTv, password);
        tap(userPage, R.id.nextBt);
        MobileTokenRegisterFragment pinPage = waitForScreen(MobileTokenRegisterFragment.class, loginStep);
        type(pinPage, R.id.mobilePasswordFet, PIN);
        type(pinPage, R.id.mobilePasswordConfirmFet, PIN);
        tap(pinPage, R.id.checkbox);
        tap(pinPage, R.id.confirm_btn);
        View registered = waitForScreen(MobileRegisterSuccessFragment.class, loginStep).requireView();
        assertNotNull(findText(registered, login.getString(R.string.login_mobile_register_success)));
        // The registration signs its session out without waiting for the answer (MobileTokenRegisterFragment), which
        // clears the app's cookies when it comes: the PIN sign-in starts once it is in, as after a customer reads this
        // page; a later one would end the new session (the bank's "session has ended" instead of the private area).
        waitFor("the registration's sign-out", AppDriver::answered);
        tapText(registered, login.getString(R.string.general_continue));
        LoginPasswordPageFragment pinLogin = waitForScreen(LoginPasswordPageFragment.class, loginStep);
        type(pinLogin, R.id.password_tv, PIN);
        tap(pinLogin, R.id.nextBt);
        Supplier<Fragment> profileChoice = () -> login.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        waitFor("the private area or the profile choice", () -> shadowOf(login).peekNextStartedActivity() != null
                || profileChoice.get() instanceof MultiUserContractSelectorFragment);
        if (shadowOf(login).peekNextStartedActivity() == null) {
            View profiles = waitForScreen(MultiUserContractSelectorFragment.class, profileChoice).requireView();
            if (profile != null) {
                tapText(profiles, profile);
            } else {
                ViewGroup list = profiles.findViewById(R.id.listMenu);
                waitFor("the profiles", () -> list.getChildCount() > 0);
                tap(list.getChildAt(0));
            }
        }
        PrivateActivity home = follow(PrivateActivity.class);
        waitForScreen(DashboardFragmentPhone.class, () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        return home;
    }

    /** Whether every request the app sent has had its answer handled. */
    static boolean answered() {
        return BaseModel.pendingTasks == null || BaseModel.pendingTasks.isEmpty();
    }

    /** The step the login screen shows: LoginFragment's child in its steps container. */
    static Fragment loginStep(Login3Activity login) {
        Fragment loginFragment = login.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return loginFragment == null || !loginFragment.isAdded() ? null
                : loginFragment.getChildFragmentManager().findFragmentById(R.id.login_steps_container);
    }

    /** Waits until the current activity starts another, checks it is the expected one and brings it up. */
    <T extends Activity> T follow(Class<T> expected) {
        Activity from = current.get();
        Intent next = waitFor(expected.getSimpleName() + " after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        if (expected == Login3Activity.class) {
            // A sign-out opens the login screen without waiting for the bank's answer, which clears the app's cookies
            // when it comes: taken once it is in, so that it cannot end the session of the next sign-in.
            waitFor("the sign-out", AppDriver::answered);
        }
        // Robolectric also lists the start among the starts for a result: taken too, so that a later
        // wait for a start for a result sees only a new one.
        shadowOf(from).getNextStartedActivityForResult();
        ActivityController<? extends Activity> previous = current;
        previous.pause();
        current = Robolectric.buildActivity(expected, next).setup();
        previous.stop();
        if (from.isFinishing()) {
            previous.destroy();
        } else {
            below.push(previous);
        }
        reached(expected.getSimpleName());
        return expected.cast(current.get());
    }

    /**
     * Waits until the current activity, started for a result, finishes; then, as the system does,
     * brings back the activity under it, hands it the result and resumes it.
     */
    <T extends Activity> T returnTo(Class<T> expected) {
        ActivityController<? extends Activity> finished = current;
        waitFor(finished.get().getClass().getSimpleName() + " to finish", () -> finished.get().isFinishing());
        finished.pause();
        current = below.pop();
        assertEquals(expected, current.get().getClass());
        current.restart();
        shadowOf(current.get()).receiveResult(finished.getIntent(), shadowOf(finished.get()).getResultCode(),
                shadowOf(finished.get()).getResultIntent());
        current.resume();
        finished.stop().destroy();
        idle();
        reached(expected.getSimpleName());
        return expected.cast(current.get());
    }

    /**
     * Confirm and sign (the shared steps of every transaction): the confirmation the input screen
     * opened, its Confirm, then the mobile PIN. Returns the confirmation, still open.
     */
    NewGenericConfirmationActivity confirmWithPin(String pin) {
        NewGenericConfirmationActivity confirmation = follow(NewGenericConfirmationActivity.class);
        Supplier<Fragment> step = () -> confirmation.getSupportFragmentManager().findFragmentById(R.id.generic_confirmation_fragment);
        NewGenericConfirmationFragment details = waitForScreen(NewGenericConfirmationFragment.class, step);
        tap(details, R.id.confirmationBt);
        enterPin(confirmation, pin);
        return confirmation;
    }

    /** Signs with the mobile PIN a confirmation that opens on it (no details to confirm first). Returns the confirmation. */
    NewGenericConfirmationActivity signWithPin(String pin) {
        NewGenericConfirmationActivity confirmation = follow(NewGenericConfirmationActivity.class);
        enterPin(confirmation, pin);
        return confirmation;
    }

    private void enterPin(NewGenericConfirmationActivity confirmation, String pin) {
        BtValidationFragment pinStep = waitForScreen(BtValidationFragment.class,
                () -> confirmation.getSupportFragmentManager().findFragmentById(R.id.generic_confirmation_fragment));
        type(pinStep, R.id.password_tv, pin);
        tap(pinStep, R.id.nextBt);
    }

    /** The done page's Homepage button: the dashboard again. */
    DashboardFragmentPhone homepage(PrivateActivity home, View done) {
        tapText(done, home.getString(R.string.menu_homepage));
        return waitForScreen(DashboardFragmentPhone.class, screen(home));
    }

    /** The details' first option, sending them by e-mail: the view of the prompt that asks for the address. */
    View emailPrompt(FragmentActivity details) {
        tap(((ViewGroup) details.findViewById(R.id.options_ll)).getChildAt(0));
        DialogFragment prompt = waitFor("the e-mail prompt", () -> (DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag(GenericInputDialog.TAG));
        return waitFor("its view", prompt::getView);
    }

    /** Taps the date field and picks the day in the calendar that opens. */
    void pickDate(PrivateActivity home, View field, LocalDate day) {
        tap(field.findViewById(R.id.floating_label_edit_text));
        DatePickerDialog calendar = waitFor("the calendar", () -> (DatePickerDialog) home.getFragmentManager().findFragmentByTag("datePiker"));
        waitFor("its view", calendar::getView);
        calendar.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(calendar.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        waitFor("the calendar closed", () -> home.getFragmentManager().findFragmentByTag("datePiker") == null);
    }

    /** The customer switches to another app (the browser) and back: the activity stops and resumes. */
    void leaveAndComeBack(Activity activity) throws ReflectiveOperationException {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnRestart(activity);
        system.callActivityOnStart(activity);
        system.callActivityOnResume(activity);
        Method postResume = Activity.class.getDeclaredMethod("onPostResume");
        postResume.setAccessible(true);
        postResume.invoke(activity);
        waitFor("the activity to resume", () -> true);
    }

    /** The bottom bar's tab, then the entry of its menu with that label. */
    void menuEntry(PrivateActivity home, int tab, int name) {
        tap(home.findViewById(tab));
        menuEntry(home, MoreMenuFragment.class, name);
    }

    /** Taps the entry of the menu shown, scrolled to as the customer does. */
    void menuEntry(PrivateActivity home, Class<? extends Fragment> menu, int name) {
        RecyclerView entries = waitForScreen(menu, screen(home)).requireView().findViewById(R.id.recyclerView);
        String entry = home.getString(name);
        waitFor("\"" + entry + "\" scrolled to", () -> findText(entries, entry) != null || scrolled(entries));
        tapText(entries, entry);
    }

    /** Scrolls the list down by half its height; false, so that a wait goes on. */
    static boolean scrolled(RecyclerView list) {
        list.scrollBy(0, list.getHeight() / 2);
        return false;
    }

    /** The list's row that shows the text (scrolled to). */
    View row(RecyclerView list, String text) {
        waitFor("the row with " + text, () -> findText(list, text) != null || scrolled(list));
        return list.findContainingItemView(findText(list, text));
    }

    /** Taps a view of the screen of that class once it shows. */
    void tapIn(FragmentActivity activity, Class<? extends Fragment> screen, int viewId) {
        tap(page(activity, screen).findViewById(viewId));
    }

    /** The view of a fragment of that class shown anywhere in the activity (in a dialog's too), once it is resumed. */
    View page(FragmentActivity activity, Class<? extends Fragment> screen) {
        return waitFor(screen.getSimpleName(), () -> {
            Fragment f = find(activity.getSupportFragmentManager(), screen);
            return f != null && f.isResumed() ? f.requireView() : null;
        });
    }

    static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The gallery (the system's picker) hands in a 120 x 80 picture of that colour made under that name; the app's
     * cropper, once the picture is loaded and shown at least as high as it is, is confirmed. Back in the private area.
     */
    void pictureFromGallery(PrivateActivity home, String name, Color color) throws IOException {
        File picture = new File(home.getCacheDir(), name);
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 120, 80);
        ImageIO.write(image, "png", picture);
        View cropper = fromGallery(home, picture).requireView();
        View confirm = cropper.findViewById(R.id.confirm_btn);
        waitFor("the picture loaded", confirm::isEnabled);
        ImageView crop = cropper.findViewById(R.id.crop_image_view);
        waitFor("the picture to crop", () -> crop.getDrawable() instanceof BitmapDrawable && !((BitmapDrawable) crop.getDrawable()).getBitmap().isRecycled());
        assertTrue("the picture to frame shows at least as high as it is: " + crop.getHeight(), crop.getHeight() >= image.getHeight());
        tap(confirm);
        returnTo(PrivateActivity.class);
    }

    /** The gallery (the system's picker) hands in the file: the app's cropper, opened on it. */
    ImageCropperFragment fromGallery(PrivateActivity home, File file) {
        Intent gallery = waitFor("the gallery", () -> shadowOf(home).getNextStartedActivityForResult()).intent;
        shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ImageCropperActivity cropper = follow(ImageCropperActivity.class);
        return waitForScreen(ImageCropperFragment.class, screen(cropper));
    }

    /** The row of a products list that shows the product name, with the view of that id. */
    View productRow(RecyclerView list, String name) {
        return productRow(list, name, R.id.account_name_tv);
    }

    /** Scrolls the products list, as the customer does, until it shows that row. */
    View productRow(RecyclerView list, String name, int shownId) {
        return waitFor(name, () -> {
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

    /** Drags a row by a long press and moves it over another, as a finger does. */
    void drag(RecyclerView list, View from, View to) {
        drag(list, from.getWidth() / 2f, from.getY() + from.getHeight() / 2f, to.getY() + to.getHeight() / 4f, 1000);
    }

    /**
     * Presses the list at (x, y) for that long, moves the finger down or up to endY and lifts it. While a row is
     * dragged the list scrolls on each display frame: the frames come at the display's pace.
     */
    void drag(RecyclerView list, float x, float y, float endY, long pressMillis) {
        ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        waitFor("the press", () -> SystemClock.uptimeMillis() > down + pressMillis);
        for (int step = 1; step <= 20; step++) {
            float at = y + (endY - y) * step / 20;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            waitFor("the move", () -> true);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        waitFor("the drop", () -> true);
        ShadowChoreographer.setPaused(false);
    }

    /** Opens the product chooser in the frame and picks the product named. */
    void choose(View chooser, String product) {
        waitFor("the chooser's product", () -> chooser.findViewById(R.id.product_name));
        tap(chooser.findViewById(R.id.product_chooser_ll));
        View list = waitFor("the products", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        tapText(list, product);
        assertNotNull(findText(chooser, product));
    }

    /** The screen the activity shows in its content frame. */
    static Supplier<Fragment> screen(FragmentActivity activity) {
        return () -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits until {@code screen} shows a fragment of the given class, resumed. */
    <T extends Fragment> T waitForScreen(Class<T> expected, Supplier<Fragment> screen) {
        T fragment = waitFor(expected.getSimpleName(), () -> {
            Fragment f = screen.get();
            return expected.isInstance(f) && f.isResumed() && f.getView() != null ? expected.cast(f) : null;
        });
        reached(current.get().getClass().getSimpleName() + " > " + expected.getSimpleName());
        return fragment;
    }

    /** Types into a field of the fragment's screen as the keyboard does. */
    void type(Fragment screen, int fieldId, String text) {
        ((FloatLabelEditText) screen.requireView().findViewById(fieldId)).getEditText().setText(text);
        idle();
    }

    /** Waits for a view under {@code root} that shows the text, and taps it as a finger does (the row that holds it takes the touch). */
    void tapText(View root, String text) {
        tap(waitFor("\"" + text + "\"", () -> findText(root, text)));
    }

    /** The shown view under {@code root} whose text is the given one, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a view of the screen once no loading dialog shows: on a device that dialog takes the taps until the answer
     * it waits for is in (e.g. the credentials the bank asks for a transaction, which its Confirm goes on to).
     */
    void tap(Fragment screen, int viewId) {
        waitFor("the loading to end", () -> find(screen.requireActivity().getSupportFragmentManager(), ProgressDialogFragment.class) == null);
        tap(screen.requireView().findViewById(viewId));
    }

    /**
     * Taps the view as a finger does: its scrolling parents scroll, as the customer scrolls them, until it shows on the
     * screen and their scrolls have ended, then a touch at its centre, as {@link #press} gives.
     */
    void tap(View view) {
        int[] last = new int[2];
        try {
            waitFor("the view scrolled to", () -> {
                frame(view.getRootView());
                if (!onScreen(view)) {
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                    frame(view.getRootView());
                }
                // Touched once it stays at its place while frames run for a form's smooth scroll (250 ms, whose last
                // frames move it less than a pixel) and no list is settling: a list or page still scrolling takes a touch
                // as the start of a drag.
                int[] at = new int[2];
                view.getLocationInWindow(at);
                for (int millis = 0; millis < 250; millis += 20) {
                    idle();
                    frame(view.getRootView());
                }
                view.getLocationInWindow(last);
                return at[0] == last[0] && at[1] == last[1] && onScreen(view) && !settling(view);
            });
        } catch (AssertionError e) {
            throw new AssertionError("Not on the screen: " + place(view), e);
        }
        touch(view);
    }

    /**
     * Presses the view as a finger does, once it shows at its place: a touch at its centre, sent to its window, where
     * whatever shows at that place takes it.
     */
    void press(View view) {
        waitFor(view + " at its place on the screen", () -> onScreen(view));
        touch(view);
    }

    /** Whether a list the view is in still scrolls on by itself (a touch stops it and is taken as the start of a drag). */
    private static boolean settling(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView && ((RecyclerView) p).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return true;
            }
        }
        return false;
    }

    /** A touch down and up at the view's centre, sent to its window. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A touch down and up at that point of the window (a spot a view draws, such as a calendar's day). */
    static void touch(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Moves each view's scroll on by one display frame, as drawing a frame does (a page sliding in, a list or form
     * scrolling to a field). Robolectric lays the views out but does not draw them.
     */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Whether the view shows with a size, its centre on the screen (inside the part of every parent that shows). */
    static boolean onScreen(View view) {
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** The view and each of its parents, with its id, its place in its window and its size: where a tap could not reach it. */
    static String place(View view) {
        StringBuilder out = new StringBuilder();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            out.append(out.length() == 0 ? "" : " in ").append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " " + id)
                    .append(" at ").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        }
        return out.toString();
    }

    /** Waits for the top alert the activity shows and returns its title and message as shown. */
    String[] waitForTopAlert(FragmentActivity activity) {
        TopAlertView alert = waitFor("a top alert", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(TopAlertView.TAG);
            return f instanceof TopAlertView && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing() && f.getView() != null ? (TopAlertView) f : null;
        });
        String title = ((TextView) alert.requireView().findViewById(R.id.title_tv)).getText().toString();
        String message = ((TextView) alert.requireView().findViewById(R.id.message_tv)).getText().toString();
        System.out.println("[app] top alert: " + title + ": " + message);
        alert.dismiss();
        idle();
        return new String[]{title, message};
    }

    /** Waits for the alert (AlertView) the activity, or a screen in it, shows, and gives its view. */
    View waitForAlert(FragmentActivity activity) {
        return waitFor("an alert", () -> shownAlert(activity.getSupportFragmentManager()));
    }

    private static View shownAlert(FragmentManager manager) {
        Fragment f = manager.findFragmentByTag(AlertView.TAG);
        if (f instanceof AlertView && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
            return f.getView();
        }
        for (Fragment child : manager.getFragments()) {
            View view = child.isAdded() ? shownAlert(child.getChildFragmentManager()) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The texts shown under root, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Runs the main looper (and its clock) in small steps until the probe gives a value (neither
     * null nor false), for at most a few seconds of real time.
     */
    <T> T waitFor(String what, Supplier<T> probe) {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            idle();
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void reached(String screen) {
        System.out.println("[app] reached " + screen);
    }
}
