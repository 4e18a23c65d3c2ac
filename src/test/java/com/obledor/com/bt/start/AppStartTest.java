package com.obledor.com.bt.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obledor.com.bt.btpublic.splashscreen.SplashScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.nio.file.Paths;

import stubbank.StubBankServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        StubBankServer.start(Paths.get(System.getProperty("bt.stub.settings")));
    }

    @AfterClass
    public static void stopServer() {
        StubBankServer.stop();
    }

    @Test
    public void launch() throws Exception {
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS);
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Activity activity = controller.get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                System.out.println("NEXT: " + next.getComponent());
                break;
            }
            Thread.sleep(100);
        }
    }
}
