/*
 * Base application class that, on creation, registers itself as the shared instance and copies two
 * strings from native methods into the SessionInformation singleton. It then classifies the device
 * from screen-width resource flags, builds the dependency-injection component with the app and
 * network modules, initializes the Reprint and SQLCipher libraries, and installs an
 * uncaught-exception handler. Subclasses supply the top activity, which getContext prefers over
 * the stored base context. The static helpers read state that onCreate sets, so they give
 * meaningful results only after onCreate has run.
 */
package com.obledor.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.multidex.MultiDex;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.di.component.CoreComponent;
import com.obledor.android.core.di.component.DaggerCoreComponent;
import com.obledor.android.core.di.module.AppModule;
import com.obledor.android.core.di.module.NetworkModule;
import com.obledor.android.core.exception.ExceptionHandler;
import com.obledor.android.core.model.database.SessionInformation;
import com.github.ajalt.reprint.core.Reprint;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class CoreApplicationClass extends Application {
    public static final int DEVICE_PHONE = 1;
    public static final int DEVICE_SW_600 = 600;
    public static final int DEVICE_SW_720 = 720;
    private static final String TAG = CoreApplicationClass.class.getSimpleName();
    private static CoreApplicationClass instance;

    static {
        // The native library loads when the class initializes, before onCreate calls
        // getObledorText and getEncryptKeyText; if loading fails, class initialization fails.
        System.loadLibrary("keysCore");
    }

    /**
     * Holds DEVICE_PHONE, DEVICE_SW_600 or DEVICE_SW_720 once onCreate has run, and 0 before that.
     */
    private static int deviceType;
    private CoreComponent netComponent;

    private Context context;

    public static int getDeviceType() {
        return deviceType;
    }

    public static void setDeviceType(int deviceType) {
        CoreApplicationClass.deviceType = deviceType;
    }

    public static CoreApplicationClass getInstance() {
        return instance;
    }

    public static boolean isDeviceTypePhone() {
        return getDeviceType() == DEVICE_PHONE;
    }

    protected abstract Activity getTopActivity();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
        context = base;
    }

    public Context getContext() {
        // Prefers the subclass's top activity; without one it uses the base context from
        // attachBaseContext, then the application context.
        if (getTopActivity() == null) {
            return context == null ? getApplicationContext() : context;
        } else {
            return getTopActivity();
        }
    }

    public String getAppName() {
        ApplicationInfo applicationInfo = getContext().getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label is a literal string, so nonLocalizedLabel is used
        // instead of a resource lookup.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    @Override
    public void onCreate() {

        Callback.onCreate(this);

        // The instance is set before anything else in startup runs, so getInstance and isRtl work
        // for code called from the steps below.
        instance = this;
        super.onCreate();
        getKeys();
        // The 720 flag is checked first, so resources that set both flags give DEVICE_SW_720;
        // isSw720 false with isSw600 true gives DEVICE_SW_600, and both false gives DEVICE_PHONE.
        setDeviceType(getResources().getBoolean(R.bool.isSw720) ? DEVICE_SW_720 : getResources().getBoolean(R.bool.isSw600) ? DEVICE_SW_600 : DEVICE_PHONE);
        netComponent = DaggerCoreComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule("http://jsonplaceholder.typicode.com/"))
                .build();
        Reprint.initialize(this);
        SQLiteDatabase.loadLibs(getBaseContext());
        // The handler that was installed before is passed to ExceptionHandler before
        // ExceptionHandler replaces it as the default.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    public native String getObledorText();

    public native String getEncryptKeyText();

    public void getKeys() {
        // Called from onCreate after the native library has loaded, so the singleton holds both
        // strings before any later startup step runs.
        SessionInformation.getSingleton().setObledorText(getObledorText());
        SessionInformation.getSingleton().setEncryptKeyText(getEncryptKeyText());
    }

    public CoreComponent getNetComponent() {
        return netComponent;
    }

    public static boolean isRtl() {
        // Uses the static instance, which stays null until onCreate assigns it.
        return instance.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

}
