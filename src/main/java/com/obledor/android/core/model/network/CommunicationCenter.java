/*
 * Holds the relative paths of backend services as string constants and resolves a path to the
 * endpoint actually used. getNewServiceEndpoint takes a path as a key and returns the value that
 * DataCacheData.i() gives for it, or the path itself when there is none. A cached entry can
 * therefore redirect any path passed through it without changing this class. Paths are grouped by
 * area and most begin with public/ or private/. A few contain brace placeholders such as
 * {sourceId}, which this class never fills in.
 */
package com.obledor.android.core.model.network;

import android.text.TextUtils;

import com.obledor.android.core.model.database.DataCacheData;

public class CommunicationCenter {

    /**
     * Returns the endpoint configured in the cache for the given key, or the key itself when none is configured.
     */
    public static String getNewServiceEndpoint(String initialEndpoint) {
        // The conditions are checked left to right and stop at the first true one, so get is never
        // reached when DataCacheData.i() returns null. The method also falls back when isEmpty()
        // reports true, or when the value for the key is null or "". TextUtils.isEmpty treats null
        // and "" alike, so a key mapped to "" returns the key instead of an empty path.
        if (DataCacheData.i() == null ||
                DataCacheData.i().isEmpty() ||
                TextUtils.isEmpty(DataCacheData.i().get(initialEndpoint)))
            return initialEndpoint;

        // Reached only when the value for the key is non-empty. If "public/login" maps to
        // "public/v2/login", that value is returned; if "public/login" has no entry, the branch
        // above returns "public/login" unchanged.
        return DataCacheData.i().get(initialEndpoint);
    }

    /**
     * Each constant below is both a relative path and the lookup key for getNewServiceEndpoint.
     * Editing a string changes the request path and also which cached override applies.
     */
    public static final String ServiceRegistration = "private/customer/register";

    /**
     * Login and profile selection sit under public/, while registration above sits under private/.
     */
    public static final String ServiceLogin = "public/login";

    public static final String ServiceSelectProfile = "public/selectProfile";

    /**
     * The two security-question paths use capitalised segments, and they are sent exactly as
     * written.
     */
    public static final String ServiceValidateSecurityQuestion = "public/ValidateSecurityQuestion";
    public static final String ServiceCheckUserSecurityQuestionStatus = "public/CheckUserSecurityQuestionStatus";

    /**
     * Key paths: identityKeys is nested under public/security/, but RegisterKeys sits directly
     * under public/.
     */
    public static final String ServiceIdentityKeys = "public/security/identityKeys";
    public static final String ServiceRegisterkeys = "public/RegisterKeys";

    /**
     * LogRequest and LogMultipleRequests are separate paths for single and multiple entries.
     */
    public static final String ServiceRequestLog = "public/LogRequest";

    public static final String ServiceLogMultipleRequests = "public/LogMultipleRequests";

    /**
     * Onboarding registration paths, all under public/onboarding/register/, apart from SetCookies,
     * which sits one level up.
     */
    public static final String PhoneCodes = "public/onboarding/register/phoneCodes";
    public static final String CheckAliasAvailable = "public/onboarding/register/checkAliasAvailable";

    public static final String ResendOtp = "public/onboarding/register/resendOTP";

    public static final String CountriesList = "public/countries";

    public static final String SetCookies = "public/onboarding/SetCookies";

    /**
     * Challenge lives under private/Credentials/, apart from the biometric challenge path under
     * private/security/ further down.
     */
    public static final String Challenge = "private/Credentials/Challenge";

    public static final String ServiceUserLoginQuestions = "public/GetUserLoginQuestions";

    public static final String ServiceAliasAvailableCredentials = "public/GetAliasAvailableCredentials";

    public static final String ServiceCreditCardPayment = "private/cards/payment";

    public static final String ServiceProducts = "private/customer/getCustomerProducts";

    public static final String ServiceActivateAndCustomizeAlias = "private/security/activateAndCustomizeAlias";

    public static final String ServiceTwoFactorAuthentication = "public/TwoFactorAuthentication";

    /**
     * The SMS token and execute-authorization paths both sit under private/transaction/.
     */
    public static final String ServiceSendSmsToken = "private/transaction/sendSMSToken";

    public static final String ServiceExecuteAuthorization = "private/transaction/executeAuthorization";

    public static final String ServiceChangeAccessCode = "private/customer/changeAccessCode";

    /**
     * Both ForgetData paths share the private/ForgetData/ prefix.
     */
    public static final String ServiceForgetDataGetReasons = "private/ForgetData/getReasons";
    public static final String ServiceForgetDataSendToWorkflow = "private/ForgetData/SendToWorkflow";

    public static final String ReleaseNotes = "public/latestUpdateNotes";

    /**
     * The last two augmented reality paths start with api/Home/ rather than public/ or private/,
     * unlike the rest of this class.
     */
    public static final String ServiceAugmentedReality = "public/augmentedReality";
    public static final String ServiceAugmentedRealityObject = "api/Home/GetLatestAR";
    public static final String ServiceAugmentedRealityBundleInformation = "api/Home/GetActiveBundleInformation";

    /**
     * Paths with {sourceId} carry the braces literally; a caller has to substitute the value
     * before the path is used, because getNewServiceEndpoint looks up and returns the string with
     * the braces intact.
     */
    public static final String ServiceAlertGroups = "private/notifications/getgroups/{sourceId}";
    public static final String ServiceAlertGroupsList = "private/notifications/getAlertGroups";
    public static final String ServiceAlertChannels = "private/notifications/getchannels";
    public static final String ServiceAlertChannelsList = "private/notifications/getalertchannels";
    public static final String ServiceActiveNotifications = "private/notifications/getactivenotifications/{sourceId}";
    public static final String ServiceAlertSubscribe = "private/notifications/subscribe";
    public static final String ServiceAccountNotificationSubscription = "private/notifications/getAccountSubscription";
    public static final String ServiceSubscribeAccountNotifications = "private/notifications/subscribeAccount";
    public static final String ServiceUnsubscribeAccountNotifications = "private/notifications/unsubscribeaccount";

    /**
     * Export data paths, all under private/ExportData/.
     */
    public static final String ServiceGetAuditDataTypes = "private/ExportData/AuditDataTypes";
    public static final String ServiceGetAuditDataFiles = "private/ExportData/AuditDataFiles";
    public static final String ServiceSendExportDataToWorkflow = "private/ExportData/SendDataToWorkFlow";

    public static final String ServiceOperationPdf = "private/documents/generateOperationPDF";

    /**
     * The segment favorits and names such as insertCustomerFavorit are used as written; changing
     * the spelling changes both the path and its override key.
     */
    public static final String ServiceCustomerFavorites = "private/favorits/customerFavorits";
    public static final String ServiceInsertCustomerFavorite = "private/favorits/insertCustomerFavorit";
    public static final String ServiceUpdateCustomerFavorite = "private/favorits/updateCustomerFavorit";
    public static final String ServiceDeleteCustomerFavorite = "private/favorits/deleteCustomerFavorit";
    public static final String ServiceCustomerImage = "private/favorits/customerImage";
    public static final String ServiceUpdateCustomerImage = "private/favorits/insertCustomerImage";

    public static final String ServiceCardCancellation = "private/cards/cardcancel";
    public static final String ServiceCardCancellationReasons = "private/cards/reasons";

    /**
     * getConsents is public, while reading, updating and inserting user consents use private/
     * paths.
     */
    public static final String ServiceGetConsents = "public/Consent/getConsents";
    public static final String ServiceGetUserConsents = "private/Consent/getUserConsents";
    public static final String ServiceUpdateConsents = "private/Consent/Update";
    public static final String ServiceInsertConsents = "private/Consent/Insert";

    /**
     * Product subscription mixes public/ and private/ paths. The document fetch path carries two
     * placeholders, {instanceId} and {documentId}, both left for the caller to fill.
     */
    public static final String ProductSubscriptionCreate = "public/ProductSubscription/create";
    public static final String ProductSubscriptionProducts = "private/ProductSubscription/products";
    public static final String ProductSubscriptionPendingProcesses = "private/ProductSubscription/pendingProcesses";
    public static final String ProductSubscriptionDocument = "public/ProductSubscription/document";
    public static final String ProductSubscriptionGetDocument = "public/ProductSubscription/document/{instanceId}/{documentId}";
    public static final String ProductSubscriptionResume = "private/ProductSubscription/resume";
    public static final String ProductSubscriptionAbort = "private/ProductSubscription/abort";
    public static final String ProductSubscriptionExecute = "public/ProductSubscription/execute";

    public static final String ServiceGetOperations = "private/operations/GetOperations";
    public static final String ServiceOperationsFilter = "private/operations/operationsFilter";
    public static final String ServicePeriodicityList = "private/transfers/periodicities";

    /**
     * The three biometric access code paths all sit under private/security/.
     */
    public static final String RegisterNewBiometricAccessCode = "private/security/manageAccessCode";

    public static final String ChallengeForNewBiometricAccessCode = "private/security/challenge";

    public static final String DeleteBiometricAccessCode = "private/security/deleteUserDeviceAccessCode";

    /**
     * Scheduled and pending operation paths. ServiceAlertSubscriptions in this group carries a
     * {customerNumber} placeholder.
     */
    public static final String ServiceScheduledOrders = "private/operations/ScheduledTransactions";
    public static final String ServiceCancelScheduledOrders = "private/operations/cancelScheduled";
    public static final String ServiceScheduledOrdersDetail = "private/operations/Schedule";
    public static final String ServiceAlertSubscriptions = "private/notifications/getsubscriptions/{customerNumber}";
    public static final String ServiceMyPendingOperations = "private/operations/myPendingOperations";
    public static final String ServiceCanceledOperations = "private/operations/myCanceledOperations";
    public static final String ServiceCancelOperation = "private/operations/cancelOperation";

    public static final String ServiceGetAdaptiveAuthentication = "private/adaptiveAuthentication";
    public static final String ServiceGetDigitalDocumentTypes = "private/documents/getDigitalDocumentTypes";

    public static final String ServiceSecurityTokenRequiredPositions = "private/securityTokenRequiredPositions";

    public static final String ServiceGenerateDocument = "private/documents/generateDocument";

    public static final String ServiceDocumentList = "private/documents/documentsList";

    public static final String ServiceRequestCheques = "private/cheques/requestChequeBook";

    public static final String ServiceChequeTypes = "private/cheques/chequeTypes";

    public static final String ServiceCardPaymentOptions = "private/cards/paymentOptions";

    /**
     * Recovery paths: the validate steps are under public/security/, while defining questions, the
     * question group and sending the token are under private/security/.
     */
    public static final String ServiceValidateRecoverUser = "public/security/ValidateRecoverUser";
    public static final String ServiceDefineRecoverQuestions = "private/security/defineRecoverQuestions";
    public static final String ServiceValidateRecoverQuestions = "public/security/validateRecoverQuestions";
    public static final String ServiceValidateRecoverToken = "public/security/validateRecoverToken";
    public static final String ServiceRecoverQuestionGroup = "private/security/recoverQuestionGroup";
    public static final String ServiceDefineSecurityQuestionsNoCredentials = "private/security/defineSecurityQuestionsNoCredentials";
    public static final String SendRecoverToken = "private/security/sendRecoverToken";

    public static final String ServiceLastOperations = "private/operations/lastOperations";
    public static final String ServicePendingOperations = "private/operations/pendingOperations";
    public static final String ServiceOperationDetail = "private/operations/operationDetail";
    public static final String ServiceOperationAuthorizeDetail = "private/operations/getOperationAuthorizeDetail";
    public static final String ServiceOperationsStatusIn = "private/operations/operationStatusIn";

    /**
     * Messaging paths, all under private/messaging/.
     */
    public static final String ServiceMessagesTypes = "private/messaging/messageTypes";
    public static final String ServiceMessageSend = "private/messaging/messageSend";
    public static final String ServiceMessagesInbox = "private/messaging/messagesInbox";
    public static final String ServiceMessagesOutbox = "private/messaging/messagesOutbox";
    public static final String ServiceMessagesDeleted = "private/messaging/messagesDeleted";
    public static final String ServiceMessageDetail = "private/messaging/messageDetail";
    public static final String ServiceMessageDelete = "private/messaging/messageDelete";
    public static final String ServiceMessageNewCount = "private/messaging/messageNewCount";

    /**
     * Payment paths; the top-up constants point at rechargePayment and phoneBillPayment under
     * private/payments/.
     */
    public static final String ServicePaymentEntities = "private/payments/paymentEntities";
    public static final String ServicePaymentEntitiesProducts = "private/payments/paymentEntitiesProducts";
    public static final String ServicePaymentEntitiesOptions = "private/payments/paymentEntitiesOptions";
    public static final String ServiceConfigurablePayment = "private/payments/parameterizedPayment";
    public static final String ServiceEntityPayment = "private/payments/entityPayment";
    public static final String ServiceUtilityTopup = "private/payments/rechargePayment";
    public static final String ServiceMobileTopup = "private/payments/phoneBillPayment";

    public static final String ServiceChangeCardPaymentOptions = "private/cards/changePaymentOption";

    /**
     * Card lists are split into separate debit, credit and prepaid paths.
     */
    public static final String ServiceDebitCards = "private/cards/debitCards";
    public static final String ServiceCreditCards = "private/cards/creditCards";
    public static final String ServicePrepaidCards = "private/cards/prepaidCards";

    public static final String ServiceChangeCreditLimit = "private/cards/changeLimit";

    /**
     * ServiceContacts in this block is public, unlike the private loan and document paths around
     * it.
     */
    public static final String ServiceLoanSimulation = "private/loans/getloansimulation";
    public static final String ServiceSendEmailWithAttachment = "private/documents/sendEmailWithAttachment";
    public static final String ServiceLoanProductList = "private/loans/getloansproductlist";
    public static final String ServiceContacts = "public/contacts";

    public static final String ServiceLoanPaymentFrequencies = "private/loans/getloanpaymentfrequencies";

    /**
     * Branch and beacon lookups use public/ paths.
     */
    public static final String ServiceBranches = "public/branches";

    public static final String ServiceBeacons = "public/beacons";

    public static final String ServiceTransferCategories = "private/transfers/categories";
    public static final String ServiceSendEmailOperation = "private/documents/sendEmailOperation";

    public static final String ServiceStatementsPdf = "private/documents/generateStatementsDocumentPDF";

    /**
     * Savings paths; AccountTransactions here is capitalised, unlike the cards and loans
     * accountTransactions paths below.
     */
    public static final String ServiceSavingAccounts = "private/savings/savingAccounts";
    public static final String ServiceSavingsStatements = "private/savings/AccountTransactions";
    public static final String ServiceNewTermDeposit = "private/savings/NewTermDeposit";
    public static final String ServiceSavingProductsImage = "private/savings/savingProductsImage";

    public static final String ServiceCardsStatements = "private/cards/cardTransactions";

    public static final String ServiceCardAccountDetail = "private/cards/cardAccountDetail";
    public static final String ServiceCardAccountTransactions = "private/cards/accountTransactions";

    /**
     * Loan account paths, all under private/loans/.
     */
    public static final String ServiceLoansAccountDetails = "private/loans/accountDetail";
    public static final String ServiceLoansAccountTransactions = "private/loans/accountTransactions";
    public static final String ServiceLoansAccounts = "private/loans/accounts";
    public static final String ServiceLoanPaymentPlan = "private/loans/paymentPlan";

    /**
     * The own-account and same-bank constants hold the identical path
     * internalBankTransferTransaction, so one cached override for that key redirects both.
     */
    public static final String ServiceOwnAccountTransferTransaction = "private/transfers/internalBankTransferTransaction";
    public static final String ServiceSameBankTransferTransaction = "private/transfers/internalBankTransferTransaction";
    public static final String ServiceOtherBankTransferTransaction = "private/transfers/interBankTransferTransaction";

    public static final String ServiceLogout = "private/customer/logout";

    /**
     * Cart paths under private/cart/.
     */
    public static final String ServiceCartTransactions = "private/cart/detail";
    public static final String ServiceCartCounter = "private/cart/counter";
    public static final String ServiceCartCheckout = "private/cart/checkout";
    public static final String ServiceDeleteCartTransaction = "private/cart/deleteCartTransaction";

    public static final String ServiceSecurityConfigurations = "public/getSecurityConfigurations";

    public static final String ServiceAllTransactionConfiguration = "private/allTransactionConfiguration";

    /**
     * Content paths are public and split into single content and by-group lookups.
     */
    public static final String ServiceContent = "public/content";
    public static final String ServiceContentGroup = "public/contentByGroup";

    public static final String ServiceAccountCheques = "private/cheques/accountCheques";

    public static final String ServiceCurrentAccountDetail = "private/currentAccount/accountDetail";
    public static final String ServiceCurrentAccountTransactions = "private/currentAccount/transactions";
    public static final String ServiceCurrentAccounts = "private/currentAccount/currentAccounts";

    public static final String ServiceFavoriteDetail = "private/favorits/favoritDetail";

    public static final String ServiceCustomerInterestRates = "private/customer/interestRates";

    /**
     * Customer data paths under private/customer/.
     */
    public static final String ServiceCurrencies = "private/customer/currencies";
    public static final String ServiceExchanges = "private/customer/exchanges";
    public static final String ServiceOverallIntegratedPosition = "private/customer/overallIntegratedPosition";
    public static final String ServiceAccountPersonalization = "private/customer/accountPersonalization";

    public static final String ServiceRelatedCustomers = "private/customer/relatedCustomers";

    public static final String ServiceDocumentPrint = "private/documents/documentPrint";

    /**
     * Fetching widgets is public, while inserting, modifying and deleting them use
     * private/widgets/ paths.
     */
    public static final String ServicePreLoginWidgets = "public/widgets/getWidgets";
    public static final String ServicePreLoginWidgetsInsert = "private/widgets/insertWidget";
    public static final String ServicePreLoginWidgetsModify = "private/widgets/modifyWidget";
    public static final String ServicePreLoginWidgetsDelete = "private/widgets/deleteWidget";

    /**
     * Social banking paths, all under private/socialBanking/.
     */
    public static final String ServiceSocialBankingCrossContactSubscriptions = "private/socialBanking/crossContactSubscriptions";
    public static final String ServiceSocialBankingTransferTransaction = "private/socialBanking/SocialBankingInternalBankTransfer";
    public static final String ServiceSocialBankingManageSubscription = "private/socialBanking/subscribe";
    public static final String ServiceSocialBankingGetInternationalCodes = "private/socialBanking/InternationalCodes";
}
