/*
 * Holds the relative paths of the app's server requests as public static final String constants,
 * grouped under line comments by feature. There are no methods and no state, so nothing here
 * depends on call order. Each value is a compile-time constant, so javac copies the literal into
 * every class that reads it, and a changed path reaches those classes only when they are
 * recompiled. No value starts with a slash or carries a scheme or host, so a caller has to join it
 * to a base address to get a full one. Equal literals are interned, so two constants with the same
 * text share one String instance.
 */
package com.obledor.com.bt.network;

/**
 * Declares only static constants, with no instance fields or methods, so callers read values as
 * MobileCommunicationCenter.NAME and an instance would carry nothing.
 */
public class MobileCommunicationCenter {

    //custom
    public static final String COMMUNICATIONCENTER_SERVICEACCOUNTPERSONALIZATION = "api/custom/utils/AccountPersonalization";
    /**
     * AVAILABLE_CREDENTIALS further down holds public/GetAliasAvailableCredentials, without the
     * custom/ segment, so the two constants are different strings and can't be swapped for each
     * other.
     */
    public static final String COMMUNICATIONCENTER_SERVICEALIASAVAILABLECREDENTIALS = "public/custom/GetAliasAvailableCredentials";
    /**
     * BT_CURRENCIES below is public/custom/Currencies and OTHER_BANK_GET_CURRENCIES is under pds2,
     * so choose a currencies path by its full literal, not by its last segment.
     */
    public static final String COMMUNICATIONCENTER_SERVICECURRENCIES = "private/custom/customer/currencies";
    public static final String COMMUNICATIONCENTER_SERVICECONTENTGROUP = "public/custom/contentByGroup";
    /**
     * The v3 segment is part of the literal, so moving to another login version means changing
     * this value and recompiling every class that reads it.
     */
    public static final String COMMUNICATIONCENTER_SERVICELOGIN = "public/custom/v3/login";
    public static final String COMMUNICATIONCENTER_SERVICELOGOUT = "private/custom/customer/logout";
    public static final String COMMUNICATIONCENTER_SERVICEMESSAGENEWCOUNT = "private/custom/messaging/messageNewCount";
    /**
     * The message count above uses private/custom/messaging while this path uses
     * api/custom/utils/messaging; related features don't share a prefix here, so each literal has
     * to be read as it stands.
     */
    public static final String COMMUNICATIONCENTER_SERVICEMESSAGE_SEND = "api/custom/utils/messaging/MessageSend";
    public static final String COMMUNICATIONCENTER_SERVICEOPERATIONDETAIL = "private/custom/operations/customOperationDetail";
    public static final String COMMUNICATIONCENTER_SERVICEOPERATIONAUTHORIZEDETAIL = "private/custom/operations/getOperationAuthorizeDetail";
    public static final String COMMUNICATIONCENTER_SERVICEOPERATIONSFILTER = "private/custom/operations/customOperationsFilter";
    public static final String COMMUNICATIONCENTER_SERVICE_SEND_EMAIL_OPERATION = "api/custom/utils/documents/SendEmailOperation";
    /**
     * Same text as GET_OVERALL_INTEGRATED_POSITION in the Dashboard group, so both constants refer
     * to one interned String; editing only one of them makes their callers ask for different
     * paths.
     */
    public static final String COMMUNICATIONCENTER_SERVICEOVERALLINTEGRATEDPOSITION = "api/custom/customer/overallIntegratedPosition";
    public static final String COMMUNICATIONCENTER_SERVICEPENDINGOPERATIONS = "private/custom/operations/customPendingOperations";
    public static final String COMMUNICATIONCENTER_SERVICEPRODUCTS = "private/custom/customer/getCustomerProducts";
    public static final String COMMUNICATIONCENTER_SERVICESELECTPROFILE = "public/custom/selectProfile";
    public static final String COMMUNICATIONCENTER_SERVICEPRELOGINWIDGETS = "api/custom/widget/getWidgets";
    public static final String COMMUNICATIONCENTER_SERVICESECURITYCONFIGURATIONS = "public/custom/getSecurityConfigurations";
    /**
     * The value is wrapped onto the next line only for width; it is a single literal, not a
     * concatenation, so javac folds nothing here.
     */
    public static final String COMMUNICATIONCENTER_SERVICEALLTRANSACTIONCONFIGURATION =
            "private/custom/allTransactionConfiguration";
    public static final String COMMUNICATIONCENTER_SERVICEGETADAPTIVEAUTHENTICATION = "private/custom/adaptiveAuthentication";
    public static final String COMMUNICATIONCENTER_SERVICEBRANCHES = "public/custom/Branches";

    //BT_API
    public static final String TWO_FACTOR_AUTHENTICATION = "public/TwoFactorAuthentication";
    /**
     * The group heading above is only a label: the paths under it still mix public/custom,
     * private/custom and api/custom prefixes, so the heading doesn't tell you which prefix a
     * constant carries.
     */
    public static final String VALIDATE_CUSTOM_TOKEN = "public/security/validateCustomToken";
    public static final String GET_BT24_ACTIVATION_STATUS = "public/custom/getBT24ActivationStatus";
    public static final String APP_LAUNCH = "public/custom/GetAppLaunch";
    public static final String BT_CURRENCIES = "public/custom/Currencies";
    /**
     * REQUEST_LOAN_ONLINE_SIMULATE in the loan-request group is api/custom/loanrequest/simulate;
     * it is a separate path from this public LoanSimulator one.
     */
    public static final String SIMULATE_LOAN = "public/custom/LoanSimulator";
    public static final String ABOUT_GET_VERSION = "public/custom/Version";
    public static final String FIRST_LOGIN = "public/custom/firstLogin";
    /**
     * One of the few private/ paths in this group; most of its neighbours start with
     * public/custom.
     */
    public static final String CLEAR_INTERACTION_CONTEXT = "private/custom/ClearInteractionContext";
    /**
     * Only this value starts with blog/ and ends in a .php file name; every other constant starts
     * with public/, private/ or api/.
     */
    public static final String NEWSFEED = "blog/generare/feed_newsroom.php";
    /**
     * Carries the COMMUNICATIONCENTER_ name prefix though it sits in the second group, so
     * searching by that prefix alone misses it.
     */
    public static final String COMMUNICATIONCENTER_RELEASENOTES = "public/custom/latestUpdateNotes";
    public static final String CIP_HISTORY = "api/custom/ciponline/history";
    public static final String CIP_HISTORY_EMAIL = "api/custom/ciponline/history/email";
    /**
     * The name ends in PDF while the last path segment is proof; the literal is the value the
     * constant holds.
     */
    public static final String CIP_HISTORY_PDF = "api/custom/ciponline/history/proof";
    /**
     * Fee and creation for a new request are sibling segments, fee and request, directly under the
     * ciponline folder; there is no extra new or request folder level.
     */
    public static final String CIP_ONLINE_NEW_REQUEST_FEE = "api/custom/ciponline/fee";
    public static final String CIP_ONLINE_NEW_REQUEST_CREATION = "api/custom/ciponline/request";
    /**
     * Device access code status lives under api/custom/utils, access code management under
     * private/security, and device registration under private/custom/security, so related names
     * map to three prefixes.
     */
    public static final String DEVICE_ACCESS_CODE_STATUS = "api/custom/utils/DeviceAccessCodeStatus";
    public static final String MANAGE_ACCESS_CODE = "private/security/ManageAccessCode";
    public static final String REGISTER_DEVICE = "private/custom/security/RegisterDevice";
    public static final String CUSTOMER_DETAILS = "api/custom/customer/CustomerDetails";
    public static final String DEPOSIT_SIMULATOR = "public/custom/DepositSimulator";
    public static final String EXCHANGE_CALCULATOR = "public/custom/ExchangeCalculator";
    /**
     * These fee names end in FEE_TYPE but the paths end in Fees; each matches a payment path of
     * the same kind further down, such as FT_PAYMENT for the FT fee.
     */
    public static final String GET_FT_FEE_TYPE = "api/custom/payments/GetFTFees";
    public static final String GET_INSTANT_FEE_TYPE = "api/custom/payments/GetInstantFees";
    public static final String GET_RT_FEE_TYPE = "api/custom/payments/GetRTFees";
    public static final String GET_PC_FEE_TYPE = "api/custom/payments/GetPCFees";
    public static final String GET_EXCHANGE_RATE = "api/custom/payments/GetExchangeRate";
    /**
     * In this group the send or receive direction sits in the last segment, as in
     * SendValidateClient, except for the two GetCurrenciesEMS paths, which put Send or Receive in
     * a folder of their own.
     */
    public static final String WESTERN_UNION_VALIDATE_CLIENT_SEND =
            "api/custom/WesternUnion/SendValidateClient";
    public static final String WESTERN_UNION_SEND_MONEY_CREATION =
            "api/custom/WesternUnion/WUTSend";
    public static final String WESTERN_UNION_VALIDATE_CLIENT_RECEIVE =
            "api/custom/WesternUnion/ReceiveValidateClient";
    public static final String WESTERN_UNION_SEND_MONEY_GET_CURRENCIES_EMS =
            "api/custom/WesternUnion/Send/GetCurrenciesEMS";
    public static final String WESTERN_UNION_RECEIVE_MONEY_GET_CURRENCIES_EMS =
            "api/custom/WesternUnion/Receive/GetCurrenciesEMS";
    /**
     * The name says SEND_MONEY, but the path has no Send folder; the same GetCurrenciesByCountry
     * literal serves whatever reads this constant.
     */
    public static final String WESTERN_UNION_SEND_MONEY_GET_CURRENCIES_BY_COUNTRY =
            "api/custom/WesternUnion/GetCurrenciesByCountry";
    public static final String WESTERN_UNION_RECEIVE_MONEY_CREATION =
            "api/custom/WesternUnion/WUTReceive";

    public static final String WESTERN_UNION_GET_COUNTRIES =
            "api/custom/WesternUnion/GetCountries";

    public static final String WESTERN_UNION_GET_STATES =
            "api/custom/WesternUnion/GetStatesByCountry";

    public static final String WESTERN_UNION_GET_FEE_INQUIRY =
            "api/custom/WesternUnion/GetWUFeeInquiry";

    public static final String WESTERN_UNION_GET_TRANSFER_LOOKUP =
            "api/custom/WesternUnion/GetWUTransferLookup";


    /**
     * Together with DELETE_BENEFICIARY further down, these paths sit under api/Beneficiaries, with
     * no custom/ segment.
     */
    public static final String MANAGE_BENEFICIARY =
            "api/Beneficiaries/ManageBeneficiary";

    /**
     * The name says SET while the path ends in UpdateBeneficiary; MANAGE_BENEFICIARY above is a
     * separate path.
     */
    public static final String SET_BENEFICIARY =
            "api/Beneficiaries/UpdateBeneficiary";

    public static final String GET_BENEFICIARIES =
            "api/Beneficiaries/GetBeneficiaries";

    public static final String GET_BT_BENEFICIARY_SHORT_NAME =
            "api/custom/account/GetBtBeneficiaryShortName";

    /**
     * The other paths in this folder, for insights and user settings, are declared much further
     * down, after the open-banking and add-money groups.
     */
    public static final String TALVIRA_SEND_EVENTS =
            "api/custom/talvira/SendEvents";

    /**
     * A GetCountries path also exists in the send/receive transfer group and in the vignettes
     * folder; the three literals differ only in their folder.
     */
    public static final String PAYMENTS_GET_COUNTRIES =
            "api/custom/payments/GetCountries";

    /**
     * NEGOTIATED_DEPOSIT_DEALERS is deposits/GetDealers, a different path from this payments one.
     */
    public static final String GET_DEALERS =
            "api/custom/payments/GetDealers";

    public static final String GET_EXCHANGE_PAIRS =
            "api/custom/payments/GetExchangePairs";

    public static final String PAYMENT_COUNTRY_IBAN_INFO =
            "api/custom/payments/GetCountryIbanInfo";

    /**
     * Completes the fee set above; SEPA_PAYMENT under the Payments heading is the matching payment
     * path.
     */
    public static final String GET_SEPA_FEE_TYPE =
            "api/custom/payments/GetSepaFees";

    //UI MyBT Payments

    public static final String GET_FEE_TYPE =
            "api/custom/payments/FeeType";

    public static final String GET_TRANSACTION_DATE =
            "api/custom/payments/GetTransactionDate";

    /**
     * Uses private/transfers with no custom/ segment, the same shape as DEBIT_CARDS and
     * CREDIT_CARDS under private/cards.
     */
    public static final String PERIODICITIES =
            "private/transfers/periodicities";


    /**
     * This path and the next two sit in a capitalised folder directly under api/, not under
     * api/custom, with Security and Customize subfolders.
     */
    public static final String CHANGE_CONTACT =
            "api/MyBt/Security/ChangeContact";

    public static final String GET_CONTACT_RM =
            "api/MyBt/Customize/GetContactRM";

    public static final String MYBT_SECURITY_GETCONTACTINFO =
            "api/MyBt/Security/GetContactInfo";

    // UI Accounts
    public static final String ACCOUNT_CREATION_CURRENCIES =
            "api/custom/utils/GetAccountCreationCurrencies";
    /**
     * The name omits Share, but the path ends in ShareIbanPDF.
     */
    public static final String IBAN_PDF =
            "api/custom/account/ShareIbanPDF";
    public static final String CREATE_ACCOUNT =
            "api/custom/account/AccountCreation";
    public static final String CURRENCIES_ACCOUNT_LIMIT =
            "api/custom/utils/CurrenciesAccountLimit";

    /**
     * The name matches the folder, accountenabling, while the action in the path is
     * GetSourceAccountsWithTargets.
     */
    public static final String ACCOUNT_ENABLING =
            "api/custom/accountenabling/GetSourceAccountsWithTargets";

    public static final String ACCOUNT_TRANSACTION_TYPES=
            "api/custom/account/GetAccountTransactionTypes";

    /**
     * The name speaks of a short account number, while the path's last segment asks for account
     * info from an IBAN; the response shape is set by the server, not here.
     */
    public static final String SHORT_ACCOUNT_NUMBER_FROM_IBAN =
            "api/custom/account/GetBtAccountInfoFromIban";

    //Branches
    public static final String BRANCHES_ACCOUNT =
            "api/custom/branches/GetBranches";

    /**
     * COMMUNICATIONCENTER_SERVICEBRANCHES near the top is public/custom/Branches with a capital B;
     * the two branch listings are separate paths.
     */
    public static final String BRANCH_DETAILS =
            "api/custom/branches/GetBranchDetails";

    /**
     * Sits under the Branches heading, though the path is in the utils folder.
     */
    public static final String SERVER_DATE =
            "api/custom/utils/GetServerCurrentDateTime";

    public static final String AVAILABLE_CREDENTIALS =
            "public/GetAliasAvailableCredentials";

    /**
     * One of the few private/transaction paths; it has no custom/ segment.
     */
    public static final String SEND_SMS_TOKEN =
            "private/transaction/sendSMSToken";

    //Payments
    public static final String INTERNAL_TRANSFER =
            "api/custom/transfers/InternalTransfer";
    /**
     * Pairs with INTERNAL_TRANSFER above: same transfers folder, with Get and Fee added to the
     * front of the last segment.
     */
    public static final String FEE_INTERNAL_TRANSFER =
            "api/custom/transfers/GetFeeInternalTransfer";
    /**
     * Under the Payments heading, but the path is in the customer folder.
     */
    public static final String OWNER_CUSTOMER_CONTACTS =
            "api/custom/customer/GetOwnerCustomerContacts";
    public static final String FT_PAYMENT =
            "api/custom/payments/FTPayment";
    public static final String RT_PAYMENT =
            "api/custom/payments/RTPayment";
    public static final String INSTANT_PAYMENT =
            "api/custom/payments/InstantPayment";
    public static final String PC_PAYMENT =
            "api/custom/payments/PCPayment";
    public static final String SEPA_PAYMENT =
            "api/custom/payments/SepaPayment";
    /**
     * The resources and loan category paths here are public/custom, while the payment paths around
     * them are api/custom.
     */
    public static final String GET_GENERIC_EMS_RESOURCE =
            "public/custom/GetResources";
    public static final String GET_LOAN_CATEGORIES =
            "public/custom/LoanCategories";
    /**
     * A separate path from GET_LOAN_CATEGORIES; the two differ only by the New prefix in the last
     * segment.
     */
    public static final String GET_NEW_LOAN_CATEGORIES =
            "public/custom/NewLoanCategories";
    public static final String GET_EMS_LIMITS =
            "api/custom/payments/EMSLimits";
    public static final String GET_EMS_ORDER_NUMBER =
            "api/custom/payments/GetEMSOrderNumber";
    /**
     * Reading and updating the order number are two separate paths in the payments folder.
     */
    public static final String UPDATE_EMS_ORDER_NUMBER =
            "api/custom/payments/UpdateEMSOrderNumber";

    /**
     * GET_SUPPLIERS is UtilityPayments/GetSuppliers, a child segment of this path's last segment,
     * under the same payments folder.
     */
    public static final String UTILITY_PAYMENTS =
            "api/custom/payments/UtilityPayments";

    //Investment Fund
    public static final String GET_INVESTMENT_FUNDS =
            "api/custom/investmentFunds/GetInvestmentFunds";

    public static final String INVESTMENT_DOCUMENT =
            "api/custom/investmentFunds/GetInvestmentDocument";

    /**
     * Ends in singular Fund, while GET_APPLY_INVESTMENT_FUNDS ends in plural Funds; they are
     * different paths.
     */
    public static final String APLLY_FOR_INVESTMENT_FUNDS =
            "api/custom/investmentFunds/ApplyForInvestmentFund";

    public static final String GET_APPLY_INVESTMENT_FUNDS =
            "api/custom/investmentFunds/GetApplyInvestmentFunds";

    public static final String BUY_REDEEM_INVESTMENT_FUNDS =
            "api/custom/investmentFunds/BuyRedeemInvestmentFunds";


    //Loans
    public static final String LOAN_TRANSACTION =
            "api/custom/loans/LoanTransactions";

    public static final String LOAN_REPAYMENT_REASON =
            "api/custom/loans/RepaymentReason";

    public static final String LOAN_REPAYMENT_LOAN_ACCOUNT =
            "api/custom/loans/GetLoansAvailableToRepay";

    /**
     * The name says REPAYMENT, while the path's last segment is LoanAmortization.
     */
    public static final String LOAN_REPAYMENT =
            "api/custom/loans/LoanAmortization";

    public static final String REPAYMENT_CALCULATE_FEE =
            "api/custom/loans/LoanRepaymentCalculateFee";

    /**
     * The last segment, paymentPlan, starts with a lower-case letter, unlike the other paths in
     * the loans folder.
     */
    public static final String REPAYMENT_PLAN =
            "api/custom/loans/paymentPlan";

    /**
     * Every online loan-request path sits in the lower-case loanrequest folder, and several names
     * don't match their last segment, as the next comments trace.
     */
    public static final String REQUEST_LOAN_ONLINE_SIMULATE =
            "api/custom/loanrequest/simulate";

    public static final String REQUEST_LOAN_ONLINE_START =
            "api/custom/loanrequest/start";

    public static final String REQUEST_LOAN_ONLINE_BACK =
            "api/custom/loanrequest/back";

    public static final String REQUEST_LOAN_ONLINE_CUSTOMER =
            "api/custom/loanrequest/customer";

    public static final String REQUEST_LOAN_ONLINE_OFFER =
            "api/custom/loanrequest/offer";

    /**
     * OFFER_CONFIRM maps to confirm, while REQUEST_LOAN_ONLINE_CONFIRM below maps to confirmdata;
     * the similar names hold different paths.
     */
    public static final String REQUEST_LOAN_ONLINE_OFFER_CONFIRM =
            "api/custom/loanrequest/confirm";

    /**
     * The only path in this folder with a capitalised last segment, SendEmailToken.
     */
    public static final String REQUEST_LOAN_ONLINE_SEND_EMAIL_TOKEN =
            "api/custom/loanrequest/SendEmailToken";


    public static final String REQUEST_LOAN_ONLINE_CONFIGURE =
            "api/custom/loanrequest/configure";

    public static final String REQUEST_LOAN_ONLINE_DECLARATIONS =
            "api/custom/loanrequest/declarations";

    public static final String REQUEST_LOAN_ONLINE_SIGN =
            "api/custom/loanrequest/sign";

    /**
     * Paired by name with REQUEST_LOAN_ONLINE_SIGN; the paths are getsign and sign.
     */
    public static final String REQUEST_LOAN_ONLINE_SIGN_ON_NO_RESPONSE =
            "api/custom/loanrequest/getsign";

    public static final String REQUEST_LOAN_ONLINE_INSURANCE =
            "api/custom/loanrequest/insurance";

    public static final String REQUEST_LOAN_ONLINE_CONFIRM =
            "api/custom/loanrequest/confirmdata";

    public static final String REQUEST_LOAN_ONLINE_CHECK_STATUS =
            "api/custom/loanrequest/check";

    /**
     * CHECK_STATUS_SIGN maps to agreement, and its ON_NO_RESPONSE partner below maps to
     * getsigndocuments, so the names don't show the segments.
     */
    public static final String REQUEST_LOAN_ONLINE_CHECK_STATUS_SIGN =
            "api/custom/loanrequest/agreement";

    public static final String REQUEST_LOAN_ONLINE_CHECK_STATUS_SIGN_ON_NO_RESPONSE =
            "api/custom/loanrequest/getsigndocuments";

    public static final String REQUEST_LOAN_ONLINE_GET =
            "api/custom/loanrequest/get";

    /**
     * The pay-day request and status paths end in newFirstPayDateHolder and newFirstPayDateStatus,
     * both in the same folder.
     */
    public static final String REQUEST_LOAN_ONLINE_CONFIRM_PAY_DAY_REQUEST =
            "api/custom/loanrequest/newFirstPayDateHolder";

    public static final String REQUEST_LOAN_ONLINE_CONFIRM_PAY_DAY_CHECK_STATUS =
            "api/custom/loanrequest/newFirstPayDateStatus";

    //FOREIGN_EXCHANGE

    public static final String FOREIGN_EXCHANGE =
            "api/custom/currencyExchange/ForeignExchange";

    /**
     * Sits in the currencyExchange folder, but the last segment is InternalTransferCrossCurrency.
     */
    public static final String FOREIGN_EXCHANGE_CROSS_CURRENCY =
            "api/custom/currencyExchange/InternalTransferCrossCurrency";

    public static final String FOREIGN_EXCHANGE_CUT_OFFS =
            "api/custom/currencyExchange/GetForeignExchangeCutOffs";


    /**
     * A public/custom path, separate from EXCHANGE_CALCULATOR and from GET_EXCHANGE_RATE in the
     * payments folder.
     */
    public static final String GET_CURRENCY_EXCHANGES =
            "public/custom/GetExchanges";

    //Communication files

    public static final String MESSAGE_PDF =
            "api/custom/utils/GeneratePDF";

    public static final String MESSAGE_EMAIL =
            "api/custom/utils/SendEmailWithPDFAttachment";

    /**
     * These two paths and the MESSAGE_ pair above are four different utils paths, two for email
     * and two for PDF.
     */
    public static final String GENERIC_DETAILS_SEND_EMAIL =
            "api/custom/utils/SendBTEmailWithPDF";

    public static final String GENERIC_DETAILS_DOWNLOAD_PDF =
            "api/custom/utils/GenerateBTPDF";

    /**
     * CancelStandingOrder is not the same path as SCHEDULE_PAYMENTS_DELETE, which is
     * DeleteScheduledTransaction in the same scheduled folder.
     */
    public static final String DELETE_SCHEDULED_PAYMENT_BT24=
            "api/custom/scheduled/CancelStandingOrder";

    public static final String DELETE_BENEFICIARY = "api/Beneficiaries/DeleteBeneficiary";

    // terms and conditions
    public static final String TERMS_AND_CONDITIONS =
            "api/custom/utils/GetTermsAndConditions";

    // reward and points

    public static final String SAVE_VIGNETTE_FAVORITE =
            "api/custom/vignettes/SaveVignetteFavorite";

    /**
     * Pairs with SAVE_VIGNETTE_FAVORITE; adding and removing a favourite are two paths, not one
     * path with a flag.
     */
    public static final String REMOVE_VIGNETTE_FAVORITE =
            "api/custom/vignettes/RemoveVignetteFavorite";

    public static final String VIGNETTE_COUNTRIES =
            "api/custom/vignettes/GetCountries";

    public static final String VIGNETTE_FAVORITES =
            "api/custom/vignettes/GetFavorites";

    public static final String VIGNETTE_AVAILABILITY =
            "api/custom/vignettes/GetAvailabilities";

    public static final String VIGNETTE_CAR_CATEGORIES =
            "api/custom/vignettes/GetCarCategories";

    public static final String VIGNETTE_PRICES = "api/custom/vignettes/GetPrices";

    public static final String VIGNETTE_PURCHASE = "api/custom/vignettes/VignettePurchase";

    /**
     * A separate path from VIGNETTE_PURCHASE; both are in the vignettes folder.
     */
    public static final String SAVE_ISSUED_VIGNETTE =
            "api/custom/vignettes/SaveIssuedVignette";

    /**
     * Under the rewards heading, but the path is in the card folder.
     */
    public static final String TRANSACTION_STAR_POINTS = "api/custom/card/StarPointsTransfer";

    //utility payments

    public static final String IS_UTILITY_PAYMENT_IBAN =
            "api/custom/payments/IsUtilityPaymentIban";

    public static final String GET_SUPPLIERS =
            "api/custom/payments/UtilityPayments/GetSuppliers";

    public static final String PAYMENT_BIC_DETAILS =
            "api/custom/payments/GetBicDetails";

    public static final String PAYMENT_SEPA_DETAILS =
            "api/custom/payments/GetSepaDetails";

    /**
     * Under the utility payments heading, but the path is in the utils folder.
     */
    public static final String GET_USER_ALIAS_ALL_DEVICE =
            "api/custom/utils/GetUserAliasAllDevice";

    public static final String PAYMENT_ACCOUNT_CAN_BE_CREDITED =
            "api/custom/payments/AccountCanBeCredited";

    public static final String PAYMENT_CHECK_RO_BANK_STATUS =
            "api/custom/payments/CheckRomanianBankStatus";

    /**
     * GetOffers sits one level below MobileTopUp, the last segment of TRANSACTION_MOBILE_TOPUP.
     */
    public static final String MOBILE_TOP_UP_OFFERS =
            "api/custom/payments/MobileTopUp/GetOffers";

    public static final String TRANSACTION_MOBILE_TOPUP =
            "api/custom/payments/MobileTopUp";

    public static final String GET_DEBIT_CARD_PRODUCTS =
            "api/custom/card/GetDebitCardProducts";

    /**
     * The name says REQUEST_CARD, while the path is RequestDebitCard; the corporate card request
     * paths below use a lower-case card/request folder.
     */
    public static final String REQUEST_CARD =
            "api/custom/card/RequestDebitCard";


    public static final String STATEMENTS =
            "api/custom/digitalDocuments/GetStatements";

    public static final String STATEMENTS_BY_ID =
            "api/custom/digitalDocuments/GetStatementById";

    public static final String SEND_EMAIL_STATEMENTS =
            "api/custom/digitalDocuments/SendStatementsByEmail";

    /**
     * GET_CARD_LIMITS near the end is GetCardLimits in the same card folder, a separate path.
     */
    public static final String CHANGE_CARD_LIMITS =
            "api/custom/card/ChangeCardLimit";

    public static final String GET_CUSTOMER_INFO_CORPORATE_IMM =
            "api/custom/card/request/corpinfo";

    public static final String GET_CARD_PRODUCTS_CORPORATE_IMM =
            "api/custom/card/request/products";

    public static final String REQUEST_CARD_EXECUTION_CORPORATE_IMM =
            "api/custom/card/request/issue";

    // cash codes
    public static final String CASH_CODE_AVAILABILITY =
            "api/custom/card/CashCodeAvailability";

    /**
     * Under the cash codes heading, though the path names lunch tickets and stickers.
     */
    public static final String CUSTOM_CARD_GET_LUNCH_TICKETS_AND_STICKERS_TYPES =
            "api/custom/card/GetLunchTicketsAndStickersTypes";

    //cheques

    public static final String GET_CHEQUE_NOTES =
            "api/custom/cheques/GetChequeNotes";

    public static final String REQUEST_CHEQUES =
            "api/custom/cheques/RequestChequeNotes";

    //invoices ghiseul

    public static final String GHISEUL_CREATE_ACCOUNT =
            "api/custom/ghiseul/CreateAccount";

    public static final String GHISEUL_CONNECT_ACCOUNT =
            "api/custom/ghiseul/ConnectAccount";

    public static final String GHISEUL_DISCONNECT_ACCOUNT =
            "api/custom/ghiseul/DisconnectAccount";

    public static final String GHISEUL_CONSENT_STATUS =
            "api/custom/ghiseul/GetGhiseulConsent";

    /**
     * The path spells GetComission with one m while the constant name says COMMISSION; the
     * open-banking, second invoice group and PIN commission paths spell it the same way, but
     * GET_DEBIT_CARD_COMMISSION does not.
     */
    public static final String GHISEUL_GET_COMMISSION =
            "api/custom/ghiseul/GetComission";

    public static final String GHISEUL_GET_DEBITS =
            "api/custom/ghiseul/GetDebits";

    public static final String GHISEUL_PAY_TAX =
            "api/custom/ghiseul/PayTax";

    //custom PDS2
    public static final String  MANAGE_OPEN_BANKING_GET_AUTHORIZATIONS =
            "api/custom/pds2/GetBankingAgreement";

    /**
     * The names say OPEN_BANKING while the folder is pds2; the OTHER_BANK_ paths further down use
     * the same folder.
     */
    public static final String MANAGE_OPEN_BANKING_DEEPLINK_PAYMENT_CONFIRM =
            "api/custom/pds2/UpdateDetailsPIS";

    public static final String MANAGE_OPEN_BANKING_CONFIRM_PAYMENT =
            "api/custom/pds2/PaymentConfirmation";

    /**
     * The path's last segment is AccountInfoAndBalanceCheckConfirmation, so one path serves both
     * the account and balance checks named here.
     */
    public static final String MANAGE_OPEN_BANKING_CONFIRM_ACCOUNT_DETAILS_BALANCE_CHECK=
            "api/custom/pds2/AccountInfoAndBalanceCheckConfirmation";

    public static final String MANAGE_OPEN_BANKING_DEEPLINK_GET_PAYMENT_DETAILS =
            "api/custom/pds2/GetDetailsPIS";

    public static final String MANAGE_OPEN_BANKING_DEEPLINK_GET_ACCOUNT_DETAILS =
            "api/custom/pds2/GetDetailsAIS";

    public static final String MANAGE_OPEN_BANKING_DEEPLINK_ACCOUNT_CONFIRM =
            "api/custom/pds2/UpdateDetailsAIS";

    /**
     * BALANCE in the names maps to the PIISP suffix in these paths; AIS and PIS are the suffixes
     * for account and payment.
     */
    public static final String MANAGE_OPEN_BANKING_DEEPLINK_BALANCE_CONFIRM =
            "api/custom/pds2/UpdateDetailsPIISP";

    public static final String MANAGE_OPEN_BANKING_DEEPLINK_GET_BALANCE_DETAILS =
            "api/custom/pds2/GetDetailsPIISP";

    public static final String MANAGE_OPEN_BANKING_DEEPLINK_GET_COMMISSION =
            "api/custom/pds2/GetComission";

    //smart bill

    public static final String SMART_BILL_CREATE_ACCOUNT =
            "api/custom/smartbill/CreateAccount";

    public static final String SMART_BILL_VERIFY_LOGIN_STATUS =
            "api/custom/smartbill/VerifyLoginStatus";

    public static final String SMART_BILL_CONNECT_ACCOUNT =
            "api/custom/smartbill/ConnectAccount";

    public static final String SMART_BILL_DISCONNECT_ACCOUNT =
            "api/custom/smartbill/DisconnectAccount";

    public static final String SMART_BILL_GET_COMMISSION =
            "api/custom/smartbill/GetComission";

    public static final String SMART_BILL_GET_LIST_INVOICES =
            "api/custom/smartbill/GetListInvoices";

    /**
     * The name is plural INVOICES while the path is PayInvoice, singular.
     */
    public static final String SMART_BILL_INVOICES_PAYMENT =
            "api/custom/smartbill/PayInvoice";

    public static final String DEBIT_CARDS =
            "private/cards/debitCards";

    public static final String CREDIT_CARDS =
            "private/cards/creditCards";

    //cardless
    public static final String CARDLESSWITHDRAWAL =
            "api/custom/card/CardlessWithdrawal";
    /**
     * The limit path below spells CardLess with a capital L, while the other two use Cardless.
     */
    public static final String GET_FEE_CARDLESSWITHDRAWAL =
            "api/custom/card/GetFeeCardlessWithdrawal";
    public static final String GET_LIMIT_CARDLESS =
            "api/custom/card/GetLimitCardLess";

    public static final String CUSTOM_CARD_CHANGE_PIN =
            "api/custom/card/ChangeCardPin";

    /**
     * This PIN commission path is GetPinComission, one m; CUSTOM_CARD_CHANGE_PIN above is the PIN
     * change itself.
     */
    public static final String CARD_GET_PIN_COMMISSION =
            "api/custom/card/GetPinComission";

    public static final String SCHEDULE_PAYMENTS =
            "api/custom/scheduled/GetScheduledTransactions";

    public static final String SCHEDULED_PAYMENT_BT24 =
            "api/custom/scheduled/GetContractStandingOrders";

    public static final String SCHEDULE_PAYMENTS_DELETE =
            "api/custom/scheduled/DeleteScheduledTransaction";

    public static final String SCHEDULE_PAYMENTS_DETAILS =
            "api/custom/scheduled/GetScheduledDetails";

    /**
     * The last segment is ManagerNotificationScheduled; the name drops the r.
     */
    public static final String SCHEDULE_PAYMENTS_MANAGE_NOTIFICATION =
            "api/custom/scheduled/ManagerNotificationScheduled";

    //web services Manage Open BankingSErvice

    public static final String OTHER_BANK_GET_BANKS=
            "api/custom/pds2/banks";

    /**
     * In this pds2 group the earlier segments are lower case, as in consents and banksaccounts,
     * while the later ones are capitalised, such as GetCurrencies and FilteredBanks.
     */
    public static final String OTHER_BANK_GET_CONSENT=
            "api/custom/pds2/consents";

    public static final String OTHER_BANK_GET_BANK_ACCOUNTS=
            "api/custom/pds2/banksaccounts";

    public static final String OTHER_BANK_GET_TRANSACTIONS=
            "api/custom/pds2/accounttransactions";

    public static final String OTHER_BANK_DELETE_CONSENT=
            "api/custom/pds2/deleteconsent";

    public static final String OTHER_BANK_CREATE_SESSION_AUTH=
            "api/custom/pds2/createsessionauth";

    public static final String OTHER_BANK_GET_CODE_AND_CONFIRMATION_CONSENT=
            "api/custom/pds2/GetCodeAndConfirmationConsent";

    public static final String OTHER_BANK_GET_CURRENCIES=
            "api/custom/pds2/GetCurrencies";

    public static final String OTHER_BANK_GET_FILTERED_BANKS=
            "api/custom/pds2/FilteredBanks";

    /**
     * Named OTHER_BANK_ like the group above, but these four paths are in the addMoney folder, not
     * pds2.
     */
    public static final String OTHER_BANK_ADD_MONEY=
            "api/custom/addMoney/AddMoney";

    public static final String OTHER_BANK_ADD_MONEY_GET_ALL_INFO=
            "api/custom/addMoney/GetAllInfo";

    public static final String OTHER_BANK_ADD_MONEY_PAYMENT_PROGRESS=
            "api/custom/addMoney/PaymentProgress";

    public static final String OTHER_BANK_ADD_MONEY_PAYMENT_STATUS=
            "api/custom/addMoney/GetPaymentStatus";

    public static final String GET_TALVIRA_INSIGHTS =
            "api/custom/talvira/GetInsights";

    public static final String GET_TALVIRA_INSIGHTS_INBOX =
            "api/custom/talvira/GetInboxInsights";

    public static final String UPDATE_TALVIRA_INSIGHTS_RATING =
            "api/custom/talvira/UpdateInsightRating";

    public static final String GET_TALVIRA_INSIGHTS_RATING =
            "api/custom/talvira/GetInsightRating";

    public static final String UPDATE_TALVIRA_INSIGHTS_FEEDBACK =
            "api/custom/talvira/UpdateInsightFeedback";

    public static final String GET_TALVIRA_USER_SETTINGS =
            "api/custom/talvira/GetUserSettings";

    public static final String UPDATE_TALVIRA_USER_SETTINGS =
            "api/custom/talvira/UpdateUserSettings";

    /**
     * Exists alongside UPDATE_TALVIRA_USER_SETTINGS as a second path, marked by the _v2
     * suffix. Removing one does not redirect its callers to the other.
     */
    public static final String UPDATE_TALVIRA_USER_SETTINGS_V2 =
            "api/custom/talvira/UpdateUserSettings_v2";


    /**
     * Another insights path; its last segment is GetInsightsDetails, with plural Insights.
     */
    public static final String GET_TALVIRA_INSIGHTS_DETAILS =
            "api/custom/talvira/GetInsightsDetails";


    //Support GET

    public static final String GET_GDPR_DETAILS =
            "api/custom/gdpr/GetGdprDetails_v2";

    //Support POST

    public static final String SAVE_GDPR_DETAILS =
            "api/custom/gdpr/SaveGdprDetails_v2";

    /**
     * Spelled GetCommissionDebitCard with two m, unlike the GetComission paths above.
     */
    public static final String GET_DEBIT_CARD_COMMISSION =
            "api/custom/card/GetCommissionDebitCard";

    public static final String GET_ELIGIBLE_DEPOSITS =
            "api/custom/deposits/GetEligibleDeposits";

    public static final String KID_DEPOSIT_ACCOUNT_CURRENCIES =
            "api/custom/deposits/Kid/GetCurrencies";

    /**
     * The kid deposit paths put Kid as a folder level under deposits; the saving paths below do
     * the same with Saving.
     */
    public static final String KID_DEPOSIT_ACCOUNT_INTEREST_RATE_MINIMUM_AMOUNT =
            "api/custom/deposits/Kid/GetInterestRateMinimumAmount";

    public static final String CREATE_KID_DEPOSIT_ACCOUNT =
            "api/custom/deposits/Kid/Create";

    public static final String SAVING_DEPOSIT_ACCOUNT_CURRENCIES =
            "api/custom/deposits/Saving/GetCurrencies";

    public static final String SAVING_DEPOSIT_ACCOUNT_MINIMUM_AMOUNTS =
            "api/custom/deposits/Saving/GetMinimumAmount";

    public static final String SAVING_DEPOSIT_ACCOUNT_INTEREST_RATE =
            "api/custom/deposits/Saving/GetInterestRate";

    public static final String SAVING_DEPOSIT_ACCOUNT_CREATE =
            "api/custom/deposits/Saving/Create";

    public static final String GET_CUT_OFF_DEPOSITS = "api/custom/deposits/GetWithdrawDepositsCutoff";

    /**
     * The name is singular SAVING, while the path ends in WithdrawSavings.
     */
    public static final String WITHDRAW_SAVING = "api/custom/deposits/WithdrawSavings";

    public static final String DEPOSITS_TOTALIZER = "api/custom/deposits/GetDepositsTotalizer";

    public static final String CUSTOM_CARD_CHANGE_STATUS = "api/custom/card/ChangeCardStatus";

    public static final String DISMISS_POPUP_ALERT = "api/custom/popupAlerts/DismissPopupAlert";

    public static final String CARD_SMS_ALERT = "api/custom/card/CardSmsAlert";

    public static final String CREATE_CLASSIC_DEPOSIT = "api/custom/deposits/CreateClassicDeposit";

    /**
     * Named NEGOTIATED, but the path is deposits/GetMinimumAmounts with no Negotiated folder;
     * IS_NO_WORKING_DAY_NEGOTIATED_DEPOSIT does have that folder.
     */
    public static final String NEGOTIATED_DEPOSIT_MINIMUM_AMOUNTS = "api/custom/deposits/GetMinimumAmounts";

    public static final String CREATE_NEGOTIATED_DEPOSIT = "api/custom/deposits/CreateNegotiatedDeposit";

    public static final String NEGOTIATED_DEPOSIT_DEALERS = "api/custom/deposits/GetDealers";

    public static final String IS_NO_WORKING_DAY_NEGOTIATED_DEPOSIT = "api/custom/deposits/Negotiated/IsnoWorkingDay";

    /**
     * One of the few private/custom/customer paths, like the products path near the top.
     */
    public static final String CUSTOMER_DEPOSITS_FILTER = "private/custom/customer/GetCustomerDepositProducts";

    public static final String GET_GENERIC_ITEMS_TABLE_BY_NAME = "private/custom/GetGenericItemsByTableName";

    //round up

    public static final String ROUND_UP_ENTRY_GET_ACCOUNT = "api/custom/roundup/getAccount";

    /**
     * The round-up paths are in a lower-case roundup folder with lower-camel last segments; modify
     * and close each have a getInfo path and an action path.
     */
    public static final String ROUND_UP_CREATE_ACCOUNT = "api/custom/roundup/createAccount";

    public static final String ROUND_UP_GET_ACCOUNT_DETAILS = "api/custom/roundup/details";

    public static final String ROUND_UP_GET_ACCOUNT_TRANSACTIONS = "api/custom/roundup/transactions";

    public static final String ROUND_UP_MODIFY_INFO = "api/custom/roundup/getInfoModifyAccount";

    public static final String ROUND_UP_MODIFY = "api/custom/roundup/modifyAccount";

    public static final String ROUND_UP_INFO_CLOSE_ACCOUNT = "api/custom/roundup/getInfoCloseAccount";

    public static final String ROUND_UP_CLOSE_ACCOUNT = "api/custom/roundup/closeAccount";

    public static final String GET_CARD_LIMITS = "api/custom/card/GetCardLimits";

    public static final String GET_DATE_RANGES = "api/custom/utils/GetDateRanges";

    //Dashboard

    public static final String GET_OVERALL_INTEGRATED_POSITION = "api/custom/customer/overallIntegratedPosition";

    /**
     * UPDATE_DASHBOARD and CUSTOMIZE_PRODUCTS are in the utils folder, although they sit under the
     * Dashboard heading.
     */
    public static final String UPDATE_DASHBOARD = "api/custom/utils/UpdateDashboard";

    public static final String CUSTOMIZE_PRODUCTS = "api/custom/utils/CustomizeProducts";

    /**
     * The folder is LoginFailed and the last segment is GetLoginsFailed; both are part of the
     * literal and differ in word order.
     */
    public static final String FAILED_LOGINS_LIST = "api/custom/LoginFailed/GetLoginsFailed";
}
