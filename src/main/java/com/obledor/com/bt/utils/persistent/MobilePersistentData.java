/*
 * Holds the app's session state in one lazily created shared instance. It mixes in-memory fields
 * (customer details, menu, permissions, terms, date ranges, caches) with values kept in the
 * private "mobile" SharedPreferences file. The customer queries read the first customer of the
 * first item in the stored customer details, so setCustomerDetails must run before the getters
 * that have no null check. The preferences handle is opened lazily before each read or write, and
 * every write uses apply, which commits to memory at once and to disk in the background. Terms and
 * date-range lookups first map a contact transaction id to an internal id through
 * SessionInformation's transaction configuration, and the permission checks depend on
 * loadPermissionGroups having filled the account-to-operation map.
 */
package com.obledor.com.bt.utils.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.objects.login.LoginAccountFilter;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.InMemoryCacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.network.objects.responses.TermsAndConditionsResponse;
import com.obledor.com.bt.network.objects.responses.talvira.TalviraMappingResponse;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResponse;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResult;
import com.obledor.com.bt.network.presenters.override.messages.OverrideMessagesCounterPresenter;
import com.obledor.com.bt.objects.BalloonViewMapping;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.TalviraUtils;
import com.obledor.com.bt.utils.persistent.module.SessionTimer;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

/**
 * Callers normally reach the instance through getSingleton. clear drops it, so the next
 * getSingleton call starts again with default in-memory fields, while anything written to
 * SharedPreferences survives.
 */
public class MobilePersistentData {

    /**
     * The shared instance, created by getSingleton, replaced by setMobilePersistentData and set to
     * null by clear.
     */
    private static MobilePersistentData mobilePersistentData;
    private static final String MOBILE_SP = "mobile";
    private static final String MOBILE_SP_ACTIVE = "isMobileActivate";
    private static final int EMAIL_CONTACT_TYPE = 0;
    /**
     * Cached preferences handle. It stays null until the first call to
     * loadSharedPreferencesIfNeeded, so instance code must call that method before using it.
     */
    SharedPreferences sharedPref;
    /**
     * Unread message counter. decrementMessagesCount never takes it below zero.
     */
    private int messagesCount;
    private ArrayList<NavigationDrawerObject> menuConstructionArrayList;
    private List<Integer> operationsIdsArrayList;
    private CustomerDetailsResponse.Result CustomerDetails;
    /**
     * Created on the first getSessionTimer call, so every caller of one instance shares the same
     * timer.
     */
    private SessionTimer sessionTimer = null;
    private String appTempUITheme;
    private boolean sessionTimeout = false;
    /**
     * Static, so unlike the instance fields it is not reset when clear drops the instance.
     */
    public static boolean SHOW_PROFILE_DIALOG = false;
    private List<TermsAndConditionsResponse.TermsAndCondition> termsAndConditions;
    ArrayList<com.obledor.com.bt.network.objects.responses.termsandconditions.TermsAndConditionsResponse.Item> termsAndConditionsRegister;
    private TalviraMappingResponse talviraMappings;
    /**
     * Defaults to true, which means canTermsAndConditionsProceed needs a non-empty register list
     * until this is set to false.
     */
    private boolean termsConditionsRequired = true;
    /**
     * Cache keyed by content id. A second add with the same id replaces the earlier entry.
     */
    private HashMap<String, ResponseContent.ResponseContentResult> EmptyProductsInfo = new HashMap<>();
    private int endPositionOfExtraSpaceToolbar = 0;
    private boolean isVascoToken = false;
    private List<String> cardTypeIdList;
    /**
     * Works with lastCallMesssageCounterService to throttle calls to the message counter service.
     * The limit is compared against whole elapsed minutes.
     */
    private static final int MINUTES_BETWEEN_MESSAGE_COUNT_SERVICE_CALL = 10;
    private DateTime lastCallMesssageCounterService = null;
    /**
     * When true, the next throttle check passes even inside the interval. Setting it to true also
     * evicts the cached counter response.
     */
    private Boolean forceCountMessage = false;
    String dataprotection = "";
    private OwnerCustomerContactsResponse.OwnerCustomerContactsResult ownerCustomerContactsResult = null;
    /**
     * Maps an account number to the sorted operation ids allowed on it. It is null until
     * loadPermissionGroups or setPermissionGroups runs, and isAccountAllowedExecuteTransaction
     * reads it without a null check.
     */
    HashMap<String, SortedSet<Integer>> permissionGroups;
    /**
     * The consents exposed through this object live in cacheStorage, so clearSessionInfo replacing
     * this wrapper does not remove them.
     */
    private SessionInfo sessionInfo = new SessionInfo();
    private ArrayList<BalloonViewMapping> balloonViewMappingList = new ArrayList<>();
    private boolean forceFingerprint = true;
    private List<DateRangesResponse.DateRangesResult> dateRanges;
    private ReleaseNotesOutput responseLatestUpdateNotes;
    /**
     * Created as an InMemoryCacheStorage on the first getCacheStorage call unless setCacheStorage
     * supplied one earlier.
     */
    private CacheStorage cacheStorage;
    private boolean isLoginWithFingerprint;
    private boolean isUsingFC14 = true;
    private boolean isPendingMandatoryUpdate = false;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public synchronized static MobilePersistentData getSingleton() {

        if (mobilePersistentData == null) {
            mobilePersistentData = new MobilePersistentData();
        }
        return mobilePersistentData;
    }


    /**
     * Returns the current instance without creating one, so it gives null before the first
     * getSingleton call or after clear.
     */
    public static MobilePersistentData getMobilePersistentData() {
        return mobilePersistentData;
    }

    public static void setMobilePersistentData(MobilePersistentData mobilePersistentData) {
        MobilePersistentData.mobilePersistentData = mobilePersistentData;
    }

    public static void clear() {
        mobilePersistentData = null;
    }

    /**
     * Static, so it opens the preferences file directly instead of using the cached handle. It
     * reads the flag under the key returned by fg() and defaults to false.
     */
    public static boolean getFingerprintAuthenticationEnabled() {
        SharedPreferences prefs = MobileApplicationClass.getInstance().getApplicationContext().getSharedPreferences(MOBILE_SP, Context.MODE_PRIVATE);
        return prefs.getBoolean(MobileApplicationClass.getInstance().fg(), false);
    }

    /**
     * Writes under the same fg() key that the static getter reads.
     */
    public void setFingerprintAuthenticationEnabled(boolean value) {
        loadSharedPreferencesIfNeeded();
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(MobileApplicationClass.getInstance().fg(), value);
        editor.apply();
    }

    public SessionTimer getSessionTimer() {
        if (sessionTimer == null)
            sessionTimer = new SessionTimer();
        return sessionTimer;
    }


    public boolean isSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(boolean sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }


    public ArrayList<NavigationDrawerObject> getMenuConstructionArrayList() {
        return menuConstructionArrayList;
    }

    public void setMenuConstructionArrayList(ArrayList<NavigationDrawerObject> menuConstructionArrayList) {
        this.menuConstructionArrayList = menuConstructionArrayList;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    public void setMessagesCount(int messagesCount) {
        this.messagesCount = messagesCount;
    }

    /**
     * Only a positive count is lowered, so a count of 0 stays 0 instead of going negative.
     */
    public void decrementMessagesCount() {

        if (this.messagesCount > 0) {
            this.messagesCount = this.messagesCount - 1;
        }

    }

    public List<Integer> getOperationsIdsArrayList() {
        return operationsIdsArrayList;
    }

    public void setOperationsIdsArrayList(List<Integer> operationsIdsArrayList) {
        this.operationsIdsArrayList = operationsIdsArrayList;
    }

    public CustomerDetailsResponse.Result getCustomerDetails() {
        return CustomerDetails;
    }

    /**
     * Precondition: the result must be non-null and hold at least one item with at least one
     * customer, otherwise the next line throws after the field has already been assigned.
     */
    public void setCustomerDetails(CustomerDetailsResponse.Result responseCustomerDetailsResult) {

        this.CustomerDetails = responseCustomerDetailsResult;
        // Runs once on store, on the same customer object that the later extended-property lookups
        // read.
        CustomerDetails.getItems().get(0).getCustomers().get(0).loadExtendedProperties();

    }

    public boolean isIndividualType() {
        if (CustomerDetails == null) {
            return false;
        }
        // Only customer type 0 gives true. Any other type, or missing details, gives false.
        int customerType = Integer.valueOf(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getCustomerType());
        boolean isIndividual = false;

        if (customerType == 0) {
            isIndividual = true;
        }
        return isIndividual;
    }

    /**
     * Opens the file once per instance. Later calls return immediately because the handle is
     * cached.
     */
    private void loadSharedPreferencesIfNeeded() {
        if (sharedPref != null)
            return;

        sharedPref = MobileApplicationClass.getInstance().getApplicationContext().getSharedPreferences(MOBILE_SP, Context.MODE_PRIVATE);
    }

    public boolean isMobileActivate() {
        loadSharedPreferencesIfNeeded();

        // Defaults to false when the flag has never been written.
        return sharedPref.getBoolean(MOBILE_SP_ACTIVE, false);
    }

    /**
     * Deactivating also deletes the stored CustomLogin user. Activating only writes the flag.
     */
    public void setMobileActivate(boolean isMobileActivate) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(MOBILE_SP_ACTIVE, isMobileActivate);
        editor.apply();

        if (!isMobileActivate)
            CustomLogin.deleteUser();
    }

    /**
     * True when the customer type is 4 or 3, checked through the two methods below.
     */
    public boolean isCorporate() {
        return isCorporateType() || isImmType();
    }

    public boolean isCorporateType() {
        if (CustomerDetails == null) {
            return false;
        }
        int customerType = Integer.valueOf(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getCustomerType());
        boolean isCorporate = false;

        if (customerType == 4) {
            isCorporate = true;
        }
        return isCorporate;
    }

    public boolean isImmType() {
        if (CustomerDetails == null) {
            return false;
        }
        int customerType = Integer.valueOf(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getCustomerType());
        boolean isCorporate = false;

        if (customerType == 3) {
            isCorporate = true;
        }
        return isCorporate;
    }

    /**
     * True only when the CUST_STAFF extended property equals "Y" exactly, with case counted.
     */
    public boolean isStaff() {
        String value;
        if (CustomerDetails == null) {
            return false;
        }
        value = AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getExtendedProperties(), "CUST_STAFF");
        if (value.equals("Y")) {
            return true;
        }

        return false;
    }

    /**
     * Compares the CUSTOMER_CLASSIFICATION property against three codes in turn and returns true
     * on the first exact match. Any other value gives false.
     */
    public boolean hasClassification() {
        String value;
        if (CustomerDetails == null) {
            return false;
        }

        value = AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getExtendedProperties(), "CUSTOMER_CLASSIFICATION");
        if (value.equals("81")) {
            return true;
        }
        value = AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getExtendedProperties(), "CUSTOMER_CLASSIFICATION");
        if (value.equals("84")) {
            return true;
        }
        value = AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getExtendedProperties(), "CUSTOMER_CLASSIFICATION");
        if (value.equals("8C")) {
            return true;
        }

        return false;
    }

    public boolean isItalian() {
        if (CustomerDetails == null) {
            return false;
        }
        return this.getCustomerDetails().getItems().get(0).getCustomers().get(0).isItalian();
    }

    public boolean isMinor() {
        if (CustomerDetails == null) {
            return false;
        }
        return this.getCustomerDetails().getItems().get(0).getCustomers().get(0).isCustomer_minor();
    }

    /**
     * Returns null rather than throwing when no details are loaded. Otherwise it returns the
     * PERSONAL_ID_NUMBER extended property.
     */
    public String personalIdNumber() {
        if (CustomerDetails == null) {
            return null;
        }
        return AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.getCustomerDetails().getItems().get(0).getCustomers().get(0).getExtendedProperties(), "PERSONAL_ID_NUMBER");
    }

    /**
     * Any exception caught here, such as missing details or an empty item or customer list, turns
     * into a null result.
     */
    public CustomerDetailsResponse.Customers getCustomerObject() {
        try {
            return this.CustomerDetails.getItems().get(0).getCustomers().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the type checks above, this method and the property getters below have no null guard,
     * so customer details must be loaded first.
     */
    public String getCustomerName() {
        return this.CustomerDetails.getItems().get(0).getCustomers().get(0).getName();
    }

    /**
     * Returns the CUSTOMIZE_DASHBOARD_FIRST_NAME extended property of the first customer.
     */
    public String getCustomerFirstNameWizard() {
        return AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getExtendedProperties(), "CUSTOMIZE_DASHBOARD_FIRST_NAME");
    }

    public String getCustomerResidenceCountry() {
        return AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getExtendedProperties(), "ResidenceCountry");
    }

    /**
     * Returns the value of the first contact whose type equals EMAIL_CONTACT_TYPE, or "" when none
     * matches. It needs customer details to be loaded.
     */
    public String getCustomerEmail() {
        for (CustomerDetailsResponse.CustomerContacts customerContact : getCustomerObject().getCustomerContacts()) {
            if (customerContact.getCoreCustomerContactType() == EMAIL_CONTACT_TYPE)
                return customerContact.getValue();
        }
        return "";
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case. Any other text, or null,
     * reads as false.
     */
    public boolean getCustomerLoansOverdue() { // checks if customer has any overdue loan
        return Boolean.parseBoolean(AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getExtendedProperties(), "LOANS_OVERDUE"));
    }

    public String getCustomerCUI() { // get customer CUI or cnp
        return AccountsHelper.getValuefromExtendedPropertiesDefaultName(this.CustomerDetails.getItems().get(0).getCustomers().get(0).getExtendedProperties(), "TAX_ID_CNP_CUI");
    }

    public ArrayList<com.obledor.com.bt.network.objects.responses.termsandconditions.TermsAndConditionsResponse.Item> getTermsAndConditionsRegister() {
        return termsAndConditionsRegister;
    }

    public void setTermsAndConditionsRegister(ArrayList<com.obledor.com.bt.network.objects.responses.termsandconditions.TermsAndConditionsResponse.Item> termsAndConditionsRegister) {
        this.termsAndConditionsRegister = termsAndConditionsRegister;
    }

    public List<TermsAndConditionsResponse.TermsAndCondition> getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(List<TermsAndConditionsResponse.TermsAndCondition> termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    /**
     * A linear search that matches the interaction id against each entry's transaction code. When
     * the id or the list is null, or nothing matches, it returns emptyObject() instead of null, so
     * callers need no null check.
     */
    public TermsAndConditionsResponse.TermsAndCondition getTermsAndConditionsByInteractionId(Integer interactionId) {

        if (interactionId != null && termsAndConditions != null)
            for (TermsAndConditionsResponse.TermsAndCondition terms : termsAndConditions) {
                if (interactionId.equals(terms.getTransactioncode())) {
                    return terms;
                }
            }

        return TermsAndConditionsResponse.TermsAndCondition.emptyObject();
    }

    /**
     * A contact transaction id with no configuration mapping becomes a null interaction id, which
     * also ends in the empty object.
     */
    public TermsAndConditionsResponse.TermsAndCondition getTermsAndConditionsByTransactionId(Integer transactionId) {

        if (transactionId == null)
            return TermsAndConditionsResponse.TermsAndCondition.emptyObject();

        return getTermsAndConditionsByInteractionId(getIidTransaction(transactionId));
    }

    /**
     * Returns the internal id of the first configuration item whose contact transaction id equals
     * the given code. Items with a null contact id are skipped, and null is returned when nothing
     * matches.
     */
    public Integer getIidTransaction(Integer transactionCode) {
        List<TransactionConfigurationItem> transactionsConfigurationList = SessionInformation.getSingleton().getTransactionConfigurationItems();

        for (TransactionConfigurationItem configurationItem : transactionsConfigurationList) {
            if (configurationItem.getContactTransactionID() != null && configurationItem.getContactTransactionID().equals(transactionCode)) {
                return configurationItem.getiIDTransaction();
            }
        }

        return null;
    }

    public boolean isVascoToken() {
        return isVascoToken;
    }

    public void setVascoToken(boolean vascoToken) {
        isVascoToken = vascoToken;
    }

    /**
     * Returns null for a content id that was never added.
     */
    public ResponseContent.ResponseContentResult getEmptyProductsInfo(String contentId) {
        return EmptyProductsInfo.get(contentId);
    }

    public void addEmptyProductsInfo(String contentId, ResponseContent.ResponseContentResult productsInfo) {
       EmptyProductsInfo.put(contentId,productsInfo);
    }

    public int getEndPositionOfExtraSpaceToolbar() {
        return endPositionOfExtraSpaceToolbar;
    }

    public void setEndPositionOfExtraSpaceToolbar(int endPositionOfExtraSpaceToolbar) {
        this.endPositionOfExtraSpaceToolbar = endPositionOfExtraSpaceToolbar;
    }

    public List<DateRangesResponse.DateRangesResult> getDateRanges() {
        return dateRanges;
    }

    public void setDateRanges(List<DateRangesResponse.DateRangesResult> dateRanges) {
        this.dateRanges = dateRanges;
    }

    /**
     * Each missing step returns null: a null id, no loaded date ranges, or an id with no
     * configuration mapping.
     */
    public DateRangesResponse.DateRangesResult getDateRangesByTransactionId(Integer transactionId) {

        if (transactionId == null)
            return null;

        if (dateRanges == null)
            return null;

        if (getIidTransaction(transactionId) == null)
            return null;

        // The null check above covers this unboxing, as long as the configuration list does not
        // change between the two lookups.
        int iidTransactionId = getIidTransaction(transactionId);

        // Returns the first range whose TransactionID equals the internal id. Later duplicates are
        // ignored.
        Optional<DateRangesResponse.DateRangesResult> result = Stream.of(dateRanges).filter(dateRange -> dateRange.TransactionID == iidTransactionId).findFirst();
        if (!result.isEmpty()) {
            return result.get();
        }
        return null;
    }

    public boolean isFirstTime() {
        loadSharedPreferencesIfNeeded();

        // Defaults to false when the flag has never been written.
        return sharedPref.getBoolean("isFirstTime", false);
    }

    public void setFirstTime(boolean isFirstTime) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isFirstTime", isFirstTime);
        editor.apply();
    }

    public ReleaseNotesOutput getReleaseNotes() {
        return responseLatestUpdateNotes;
    }

    public void setLatestUpdateNotes(ReleaseNotesOutput responseLatestUpdateNotes) {
        this.responseLatestUpdateNotes = responseLatestUpdateNotes;
    }

    /**
     * True when the pair of current username and selected profile customer id is not yet in the
     * wizard history.
     */
    public boolean isFistTimeAccessWithThisCustomerId() {
        return !isCorrelationUserAlreadySaved(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getUserProfileSelected().getCustomerId());
    }

    /**
     * The history is a Base64 (NO_WRAP) string of keys, each followed by ";". For example, key
     * "user1_12345" against history "user1_12345;user2_67;" splits into two entries, and the first
     * one matches. Entries are trimmed and compared ignoring case.
     */
    private boolean isCorrelationUserAlreadySaved(String username, String customerId) {
        loadSharedPreferencesIfNeeded();
        String currentCorrelationKey = username + "_" + customerId;
        String historyBase64 = sharedPref.getString("wizardHistoryBase64", " ");
        byte[] data = Base64.decode(historyBase64.getBytes(), Base64.NO_WRAP);
        String historyString = new String(data);
        String[] history = historyString.split(";");
        for (String s : history) {
            if (s.trim().equalsIgnoreCase(currentCorrelationKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends "username_customerId;" to the decoded history and writes it back re-encoded. There
     * is no duplicate check, so saving the same pair twice stores it twice, which the lookup still
     * treats as a single match.
     */
    public void saveCurrentContractNumberForWizard() {
        loadSharedPreferencesIfNeeded();

        String username = SessionInformation.getSingleton().getUsername();
        String customerId = SessionInformation.getSingleton().getUserProfileSelected().getCustomerId();
        String currentCorrelationKey = username + "_" + customerId;
        String historyBase64 = sharedPref.getString("wizardHistoryBase64", " ");
        byte[] data = Base64.decode(historyBase64.getBytes(), Base64.NO_WRAP);
        String historyString = new String(data);
        historyString += currentCorrelationKey + ";";
        String historyAfterAdd = Base64.encodeToString(historyString.getBytes(), Base64.NO_WRAP);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("wizardHistoryBase64", historyAfterAdd);
        editor.apply();
    }

    /**
     * Overwrites the history with an empty string, so every user and customer pair counts as a
     * first access again.
     */
    public void removeCurrentContractNumberForWizard() { //force wizard to start from beginning
        loadSharedPreferencesIfNeeded();
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("wizardHistoryBase64", "");
        editor.apply();
    }

    public List<String> getCardTypeIdList() {
        return cardTypeIdList;
    }

    public void setCardTypeIdList(List<String> cardTypeIdList) {
        this.cardTypeIdList = cardTypeIdList;
    }

    public boolean isForceFingerprint() {
        return forceFingerprint;
    }

    public void setForceFingerprint(boolean forceFingerprint) {
        this.forceFingerprint = forceFingerprint;
    }

    /**
     * Side effect: a true result stamps the current time, so call it only when the service call
     * will actually be made. The first call stamps the time and returns true. Later calls return
     * false while at most 10 whole minutes have passed and no force is pending. For example,
     * 10m59s counts as 10 minutes and gives false, 11 minutes gives true, and a forced check
     * passes at any time.
     */
    public Boolean getShouldCallMessageCounterService() {
        if (lastCallMesssageCounterService == null) {
            lastCallMesssageCounterService = new DateTime();
            System.out.println(lastCallMesssageCounterService);
            return true;
        } else {
            System.out.println(lastCallMesssageCounterService);
            Minutes elapsedTimeMinutes = Minutes.minutesBetween(lastCallMesssageCounterService, new DateTime());
            if (elapsedTimeMinutes.getMinutes() <= MINUTES_BETWEEN_MESSAGE_COUNT_SERVICE_CALL && !getForceCountMessage()) {
                return false;
            } else {
                lastCallMesssageCounterService = new DateTime();
                // Passing false here does not evict the cache entry, because only TRUE triggers
                // eviction in the setter.
                setForceCountMessage(false);
                return true;
            }
        }
    }

    public String getDataProtectionLink() {
        return this.dataprotection;
    }

    public void setDataProtectionLink(String DataProtection) {
        dataprotection = DataProtection;
    }

    public Boolean getForceCountMessage() {
        return forceCountMessage;
    }

    /**
     * A TRUE value removes the cached message counter response from the singleton's cache storage,
     * so the next counter call cannot be served from the cache.
     */
    public void setForceCountMessage(Boolean forceCountMessage) {
        if (Boolean.TRUE.equals(forceCountMessage)) {
            MobilePersistentData.getSingleton().getCacheStorage().remove(OverrideMessagesCounterPresenter.SERVICE_INFO_NAME);
        }
        this.forceCountMessage = forceCountMessage;
    }

    public boolean keyLockerNeedUpdateToGCM() {
        loadSharedPreferencesIfNeeded();

        // Defaults to true, so the update is treated as still needed until the flag is explicitly
        // set to false.
        return sharedPref.getBoolean("keystore_need_update_secure_gcm", true);
    }

    public void setKeyLockerNeedUpdateToGCM(boolean keyLockerNeedUpdateToGCM) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("keystore_need_update_secure_gcm", keyLockerNeedUpdateToGCM);
        editor.apply();
    }

    public boolean keyLockerBIONeedUpdateToGCM() {
        loadSharedPreferencesIfNeeded();

        // Kept separate from the non-BIO flag, and it also defaults to true.
        return sharedPref.getBoolean("keystore_bio_need_update_secure_gcm", true);
    }

    public void setKeyLockerBIONeedUpdateToGCM(boolean keyLockerNeedUpdateToGCM) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("keystore_bio_need_update_secure_gcm", keyLockerNeedUpdateToGCM);
        editor.apply();
    }

    /**
     * Each IV is stored as a NO_WRAP Base64 string under its own key and decoded with the same
     * flag its setter uses for encoding.
     */
    public byte[] getKeystoreIv() {
        loadSharedPreferencesIfNeeded();
        return Base64.decode(sharedPref.getString("keyStoreIV", ""), Base64.NO_WRAP);
    }

    public byte[] getKeyLockerIv() {
        loadSharedPreferencesIfNeeded();
        return Base64.decode(sharedPref.getString("keyLockerIV", ""), Base64.NO_WRAP);
    }

    public byte[] getKeyLockerBIOIv() {
        loadSharedPreferencesIfNeeded();
        return Base64.decode(sharedPref.getString("keyLockerBIOIV", ""), Base64.NO_WRAP);
    }

    /**
     * Encodes with NO_WRAP so the stored string has no line breaks and matches the decoding in
     * getKeystoreIv.
     */
    public void setKeystoreIv(byte[] keyStoreIV) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("keyStoreIV", Base64.encodeToString(keyStoreIV, Base64.NO_WRAP));
        editor.apply();
    }

    /**
     * Its key is separate from keyLockerIV, so the BIO and non-BIO IVs never overwrite each other.
     */
    public void setKeyLockerBIOIv(byte[] keyLockerBIOIV) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("keyLockerBIOIV", Base64.encodeToString(keyLockerBIOIV, Base64.NO_WRAP));
        editor.apply();
    }

    public void setKeyLockerIv(byte[] keyLockerIV) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("keyLockerIV", Base64.encodeToString(keyLockerIV, Base64.NO_WRAP));
        editor.apply();
    }

    /**
     * Builds a map from account number to the sorted set of operation ids taken from that
     * account's filters. Repeated ids collapse, so filters with operations 5, 2 and 5 give {2, 5}.
     * When two accounts share a number, the later one replaces the earlier.
     */
    public void loadPermissionGroups(ResponseSelectProfile.ResponseSelectProfileResult result) {

        HashMap<String, SortedSet<java.lang.Integer>> permissionGroups = new HashMap<>();
        List<LoginAccount> accounts = result.getAccounts().getAccounts();

        for (LoginAccount account : accounts) {
            List<LoginAccountFilter> filters = account.getAccountFilters().getLoginAccountFilterList();

            SortedSet<java.lang.Integer> ids = new TreeSet<>();
            for (LoginAccountFilter accountFilter : account.getAccountFilters().getLoginAccountFilterList()) {
                ids.add(accountFilter.getOperationId());
            }

            permissionGroups.put(account.getAccountNumber(), ids);
        }
        // The map is stored on the singleton through getSingleton, not on this instance directly.
        MobilePersistentData.getSingleton().setPermissionGroups(permissionGroups);
    }

    public HashMap<String, SortedSet<java.lang.Integer>> getPermissionGroups() {
        return permissionGroups;
    }

    public void setPermissionGroups(HashMap<String, SortedSet<java.lang.Integer>> permissionGroups) {
        this.permissionGroups = permissionGroups;
    }

    /**
     * Delegates to the overload below, so the same permissionGroups precondition applies.
     */
    public boolean isAccountAllowedExecuteTransaction(CustomerProduct account, Integer operatiaID) { //to check product
        // product types 2 and 3 are checked through their related account
        return isAccountAllowedExecuteTransaction(account.getType().intValue() == 2 ||
                account.getType().intValue() == 3 ? account.getRelatedAccount() : account.getNumber(), operatiaID);
    }

    /**
     * True only when the account is in the map, its set is non-null and the set contains the
     * operation id. With {"A": {2, 5}}, ("A", 5) gives true, while ("A", 3) and ("B", 5) give
     * false.
     */
    public boolean isAccountAllowedExecuteTransaction(String accountNumber, Integer operatiaID) { //checks asociated account
        if (permissionGroups.containsKey(accountNumber) &&
                permissionGroups.get(accountNumber) != null &&
                permissionGroups.get(accountNumber).contains(operatiaID))
            return true;

        return false;
    }

    public OwnerCustomerContactsResponse.OwnerCustomerContactsResult getOwnerCustomerContacts() {
        return ownerCustomerContactsResult;
    }

    public void setOwnerCustomerContacts(OwnerCustomerContactsResponse.OwnerCustomerContactsResult ownerCustomerContactsResult) {
        this.ownerCustomerContactsResult = ownerCustomerContactsResult;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void clearSessionInfo() {
        sessionInfo = new SessionInfo();
    }

    /**
     * An inner class, so it uses the enclosing instance's cache storage and holds no state of its
     * own. The consents live under the Psd2Consents service name.
     */
    public class SessionInfo {
        /**
         * A null response removes the cached entry. Any other response replaces it.
         */
        public void setConsentsResult(ConsentsResponse response) {
            if (response == null)
                getCacheStorage().remove(SupportedServiceForAggregation.Psd2Consents.getServiceName());
            else
                getCacheStorage().write(SupportedServiceForAggregation.Psd2Consents.getServiceName(), response);
        }

        /**
         * Casts the cached value to ConsentsResponse and returns its inner result, or null when
         * nothing is cached.
         */
        public ConsentsResult getConsentsResult() {
            if (getCacheStorage().contains(SupportedServiceForAggregation.Psd2Consents.getServiceName())) {
                ConsentsResponse response = (ConsentsResponse) getCacheStorage().read(SupportedServiceForAggregation.Psd2Consents.getServiceName());
                return response.getConsentsResult();
            } else
                return null;
        }

        /**
         * True only when a consents result exists and its item list is non-null and non-empty.
         */
        public boolean haveContentsFromOtherBanks() {
            ConsentsResult consentsResult = getConsentsResult();
            return consentsResult != null && consentsResult.getConsentItems() != null && !consentsResult.getConsentItems().isEmpty();
        }
    }

    /**
     * Compares the session's project endpoint, ignoring case, against six values from the
     * application object in a fixed order and returns the value paired with the first match. Any
     * other endpoint falls back to o2(). It needs a non-null project endpoint.
     */
    public String getChangeIBPasswordEndpoint() {

        MobileApplicationClass applicationClass = MobileApplicationClass.getInstance();
        String projectEndpoint = SessionInformation.getSingleton().getProjectEndpoint();

        if (projectEndpoint.equalsIgnoreCase(applicationClass.e())) {
            return MobileApplicationClass.getInstance().ec();
        } else if (projectEndpoint.equalsIgnoreCase(applicationClass.wg())) {
            return MobileApplicationClass.getInstance().gg();
        } else if (projectEndpoint.equalsIgnoreCase(applicationClass.wgg())) {
            return MobileApplicationClass.getInstance().ggl();
        } else if (projectEndpoint.equalsIgnoreCase(applicationClass.wa())) {
            return MobileApplicationClass.getInstance().gga();
        } else if (projectEndpoint.equalsIgnoreCase(applicationClass.w2())) {
            return MobileApplicationClass.getInstance().d7();
        } else if (projectEndpoint.equalsIgnoreCase(applicationClass.gh())) {
            return MobileApplicationClass.getInstance().ft();
        } else {
            return MobileApplicationClass.getInstance().o2();
        }
    }

    /**
     * Lazy creation means a setCacheStorage call made before first use replaces the default
     * in-memory storage.
     */
    public CacheStorage getCacheStorage() {
        if (cacheStorage == null)
            cacheStorage = new InMemoryCacheStorage();

        return cacheStorage;
    }

    public void setCacheStorage(CacheStorage cacheStorage) {
        this.cacheStorage = cacheStorage;
    }

    /**
     * Tells whether a theme was ever saved, which getThemePreference cannot show because it falls
     * back to a default.
     */
    public boolean hasThemeOnSharedPreferences() {
        loadSharedPreferencesIfNeeded();
        return sharedPref.contains("THEME_PREFERENCE");
    }

    public String getThemePreference() {
        loadSharedPreferencesIfNeeded();
        // Falls back to "THEME_PREFERENCE_SYSTEM" when nothing is saved.
        return sharedPref.getString("THEME_PREFERENCE", "THEME_PREFERENCE_SYSTEM");
    }

    /**
     * After saving, it clears the temporary theme on the singleton, so a later getAppTempUITheme
     * returns null.
     */
    public void saveThemePreference(String preferenceValue) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("THEME_PREFERENCE", preferenceValue);
        editor.apply();

        MobilePersistentData.getSingleton().setAppTempUITheme(null);
    }

    public void saveTalviraMappingObj(String mappingObj) {
        loadSharedPreferencesIfNeeded();

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("talvira_mapping_sp_key", mappingObj);
        editor.apply();
    }

    public String getTalviraMappingObj() {
        loadSharedPreferencesIfNeeded();
        // Returns "" when no mapping string has been saved.
        return sharedPref.getString("talvira_mapping_sp_key", "");
    }

    public String getAppTempUITheme() {
        return appTempUITheme;
    }

    public void setAppTempUITheme(String appTempUITheme) {
        this.appTempUITheme = appTempUITheme;
    }


    public boolean isLoginWithFingerprint() {
        return isLoginWithFingerprint;
    }

    public void setLoginWithFingerprint(boolean isLoginWithFingerprint) {
        this.isLoginWithFingerprint = isLoginWithFingerprint;
    }

    /**
     * Loaded from the TalviraUtils cache on first access. If that returns null, the load is tried
     * again on every call until a value is found or set.
     */
    public TalviraMappingResponse getTalviraMappings() {
        if (talviraMappings == null) {
            talviraMappings = TalviraUtils.getTalviraMappingsFromCache();
        }
        return talviraMappings;
    }

    public void setTalviraMappings(TalviraMappingResponse talviraMappings) {
        this.talviraMappings = talviraMappings;
    }

    /**
     * Proceeds when terms are not required, or when the register list holds at least one item.
     * CollectionUtils.isEmpty treats null as empty, so a required check with a null list gives
     * false.
     */
    public boolean canTermsAndConditionsProceed() {
        return !termsConditionsRequired || !CollectionUtils.isEmpty(termsAndConditionsRegister);
    }

    public void setTermsConditionsRequired(boolean termsConditionsRequired) {
        this.termsConditionsRequired = termsConditionsRequired;
    }

    public boolean isUsingFC14() {
        return isUsingFC14;
    }

    public void setUsingFC14(boolean usingFC14) {
        isUsingFC14 = usingFC14;
    }

    /**
     * Starts as an empty list rather than null, but the setter can replace it with null.
     */
    public ArrayList<BalloonViewMapping> getBalloonViewMappingList() {
        return balloonViewMappingList;
    }

    public void setBalloonViewMappingList(ArrayList<BalloonViewMapping> balloonViewMappingList) {
        this.balloonViewMappingList = balloonViewMappingList;
    }

    /**
     * Defaults to false and is kept only in memory, so clear resets it.
     */
    public boolean isPendingMandatoryUpdate() {
        return isPendingMandatoryUpdate;
    }

    public void setPendingMandatoryUpdate(boolean pendingMandatoryUpdate) {
        isPendingMandatoryUpdate = pendingMandatoryUpdate;
    }
}
