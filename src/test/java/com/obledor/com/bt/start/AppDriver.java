package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * Drives the app under Robolectric as a user does: starts it from its launcher activity, brings up
 * each activity the app starts (the system's part), types into fields and taps views, and lets the
 * main looper run while the stub bank server answers. Prints each screen it reaches.
 */
final class AppDriver {

    private static final long WAIT_MILLIS = 15_000;

    private ActivityController<? extends Activity> current;

    /** Starts the app as the home screen does: the manifest's launcher activity. */
    Activity launch() throws ClassNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        reached(current.get().getClass().getSimpleName());
        return current.get();
    }

    /** Waits until the current activity starts another, checks it is the expected one and brings it up. */
    <T extends Activity> T follow(Class<T> expected) {
        Activity from = current.get();
        Intent next = waitFor(expected.getSimpleName() + " after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> previous = current;
        previous.pause();
        current = Robolectric.buildActivity(expected, next).setup();
        previous.stop();
        if (from.isFinishing()) {
            previous.destroy();
        }
        reached(expected.getSimpleName());
        return expected.cast(current.get());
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

    void tap(Fragment screen, int viewId) {
        View view = screen.requireView().findViewById(viewId);
        view.performClick();
        idle();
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
