package com.obledor.com.bt.start;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Map;

import stubbank.StubBankServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stub bank server (stubs/server) for one test: started before it from the seed's state, on
 * this fork's settings (StubBankForks), and stopped after it, so no test sees what another did.
 * After each test the app's process-wide session state is dropped as a process end drops it (tests
 * share one JVM): its persistent-data and session singletons, cookies and HTTP cache.
 */
public final class StubBank extends ExternalResource {

    /** The running bank's base URL (its pages are there, as the browser opens them). */
    String url;

    @Override
    protected void before() throws Exception {
        // Retrofit tells Android by the VM's name and then answers on the main looper, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        url = StubBankServer.start(Paths.get(System.getProperty("bt.stub.settings")));
    }

    @Override
    protected void after() {
        StubBankServer.stop();
        // The test's requests still under way fail now that its bank is gone: their answers reach its own screens here,
        // not the next test's, and none is left among the pending ones that the next test's screens would wait on.
        long end = System.currentTimeMillis() + 10_000;
        while (BaseModel.pendingTasks != null && !BaseModel.pendingTasks.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (BaseModel.pendingTasks != null) {
            BaseModel.pendingTasks.clear();
        }
        MobilePersistentData.clear();
        SessionInformation.setInstanceOfSession(null);
        NetworkService.cleanCookies();
        NetworkService.cleanCache();
        // The biometric sensor a test enrolled is kept in static fields: the next test's device has none.
        ShadowBiometricManager.reset();
        // FileProvider keeps each authority's roots for the whole process, but every test has files directories of its own;
        // AppCompat keeps the test's activities, still open, among those a later appearance change rebuilds;
        // the local broadcast manager and the default event bus keep their receivers, which would answer the next test.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}
