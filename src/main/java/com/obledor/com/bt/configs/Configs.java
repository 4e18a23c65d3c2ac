package com.obledor.com.bt.configs;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.ArrayList;

/**
 * Static finals with literal initializers are compile-time constants and are copied into the
 * classes that read them. Changing one means rebuilding those classes.
 */
public class Configs {

    /**
     * This configuration file should contain all the values that should be the same across all versions (not environments) of the app
     * For example the Database name, app fonts, etc.
     * These values should be grouped and named appropriately.
     * Don't use whitespaces. Separate words with underscores
     */

    public final static boolean IN_PRODUCTION = true;
    /**
     * Derived, so only IN_PRODUCTION is edited. With IN_PRODUCTION true, this is false.
     */
    public final static boolean IN_DEV = !IN_PRODUCTION;

    public final static boolean IS_MESSAGES_ENABLED = true;

    public final static int WIZARD_DISPLAY_MODE = 0;

    //value in ms
    public static final long DEFAULT_CACHE_DURATION = 50 * 1000;

    // application name
    public final static String APP_NAME = "obledorCore";

    /**
     * Only the reference is final. The list is filled once, when Configs loads, by an anonymous
     * subclass's initializer, and callers can still change it. Order is insertion order, Romanian
     * first.
     */
    public final static ArrayList<LanguageRegionDefinition> APP_LOCALES = new ArrayList<LanguageRegionDefinition>() {
        {
            // The two entries differ only in name, language, region and the sixth argument, which
            // is true here and false for English.
            add(new LanguageRegionDefinition("Romanian", "ro", "RO", null, "dd.MM.yyyy", true,  ".", 2, ",", "RON", 1, 0));
            add(new LanguageRegionDefinition("English", "en", "GB", null, "dd.MM.yyyy", false, ".", 2, ",", "RON", 1, 0));
        }
    };

    public final static int ANIMATION_DEFAULT_DURATION = 1000;

    public final static int SESSION_TIMEOUT = 300000;

    //app fonts
    public final static String APP_FONTS = "@fonts/open_sans_regular.ttf";

    public final static String DATABASE_NAME = "bt";
    public final static int DATABASE_VERSION = 11;

    public final static String APP_CURRENCY = "RON";
    public final static int DATE_DEFAULT_MINUS_MONTHS = 1;

    public final static int DATE_TRANSACTIONS_MINUS_DAYS = 120;

    //number of decimal places
    public final static int NUMBER_OF_DECIMAL_PLACES_EXCHANGE_RATES = 4;

    public final static boolean ENCRYPT_CACHE = true;

    /**
     * 30 * 1000 = 30,000 ms to connect. Reads may wait 200 * 1000 = 200,000 ms.
     */
    public final static int TIMEOUT_CONNECTION = 30 * 1000;//ms
    public final static int TIMEOUT_READ = 200 * 1000;//ms

    public static final boolean IS_SAMSUNG_WEARABLE_ACTIVE = false;

    public static final boolean IS_CONCLUSION_OPTIONS_ACTIVE = false;

    public static final boolean IS_VOICE_ENABLED = false;
    public static final boolean DISPLAY_SIGN_COMPINATIONS = false;

    public static final boolean FORCE_TO_SHOW_RELEASE_NOTES = false;

    public static final boolean SLOW_COMMUNICATIONS = false;

    public static final boolean HAS_MOCKED_LOGIN_INFO = false;

    public static final boolean IS_FINGERPRINT_ACTIVE = true;
    public static final boolean IS_FACIAL_RECOGNITION_ACTIVE = false;
    public static final boolean IS_AR_ACTIVE = false;
    public static final boolean IS_PASSWORD_NUMERIC = false;
    public static final boolean IS_VOICE_PIN_ACTIVE = false;
    public static final boolean SHOULD_HIDE_VOICE_PIN = true; // This is to hide voice pin input field. Should be set to false to use voice pin
    public static final boolean IS_BEACONS_ACTIVE = false;

    public static final boolean SUPPRESS_AVAILABLE_CREDENTIALS_FOR_CUSTOM_TOKEN_LOGIN = false;

    public static final boolean DISABLE_DYNAMIC_VISIBILITY = false;

    // change this value to get a certain credential type from the back-end
    public static final int AUTH_CREDENTIAL_TYPE = CredentialType.MULTICHANNEL_CODE.getTypeId();

    public static final int MAX_LOGS_SEND_SIMULTANEOUS = 20;

    public static final int RECYCLER_VIEW_MORE_TRIGGER = 10;

    public static final boolean USE_CERTIFICATE_PINNING = true;

    public static final boolean BYPASS_SELF_SIGNED_CA = true;

    /**
     * Not final, so it is not a compile-time constant and can be assigned at runtime. Readers see
     * whatever value was assigned last.
     */
    public static String SERVER_PUBLIC_KEY = "";

    // Maximum number of threads to be used to process request responses
    public static final int NBR_OF_THREADS_TO_PROCESS_REQUESTS = 8;

    public static final boolean USE_LOW_PERFORMANCE_SELECT_PROFILE = false;

    // this is set to TRUE if we are using the endpoint selector - DEV only. Default is FALSE
    public static final boolean HAS_ENDPOINT_SELECTOR = false;

    public static final boolean ENCRYPT_BODY = false;

    // used to record all communications so they can be used in the offline mode
    public static final boolean SHOULD_RECORD_COMMS_FOR_OFFLINE_USE = true;

    // Write logs to file OPT
    public static final boolean WRITE_LOGS_TO_FILE = true;

    // Send logs to Monitoring server OPT
    public static final boolean SEND_LOGS_TO_MONITORING = false;

    public static final boolean AIMBRAIN_FACE_MODULE = false;

    public static final boolean SHOULD_PRESENT_VIRTUAL_MANAGER = false;

    public static final boolean IS_DEXGUARD_PROTECTED = true;

    public static final boolean SHOULD_DETECT_ROOT = true;

    public static final boolean SHOULD_DETECT_DEBUG = true;

    public static final boolean SHOULD_BLOCK_ROOTED = true;

    public static final boolean SHOULD_BLOCK_EMULATOR = true;

    public static final boolean SHOULD_BLOCK_SCREENSHOTS = true;

    public static final boolean SHOULD_BLOCK_OVERLAYS = true;

    public static String CRASH_ENDPOINT = "";

    /**
     * A single shared list: every reader sees the same instance and any changes made to it.
     */
    public static ArrayList<String> SERVER_URLS = new ArrayList<>();

    public static final String DISPLAY_MESSAGE = "VW5mb3J0dW5hdGVseSwgI25lbyBjYW5ub3QgYmUgaW5zdGFsbGVkIGlmIHlvdXIgZGV2aWNlIGlzIHJvb3RlZCBvciBqYWlsYnJva2VuLiBZb3UgY2FuIGNvbnRhY3Qgb3VyIENhbGwgQ2VudGVyIGZvciBtb3JlIGRldGFpbHMu";
    public static final String LOG_MESSAGE = "SVMgREVWSUNFIFJPT1RFRDog";

    public static final boolean SHOULD_CHECK_RSA_KEY = false;
}
