/*
 * Holds the process-wide session and app configuration state: login results, user identity, server
 * endpoint and timeouts, security-check flags and feature toggles. The state lives in one shared
 * instance reached through getSingleton. It implements Parcelable: writeToParcel and the Parcel
 * constructor move fields in one fixed order, and setInstanceOfSession lets a restored copy
 * replace the shared instance. The database helper and the image loader are not parcelled; they
 * are rebuilt lazily, and the loader's downloader depends on the bypass flag. Two setters make a
 * check flag depend on a value that must be set first, so the order of setter calls matters.
 */
package com.obledor.android.core.model.database;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.login.SelectProfileModel;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.login.LoginAccounts;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingSubscriptionData;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.SSLSocketUtils;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;

public class SessionInformation implements Parcelable {

	/**
	 * Log tag used when getConfiguredImageLoader reports the image cache directory.
	 */
	private static final String TAG = "SessionInformation";

	/**
	 * Starts true and is carried across parcels as a single byte.
	 */
	private boolean isSingleProfile = true;

	/**
	 * The shared instance returned by getSingleton and overwritten by setInstanceOfSession.
	 */
	private static SessionInformation sessionInformation;
	private String customerName;
	private String username;
	private String customerId;
	private Bitmap profilePicture;
	/**
	 * Not written to the parcel; the Parcel constructor rebuilds it through
	 * getConfiguredImageLoader, and afterwards it always points at the library's process-wide
	 * ImageLoader.
	 */
	private ImageLoader imageLoader;
	/**
	 * Not parcelled; created by initDatabaseHelper at the end of the Parcel constructor, or on
	 * first use by getDatabaseHelper.
	 */
	private ObledorDatabaseHelper databaseHelper = null;
	private LanguageRegionDefinition languageRegionDefinition;
	private LanguageRegionDefinition defaultLanguageRegionDefinition;

	private ResponseLogin.ResponseLoginResult loginResult;
	private ArrayList<MobileMenu> menus;
	private ArrayList<Integer> configsIds;
	private ArrayList<UserProfile> userProfiles;
	private ArrayList<TransactionConfigurationItem> transactionConfigurationItems;
	private String widgetActionId = "";
	/**
	 * When assigned through setProjectEndpoint, one trailing slash is removed; the Parcel
	 * constructor stores whatever string was written.
	 */
	private String projectEndpoint;

	private String appName;
	private int dataBaseVersion;
	private String databaseName;

	private String RsaPublicKey;

	private String googleProjectNumber;

	private String obledorText;

	private int connectionTimeout;
	private int readTimeout;

	private boolean shouldDisplayCart;

	private boolean consumeOfflineData;
	/**
	 * A nullable Integer, parcelled with writeValue so a null survives the round trip.
	 */
	private Integer authCredentialType;
	private boolean recordCommsForOfflineUse;
	private boolean multiStepLoginEnabled = false;
	private boolean questionsLoginEnabled = false;
	private boolean questionsPasswordRecoveryEnabled = false;
	private boolean isCorporate = false;
	private Integer aliasType;
	private int maxLogsSendSimultaneous;

	/**
	 * Starts false, but setOpenFromWidgets and the parcel can make it null, so callers that unbox
	 * getOpenFromWidgets must handle null.
	 */
	private Boolean openFromWidgets = false;
	private Favourite favouriteFromWidgets;
	private boolean checkUserSecurityQuestionStatusResult = false;
	private boolean userCertificatePinning;

	private String server;

	private LoginAccounts loginAccounts;

	private String augmentedRealityBundleID;
	private String augmentedRealityBundleContent;
	private String wikitudeKey;

	private boolean bypassSelfSignedCA;

	private ArrayList<String> avoidEncryptionUrls;

	private boolean shouldCheckFingerPrintChanges;
	private boolean shouldCheckDebuggable;
	private boolean shouldCheckEmulatorDetection;

	private AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput;

	private String encryptKeyText;

	/**
	 * Starts as PASSWORD; parcelled as its enum ordinal, with -1 standing for null.
	 */
	private CredentialType defaultLoginCredentialType = CredentialType.PASSWORD;

	private LoyaltyCardCategory mainLoyaltyCardCategory;

	private boolean isFingerprintEnabled;

	private boolean isFacialRecognitionEnabled;

	private boolean isVoiceRecognitionEnabled;

	private boolean isFirstLogin;

	private boolean writeLogsToFile = false;
	private boolean sendLogsToMonitoring = false;

	private String appStorePackageName;
	/**
	 * Can only be true if appStorePackageName was non-null when setShouldCheckPackageInstaller
	 * ran.
	 */
	private boolean shouldCheckPackageInstaller;

	private String appSignatureKey;
	/**
	 * Can only be true if appSignatureKey was non-null when setShouldCheckAppSignature ran.
	 */
	private boolean shouldCheckAppSignature;

	private SocialBankingSubscriptionData socialBankingData;
	/**
	 * Not parcelled, so a restored instance starts again at false.
	 */
	private boolean userHasProducts = false;

	/**
	 * Defaults 1 and 2 are not parcelled; a restored instance gets these defaults back whatever
	 * the setters stored.
	 */
	private int productSubscriptionAccountOpeningId = 1;
	private int productSubscriptionOnBoardingId = 2;

	private int keyGenUserAuthenticationValidityDurationSeconds;

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Each read must match the type
	 * and position of its write, or every later field is decoded from the wrong bytes. Unlike the
	 * private constructor, this one does not check for an existing shared instance.
	 */
	protected SessionInformation(Parcel in) {
		loginResult = (ResponseLogin.ResponseLoginResult) in.readSerializable();
		menus = new ArrayList<MobileMenu>();
		// readList fills the fresh list; a null list written by writeList comes back as an empty
		// list, not null.
		in.readList(menus, MobileMenu.class.getClassLoader());
		configsIds = new ArrayList<Integer>();
		in.readList(configsIds, Integer.class.getClassLoader());
		userProfiles = new ArrayList<UserProfile>();
		in.readList(userProfiles, UserProfile.class.getClassLoader());
		// Booleans are decoded from one byte, where any nonzero value means true.
		isSingleProfile = in.readByte() != 0x00;
		transactionConfigurationItems = new ArrayList<TransactionConfigurationItem>();
		in.readList(transactionConfigurationItems, TransactionConfigurationItem.class.getClassLoader());
		customerName = in.readString();
		username = in.readString();
		customerId = in.readString();
		// Returns null if a null bitmap was written.
		profilePicture = in.readParcelable(Bitmap.class.getClassLoader());
		// The loader is built here, before bypassSelfSignedCA is read further down; its SSL branch
		// consults the flag of the instance returned by getSingleton(), not this object's field.
		imageLoader = getConfiguredImageLoader();
		widgetActionId = in.readString();
		languageRegionDefinition = (LanguageRegionDefinition) in.readSerializable();
		projectEndpoint = in.readString();
		defaultLanguageRegionDefinition = (LanguageRegionDefinition) in.readSerializable();
		appName = in.readString();
		RsaPublicKey = in.readString();
		readTimeout = in.readInt();
		connectionTimeout = in.readInt();
		databaseName = in.readString();
		dataBaseVersion = in.readInt();
		consumeOfflineData = in.readByte() != 0x00;

		// readValue returns null when null was written, so the nullable Integer round-trips.
		authCredentialType = (Integer) in.readValue(Integer.class.getClassLoader());
		recordCommsForOfflineUse = in.readByte() != 0x00;
		multiStepLoginEnabled = in.readByte() != 0x00;
		questionsLoginEnabled = in.readByte() != 0x00;
		questionsPasswordRecoveryEnabled = in.readByte() != 0x00;
		isCorporate = in.readByte() != 0x00;
		aliasType = (Integer) in.readValue(Integer.class.getClassLoader());
		maxLogsSendSimultaneous = in.readInt();
		googleProjectNumber = in.readString();
		obledorText = in.readString();
		openFromWidgets = (Boolean) in.readValue(Boolean.class.getClassLoader());

		favouriteFromWidgets = (Favourite) in.readSerializable();

		checkUserSecurityQuestionStatusResult = in.readByte() != 0x00;

		userCertificatePinning = in.readByte() != 0x00;

		server = in.readString();

		loginAccounts = (LoginAccounts) in.readSerializable();

		augmentedRealityBundleID = in.readString();
		augmentedRealityBundleContent = in.readString();
		wikitudeKey = in.readString();

		// Unlike the readList calls above, createStringArrayList returns null when a null list was
		// written.
		avoidEncryptionUrls = in.createStringArrayList();

		bypassSelfSignedCA = in.readByte() != 0x00;

		shouldCheckFingerPrintChanges = in.readByte() != 0x00;

		shouldCheckDebuggable = in.readByte() != 0x00;
		shouldCheckEmulatorDetection = in.readByte() != 0x00;

		aliasAvailableCredentialsOutput = (AliasAvailableCredentialsOutput) in.readSerializable();

		encryptKeyText = in.readString();
		shouldDisplayCart = in.readByte() != 0x00;
		int tmpDefault = in.readInt();
		// The -1 sentinel maps back to null; any other value indexes CredentialType.values(), so
		// the enum order must be the same on the writing and reading side.
		defaultLoginCredentialType = tmpDefault == -1 ? null : CredentialType.values()[tmpDefault];
		mainLoyaltyCardCategory = (LoyaltyCardCategory) in.readSerializable();

		isFingerprintEnabled = in.readByte() != 0x00;

		isFacialRecognitionEnabled = in.readByte() != 0x00;
		isVoiceRecognitionEnabled = in.readByte() != 0x00;

		isFirstLogin = in.readByte() != 0x00;

		shouldCheckPackageInstaller = in.readByte() != 0x00;
		appStorePackageName = in.readString();

		shouldCheckAppSignature = in.readByte() != 0x00;
		appSignatureKey = in.readString();

		socialBankingData = in.readParcelable(SocialBankingSubscriptionData.class.getClassLoader());

		keyGenUserAuthenticationValidityDurationSeconds = in.readInt();
		writeLogsToFile = in.readByte() != 0x00;
		sendLogsToMonitoring = in.readByte() != 0x00;

		// Runs last, so the restored object gets a fresh helper rather than a parcelled one.
		initDatabaseHelper();
	}

	/**
	 * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
	 * only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<SessionInformation> CREATOR = new Parcelable.Creator<SessionInformation>() {
		@Override
		public SessionInformation createFromParcel(Parcel in) {
			return new SessionInformation(in);
		}

		@Override
		public SessionInformation[] newArray(int size) {
			return new SessionInformation[size];
		}
	};

	/**
	 * Throws when a shared instance already exists, so the only successful private construction is
	 * the first one inside getSingleton (or one after setInstanceOfSession(null)).
	 */
	private SessionInformation(){
		if (sessionInformation != null) {
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
        }
	}

	/**
	 * Lazily creates the shared instance. The outer null check skips the lock once the instance
	 * exists; the inner check, made while holding the class lock, stops two threads that both
	 * passed the outer check from each creating one. The created instance holds only field
	 * defaults until setters run.
	 */
	public static SessionInformation getSingleton(){
		if(sessionInformation == null) {
			synchronized (SessionInformation.class) {
				if (sessionInformation == null) {
					sessionInformation = new SessionInformation();
				}
			}
		}
		return sessionInformation;
	}

	/**
	 * Replaces the shared instance, for example with a copy restored from a parcel. Passing null
	 * lets the next getSingleton call create a new default instance.
	 */
	public static void setInstanceOfSession(SessionInformation sessionInformation) {
		SessionInformation.sessionInformation = sessionInformation;
	}

	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Returns the widget action id stored by setActivityToOpenFromWidget.
	 */
	public String getActivityToOpenFromWidget() {
		return widgetActionId;
	}

	public AliasAvailableCredentialsOutput getAliasAvailableCredentialsOutput() {
		return aliasAvailableCredentialsOutput;
	}

	public Integer getAliasType() {
		return aliasType;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppSignatureKey() {
		return appSignatureKey;
	}

	public String getAppStorePackageName() {
		return appStorePackageName;
	}

	public String getAugmentedRealityBundleContent() {
		return augmentedRealityBundleContent;
	}

	public String getAugmentedRealityBundleID() {
		return augmentedRealityBundleID;
	}

	public Integer getAuthCredentialType() {
		return authCredentialType;
	}

	public ArrayList<String> getAvoidEncryptionUrls() {
		return avoidEncryptionUrls;
	}

	public ArrayList<Integer> getConfigsIds() {
		return configsIds;
	}

	/**
	 * Builds the image loader once and caches it in the field. Later calls return the cached
	 * loader, so changing the bypass flag afterwards has no effect on it. The build needs a
	 * context from CoreApplicationClass.
	 */
	public ImageLoader getConfiguredImageLoader() {

		if (imageLoader == null) {
			// The cache directory is only logged; the builders below do not use it.
			File cacheDir = StorageUtils.getCacheDirectory(CoreApplicationClass.getInstance().getContext());

			LogUtils.d(TAG, "CACHEDIR = " + cacheDir);

			// RGB_565 stores 2 bytes per pixel, so an 800x800 image takes 1,280,000 bytes instead
			// of the 2,560,000 bytes a 4-byte-per-pixel config would need. EXACTLY scales the
			// decoded image to the target size, and considerExifParams applies the EXIF
			// orientation.
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.build();

			ImageLoaderConfiguration config = null;

			// Reads the flag from the shared instance returned by getSingleton(), not from this
			// object.
			if (getSingleton().isToBypassSelfSignedCA()) {
				// Images are downloaded through the app's own SSL socket setup
				SSLSocketUtils.SSLSocketInfo sslSocketInfo = SSLSocketUtils.getSSLSocket(CoreApplicationClass.getInstance().getContext());
				// Keeps one size per image in memory and caps disk-cached images at 800x800. The
				// cache sizes work out to 8,388,608 bytes in memory and 52,428,800 bytes (at most
				// 100 files) on disk, with 3 download threads.
				config = new ImageLoaderConfiguration.Builder(CoreApplicationClass.getInstance().getContext())
						.denyCacheImageMultipleSizesInMemory()
						.diskCacheExtraOptions(800, 800, null)
						.memoryCache(new WeakMemoryCache())
						.memoryCacheSize(8 * 1024 * 1024)
						.diskCacheSize(50 * 1024 * 1024)
						.diskCacheFileCount(100)
						.threadPoolSize(3)
						.imageDownloader(new SSLSocketUtils.SSLImageDownloader(CoreApplicationClass.getInstance().getContext(), sslSocketInfo.socketFactory))
						.defaultDisplayImageOptions(defaultOptions)
						.build();
			} else {
				// Same settings as the SSL branch, minus the custom downloader; a change to one
				// branch's limits must be copied to the other to keep them equal.
				config = new ImageLoaderConfiguration.Builder(CoreApplicationClass.getInstance().getContext())
						.denyCacheImageMultipleSizesInMemory()
						.diskCacheExtraOptions(800, 800, null)
						.memoryCache(new WeakMemoryCache())
						.memoryCacheSize(8 * 1024 * 1024)
						.diskCacheSize(50 * 1024 * 1024)
						.diskCacheFileCount(100)
						.threadPoolSize(3)
						.defaultDisplayImageOptions(defaultOptions)
						.build();
			}

			// Initializes the library's process-wide ImageLoader; the field then stores that same
			// instance.
			ImageLoader.getInstance().init(config);
			imageLoader = ImageLoader.getInstance();
		}
		return imageLoader;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public int getDataBaseVersion() {
		return dataBaseVersion;
	}

	/**
	 * Creates the helper on first use if it was never initialized.
	 */
	public ObledorDatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null) {
			initDatabaseHelper();
		}
		return databaseHelper;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public LanguageRegionDefinition getDefaultLanguageRegionDefinition() {
		return defaultLanguageRegionDefinition;
	}

	public CredentialType getDefaultLoginCredentialType() {
		return defaultLoginCredentialType;
	}

	public String getObledorText() {
		return obledorText;
	}

	public String getEncryptKeyText() {
		return encryptKeyText;
	}

	public Favourite getFavouriteFromWidgets() {
		return favouriteFromWidgets;
	}

	public String getGoogleProjectNumber() {
		return googleProjectNumber;
	}

	public boolean getIsCorporate() {
		return isCorporate;
	}

	public int getKeyGenUserAuthenticationValidityDurationSeconds() {
		return keyGenUserAuthenticationValidityDurationSeconds;
	}

	public LanguageRegionDefinition getLanguageRegionDefinition() {
		return languageRegionDefinition;
	}

	public LoginAccounts getLoginAccounts() {
		return loginAccounts;
	}

	public ResponseLogin.ResponseLoginResult getLoginResult() {
		return loginResult;
	}

	public LoyaltyCardCategory getMainLoyaltyCardCategory() {
		return mainLoyaltyCardCategory;
	}

	public int getMaxLogsSendSimultaneous() {
		return maxLogsSendSimultaneous;
	}

	public ArrayList<MobileMenu> getMenus() {
		return menus;
	}

	public boolean getMultiStepLoginEnabled() {
		return multiStepLoginEnabled;
	}

	public Boolean getOpenFromWidgets() {
		return openFromWidgets;
	}

	public int getProductSubscriptionAccountOpeningId() {
		return productSubscriptionAccountOpeningId;
	}

	public int getProductSubscriptionOnBoardingId() {
		return productSubscriptionOnBoardingId;
	}

	public Bitmap getProfilePicture() {
		return profilePicture;
	}

	public String getProjectEndpoint() {
		return projectEndpoint;
	}

	public boolean getQuestionsLoginEnabled() {
		return questionsLoginEnabled;
	}

	public boolean getQuestionsPasswordRecoveryEnabled() {
		return questionsPasswordRecoveryEnabled;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public String getRsaPublicKey() {
		return RsaPublicKey;
	}

	public String getServer() {
		return server;
	}

	public SocialBankingSubscriptionData getSocialBankingData() {
		return socialBankingData;
	}

	public ArrayList<TransactionConfigurationItem> getTransactionConfigurationItems() {
		return transactionConfigurationItems;
	}

	/**
	 * Comes from SelectProfileModel.getLastProfile(), not from the userProfiles list kept here.
	 */
	public UserProfile getUserProfileSelected() {
		return SelectProfileModel.getLastProfile();
	}

	public ArrayList<UserProfile> getUserProfiles() {
		return userProfiles;
	}

	public String getUsername() {
		return username;
	}

	public String getWikitudeKey() {
		return wikitudeKey;
	}


	/**
	 * Each call replaces any existing helper with a new one.
	 */
	public void initDatabaseHelper() {
		this.databaseHelper = new ObledorDatabaseHelper();
	}

	public boolean isCheckUserSecurityQuestionStatusResult() {
		return checkUserSecurityQuestionStatusResult;
	}

	public boolean isConsumeOfflineData() {
		return consumeOfflineData;
	}

	public boolean isFacialRecognitionEnabled() {
		return isFacialRecognitionEnabled;
	}

	public boolean isFingerprintEnabled() {
		return isFingerprintEnabled;
	}

	public boolean isFirstLogin() {
		return isFirstLogin;
	}

	public boolean isRecordCommsForOfflineUse() {
		return recordCommsForOfflineUse;
	}

	public boolean isSendLogsToMonitoring() {
		return sendLogsToMonitoring;
	}

	public boolean isShouldCheckAppSignature() {
		return shouldCheckAppSignature;
	}

	public boolean isShouldCheckDebuggable() {
		return shouldCheckDebuggable;
	}

	public boolean isShouldCheckEmulatorDetection() {
		return shouldCheckEmulatorDetection;
	}

	public boolean isShouldCheckFingerPrintChanges() {
		return shouldCheckFingerPrintChanges;
	}

	public boolean isShouldCheckPackageInstaller() {
		return shouldCheckPackageInstaller;
	}

	public boolean isShouldDisplayCart() {
		return shouldDisplayCart;
	}

	public boolean isSingleProfile() {
		return isSingleProfile;
	}

	/**
	 * Read by getConfiguredImageLoader on the shared instance to pick the SSL downloader.
	 */
	public boolean isToBypassSelfSignedCA() {
		return bypassSelfSignedCA;
	}

	public boolean isUserCertificatePinning() {
		return userCertificatePinning;
	}

	public boolean isUserHasProducts() {
		return userHasProducts;
	}

	public boolean isVoiceRecognitionEnabled() {
		return isVoiceRecognitionEnabled;
	}

	public boolean isWriteLogsToFile() {
		return writeLogsToFile;
	}

	public void setActivityToOpenFromWidget(String widgetActionId) {
		this.widgetActionId = widgetActionId;
	}

	public void setAliasAvailableCredentialsOutput(AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput) {
		this.aliasAvailableCredentialsOutput = aliasAvailableCredentialsOutput;
	}

	public void setAliasType(Integer aliasType) {
		this.aliasType = aliasType;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppSignatureKey(String appSignatureKey) {
		this.appSignatureKey = appSignatureKey;
	}

	public void setAppStorePackageName(String appStorePackageName) {
		this.appStorePackageName = appStorePackageName;
	}

	public void setAugmentedRealityBundleContent(String augmentedRealityBundleContent) {
		this.augmentedRealityBundleContent = augmentedRealityBundleContent;
	}

	public void setAugmentedRealityBundleID(String augmentedRealityBundleID) {
		this.augmentedRealityBundleID = augmentedRealityBundleID;
	}

	public void setAuthCredentialType(Integer authCredentialType) {
		this.authCredentialType = authCredentialType;
	}

	public void setAvoidEncryptionUrls(ArrayList<String> avoidEncryptionUrls) {
		this.avoidEncryptionUrls = avoidEncryptionUrls;
	}

	/**
	 * Only affects image loading if set before the first getConfiguredImageLoader call, since the
	 * loader is built once.
	 */
	public void setBypassSelfSignedCA(boolean bypassSelfSignedCA) {
		this.bypassSelfSignedCA = bypassSelfSignedCA;
	}

	public void setCheckUserSecurityQuestionStatusResult(boolean checkUserSecurityQuestionStatusResult) {
		this.checkUserSecurityQuestionStatusResult = checkUserSecurityQuestionStatusResult;
	}

	public void setConfigsIds(ArrayList<Integer> configsIds) {
		this.configsIds = configsIds;
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public void setConsumeOfflineData(boolean consumeOfflineData) {
		this.consumeOfflineData = consumeOfflineData;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDataBaseVersion(int dataBaseVersion) {
		this.dataBaseVersion = dataBaseVersion;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public void setDefaultLanguageRegionDefinition(LanguageRegionDefinition languageRegionDefinition) {
		this.defaultLanguageRegionDefinition = languageRegionDefinition;
	}

	public void setDefaultLoginCredentialType(CredentialType defaultLoginCredentialType) {
		this.defaultLoginCredentialType = defaultLoginCredentialType;
	}

	public void setObledorText(String obledorText) {
		this.obledorText = obledorText;
	}

	public void setEncryptKeyText(String encryptKeyText) {
		this.encryptKeyText = encryptKeyText;
	}

	public void setFacialRecognitionEnabled(boolean facialRecognitionEnabled) {
		isFacialRecognitionEnabled = facialRecognitionEnabled;
	}

	public void setFavouriteFromWidgets(Favourite favouriteFromWidgets) {
		this.favouriteFromWidgets = favouriteFromWidgets;
	}

	public void setFingerprintEnabled(boolean fingerprintEnabled) {
		this.isFingerprintEnabled = fingerprintEnabled;
	}

	public void setFirstLogin(boolean isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}

	public void setGoogleProjectNumber(String googleProjectNumber) {
		this.googleProjectNumber = googleProjectNumber;
	}

	public void setIsCorporate(boolean corporate) {
		isCorporate = corporate;
	}

	public void setKeyGenUserAuthenticationValidityDurationSeconds(int keyGenUserAuthenticationValidityDurationSeconds) {
		this.keyGenUserAuthenticationValidityDurationSeconds = keyGenUserAuthenticationValidityDurationSeconds;
	}

	public void setLanguageRegionDefinition(LanguageRegionDefinition languageRegionDefinition) {
		this.languageRegionDefinition = languageRegionDefinition;
	}

	public void setLoginAccounts(LoginAccounts loginAccounts) {
		this.loginAccounts = loginAccounts;
	}

	public void setLoginResult(ResponseLogin.ResponseLoginResult loginResult) {
		this.loginResult = loginResult;
	}

	public void setMainLoyaltyCardCategory(LoyaltyCardCategory mainLoyaltyCardCategory) {
		this.mainLoyaltyCardCategory = mainLoyaltyCardCategory;
	}

	public void setMaxLogsSendSimultaneous(int maxLogsSendSimultaneous) {
		this.maxLogsSendSimultaneous = maxLogsSendSimultaneous;
	}

	public void setMenus(ArrayList<MobileMenu> menus) {
		this.menus = menus;
	}

	public void setMultiStepLoginEnabled(boolean multiStepLoginEnabled) {
		this.multiStepLoginEnabled = multiStepLoginEnabled;
	}

	/**
	 * Accepts null, unlike the primitive flags.
	 */
	public void setOpenFromWidgets(Boolean openFromWidgets) {
		this.openFromWidgets = openFromWidgets;
	}


	public void setProductSubscriptionAccountOpeningId(int productSubscriptionAccountOpeningId) {
		this.productSubscriptionAccountOpeningId = productSubscriptionAccountOpeningId;
	}

	public void setProductSubscriptionOnBoardingId(int productSubscriptionOnBoardingId) {
		this.productSubscriptionOnBoardingId = productSubscriptionOnBoardingId;
	}

	public void setProfilePicture(Bitmap profilePicture) {
		this.profilePicture = profilePicture;
	}

	/**
	 * Stores the value, then trims one trailing slash; null and empty strings are stored
	 * unchanged.
	 */
	public void setProjectEndpoint(String projectEndPoint) {
		this.projectEndpoint = projectEndPoint;
		// Drop a trailing slash
		if (projectEndPoint != null && projectEndPoint.length() > 0 && this.projectEndpoint.endsWith("/")) {
			// Removes only the last character: "api/" becomes "api", while "api//" becomes "api/".
			this.projectEndpoint = this.projectEndpoint.substring(0, this.projectEndpoint.length() - 1);
		}
	}

	public void setQuestionsLoginEnabled(boolean questionsLoginEnabled) {
		this.questionsLoginEnabled = questionsLoginEnabled;
	}

	public void setQuestionsPasswordRecoveryEnabled(boolean questionsPasswordRecoveryEnabled) {
		this.questionsPasswordRecoveryEnabled = questionsPasswordRecoveryEnabled;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public void setRecordCommsForOfflineUse(boolean recordCommsForOfflineUse) {
		this.recordCommsForOfflineUse = recordCommsForOfflineUse;
	}

	public void setRsaPublicKey(String rsaPublicKey) {
		RsaPublicKey = rsaPublicKey;
	}

	public void setSendLogsToMonitoring(boolean sendLogsToMonitoring) {
		this.sendLogsToMonitoring = sendLogsToMonitoring;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setShouldCheckAppSignature(boolean shouldCheckAppSignature) {
		// Depends on appSignatureKey already being set. If setShouldCheckAppSignature(true) runs
		// before setAppSignatureKey, the flag stays false even after the key arrives.
		boolean appSignature = this.getAppSignatureKey() != null;
		this.shouldCheckAppSignature = shouldCheckAppSignature && appSignature;
	}

	public void setShouldCheckDebuggable(boolean shouldCheckDebuggable) {
		this.shouldCheckDebuggable = shouldCheckDebuggable;
	}

	public void setShouldCheckEmulatorDetection(boolean shouldCheckEmulatorDetection) {
		this.shouldCheckEmulatorDetection = shouldCheckEmulatorDetection;
	}

	public void setShouldCheckFingerPrintChanges(boolean shouldCheckFingerPrintChanges) {
		this.shouldCheckFingerPrintChanges = shouldCheckFingerPrintChanges;
	}

	public void setShouldCheckPackageInstaller(boolean shouldCheckPackageInstaller) {
		// Same ordering rule as the signature check: appStorePackageName must be non-null before
		// this call, or the flag is forced to false.
		boolean packageInstaller = this.appStorePackageName != null;
		this.shouldCheckPackageInstaller = packageInstaller && shouldCheckPackageInstaller;
	}

	public void setShouldDisplayCart(boolean shouldShow) {
		this.shouldDisplayCart = shouldShow;
	}

	public void setSingleProfile(boolean singleProfile) {
		isSingleProfile = singleProfile;
	}

	public void setSocialBankingData(SocialBankingSubscriptionData socialBankingData) {
		this.socialBankingData = socialBankingData;
	}

	public void setTransactionConfigurationItems(ArrayList<TransactionConfigurationItem> transactionConfigurationItems) {
		this.transactionConfigurationItems = transactionConfigurationItems;
	}

	public void setUserCertificatePinning(boolean userCertificatePinning) {
		this.userCertificatePinning = userCertificatePinning;
	}

	public void setUserHasProducts(boolean userHasProducts) {
		this.userHasProducts = userHasProducts;
	}

	public void setUserProfiles(ArrayList<UserProfile> userProfiles) {
		this.userProfiles = userProfiles;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVoiceRecognitionEnabled(boolean voiceRecognitionEnabled) {
		isVoiceRecognitionEnabled = voiceRecognitionEnabled;
	}

	public void setWikitudeKey(String wikitudeKey) {
		this.wikitudeKey = wikitudeKey;
	}

	public void setWriteLogsToFile(boolean writeLogsToFile) {
		this.writeLogsToFile = writeLogsToFile;
	}


	/**
	 * Writes fields in the exact order the Parcel constructor reads them; adding or moving a field
	 * means changing both. userHasProducts, the two product subscription ids, the database helper
	 * and the image loader are not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(loginResult);
		dest.writeList(menus);
		dest.writeList(configsIds);
		dest.writeList(userProfiles);
		// Each boolean becomes one byte, 0x01 for true and 0x00 for false.
		dest.writeByte((byte) (isSingleProfile ? 0x01 : 0x00));
		dest.writeList(transactionConfigurationItems);
		dest.writeString(customerName);
		dest.writeString(username);
		dest.writeString(customerId);
		dest.writeParcelable(profilePicture, flags);
		dest.writeString(widgetActionId);
		dest.writeSerializable(languageRegionDefinition);
		dest.writeString(projectEndpoint);
		dest.writeSerializable(defaultLanguageRegionDefinition);
		dest.writeString(appName);
		dest.writeString(RsaPublicKey);
		dest.writeInt(readTimeout);
		dest.writeInt(connectionTimeout);
		dest.writeString(databaseName);
		dest.writeInt(dataBaseVersion);
		dest.writeByte((byte) (consumeOfflineData ? 0x01 : 0x00));
		// writeValue writes a type tag before the value, which lets a null Integer or Boolean be
		// read back as null.
		dest.writeValue(authCredentialType);
		dest.writeByte((byte) (recordCommsForOfflineUse ? 0x01 : 0x00));
		dest.writeByte((byte) (multiStepLoginEnabled ? 0x01 : 0x00));
		dest.writeByte((byte) (questionsLoginEnabled ? 0x01 : 0x00));
		dest.writeByte((byte) (questionsPasswordRecoveryEnabled ? 0x01 : 0x00));
		dest.writeByte((byte) (isCorporate ? 0x01 : 0x00));
		dest.writeValue(aliasType);
		dest.writeInt(maxLogsSendSimultaneous);
		dest.writeString(googleProjectNumber);
		dest.writeString(obledorText);
		dest.writeValue(openFromWidgets);
		dest.writeSerializable(favouriteFromWidgets);
		dest.writeByte((byte) (checkUserSecurityQuestionStatusResult ? 0x01 : 0x00));
		dest.writeByte((byte) (userCertificatePinning ? 0x01 : 0x00));
		dest.writeString(server);
		dest.writeSerializable(loginAccounts);
		dest.writeString(augmentedRealityBundleID);
		dest.writeString(augmentedRealityBundleContent);
		dest.writeString(wikitudeKey);
		// Pairs with createStringArrayList in the constructor, which keeps a null list as null.
		dest.writeStringList(avoidEncryptionUrls);
		dest.writeByte((byte) (bypassSelfSignedCA ? 0x01 : 0x00));
		dest.writeByte((byte) (shouldCheckFingerPrintChanges ? 0x01 : 0x00));
		dest.writeByte((byte) (shouldCheckDebuggable ? 0x01 : 0x00));
		dest.writeByte((byte) (shouldCheckEmulatorDetection ? 0x01 : 0x00));
		dest.writeSerializable(aliasAvailableCredentialsOutput);
		dest.writeString(encryptKeyText);
		dest.writeByte((byte) (shouldDisplayCart ? 0x01 : 0x00));
		// A null type is written as -1, since an ordinal is never negative.
		dest.writeInt(defaultLoginCredentialType == null ? -1 : defaultLoginCredentialType.ordinal());
		dest.writeSerializable(mainLoyaltyCardCategory);
		dest.writeByte((byte) (isFingerprintEnabled ? 0x01 : 0x00));
		dest.writeByte((byte) (isFacialRecognitionEnabled ? 0x01 : 0x00));
		dest.writeByte((byte) (isVoiceRecognitionEnabled ? 0x01 : 0x00));
		dest.writeByte((byte) (isFirstLogin ? 0x01 : 0x00));
		dest.writeByte((byte) (shouldCheckPackageInstaller ? 0x01 : 0x00));
		dest.writeString(appStorePackageName);
		dest.writeByte((byte) (shouldCheckAppSignature ? 0x01 : 0x00));
		dest.writeString(appSignatureKey);
		// Written with the caller's flags and read back through readParcelable with
		// SocialBankingSubscriptionData's class loader.
		dest.writeParcelable(socialBankingData, flags);
		dest.writeInt(keyGenUserAuthenticationValidityDurationSeconds);
		dest.writeByte((byte) (writeLogsToFile ? 0x01 : 0x00));
		dest.writeByte((byte) (sendLogsToMonitoring ? 0x01 : 0x00));
	}
}
