/*
 * Sets up the application at startup and holds process-wide state: the single instance, a static
 * logged-in flag and the current top activity. onCreate runs the callback hook, the parent setup,
 * theme selection and crash-report setup in that order, then publishes the instance for
 * getInstance. getKeys overrides the parent's hook, reads values from the native methods declared
 * here and writes them into SessionInformation, MobilePersistentData and the static Configs
 * fields. The class also resolves the customer terms link from the stored terms register and
 * serves the default EventBus.
 */
package com.obledor.com.bt;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.btprivate.EventBusProvider;
import com.obledor.com.bt.configs.Configs;
import com.obledor.com.bt.network.objects.responses.termsandconditions.TermsAndConditionsResponse;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Main application class to set variables
 */
public class MobileApplicationClass extends CoreApplicationClass implements EventBusProvider {

    static {
        // Loads the native library when the class is initialised, which must happen before any
        // native method below is called, or that call throws UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }

    private static final String ENVIRONPREPROD = "EnvironPreProd";
    private static final String ENVIRONPROD = "EnvironProd";
    private static final String ENVIRONQUA = "EnvironQua";
    private static final String ENVIRONDEV = "EnvironDev";

    /**
     * Compared with equals against both the item id and the detail's terms id, so a null id from
     * the response compares false instead of failing on unboxing.
     */
    private static final Integer TERMS_AND_CONDITIONS_USER = 2;

    /**
     * Set in onCreate, so getInstance returns null if it is called before then.
     */
    private static MobileApplicationClass mobileApplicationClass;
    /**
     * Static, so it is shared across the whole process, and onTerminate resets it to false.
     */
    private static boolean isLoggedIn = false;
    private static Runnable myRunnable = new Runnable() {
        public void run() {
            Random random = new Random();
            ArrayList<String> test = new ArrayList<>();
            test.get(random.nextInt(400));
        }
    };

    private BaseActivity topActivity;

    @Override
    public void onCreate() {
        // The callback hook runs before super.onCreate, and the instance is stored only after the
        // parent's setup has returned.
        Callback.onCreate(this);
        super.onCreate();

        mobileApplicationClass = this;

        UiUtils.setAppThemeByUserPreferences();

        // Crash reporting is initialised with the application context, collection is switched on,
        // and reports kept from earlier runs are sent now.
        FirebaseApp.initializeApp(this.getApplicationContext());
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);

        crashlytics.sendUnsentReports();
        detectNonSdkApiUsage();
    }

    @Override
    public void onTerminate() {
        isLoggedIn = false;
        super.onTerminate();
    }

    @Override
    public void getKeys() {
        super.getKeys();
        SessionInformation.getSingleton().setRsaPublicKey(a1());
        SessionInformation.getSingleton().setGoogleProjectNumber(a2());
        // a3 is called twice here, and an empty result leaves the encrypt key text unchanged.
        if (!a3().isEmpty()) {
            SessionInformation.getSingleton().setEncryptKeyText(a3());
        }

        // jh is read twice: once as the project endpoint and once as the last of the four list
        // entries.
        String projectEndpoint = jh();
        String serverPublicKey = po();
        List<String> urls = Arrays.asList(w2(), e(), gh(), jh());
        String crashEndpoint = r6();
        String dataProtectionLink = cr();

        MobilePersistentData.getSingleton().setDataProtectionLink(dataProtectionLink);

        SessionInformation.getSingleton().setProjectEndpoint(projectEndpoint);
        Configs.SERVER_PUBLIC_KEY = serverPublicKey;
        // A new ArrayList is needed because Arrays.asList returns a fixed-size list. Three fixed
        // endpoints are then appended after the four native values, giving seven entries.
        Configs.SERVER_URLS = new ArrayList<>(urls);
        Configs.SERVER_URLS.add("https://qa-mobile.example");
        Configs.SERVER_URLS.add("https://uat-mobile.example");
        Configs.SERVER_URLS.add("https://mobile-gateway.example");
        Configs.CRASH_ENDPOINT = crashEndpoint;
    }


    public static MobileApplicationClass getInstance() {
        return mobileApplicationClass;
    }

    public native String a1();

    public native String a2();

    public native String a3();

    public native String bg();

    public native String cr();

    public native String d7();

    public native String e();

    public native String e4();

    public native String ec();

    public native String f4();

    public native String fd();

    public native String fg();

    public native String ft();

    public native String getTFPWPreProd();

    public native String getTFPWProd();

    public native String getTFURLPreProd();

    public native String getTFURLProd();

    public native String gg();

    public native String gga();

    public native String ggl();

    public native String gh();

    public native String gt();

    public native String h6();

    public native String jh();

    public native String n6();

    public native String o2();

    public native String oi();

    public native String ou();

    public native String po();

    public native String r6();

    public native String r7();

    public native String s3();

    public native String s7();

    public native String s8();

    public native String sr();

    public native String t6();

    public native String v4();

    public native String w2();

    public native String wa();

    public native String wg();

    public native String wgg();

    public native String y6();

    public native String getNewsfeedBaseUrl();

    private void detectNonSdkApiUsage() {
    }


    public static boolean getIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        MobileApplicationClass.isLoggedIn = isLoggedIn;
    }

    @Override
    public BaseActivity getTopActivity() {
        return topActivity;
    }

    public void setTopActivity(BaseActivity topActivity) {
        this.topActivity = topActivity;
    }

    /**
     * The link of the customer's terms and conditions (item and detail 2 of the terms register
     * received at launch), or null while the register holds none.
     */
    public String getTermsAndConditionsUrl() {
        // Scanning stops at the first match in register order, so a later item or detail with id 2
        // is never reached. An item whose details list is null is skipped instead of throwing.
        List<TermsAndConditionsResponse.Item> register = MobilePersistentData.getSingleton().getTermsAndConditionsRegister();
        if (register != null) {
            for (TermsAndConditionsResponse.Item item : register) {
                if (TERMS_AND_CONDITIONS_USER.equals(item.getId()) && item.getTermsDetails() != null) {
                    for (TermsAndConditionsResponse.TermsDetail termsDetail : item.getTermsDetails()) {
                        if (TERMS_AND_CONDITIONS_USER.equals(termsDetail.getTermsID())) {
                            return termsDetail.getLink();
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public EventBus getEventBus(){
        // Returns the process-wide default bus, so every caller shares the same subscribers.
        return EventBus.getDefault();
    }



}
