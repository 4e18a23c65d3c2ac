package com.obledor.com.bt.resources;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.btpublic.PublicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout the app holds (src/main/res/layout) inflates in a screen of the app, with its theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesWithTheAppTheme() {
        // A public screen of the app: its theme, and the language and region its start configures.
        // A normal permission a device grants at install; the overlay gate asks for it.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS);
        PublicActivity context = Robolectric.buildActivity(PublicActivity.class).setup().get();
        context.setAppConfigurations(context);
        shadowOf(Looper.getMainLooper()).idle();
        LayoutInflater inflater = LayoutInflater.from(context);
        File[] files = new File("src/main/res/layout").listFiles();
        List<String> failed = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                try {
                    inflater.inflate(id, new FrameLayout(context), false);
                } catch (InflateException e) {
                    if (!String.valueOf(e.getMessage()).contains("<merge />")) {
                        throw e;
                    }
                    inflater.inflate(id, new FrameLayout(context), true);
                }
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(files.length + " layouts, failing:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
