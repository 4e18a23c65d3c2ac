/*
 * Gathers the names and numbers shared by the local database code in this package: table and
 * column names, keys for stored settings and cached entries, and the database file name and schema
 * version. ObledorDatabaseHelper builds its CREATE and DROP statements from the table and column
 * constants and passes the name and version to its open helper, so renaming any of those changes
 * the on-disk schema. Most values are protected, so only this package and subclasses can reach
 * them.
 */
package com.obledor.android.core.model.database;

/**
 * Holds only static constants, with no instance state and no methods.
 */
public class DatabaseConsts {
    /**
     * Table names. Per the CREATE statements in ObledorDatabaseHelper, config holds key/value text
     * pairs and cache holds objects with a time stamp.
     */
    protected static final String TABLE_CONFIG = "config";
    protected static final String TABLE_DATA_CACHE = "cache";
    /**
     * Column names of the config table. Key is its text primary key, so each setting name can
     * appear in at most one row. The same text "key" is reused as DATA_CACHE_KEY for the cache
     * table.
     */
    protected static final String CONFIG_KEY = "key";
    protected static final String CONFIG_VALUE = "value";

    /**
     * Key-Values name config
     */
    protected static final String CONFIG_ACCOUNT_TOKEN = "accountPublicDataToken";
    /**
     * Like the account token above, these are setting names, not columns. Editing one leaves the
     * CREATE statements and the schema unchanged.
     */
    protected static final String CONFIG_ACCESS_CODE_TYPE_MATRIZ = "accessCodeTypesMatriz";
    protected static final String CONFIG_ACCESS_CODE_TYPE_SMS = "accessCodeTypesSms";
    protected static final String CONFIG_CUSTOMER_DATA_ID = "customerDataId";
    protected static final String CONFIG_CURRENCIES_DECIMAL_PLACES = "currenciesDecimalPlaces";
    protected static final String CONFIG_CORE_VERSION = "currentCoreVersion";
    protected static final String CONFIG_DEVICEID = "accountPublicDeviceID";
    protected static final String CONFIG_INTERACTIONID = "accountPublicInteractionID";
    protected static final String CONFIG_USERNAME = "username";
    protected static final String CONFIG_OMNICHANNEL_CODE = "omnichannelCode";
    protected static final String CONFIG_PUSH_TOKEN = "pushToken";
    protected static final String CONFIG_KEY_LANGUAGE = "language";
    protected static final String CONFIG_KEY_COUNTRY = "country";
    protected static final String CONFIG_KEY_VARIANT = "variant";
    protected static final String CONFIG_KEY_ENDPOINT = "endpoint";
    protected static final String CONFIG_KEY_MENU_IMAGE_PATH = "menuImgPath";
    protected static final String CONFIG_IS_FAVOURITES_WIDGET_ENABLED = "isFavouritesWidgetEnabled";
    protected static final String CONFIG_IS_PRODUCTS_WIDGET_ENABLED = "isProductsWidgetEnabled";
    protected static final String CONFIG_IS_ENCRYPT_BODY_ENABLED = "isEncryptBodyEnabled";
    protected static final String CONFIG_IS_CONSUMING_OFFLINE = "isConsumingOffline";
    protected static final String CONFIG_IS_FINGERPRINT_AUTHENTICATION_ACTIVE = "isFingerPrintAuthenticationActive";
    protected static final String CONFIG_IS_FINGERPRINT_AUTHENTICATION_ENABLED = "isFingerPrintAuthenticationEnabled";
    protected static final String CONFIG_IS_WATCH_ENABLED = "isWatchEnabled";
    protected static final String CONFIG_IS_AR_OFFLINE_BUNDLE_ONLY = "isArOfflineBundleOnly";
    protected static final String CONFIG_USE_LEGACY_KEYSTORE_KEYS = "useLegacyKeystoreKeys";
    protected static final String CONFIG_KEY_CURRENCY_SYMBOL = "currencySymbol";
    protected static final String CONFIG_KEY_DATE_FORMAT = "dateFormat";
    protected static final String CONFIG_KEY_CURRENCY_SYMBOL_POSITION = "currencySymbolPosition";
    protected static final String CONFIG_KEY_CURRENCY_NEGATIVE_SIGN_POSITION = "negativeSignPosition";
    protected static final String CONFIG_KEY_CURRENCY_DECIMAL_SEPEARTOR = "decimalSeparator";
    protected static final String CONFIG_KEY_CURRENCY_THOUSANDS_SEPEARTORS = "thousandsSeparator";
    protected static final String CONFIG_KEY_CURRENCY_DECIMAL_PLACES = "decimalPlaces";
    protected static final String CONFIG_KEY_CURRENCY_DEFAULT = "currencyDefault";

    //biometriscs
    protected static final String BIOMETRIC_OPTION_FINGERPRINT_ACCESS_CODE_REGISTERED = "biometricOptionFingerprintAccessCodeRegistered";
    protected static final String BIOMETRIC_OPTION_DEVICE_ACCESS_CODE_REGISTERED = "biometricOptionDeviceAccessCodeRegistered";
    protected static final String BIOMETRIC_OPTION_FINGERPRINT_SCENARIO_LIST = "biometricOptionFingerprintScenarioList";
    /**
     * Although it sits under the biometrics heading, this is also a TEXT column of the customLogin
     * table, placed between username and imageProfile.
     */
    protected static final String CUSTOM_LOGIN_ACCESS_CODE_TYPE = "loginAccessCodeType";

    /**
     * Key-Values data cache
     */
    protected static final String DATA_CACHE_KEY = "key";
    /**
     * Column holding each cached value, created as BLOB. The timestamp column below is created as
     * INTEGER.
     */
    protected static final String DATA_CACHE_OBJECT = "object";
    protected static final String DATA_CACHE_TIMESTAMP = "timestamp";

    /**
     * Names of individual cache entries, not column names of the cache table.
     */
    protected static final String DATA_CACHE_RECENT_PHONE_CONTACT_LIST = "recentPhoneContactsList";
    protected static final String DATA_CACHE_FAVOURITES_ID_WIDGETS_LIST = "dataCacheFavouritesIdWidgetsList";
    protected static final String DATA_CACHE_PRODUCTS_ID_WIDGETS_LIST = "dataCacheProductsIdWidgetsList";
    protected static final String DATA_CACHE_FILTERED_FAVOURITES_WIDGETS_LIST = "dataCacheFilteredFavouritesWidgetsList";
    protected static final String DATA_CACHE_QUICK_ACTIONS_LIST = "dataCacheQuickActionsList";
    protected static final String DATA_CACHE_BIOMETRIC_SETTINGS_ITEM_MAP = "dataCacheBiometricSettingsItemMap";
    protected static final String DATA_CACHE_LOYALTY_CARDS_LIST = "loyaltyCardsList";
    protected static final String DATA_CACHE_LOYALTY_CARD_CATEGORIES_LIST = "loyaltyCardCategoriesList";
    protected static final String DATA_CACHE_SERVICE_CUSTOM_ENDPOINTS_HASHMAP = "serviceCustomEndpointsHashMap";

    protected static final String COOKIES_LIST = "cookiesList";

    /**
     * Custom Login
     */
    protected static final String TABLE_CUSTOM_LOGIN = "customLogin";
    /**
     * Id becomes the INTEGER PRIMARY KEY of customLogin. Username shares its text with
     * CONFIG_USERNAME but belongs to a different table.
     */
    protected static final String CUSTOM_LOGIN_ID = "id";
    protected static final String CUSTOM_LOGIN_CONTRACT_NUMBER = "contractNumber";
    protected static final String CUSTOM_LOGIN_USERNAME = "username";
    protected static final String CUSTOM_LOGIN_IMAGE_PROFILE = "imageProfile";

    /**
     * Database
     */
    protected static final String DATABASE_NAME = "obledor_demo";
    /**
     * Passed to the open helper. Raising it, for example from 11 to 12, makes an existing database
     * run onUpgrade, which drops the config, cache and customLogin tables and recreates them
     * empty.
     */
    protected static final int DATABASE_VERSION = 11;

    /**
     * The only public constants here, so unlike the rest they can be read from outside this
     * package and its subclasses.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    protected static final String SHOW_RELEASE_NOTES = "showReleaseNotes";
    protected static final String RELEASE_NOTES_APP_VERSION = "releaseNotesAppVersion";
}
