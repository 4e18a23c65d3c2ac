/*
 * Maps each server route to a typed Retrofit call. A method's annotation gives the HTTP verb and a
 * path relative to the base URL the service is built with, its @Body argument is serialized as the
 * payload, and its generic type tells the converter what to parse the reply into. Calling a method
 * only builds a Call; nothing is sent until the caller executes or enqueues it, and a Call runs
 * once, so a retry needs clone(). Many routes share request or response types, so changing one of
 * those types changes every route that uses it.
 */
package com.obledor.android.core.model.network;

import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.request.accountOpening.RequestProductDocument;
import com.obledor.android.core.model.network.request.alerts.RequestAlertSubscriptions;
import com.obledor.android.core.model.network.request.alerts.RequestSubscribeNotificationsAccount;
import com.obledor.android.core.model.network.request.augmentedReality.RequestAugmentedRealityObject;
import com.obledor.android.core.model.network.request.biometrics.RequestDeleteBiometricAccessCode;
import com.obledor.android.core.model.network.request.biometrics.RequestRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.request.cardCancellation.RequestCardCancellation;
import com.obledor.android.core.model.network.request.cardTransactions.RequestCardTransactions;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.request.cart.RequestUserCart;
import com.obledor.android.core.model.network.request.changeAccessCode.RequestChangeAccessCode;
import com.obledor.android.core.model.network.request.changeCardPaymentOptions.RequestChangeCardPaymentOptions;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;
import com.obledor.android.core.model.network.request.cheques.RequestIssuedCheques;
import com.obledor.android.core.model.network.request.cheques.RequestRequestCheques;
import com.obledor.android.core.model.network.request.consents.RequestConsents;
import com.obledor.android.core.model.network.request.consents.RequestManageConsents;
import com.obledor.android.core.model.network.request.contents.RequestContent;
import com.obledor.android.core.model.network.request.creditCardPayment.RequestCreditCardPayment;
import com.obledor.android.core.model.network.request.currencies.RequestCurrencies;
import com.obledor.android.core.model.network.request.currentAccounts.RequestAccountPersonalization;
import com.obledor.android.core.model.network.request.currentAccounts.RequestCurrentAccountDetails;
import com.obledor.android.core.model.network.request.customerImage.RequestUpdateCustomerImage;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.request.digitalDocuments.RequestDigitalDocuments;
import com.obledor.android.core.model.network.request.digitalDocuments.RequestDocumentPrint;
import com.obledor.android.core.model.network.request.email.RequestEmailWithAttachment;
import com.obledor.android.core.model.network.request.email.RequestSendEmailOperation;
import com.obledor.android.core.model.network.request.exchanges.RequestExchanges;
import com.obledor.android.core.model.network.request.exportData.RequestGetAuditDataFiles;
import com.obledor.android.core.model.network.request.exportData.RequestSendExportDataToWorkflow;
import com.obledor.android.core.model.network.request.favorites.RequestFavoriteDetail;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestDeleteCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestInsertCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestUpdateCustomerFavorite;
import com.obledor.android.core.model.network.request.forgetData.RequestSendToWorkflow;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.generic.RequestEncrypted;
import com.obledor.android.core.model.network.request.generic.RequestWithAccountNumber;
import com.obledor.android.core.model.network.request.generic.RequestWithCustomerNumber;
import com.obledor.android.core.model.network.request.generic.RequestWithOperationId;
import com.obledor.android.core.model.network.request.loans.RequestLoansAccountDetails;
import com.obledor.android.core.model.network.request.loans.RequestLoansPaymentsPlan;
import com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies.RequestLoanPaymentFrequencies;
import com.obledor.android.core.model.network.request.loans.loanProducts.RequestLoanProducts;
import com.obledor.android.core.model.network.request.loans.loanSimulation.RequestLoanSimulation;
import com.obledor.android.core.model.network.request.log.RequestLog;
import com.obledor.android.core.model.network.request.logger.RequestLogMultipleRequests;
import com.obledor.android.core.model.network.request.login.RequestAliasAvailableCredentials;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.request.login.RequestSelectProfile;
import com.obledor.android.core.model.network.request.login.RequestTwoFactorAuthentication;
import com.obledor.android.core.model.network.request.login.RequestUserLoginQuestions;
import com.obledor.android.core.model.network.request.login.RequestUserSecurityQuestionStatus;
import com.obledor.android.core.model.network.request.login.RequestValidateSecurityQuestion;
import com.obledor.android.core.model.network.request.messages.RequestMessage;
import com.obledor.android.core.model.network.request.messages.RequestMessageSend;
import com.obledor.android.core.model.network.request.messages.RequestMessages;
import com.obledor.android.core.model.network.request.onBoarding.RequestAliasAvailable;
import com.obledor.android.core.model.network.request.onBoarding.RequestResendOtp;
import com.obledor.android.core.model.network.request.operations.RequestOperationDetail;
import com.obledor.android.core.model.network.request.operations.RequestOperationsList;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestGetOperations;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestPendingOperations;
import com.obledor.android.core.model.network.request.passwordRecovery.RequestPasswordRecovery;
import com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions.RequestDefineRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.request.payments.RequestConfigurablePayments;
import com.obledor.android.core.model.network.request.payments.RequestMobileTopup;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntities;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesOptions;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesProducts;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.request.payments.RequestUtilityTopup;
import com.obledor.android.core.model.network.request.pdf.RequestDetailsPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentOperationPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentTransactionsPdf;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductCreate;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductExecute;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductGeneric;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductPendingProcesses;
import com.obledor.android.core.model.network.request.registration.RequestActivateAndCustomizeAlias;
import com.obledor.android.core.model.network.request.registration.RequestRegistration;
import com.obledor.android.core.model.network.request.savingProducts.RequestCustomerInterestRates;
import com.obledor.android.core.model.network.request.savingProducts.RequestNewTermDeposit;
import com.obledor.android.core.model.network.request.scheduled.RequestCancelScheduledOrders;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledOrdersDetail;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledTransactions;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendSmsToken;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingManageSubscription;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingTransfer;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.request.transactions.RequestTransactionAuthenticationService;
import com.obledor.android.core.model.network.request.transfer.RequestOtherBankTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestOwnAccountTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestSameBankTransfer;
import com.obledor.android.core.model.network.request.widgets.RequestPreLoginWidgetsModifyOrDelete;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;
import com.obledor.android.core.model.network.response.augmentedReality.ResponseAugmentedRealityBundleInformation;
import com.obledor.android.core.model.network.response.augmentedReality.ResponseAugmentedRealityObject;
import com.obledor.android.core.model.network.response.beacons.ResponseBeaconsAvailable;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cardCancellation.ResponseCardCancellationReasons;
import com.obledor.android.core.model.network.response.cardPaymentOptions.ResponseCardPaymentOptions;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;
import com.obledor.android.core.model.network.response.changeCardPaymentOptions.ResponseChangeCardPaymentOptions;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.network.response.cheques.ResponseRequestCheques;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseEncrypted;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.network.response.onBoarding.ResponsePhoneCodes;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponsePendingOperations;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;
import com.obledor.android.core.model.network.response.payments.ResponseMobileTopup;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.network.response.socialBanking.ResponseSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation from these annotations at runtime, so the interface holds
 * only declarations, plus whatever it inherits from ObledorApi. Overloads are allowed, as
 * getPendingOperations shows: Java picks the overload from the argument's static type at compile
 * time, and each overload keeps its own route. The region markers only group methods for reading;
 * they have no effect on the paths, which appear in full in each annotation.
 */
public interface ApiService extends ObledorApi {

    //region Beacons
    @POST("public/beacons")
    Call<ResponseBeaconsAvailable> getBeaconsAvailable(@Body RequestEmpty body);
    //endregion

    //region CustomerSecurity
    @POST("private/ExportData/AuditDataTypes")
    Call<ResponseAuditDataTypes> getAuditDataTypes(@Body RequestEmpty body);

    /**
     * Sending the recover token uses a private/ route, while requestPasswordRecovery uses a public/
     * one. The prefix is part of each route string, not derived from the region.
     */
    @POST("private/security/sendRecoverToken")
    Call<ResponseGenericConfirmation> sendRecoverToken(@Body RequestEmpty body);

    /**
     * Unlike its region neighbours, which post RequestEmpty, this route has its own request type
     * and its own ResponseChangeAccessCode. So a change to either payload stays local to this
     * call.
     */
    @POST("private/customer/changeAccessCode")
    Call<ResponseChangeAccessCode> changeAccessCode(@Body RequestChangeAccessCode body);
    //endregion

    @POST("private/widgets/insertWidget")
    Call<ResponsePreLoginWidgets> insertWidget(@Body InputPreLoginWidgets body);

    //region AugmentedReality
    @GET("api/Home/GetActiveBundleInformation")
    Call<ResponseAugmentedRealityBundleInformation> getActiveBundleInformation();
    //endregion

    //region AUTHENTICATION
    @POST("public/security/validateRecoverToken")
    Call<ResponsePasswordRecovery> requestPasswordRecovery(@Body RequestPasswordRecovery body);

    /**
     * Takes the same RequestDefineRecoverQuestions as defineRecoverQuestions further down but
     * posts to the NoCredentials route. The body cannot tell the two apart, so the endpoint is
     * chosen only by which Java method the caller invokes.
     */
    @POST("private/security/defineSecurityQuestionsNoCredentials")
    Call<ResponseGeneric> defineSecurityQuestions(@Body RequestDefineRecoverQuestions body);

    /**
     * Replies with the shared ResponseGeneric, while validateRecoverUser just below has its own
     * ResponseValidateRecoverUser. Any data beyond what ResponseGeneric carries therefore comes
     * only from the user-validation route.
     */
    @POST("public/security/validateRecoverQuestions")
    Call<ResponseGeneric> validateRecoverQuestions(@Body RequestValidateRecoverQuestions body);

    /**
     * This path segment starts with a capital letter, unlike the lowercase security routes above
     * it. Retrofit sends the string exactly as written, so its case has to match the route the
     * server expects.
     */
    @POST("public/security/ValidateRecoverUser")
    Call<ResponseValidateRecoverUser> validateRecoverUser(@Body RequestValidateRecoverUser body);

    /**
     * Sits under public/ like login, selectProfile and the question routes below. It parses into a
     * list-of-groups type, ResponseListGroupCredential, rather than one of the generic replies.
     */
    @POST("public/GetAliasAvailableCredentials")
    Call<ResponseListGroupCredential> getAliasAvailableCredentials(@Body RequestAliasAvailableCredentials body);

    /**
     * login, selectProfile and twoFactorAuthentication are independent declarations, each
     * returning its own Call. Nothing in this interface chains them, so any order the server needs
     * between them has to be kept by the code that runs the calls.
     */
    @POST("public/login")
    Call<ResponseLogin> login(@Body RequestLogin body);

    /**
     * ResponseSelectProfile is a separate type from ResponseLogin. Profile selection is therefore
     * parsed on its own and not as part of the login reply.
     */
    @POST("public/selectProfile")
    Call<ResponseSelectProfile> selectProfile(@Body RequestSelectProfile body);

    /**
     * Submits RequestTwoFactorAuthentication under public/ and parses only the shared
     * ResponseGeneric.
     */
    @POST("public/TwoFactorAuthentication")
    Call<ResponseGeneric> twoFactorAuthentication(@Body RequestTwoFactorAuthentication body);

    /**
     * The two question routes after this one both reply with ResponseGenericConfirmation. Only the
     * route each call used, not the reply type, tells their results apart; this route is the one
     * with a dedicated question-list response.
     */
    @POST("public/GetUserLoginQuestions")
    Call<ResponseUserLoginQuestions> getUserLoginQuestions(@Body RequestUserLoginQuestions body);

    /**
     * Posts RequestUserSecurityQuestionStatus to a capitalised public/ path. The reply type is the
     * same one used by validateSecurityQuestion, resendOtp and aliasAvailable.
     */
    @POST("public/CheckUserSecurityQuestionStatus")
    Call<ResponseGenericConfirmation> checkUserSecurityQuestionStatus(@Body RequestUserSecurityQuestionStatus body);

    @POST("public/ValidateSecurityQuestion")
    Call<ResponseGenericConfirmation> validateSecurityQuestion(@Body RequestValidateSecurityQuestion body);

    /**
     * The only route in this region under private/customer. It posts RequestEmpty and parses a
     * dedicated ResponseLogout.
     */
    @POST("private/customer/logout")
    Call<ResponseLogout> logout(@Body RequestEmpty body);
    //endregion

    //region Registration
    @POST("private/customer/register")
    Call<ResponseGeneric> registerCustomer(@Body RequestRegistration body);

    /**
     * Availability is checked under public/onboarding/register, while activateAndCustomizeAlias
     * posts to private/security. The two routes take separate request types, RequestAliasAvailable
     * and RequestActivateAndCustomizeAlias.
     */
    @POST("public/onboarding/register/checkAliasAvailable")
    Call<ResponseGenericConfirmation> aliasAvailable(@Body RequestAliasAvailable body);

    /**
     * Both this route and aliasAvailable reply with ResponseGenericConfirmation. Callers
     * distinguish the outcomes by which call they made.
     */
    @POST("public/onboarding/register/resendOTP")
    Call<ResponseGenericConfirmation> resendOtp(@Body RequestResendOtp body);

    /**
     * Although listed under Registration, the path sits under private/security next to the
     * recovery and biometric routes, not under onboarding.
     */
    @POST("private/security/activateAndCustomizeAlias")
    Call<ResponseGenericConfirmation> activateAndCustomizeAlias(@Body RequestActivateAndCustomizeAlias body);
    //endregion

    //region Dashboard
    @POST("private/widgets/deleteWidget")
    Call<ResponsePreLoginWidgets> deleteWidgets(@Body RequestPreLoginWidgetsModifyOrDelete body);

    /**
     * The only widget route under public/; deleteWidgets, modifyWidgets and insertWidget use
     * private/widgets. All four parse the same ResponsePreLoginWidgets, so a change to that type
     * reaches every widget call.
     */
    @POST("public/widgets/getWidgets")
    Call<ResponsePreLoginWidgets> getPublicWidgets(@Body RequestEmpty body);

    /**
     * Takes the same RequestPreLoginWidgetsModifyOrDelete as deleteWidgets. Only the path differs,
     * so calling the wrong one of the two sends an identical body to the other route.
     */
    @POST("private/widgets/modifyWidget")
    Call<ResponsePreLoginWidgets> modifyWidgets(@Body RequestPreLoginWidgetsModifyOrDelete body);
    //endregion

    //region Messages
    @POST("private/messaging/messageDelete")
    Call<ResponseMessageDelete> deleteMessage(@Body RequestMessage body);

    /**
     * Posts RequestEmpty and parses ResponseMessagesTypes, a type used by no other route here.
     */
    @POST("private/messaging/messageTypes")
    Call<ResponseMessagesTypes> getMessageTypes(@Body RequestEmpty body);

    /**
     * sendMessage has its own request and response pair, separate from the RequestMessage used for
     * detail and delete.
     */
    @POST("private/messaging/messageSend")
    Call<ResponseMessageSend> sendMessage(@Body RequestMessageSend body);

    /**
     * Takes the same RequestMessage as deleteMessage above. Swapping the two methods would send an
     * identical body to the delete route instead of the detail route.
     */
    @POST("private/messaging/messageDetail")
    Call<ResponseMessage> getMessageDetail(@Body RequestMessage body);

    /**
     * The deleted, inbox and outbox lists share RequestMessages and ResponseMessages. The folder
     * is chosen only by the path, so one request object can be reused across all three.
     */
    @POST("private/messaging/messagesDeleted")
    Call<ResponseMessages> getDeletedMessages(@Body RequestMessages body);

    /**
     * Same request and reply types as getDeletedMessages and getOutboxMessages; only the
     * messagesInbox segment differs.
     */
    @POST("private/messaging/messagesInbox")
    Call<ResponseMessages> getInboxMessages(@Body RequestMessages body);

    /**
     * Same request and reply types as the two folder routes above; only the messagesOutbox segment
     * differs.
     */
    @POST("private/messaging/messagesOutbox")
    Call<ResponseMessages> getOutboxMessages(@Body RequestMessages body);

    /**
     * The new-message count has its own ResponseMessageNewCount instead of reusing
     * ResponseMessages, and it needs no input beyond RequestEmpty.
     */
    @POST("private/messaging/messageNewCount")
    Call<ResponseMessageNewCount> getNewMessagesCount(@Body RequestEmpty body);
    //endregion

    //region Payments
    @POST("private/payments/parameterizedPayment")
    Call<ResponseConfigurablePayments> requestConfigurablePayment(@Body RequestConfigurablePayments body);

    /**
     * Method names in this region do not follow the paths. requestMobileTopup posts to
     * phoneBillPayment, requestUtilityPayment to entityPayment, and payUtilityTopup to
     * rechargePayment; search by path when matching server logs.
     */
    @POST("private/payments/phoneBillPayment")
    Call<ResponseMobileTopup> requestMobileTopup(@Body RequestMobileTopup body);

    /**
     * Entities, their options and their products are three separate routes, each with a dedicated
     * request and response pair.
     */
    @POST("private/payments/paymentEntities")
    Call<ResponsePaymentEntities> requestPaymentEntities(@Body RequestPaymentEntities body);

    /**
     * Uses RequestPaymentEntitiesOptions and ResponsePaymentEntitiesOptions, which no other route
     * shares.
     */
    @POST("private/payments/paymentEntitiesOptions")
    Call<ResponsePaymentEntitiesOptions> requestPaymentEntitiesOptions(@Body RequestPaymentEntitiesOptions body);

    /**
     * Uses RequestPaymentEntitiesProducts and ResponsePaymentEntitiesProducts, which no other
     * route shares.
     */
    @POST("private/payments/paymentEntitiesProducts")
    Call<ResponsePaymentEntitiesProducts> requestPaymentEntitiesProducts(@Body RequestPaymentEntitiesProducts body);

    /**
     * The request type is named for utility payments but the reply parses into
     * ResponseEntityPayment, matching the entityPayment path rather than the method name.
     */
    @POST("private/payments/entityPayment")
    Call<ResponseEntityPayment> requestUtilityPayment(@Body RequestUtilityPayment body);

    /**
     * Request and reply are both Utility-Topup types, while the path segment is rechargePayment.
     */
    @POST("private/payments/rechargePayment")
    Call<ResponseUtilityTopup> payUtilityTopup(@Body RequestUtilityTopup body);
    //endregion

    //region Cards
    @POST("private/cards/cardcancel")
    Call<ResponseGeneric> cancelCard(@Body RequestCardCancellation body);

    /**
     * Card transactions use their own RequestCardTransactions and ResponseCardTransactions. The
     * card account transactions route below instead uses the generic transaction types.
     */
    @POST("private/cards/cardTransactions")
    Call<ResponseCardTransactions> getCardTransactions(@Body RequestCardTransactions body);

    /**
     * Changing the payment option takes RequestChangeCardPaymentOptions. Listing the options is
     * the separate getCardPaymentOptions route, which posts RequestEmpty.
     */
    @POST("private/cards/changePaymentOption")
    Call<ResponseChangeCardPaymentOptions> changeCardPaymentOptions(@Body RequestChangeCardPaymentOptions body);

    /**
     * The path segment is changeLimit, and the request and response are the credit-limit pair.
     */
    @POST("private/cards/changeLimit")
    Call<ResponseChangeCreditLimit> changeCreditLimit(@Body RequestChangeCreditLimit body);

    /**
     * The cancellation reasons are fetched with RequestEmpty, separately from cancelCard, which
     * submits RequestCardCancellation and parses only ResponseGeneric.
     */
    @POST("private/cards/reasons")
    Call<ResponseCardCancellationReasons> getCardCancellationReasons(@Body RequestEmpty body);

    /**
     * creditCardPayment posts to cards/payment with its own request and response types.
     */
    @POST("private/cards/payment")
    Call<ResponseCreditCardPayment> creditCardPayment(@Body RequestCreditCardPayment body);

    /**
     * The options list comes back as ResponseCardPaymentOptions. Its change counterpart is
     * changeCardPaymentOptions, which returns a different type, ResponseChangeCardPaymentOptions.
     */
    @POST("private/cards/paymentOptions")
    Call<ResponseCardPaymentOptions> getCardPaymentOptions(@Body RequestEmpty body);

    /**
     * Takes the shared RequestWithAccountNumber rather than a card-specific request type.
     */
    @POST("private/cards/cardAccountDetail")
    Call<ResponseCardAccountDetail> getCardAccountDetails(@Body RequestWithAccountNumber body);

    /**
     * RequestGenericTransactions and ResponseGenericTransactions are shared with the loans,
     * current account and savings transaction routes. A change to either type affects all four
     * account kinds.
     */
    @POST("private/cards/accountTransactions")
    Call<ResponseGenericTransactions> getCardAccountTransactions(@Body RequestGenericTransactions body);

    /**
     * The credit, debit and prepaid card lists all post RequestEmpty and parse
     * ResponseGenericCards. Only the path selects the card kind.
     */
    @POST("private/cards/creditCards")
    Call<ResponseGenericCards> getCreditCards(@Body RequestEmpty body);

    /**
     * Same request and reply types as getCreditCards and getPrepaidCards; only the debitCards
     * segment differs.
     */
    @POST("private/cards/debitCards")
    Call<ResponseGenericCards> getDebitCards(@Body RequestEmpty body);

    /**
     * Same request and reply types as the other two card lists; only the prepaidCards segment
     * differs.
     */
    @POST("private/cards/prepaidCards")
    Call<ResponseGenericCards> getPrepaidCards(@Body RequestEmpty body);
    //endregion

    @POST
    Call<ResponseEncrypted> a(@Url String url, @Body RequestEncrypted body);

    @GET("public/onboarding/SetCookies")
    Call<ResponseSetCookies> setCookies();

    /**
     * Fetches the question group under private/security with RequestEmpty. The definition route
     * below takes a dedicated request type.
     */
    @POST("private/security/recoverQuestionGroup")
    Call<ResponseRecoverQuestionGroup> getRecoverQuestionGroup(@Body RequestEmpty body);

    /**
     * Shares RequestDefineRecoverQuestions with defineSecurityQuestions, which posts to
     * defineSecurityQuestionsNoCredentials. The two bodies are interchangeable, so only the chosen
     * method decides the route.
     */
    @POST("private/security/defineRecoverQuestions")
    Call<ResponseGeneric> defineRecoverQuestions(@Body RequestDefineRecoverQuestions body);

    /**
     * The reasons list under ForgetData posts RequestEmpty and parses ResponseReasons.
     */
    @POST("private/ForgetData/getReasons")
    Call<ResponseReasons> getReasons(@Body RequestEmpty body);

    /**
     * Replies with ResponseGenericTransfer, the same type as the transfer routes and
     * sendExportDataToWorkflow, though the request is ForgetData-specific.
     */
    @POST("private/ForgetData/SendToWorkflow")
    Call<ResponseGenericTransfer> sendToWorkflow(@Body RequestSendToWorkflow body);

    /**
     * Although it lives outside the Savings region, this path is under private/savings like
     * getSavingsAccounts.
     */
    @POST("private/savings/savingProductsImage")
    Call<ResponseSavingProductsImage> getSavingProductsImage(@Body RequestEmpty body);

    /**
     * The path segment Credentials is capitalised. The request and response types come from the
     * generic and biometric packages respectively.
     */
    @POST("private/Credentials/Challenge")
    Call<ResponseChallenge> getChallenge(@Body RequestChallenge body);

    /**
     * Identity keys are served under public/security and need no input beyond RequestEmpty.
     */
    @POST("public/security/identityKeys")
    Call<ResponseIdentityKeys> getIdentityKeys(@Body RequestEmpty body);

    //region Operations
    @POST("private/operations/lastOperations")
    Call<ResponseLastOperations> getLastOperations(@Body RequestEmpty body);

    /**
     * RequestWithOperationId is shared with getOperationAuthorizeDetail and executeAuthorization.
     * The same operation id object can feed cancel, detail and authorize calls, and only the
     * method chosen picks the action.
     */
    @POST("private/operations/cancelOperation")
    Call<ResponseGeneric> cancelOperation(@Body RequestWithOperationId body);

    /**
     * The status summary posts RequestEmpty; ResponseOperationStatusIn is used by no other route.
     */
    @POST("private/operations/operationStatusIn")
    Call<ResponseOperationStatusIn> getOperationStatusIn(@Body RequestEmpty body);

    /**
     * Detail takes RequestOperationDetail, not the shared RequestWithOperationId used by
     * cancelOperation.
     */
    @POST("private/operations/operationDetail")
    Call<ResponseOperationDetail> getOperationDetail(@Body RequestOperationDetail body);

    /**
     * The method is named getOperationsList but posts to operationsFilter, with
     * RequestOperationsList as the body.
     */
    @POST("private/operations/operationsFilter")
    Call<ResponseOperationsList> getOperationsList(@Body RequestOperationsList body);

    /**
     * This is an overload of the getPendingOperations just below. Passing a RequestGetOperations
     * selects the GetOperations route and ResponseGetOperations, while a RequestPendingOperations
     * argument selects pendingOperations.
     */
    @POST("private/operations/GetOperations")
    Call<ResponseGetOperations> getPendingOperations(@Body RequestGetOperations body);

    /**
     * This overload is chosen when the argument is a RequestPendingOperations. It shares both
     * request and response types with getCanceledOperations and getMyPendingOperations, which
     * differ only in path.
     */
    @POST("private/operations/pendingOperations")
    Call<ResponsePendingOperations> getPendingOperations(@Body RequestPendingOperations body);

    /**
     * Same request and reply types as getMyPendingOperations and the pendingOperations overload.
     * Only the myCanceledOperations segment selects canceled entries.
     */
    @POST("private/operations/myCanceledOperations")
    Call<ResponsePendingOperations> getCanceledOperations(@Body RequestPendingOperations body);

    /**
     * Same request and reply types as the two routes above; the path differs from the overload
     * only by the my prefix.
     */
    @POST("private/operations/myPendingOperations")
    Call<ResponsePendingOperations> getMyPendingOperations(@Body RequestPendingOperations body);
    //endregion

    //region OnBoarding
    @GET("public/onboarding/register/phoneCodes")
    Call<ResponsePhoneCodes> getPhoneCodes();
    //endregion

    //region Statements
    @POST("private/documents/documentsList")
    Call<ResponseDigitalDocuments> getDigitalDocuments(@Body RequestDigitalDocuments body);

    /**
     * printDigitalDocument parses ResponseDocumentPrint. PDF generation in the Documents region
     * instead returns ResponseBase64.
     */
    @POST("private/documents/documentPrint")
    Call<ResponseDocumentPrint> printDigitalDocument(@Body RequestDocumentPrint body);

    /**
     * Both email routes parse ResponseGeneric but take different request types:
     * RequestEmailWithAttachment here, RequestSendEmailOperation below.
     */
    @POST("private/documents/sendEmailWithAttachment")
    Call<ResponseGeneric> sendEmailWithAttachment(@Body RequestEmailWithAttachment body);

    /**
     * Shares the ResponseGeneric reply with sendEmailWithAttachment; the path and request type
     * decide which email is sent.
     */
    @POST("private/documents/sendEmailOperation")
    Call<ResponseGeneric> sendEmailOperation(@Body RequestSendEmailOperation body);

    /**
     * The document types are listed with RequestEmpty; the list route above takes
     * RequestDigitalDocuments.
     */
    @POST("private/documents/getDigitalDocumentTypes")
    Call<ResponseDigitalDocumentTypes> getDigitalDocumentTypes(@Body RequestEmpty body);
    //endregion

    //region Transfers
    @POST("private/transfers/periodicities")
    Call<ResponseGenericParameter> getTransferPeriodicities(@Body RequestEmpty body);

    /**
     * Inter-bank transfers have a path of their own. The two methods after it share a single
     * internal path and differ only by request type.
     */
    @POST("private/transfers/interBankTransferTransaction")
    Call<ResponseGenericTransfer> otherBankTransfer(@Body RequestOtherBankTransfer body);

    /**
     * Shares its path with sameBankTransfer, so editing this string splits or merges the two
     * routes.
     */
    @POST("private/transfers/internalBankTransferTransaction")
    Call<ResponseGenericTransfer> ownAccountTransfer(@Body RequestOwnAccountTransfer body);

    /**
     * Same route as ownAccountTransfer. Nothing in the URL tells an own-account transfer from a
     * same-bank one; the whole difference is in the serialized body.
     */
    @POST("private/transfers/internalBankTransferTransaction")
    Call<ResponseGenericTransfer> sameBankTransfer(@Body RequestSameBankTransfer body);

    /**
     * Categories and periodicities both post RequestEmpty and parse ResponseGenericParameter. Only
     * the path chooses which parameter list comes back.
     */
    @POST("private/transfers/categories")
    Call<ResponseGenericParameter> getTransferCategories(@Body RequestEmpty body);
    //endregion

    //region UpdateNews
    @POST("public/contacts")
    Call<ResponseContentGroup> getContacts(@Body RequestEmpty body);

    /**
     * getContent and getContentGroup take the same RequestContent; the grouped route answers
     * with ResponseContentGroup instead.
     */
    @POST("public/content")
    Call<ResponseContent> getContent(@Body RequestContent requestContent);

    /**
     * Shares ResponseContentGroup with getContacts above, so both grouped replies parse into the
     * same structure.
     */
    @POST("public/contentByGroup")
    Call<ResponseContentGroup> getContentGroup(@Body RequestContent requestContent);

    @POST("public/latestUpdateNotes")
    Call<ResponseLatestUpdateNotes> getLatestUpdateNotes();
    //endregion

    //region CoreServices
    @POST("public/getSecurityConfigurations")
    Call<ResponseSecurityConfigurations> getSecurityConfigurations(@Body RequestEmpty body);
    //endregion

    //region LOANS
    @POST("private/loans/accountDetail")
    Call<ResponseLoansAccountDetails> getLoansAccountDetails(@Body RequestLoansAccountDetails body);

    /**
     * The loans route for the shared generic transaction types. Cards, current accounts and
     * savings use the same request and reply with their own paths.
     */
    @POST("private/loans/accountTransactions")
    Call<ResponseGenericTransactions> getLoansAccountTransactions(@Body RequestGenericTransactions body);

    /**
     * Payment plans use RequestLoansPaymentsPlan and parse ResponsePaymentsPlan, a type without
     * the Loans prefix.
     */
    @POST("private/loans/paymentPlan")
    Call<ResponsePaymentsPlan> getLoansPaymentsPlan(@Body RequestLoansPaymentsPlan body);

    /**
     * The last three loan paths are all lowercase, unlike accountDetail and paymentPlan above.
     * Retrofit sends them as written.
     */
    @POST("private/loans/getloanpaymentfrequencies")
    Call<ResponseLoanPaymentFrequencies> getLoanPaymentFrequencies(@Body RequestLoanPaymentFrequencies body);

    /**
     * The product list takes RequestLoanProducts and parses ResponseLoanProducts; both types are
     * specific to this route.
     */
    @POST("private/loans/getloansproductlist")
    Call<ResponseLoanProducts> getLoanProducts(@Body RequestLoanProducts body);

    /**
     * Named makeLoanSimulation, it posts to getloansimulation and parses ResponseLoanSimulation.
     */
    @POST("private/loans/getloansimulation")
    Call<ResponseLoanSimulation> makeLoanSimulation(@Body RequestLoanSimulation body);

    /**
     * Loans, current accounts and savings accounts all parse ResponseGenericAccounts from a
     * RequestEmpty post. The account kind is set only by the path.
     */
    @POST("private/loans/accounts")
    Call<ResponseGenericAccounts> getLoansAccounts(@Body RequestEmpty body);
    //endregion

    //region CurrentAccount
    @POST("private/currentAccount/currentAccounts")
    Call<ResponseGenericAccounts> getCurrentAccounts(@Body RequestEmpty body);

    /**
     * Listed under CurrentAccount, but the path is under private/customer, not
     * private/currentAccount.
     */
    @POST("private/customer/accountPersonalization")
    Call<ResponseAccountPersonalization> accountPersonalization(@Body RequestAccountPersonalization body);

    /**
     * Detail uses dedicated current-account request and response types, while the transactions
     * route below uses the shared generic ones.
     */
    @POST("private/currentAccount/accountDetail")
    Call<ResponseCurrentAccountDetails> getCurrentAccountDetails(@Body RequestCurrentAccountDetails body);

    /**
     * Same generic transaction types as the cards, loans and savings transaction routes; only the
     * currentAccount prefix differs.
     */
    @POST("private/currentAccount/transactions")
    Call<ResponseGenericTransactions> getCurrentAccountTransactions(@Body RequestGenericTransactions body);

    //endregion

    //region Pending Operations PI
    @POST("private/operations/Schedule")
    Call<ResponseScheduledOrdersDetail> getScheduledOrdersDetail(@Body RequestScheduledOrdersDetail body);

    /**
     * Cancels with RequestCancelScheduledOrders and parses ResponseCancelScheduledOrders. The
     * detail route above posts to a capitalised Schedule segment.
     */
    @POST("private/operations/cancelScheduled")
    Call<ResponseCancelScheduledOrders> cancelScheduledOrders(@Body RequestCancelScheduledOrders body);

    /**
     * The capitalised ScheduledTransactions segment is sent as written, next to the lowercase
     * cancelScheduled path.
     */
    @POST("private/operations/ScheduledTransactions")
    Call<ResponseScheduledTransactions> getScheduledTransactions(@Body RequestScheduledTransactions body);
    //endregion

    //region IntegratedPosition
    @POST("private/customer/overallIntegratedPosition")
    Call<ResponseIntegratedPosition> getIntegratedPosition(@Body RequestEmpty body);
    //endregion

    //region Customer Products
    @POST("private/customer/getCustomerProducts")
    Call<ResponseCustomerProducts> getCustomerProducts(@Body RequestCustomerProducts body);
    //endregion

    //region Savings
    @POST("private/savings/savingAccounts")
    Call<ResponseGenericAccounts> getSavingsAccounts(@Body RequestEmpty body);

    /**
     * The AccountTransactions segment is capitalised, while the cards and loans transaction paths
     * use accountTransactions.
     */
    @POST("private/savings/AccountTransactions")
    Call<ResponseGenericTransactions> getSavingsAccountTransactions(@Body RequestGenericTransactions body);
    //endregion

    //region Developer console
    @POST("public/LogRequest")
    Call<ResponseObject> log(@Body RequestLog body);

    /**
     * Batch logging answers with ResponseGenericConfirmation, while the single log answers
     * with ResponseObject.
     */
    @POST("public/LogMultipleRequests")
    Call<ResponseGenericConfirmation> sendLogMultipleRequests(@Body RequestLogMultipleRequests body);
    //endregion

    //region TransactionConfiguration
    @POST("private/allTransactionConfiguration")
    Call<ResponseAllTransactionConfiguration> getAllTransactionConfiguration(@Body RequestEmpty body);
    //endregion

    //region Exchanges
    @POST("private/customer/exchanges")
    Call<ResponseExchanges> getExchanges(@Body RequestExchanges body);
    //endregion

    //region GenericCurrencies
    @POST("private/customer/currencies")
    Call<ResponseCurrencies> getCurrencies(@Body RequestCurrencies body);
    //endregion

    //region Favorites
    @POST("private/favorits/favoritDetail")
    Call<ResponseFavoriteDetail> getFavoriteDetail(@Body RequestFavoriteDetail body);

    /**
     * Every favourites path spells the segment favorits. Those strings must match the server's
     * routes, whatever the Java names say.
     */
    @POST("private/favorits/deleteCustomerFavorit")
    Call<ResponseGeneric> deleteCustomerFavorite(@Body RequestDeleteCustomerFavorite body);

    /**
     * Insert, update and delete each take their own request type but all parse the shared
     * ResponseGeneric.
     */
    @POST("private/favorits/insertCustomerFavorit")
    Call<ResponseGeneric> insertCustomerFavorite(@Body RequestInsertCustomerFavorite body);

    /**
     * Same ResponseGeneric reply as insert and delete; RequestUpdateCustomerFavorite selects the
     * data sent.
     */
    @POST("private/favorits/updateCustomerFavorit")
    Call<ResponseGeneric> updateCustomerFavorite(@Body RequestUpdateCustomerFavorite body);

    /**
     * The favourites list posts RequestEmpty and parses ResponseCustomerFavorites.
     */
    @POST("private/favorits/customerFavorits")
    Call<ResponseCustomerFavorites> getCustomerFavorites(@Body RequestEmpty body);

    /**
     * The image comes back as ResponseBase64, the same type as the PDF routes. The lookup key is
     * the shared RequestWithCustomerNumber.
     */
    @POST("private/favorits/customerImage")
    Call<ResponseBase64> requestCustomerImage(@Body RequestWithCustomerNumber body);

    /**
     * The method is named updateCustomerImage but posts to insertCustomerImage, and it parses only
     * ResponseGeneric.
     */
    @POST("private/favorits/insertCustomerImage")
    Call<ResponseGeneric> updateCustomerImage(@Body RequestUpdateCustomerImage body);
    //endregion

    //region Consents
    @POST("public/Consent/getConsents")
    Call<ResponseConsents> getConsents(@Body RequestConsents body);

    /**
     * Update and Insert share RequestManageConsents and ResponseGeneric. Only the path decides the
     * action, so one request object works for either call.
     */
    @POST("private/Consent/Update")
    Call<ResponseGeneric> updateConsents(@Body RequestManageConsents body);

    /**
     * Both consent reads parse ResponseConsents: getConsents under public/ takes RequestConsents,
     * while this private route posts RequestEmpty.
     */
    @POST("private/Consent/getUserConsents")
    Call<ResponseConsents> getUserConsents(@Body RequestEmpty body);

    /**
     * Same request and reply as updateConsents; only the Insert segment differs.
     */
    @POST("private/Consent/Insert")
    Call<ResponseGeneric> insertConsents(@Body RequestManageConsents body);
    //endregion

    //region Biometrics
    @POST("private/security/deleteUserDeviceAccessCode")
    Call<ResponseGenericConfirmation> deleteBiometricAccessCode(@Body RequestDeleteBiometricAccessCode body);

    /**
     * Registration posts to manageAccessCode, not to a register-named path. Deletion uses
     * deleteUserDeviceAccessCode.
     */
    @POST("private/security/manageAccessCode")
    Call<ResponseRegisterNewBiometricAccessCode> registerNewBiometricAccessCode(@Body RequestRegisterNewBiometricAccessCode body);
    //endregion

    //region AugmentedReality
    @POST("api/Home/GetLatestAR")
    Call<ResponseAugmentedRealityObject> getLatestAugmentedReality(@Body RequestAugmentedRealityObject body);
    //endregion

    //region Alerts
    @POST("private/notifications/getchannels")
    Call<ResponseAlertChannels> getAlertChannels(@Body RequestEmpty body);

    @POST("private/notifications/getgroups/{sourceId}")
    Call<ResponseAlertGroups> getAlertGroups(@Path("sourceId") Integer sourceId, @Body RequestEmpty body);

    /**
     * Same sourceId substitution as getAlertGroups. For example, 12 gives
     * private/notifications/getactivenotifications/12, and a null value fails before the request
     * is sent.
     */
    @POST("private/notifications/getactivenotifications/{sourceId}")
    Call<ResponseActiveNotifications> getActiveNotifications(@Path("sourceId") Integer sourceId, @Body RequestEmpty body);

    /**
     * The customer number goes into the path and is URL-encoded by Retrofit, so "A B" becomes
     * A%20B. The body still carries RequestAlertSubscriptions.
     */
    @POST("private/notifications/getsubscriptions/{customerNumber}")
    Call<ResponseAlertSubscriptions> getAlertSubscriptions(@Path("customerNumber") String customerNumber, @Body RequestAlertSubscriptions body);

    /**
     * Subscribing needs no path value; everything travels in RequestSubscribeNotificationsAccount.
     */
    @POST("private/notifications/subscribe")
    Call<ResponseSubscribeNotification> subscribeNotificationsAccount(@Body RequestSubscribeNotificationsAccount body);
    //endregion

    //region ProductSubscription
    @POST("public/ProductSubscription/create")
    Call<ResponseProductCreate> createProduct(@Body RequestProductCreate body);

    /**
     * Product subscription mixes prefixes: create, document and execute are under public/, while
     * pendingProcesses, products, abort and resume are under private/.
     */
    @POST("private/ProductSubscription/pendingProcesses")
    Call<ResponseProductPendingProcess> listPendingProcesses(@Body RequestProductPendingProcesses body);

    /**
     * A GET with no parameters, so the request sends no body.
     */
    @GET("private/ProductSubscription/products")
    Call<ResponseProductListProducts> listProducts();

    @POST("public/ProductSubscription/document")
    Call<ResponseProductDocument> addProductDocument(@Body RequestProductDocument body);

    /**
     * Two path values are substituted in order of their names. For example, instanceId 3 and
     * documentId 9 give public/ProductSubscription/document/3/9, and either being null throws
     * before sending.
     */
    @GET("public/ProductSubscription/document/{instanceId}/{documentId}")
    Call<ResponseProductGetDocument> getProductDocument(@Path("instanceId") Integer instanceId, @Path("documentId") Integer documentId);

    /**
     * Execution is under public/ and uses its own RequestProductExecute and
     * ResponseProductExecute.
     */
    @POST("public/ProductSubscription/execute")
    Call<ResponseProductExecute> executeProduct(@Body RequestProductExecute body);

    /**
     * Abort and resume share RequestProductGeneric, so only the method chosen decides the action.
     */
    @POST("private/ProductSubscription/abort")
    Call<ResponseProductAbort> abortProduct(@Body RequestProductGeneric body);

    /**
     * Resume parses ResponseProductCreate, the same type createProduct returns. Code handling a
     * created process can therefore also handle a resumed one.
     */
    @POST("private/ProductSubscription/resume")
    Call<ResponseProductCreate> resumeProduct(@Body RequestProductGeneric body);
    //endregion

    //region TermDeposit
    @POST("private/customer/interestRates")
    Call<ResponseCustomerInterestRates> getCustomerInterestRates(@Body RequestCustomerInterestRates body);

    /**
     * Creating a term deposit posts under private/savings with a capitalised NewTermDeposit
     * segment. The rate lookup above is under private/customer.
     */
    @POST("private/savings/NewTermDeposit")
    Call<ResponseNewTermDeposit> createNewTermDeposit(@Body RequestNewTermDeposit body);
    //endregion

    //region AccountOpening
    @GET("public/countries")
    Call<ResponseCountriesList> getCountriesList();
    //endregion

    //region Cheques
    @POST("private/cheques/accountCheques")
    Call<ResponseAccountCheques> getIssuedCheques(@Body RequestIssuedCheques body);

    /**
     * The method is requestCheques, but the path segment is requestChequeBook, with
     * RequestRequestCheques as the body.
     */
    @POST("private/cheques/requestChequeBook")
    Call<ResponseRequestCheques> requestCheques(@Body RequestRequestCheques body);

    /**
     * Cheque types are listed with RequestEmpty and parse ResponseChequeTypes.
     */
    @POST("private/cheques/chequeTypes")
    Call<ResponseChequeTypes> getChequeTypes(@Body RequestEmpty body);
    //endregion

    //region Related customers
    @POST("private/customer/relatedCustomers")
    Call<ResponseRelatedCustomers> getRelatedCustomers(@Body RequestEmpty body);
    //endregion

    //region Inter-Country
    @POST("private/socialBanking/InternationalCodes")
    Call<ResponseGetInternationalCodes> getInternationalCodes(@Body RequestEmpty body);
    //endregion

    //region Branches
    @POST("public/branches")
    Call<ResponseBranches> getBranches(@Body RequestEmpty body);
    //endregion

    //region Documents
    @POST("private/documents/generateOperationPDF")
    Call<ResponseBase64> generateOperationPdf(@Body RequestDocumentOperationPdf body);

    /**
     * Returns ResponseBase64 like generateOperationPdf and generateDetailsPdf; only the
     * request type and path differ.
     */
    @POST("private/documents/generateStatementsDocumentPDF")
    Call<ResponseBase64> generateStatementsPdf(@Body RequestDocumentTransactionsPdf body);

    /**
     * Named generateDetailsPdf, it posts to generateDocument, with no PDF in the path. It still
     * returns ResponseBase64.
     */
    @POST("private/documents/generateDocument")
    Call<ResponseBase64> generateDetailsPdf(@Body RequestDetailsPdf body);
    //endregion

    //region Pending Operations TI
    @POST("private/operations/getOperationAuthorizeDetail")
    Call<ResponseOperationAuthorizeDetail> getOperationAuthorizeDetail(@Body RequestWithOperationId body);

    /**
     * Authorization runs under private/transaction, while the detail route above is under
     * private/operations. Both take RequestWithOperationId.
     */
    @POST("private/transaction/executeAuthorization")
    Call<ResponseExecuteAuthorization> executeAuthorization(@Body RequestWithOperationId body);
    //endregion

    //region AdaptiveAuthentication
    @POST("private/adaptiveAuthentication")
    Call<ResponseTransactionAuthenticationService> getTransactionAuthenticationService(@Body RequestTransactionAuthenticationService body);
    //endregion

    //region Cart
    @POST("private/cart/checkout")
    Call<ResponseCartProcess> checkoutCart(@Body RequestCartProcess body);

    /**
     * Checkout and delete share RequestCartProcess and ResponseCartProcess, so only the path
     * decides whether the cart is checked out or an entry deleted.
     */
    @POST("private/cart/deleteCartTransaction")
    Call<ResponseCartProcess> deleteCartTransaction(@Body RequestCartProcess body);

    /**
     * Cart detail takes RequestUserCart and parses ResponseCartTransactions.
     */
    @POST("private/cart/detail")
    Call<ResponseCartTransactions> getCartTransactions(@Body RequestUserCart body);

    /**
     * The counter posts RequestEmpty and parses its own ResponseCartCounter.
     */
    @POST("private/cart/counter")
    Call<ResponseCartCounter> getCartCounter(@Body RequestEmpty body);
    //endregion

    //region SecurityTokens
    @POST("private/transaction/sendSMSToken")
    Call<ResponseSendSmsToken> sendSmsToken(@Body RequestSendSmsToken body);
    //endregion

    //region Audit Data
    @POST("private/ExportData/SendDataToWorkFlow")
    Call<ResponseGenericTransfer> sendExportDataToWorkflow(@Body RequestSendExportDataToWorkflow body);

    @POST("private/ExportData/AuditDataFiles")
    Call<ResponseGetAuditDataFiles> getAuditDataFiles(@Query("idExportDataFile") String fileID, @Body RequestGetAuditDataFiles body);
    //endregion

    //region Social Banking
    @POST("private/socialBanking/crossContactSubscriptions")
    Call<ResponseSocialBankingCrossContactSubscriptions> socialBankingCrossContactSubscriptions(@Body RequestSocialBankingCrossContactSubscriptions body);

    /**
     * The subscription change parses only ResponseGeneric, unlike crossContactSubscriptions above,
     * which has a dedicated reply type.
     */
    @POST("private/socialBanking/subscribe")
    Call<ResponseGeneric> manageSocialBankingSubscription(@Body RequestSocialBankingManageSubscription body);

    /**
     * Social banking transfers share ResponseGenericTransfer with the regular transfer routes but
     * post to their own SocialBankingInternalBankTransfer path.
     */
    @POST("private/socialBanking/SocialBankingInternalBankTransfer")
    Call<ResponseGenericTransfer> socialBankingTransfer(@Body RequestSocialBankingTransfer body);
    //endregion

}
