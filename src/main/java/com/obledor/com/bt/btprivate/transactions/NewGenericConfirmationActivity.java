/*
 * Runs the confirmation, credential and execution steps of a banking transaction, then hands the
 * updated transaction description back to the screen that started it. onCreate reads a serialized
 * MobileTransactionWorkflowObject from the intent, shows the step-2 confirmation fragment unless
 * that step is skipped, and asks TransactionWorkflowPresenter which credentials the transaction
 * needs. Confirming then either shows a step-3 credential fragment or executes at once;
 * onConfirmationStep3ButtonClicked picks one presenter from transactionsValues and sends the
 * request with the token. Each presenter reports to a success or failure callback here. Success
 * callbacks edit the shared workflow object's details, header and flags, then go through the
 * gotoStep4 overloads, which finish with RESULT_OK. executeWithCredentials and accessCodeTypes are
 * set only by the authentication-service callback, so their defaults apply until that result
 * arrives.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.agent.Dynatrace;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.changeAccessCode.ChangeAccessCodePresenter;
import com.obledor.android.core.features.presenters.pendingOperations.PendingOperationsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;
import com.obledor.android.core.features.views.changeAccessCode.ChangeAccessCodeView;
import com.obledor.android.core.features.views.pendingOperations.PendingOperationsView;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.transactionWorkflow.TransactionAuthenticationServiceInput;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;
import com.obledor.android.core.model.output.pendingOperations.PendingOperationsOutput;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.btprivate.transactions.credencial.BtValidationFragment;
import com.obledor.com.bt.btprivate.transactions.credencial.GenericStep3ButtonsListener;
import com.obledor.com.bt.btprivate.transactions.credencial.SmsAndBtValidationFragment;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.payments.EMSOrderNumberModel;
import com.obledor.com.bt.network.objects.request.ApplyForInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.request.BuyRedeemInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestCreationRequest;
import com.obledor.com.bt.network.objects.request.CardSmsAlertRequest;
import com.obledor.com.bt.network.objects.request.CardlessWithdrawalRequest;
import com.obledor.com.bt.network.objects.request.ChangeCardLimitsRequest;
import com.obledor.com.bt.network.objects.request.ChangeCardPinRequest;
import com.obledor.com.bt.network.objects.request.ChangeCardStatusRequest;
import com.obledor.com.bt.network.objects.request.ChangeContactRequest;
import com.obledor.com.bt.network.objects.request.ChangeIBAcessCodeRequest;
import com.obledor.com.bt.network.objects.request.CreateAccountRequest;
import com.obledor.com.bt.network.objects.request.CreateClassicDepositRequest;
import com.obledor.com.bt.network.objects.request.CreateKidDepositAccountRequest;
import com.obledor.com.bt.network.objects.request.CreateNegotiatedDepositRequest;
import com.obledor.com.bt.network.objects.request.DeleteScheduledPaymentBt24Request;
import com.obledor.com.bt.network.objects.request.DeleteScheduledTransactionRequest;
import com.obledor.com.bt.network.objects.request.EMSOrderNumberRequest;
import com.obledor.com.bt.network.objects.request.LoanRepaymentRequest;
import com.obledor.com.bt.network.objects.request.MobileTopUpRequest;
import com.obledor.com.bt.network.objects.request.RequestAlias;
import com.obledor.com.bt.network.objects.request.RequestCardExecutionCorporateIMMRequest;
import com.obledor.com.bt.network.objects.request.RequestCardRequest;
import com.obledor.com.bt.network.objects.request.RequestChequesRequest;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountRequest;
import com.obledor.com.bt.network.objects.request.StarPointsRequest;
import com.obledor.com.bt.network.objects.request.UtilityPaymentsRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionReceiveMoneyCreationRequest;
import com.obledor.com.bt.network.objects.request.WesternUnionSendMoneyCreationRequest;
import com.obledor.com.bt.network.objects.request.WithdrawSavingsRequest;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyRequest;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulPayTaxRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.RTPaymentRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCloseAccountRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCreateAccountRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpModifyRequest;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillPayRequest;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestCreationResponse;
import com.obledor.com.bt.network.objects.responses.EMSOrderNumberResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.RequestCardExecutionCorporateIMMResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionDetailsResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionManageNotificationResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionsResponse;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpCreateAccountResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyResponse;
import com.obledor.com.bt.network.presenters.AddMoneyPresenter;
import com.obledor.com.bt.network.presenters.ApplyForInvestmentFundsPresenter;
import com.obledor.com.bt.network.presenters.BuyRedeemInvestmentFundsPresenter;
import com.obledor.com.bt.network.presenters.CIPOnlineNewRequestCreationPresenter;
import com.obledor.com.bt.network.presenters.CardSmsAlertPresenter;
import com.obledor.com.bt.network.presenters.CardlessWithdrawalPresenter;
import com.obledor.com.bt.network.presenters.ChangeCardLimitsPresenter;
import com.obledor.com.bt.network.presenters.ChangeCardPinPresenter;
import com.obledor.com.bt.network.presenters.ChangeCardStatusPresenter;
import com.obledor.com.bt.network.presenters.ChangeContactPresenter;
import com.obledor.com.bt.network.presenters.CreateAccountPresenter;
import com.obledor.com.bt.network.presenters.CreateClassicDepositPresenter;
import com.obledor.com.bt.network.presenters.CreateKidDepositAccountPresenter;
import com.obledor.com.bt.network.presenters.CreateNegotiatedDepositPresenter;
import com.obledor.com.bt.network.presenters.CreateSavingDepositAccountPresenter;
import com.obledor.com.bt.network.presenters.DeleteScheduledPaymentBt24Presenter;
import com.obledor.com.bt.network.presenters.ForeignExchangeCrossCurrencyPresenter;
import com.obledor.com.bt.network.presenters.ForeignExchangePresenter;
import com.obledor.com.bt.network.presenters.InternalTransferPresenter;
import com.obledor.com.bt.network.presenters.LoanRepaymentPresenter;
import com.obledor.com.bt.network.presenters.MobileTopUpPresenter;
import com.obledor.com.bt.network.presenters.RequestCardExecutionCorporateIMMPresenter;
import com.obledor.com.bt.network.presenters.RequestCardPresenter;
import com.obledor.com.bt.network.presenters.RequestChequesPresenter;
import com.obledor.com.bt.network.presenters.SchedulePaymentListPresenter;
import com.obledor.com.bt.network.presenters.SimplePaymentPresenter;
import com.obledor.com.bt.network.presenters.TransferStarPointsPresenter;
import com.obledor.com.bt.network.presenters.UtilityPaymentsPresenter;
import com.obledor.com.bt.network.presenters.VignettePresenter;
import com.obledor.com.bt.network.presenters.WesternUnionReceiveMoneyCreationPresenter;
import com.obledor.com.bt.network.presenters.WesternUnionSendMoneyCreationPresenter;
import com.obledor.com.bt.network.presenters.WithdrawSavingsPresenter;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulPayTaxPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpCloseAccountPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpCreateAccountPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpModifyPresenter;
import com.obledor.com.bt.network.presenters.smartbill.SmartBillPayPresenter;
import com.obledor.com.bt.network.views.AddMoneyInputView;
import com.obledor.com.bt.network.views.ApplyForInvestmentfundsView;
import com.obledor.com.bt.network.views.BuyRedeemInvestmentFundsView;
import com.obledor.com.bt.network.views.CIPOnlineNewRequestCreationView;
import com.obledor.com.bt.network.views.CardSmsAlertView;
import com.obledor.com.bt.network.views.CardlessWithdrawalView;
import com.obledor.com.bt.network.views.ChangeCardLimitsView;
import com.obledor.com.bt.network.views.ChangeCardPinView;
import com.obledor.com.bt.network.views.ChangeCardStatusView;
import com.obledor.com.bt.network.views.ChangeContactView;
import com.obledor.com.bt.network.views.CreateAccountView;
import com.obledor.com.bt.network.views.CreateClassicDepositView;
import com.obledor.com.bt.network.views.CreateKidDepositAccountView;
import com.obledor.com.bt.network.views.CreateNegotiatedDepositView;
import com.obledor.com.bt.network.views.CreateSavingDepositAccountView;
import com.obledor.com.bt.network.views.DeleteScheduledPaymentBt24View;
import com.obledor.com.bt.network.views.ForeignExchangeView;
import com.obledor.com.bt.network.views.InternalTransferView;
import com.obledor.com.bt.network.views.LoanRepaymentView;
import com.obledor.com.bt.network.views.MobileTopupView;
import com.obledor.com.bt.network.views.OmnichannelCodeView;
import com.obledor.com.bt.network.views.RequestCardExecutionCorporateIMMView;
import com.obledor.com.bt.network.views.RequestCardView;
import com.obledor.com.bt.network.views.RequestChequesView;
import com.obledor.com.bt.network.views.SchedulePaymentListView;
import com.obledor.com.bt.network.views.SimplePaymentView;
import com.obledor.com.bt.network.views.StarPointsView;
import com.obledor.com.bt.network.views.UtilityPaymentsView;
import com.obledor.com.bt.network.views.VignetteTransactionView;
import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyCreationView;
import com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView;
import com.obledor.com.bt.network.views.WithdrawSavingsView;
import com.obledor.com.bt.network.views.ghiseul.GhiseulPayTaxView;
import com.obledor.com.bt.network.views.roundup.RoundUpCloseAccountView;
import com.obledor.com.bt.network.views.roundup.RoundUpCreateAccountView;
import com.obledor.com.bt.network.views.roundup.RoundUpModifyView;
import com.obledor.com.bt.network.views.smartbill.SmartBillPayView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectNewCard;
import com.obledor.com.bt.objects.KeyValueProduct;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.objects.KeyValueTransferToWesternUnion;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.ResourcesUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements one view interface per presenter, so each presenter injected below calls back into
 * this activity. Most success callbacks follow one pattern: record the operation id, adjust the
 * details shown on the conclusion screen, then call a gotoStep4 overload. Most failure callbacks
 * show a top error message and leave the user on the current step so they can retry. Several
 * interface callbacks are empty because this screen only uses the execution calls of those
 * presenters.
 */
public class NewGenericConfirmationActivity extends SessionActivity implements NewGenericConfirmationFragment.ConfirmationButtonListener
        , GenericStep3ButtonsListener, ChangeCardStatusView, ChangeCardPinView, OmnichannelCodeView, CardSmsAlertView, InternalTransferView, StarPointsView
        , ChangeContactView, UtilityPaymentsView, MobileTopupView, WithdrawSavingsView, ChangeCardLimitsView, CardlessWithdrawalView
        , PendingOperationsView, VignetteTransactionView, CreateClassicDepositView, CreateNegotiatedDepositView, CreateKidDepositAccountView, CreateSavingDepositAccountView
        , TransactionWorkflowView, ChangeAccessCodeView, CreateAccountView, RequestChequesView, LoanRepaymentView, RequestCardView, RequestCardExecutionCorporateIMMView
        , BuyRedeemInvestmentFundsView, ApplyForInvestmentfundsView, ForeignExchangeView, CIPOnlineNewRequestCreationView, SimplePaymentView
        , SchedulePaymentListView, DeleteScheduledPaymentBt24View, WesternUnionSendMoneyCreationView
        , WesternUnionReceiveMoneyCreationView, SmartBillPayView, GhiseulPayTaxView, RoundUpCreateAccountView, RoundUpModifyView, RoundUpCloseAccountView, AddMoneyInputView {
    /**
     * Optional intent extra. When present and non-empty, createStep2Ui passes it to the
     * confirmation fragment as the label of its confirm button; otherwise the fragment's default
     * label is used.
     */
    public static final String CONFIRMATION_BUTTON_TITLE = "CONFIRMATION_BUTTON_TITLE";
    public static final String REDIRECT_URL_KEY = "RedirectURL";
    /**
     * Boolean intent extra, read with a default of false. Only a true value is forwarded to the
     * step-2 fragment, so an absent extra leaves balances visible.
     */
    public static final String HIDE_ACCOUNTS_BALANCE = "HIDE_ACCOUNTS_BALANCE";
    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    public static final int CODE_REQUEST = 888;
    /**
     * Result extras that are filled only in skip-step-2 mode. In that mode nothing is executed
     * here: the caller receives the chosen credential type and the processed token and must run
     * the transaction itself.
     */
    public static final String SKIP_STEP2_CREDENTIAL_TYPE = "SKIP_STEP2_CREDENTIAL_TYPE";
    public static final String SKIP_STEP2_TOKEN_VALUE = "SKIP_STEP2_TOKEN_VALUE";
    /**
     * Keys looked up in the response item map after a classic deposit is created. The IBAN of the
     * new deposit arrives under "SOURCE", while the negotiated, kid and saving deposit flows read
     * it under "IBAN".
     */
    private static final String CLASSIC_DEPOSIT_IBAN_TAG = "SOURCE";
    private static final String CLASSIC_DEPOSIT_ACCOUNTNAME_TAG = "ACCOUNTNAME";
    private static final String NEGOTIATED_DEPOSIT_IBAN_TAG = "IBAN";
    private static final String NEGOTIATED_DEPOSIT_ACCOUNT_NAME_TAG = "ACCOUNTNAME";
    /**
     * Kid-deposit keys. The maturity date key adds an extra row to the details list, on top of the
     * new-account card built from the IBAN and name keys.
     */
    private static final String KID_DEPOSIT_IBAN_TAG = "IBAN";
    private static final String KID_DEPOSIT_ACCOUNT_NAME_TAG = "ACCOUNTNAME";
    private static final String KID_DEPOSIT_MATURITY_DATE_TAG = "MATURITYDATE";
    private static final String SAVING_ACCOUNT_DEPOSIT_IBAN_TAG = "IBAN";
    private static final String SAVING_ACCOUNT_DEPOSIT_ACCOUNT_NAME_TAG = "ACCOUNTNAME";
    /**
     * Key searched among the add-money response items to find the text of the external-link button
     * shown on the conclusion screen.
     */
    public static final String ADD_MONEY_BUTTON_TEXT = "[AddMoney:OpenFinqwareLink]";
    private static final String TAG = "NewGenericConfirmationActivity";
    /**
     * Compared with the access-code type ids of the requested credentials. getAccessCodeTypeHelper
     * stores the matching id and createStep3Ui uses it to choose between the combined
     * SMS-plus-token fragment and the token-only fragment.
     */
    private static final int CUSTOM_TOKEN_AND_SMS = 137;
    private static final int CUSTOM_TOKEN = 37;
    /**
     * Item key that marks the disclaimer text returned by product-creation calls.
     * addMessageDisclaimerToDetailsOnCreateProductSuccess appends that text to the details.
     */
    private static final String MESSAGE_DISCLAIMER_CREATE_PRODUCT = "MESSAGE_DISCLAIMER";
    /**
     * Matches values made of two digits, a dash, two digits, a dash and four digits.
     * onExecuteAuthorizationSuccess treats such item values as dd-MM-yyyy dates and rewrites them
     * in the long weekday form; other values are shown unchanged.
     */
    private static final String REGEX_CHECK_DATE = "([0-9]{2})-([0-9]{2})-([0-9]{4})";
    @InjectPresenter
    ChangeCardPinPresenter changeCardPinPresenter;
    @InjectPresenter
    InternalTransferPresenter internalTransferPresenter;
    @InjectPresenter
    ChangeCardStatusPresenter changeCardStatusPresenter;
    @InjectPresenter
    CardSmsAlertPresenter cardSmsAlertPresenter;
    @InjectPresenter
    ForeignExchangePresenter foreignExchangePresenter;
    @InjectPresenter
    ForeignExchangeCrossCurrencyPresenter foreignExchangeCrossCurrencyPresenter;
    @InjectPresenter
    TransferStarPointsPresenter transferStarPoints;
    @InjectPresenter
    ChangeContactPresenter changeContactPresenter;
    @InjectPresenter
    UtilityPaymentsPresenter utilityPaymentsPresenter;
    @InjectPresenter
    WithdrawSavingsPresenter withdrawSavingsPresenter;
    @InjectPresenter
    TransactionWorkflowPresenter transactionWorkflowPresenter;
    @InjectPresenter
    ChangeCardLimitsPresenter cardLimitsPresenter;
    @InjectPresenter
    CardlessWithdrawalPresenter cardlessWithdrawalPresenter;
    @InjectPresenter
    PendingOperationsPresenter pendingOperationsPresenter;
    @InjectPresenter
    VignettePresenter vignettePresenter;
    @InjectPresenter
    CreateClassicDepositPresenter createClassicDepositPresenter;
    @InjectPresenter
    CreateNegotiatedDepositPresenter createNegotiatedDepositPresenter;
    @InjectPresenter
    CreateKidDepositAccountPresenter createKidDepositAccountPresenter;
    @InjectPresenter
    CreateAccountPresenter createAccountPresenter;
    @InjectPresenter
    RequestChequesPresenter requestChequesPresenter;
    @InjectPresenter
    LoanRepaymentPresenter loanRepaymentPresenter;
    @InjectPresenter
    RequestCardPresenter requestCardPresenter;
    @InjectPresenter
    RequestCardExecutionCorporateIMMPresenter requestCardExecutionCorporateIMMPresenter;
    @InjectPresenter
    BuyRedeemInvestmentFundsPresenter buyRedeemInvestmentFundsPresenter;
    @InjectPresenter
    ApplyForInvestmentFundsPresenter applyForInvestmentFundsPresenter;
    @InjectPresenter
    CIPOnlineNewRequestCreationPresenter cipOnlineNewRequestCreationPresenter;
    @InjectPresenter
    SimplePaymentPresenter simplePaymentPresenter;
    @InjectPresenter
    AddMoneyPresenter addMoneyPresenter;
    @InjectPresenter
    SchedulePaymentListPresenter schedulePaymentListPresenter;
    @InjectPresenter
    ChangeAccessCodePresenter changeAccessCodePresenter;
    @InjectPresenter
    CreateSavingDepositAccountPresenter createSavingDepositAccountPresenter;
    @InjectPresenter
    DeleteScheduledPaymentBt24Presenter deleteScheduledPaymentBt24Presenter;
    @InjectPresenter
    WesternUnionSendMoneyCreationPresenter westernUnionSendMoneyCreationPresenter;
    @InjectPresenter
    WesternUnionReceiveMoneyCreationPresenter westernUnionReceiveMoneyCreationPresenter;
    @InjectPresenter
    SmartBillPayPresenter smartBillPayPresenter;
    @InjectPresenter
    GhiseulPayTaxPresenter ghiseulPayTaxPresenter;
    @InjectPresenter
    RoundUpCreateAccountPresenter roundUpCreateAccountPresenter;
    @InjectPresenter
    RoundUpModifyPresenter roundUpModifyPresenter;
    @InjectPresenter
    RoundUpCloseAccountPresenter roundUpCloseAccountPresenter;
    @InjectPresenter
    MobileTopUpPresenter topUpPresenter;
    /**
     * The transaction being confirmed. It is read from the intent under
     * "genericOperationBundleObject", changed in place by the success callbacks, and returned
     * under the same key by gotoStep4. Almost every method here reads or writes it.
     */
    private MobileTransactionWorkflowObject mobileTransactionWorkflowObject;
    /**
     * Stays -1 until onCreate copies the workflow object's id. The value selects
     * transactionsValues and is also the operation id used by the AUTHORIZE request.
     */
    private int transactionId = -1;
    /**
     * The step currently on screen, 2 or 3. onBackPressed uses it to decide between going back to
     * confirmation and leaving the activity.
     */
    private int step = 2;
    private String confirmationButtonTitle = "";
    private boolean hiddenAccountBalance = false;
    /**
     * Selects the execution path in onConfirmationStep3ButtonClicked. It can change at runtime:
     * the cancel button sets CANCEL, and confirming while it is CANCEL turns it into AUTHORIZE.
     */
    private TransactionsConstants.TransactionsValues transactionsValues;
    /**
     * Access-code type id chosen from the requested credentials. It stays 0 until
     * getAccessCodeTypeHelper finds a matching credential, and in that state createStep3Ui shows
     * an error instead of a credential fragment.
     */
    private int accessCodeTypes;
    /**
     * Holds only the most recently shown progress dialog. A second showLoading before hideLoading
     * replaces the reference, so hideLoading dismisses only the newest dialog.
     */
    private ProgressDialogFragment progressDialogFragment;
    /**
     * True when the authentication service asked for at least one credential. It decides whether
     * step 2 leads to the credential fragment or straight to execution with empty credentials.
     */
    private boolean executeWithCredentials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactions_generic_confirmation_activity);
        canRunCSD = true;
        if (getIntent() != null) {
            // The activity needs this extra: the fields below and the authentication request are
            // all read from it.
            mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject) getIntent().getSerializableExtra("genericOperationBundleObject");
            transactionId = mobileTransactionWorkflowObject.getTransactionId();
            if (getIntent().hasExtra(CONFIRMATION_BUTTON_TITLE)) {
                confirmationButtonTitle = getIntent().getStringExtra(CONFIRMATION_BUTTON_TITLE);
            }
            // A missing extra reads as false, which keeps balances visible.
            hiddenAccountBalance = getIntent().getBooleanExtra(HIDE_ACCOUNTS_BALANCE, false);
        }

        // Maps the numeric id to the enum that drives the step-3 dispatch switch.
        transactionsValues = TransactionsConstants.TransactionsValues.getById(transactionId);
        // In skip-step-2 flows no confirmation fragment is shown. Instead,
        // onTransactionAuthenticationServiceSuccess calls onConfirmationStep2ButtonClicked itself
        // once the credential requirements are known.
        if (!mobileTransactionWorkflowObject.isSkipStep2()) createStep2Ui();
        // Local variable that hides the field of the same name. For AUTHORIZE and CANCEL the
        // authentication service is asked about the pending operation's final transaction id;
        // every other type uses the workflow's own transaction id.
        int transactionId = 0;
        switch (transactionsValues) {
            case AUTHORIZE:
            case CANCEL:
                transactionId = mobileTransactionWorkflowObject.getIntegerFinalTransactionId();
                break;
            default:
                transactionId = this.transactionId;
                break;
        }
        // Sends the adaptive-authentication query with the task id and the workflow's labels. The
        // answer arrives in onTransactionAuthenticationServiceSuccess or
        // onTransactionAuthenticationServiceFailed, and it sets executeWithCredentials and
        // accessCodeTypes.
        TransactionAuthenticationServiceInput transactionAuthenticationServiceInput = new TransactionAuthenticationServiceInput(getTaskId(), null, true, transactionId, mobileTransactionWorkflowObject.getLabelsHashMap());
        transactionWorkflowPresenter.getTransactionAuthenticationService(transactionAuthenticationServiceInput);
        // Renames the current Dynatrace user action so the authentication request can be seen in
        // monitoring. The failure path renames it again.
        DynatraceUtils.modifyUserAction("AdaptiveAuth_Request");
        // Shows the toolbar with an up arrow and no title. Here the up arrow is only set up for
        // display; back navigation goes through onBackPressed.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Builds a new confirmation fragment and puts it in the shared container, replacing any
     * credential fragment. onBackPressed calls it again when the user leaves step 3, so step 2 is
     * rebuilt from the current workflow object rather than restored from the back stack.
     */
    private void createStep2Ui() {
        step = 2;
        FragmentManager fragmentManager = getSupportFragmentManager();
        NewGenericConfirmationFragment fragment;
        if (confirmationButtonTitle.isEmpty())
            fragment = NewGenericConfirmationFragment.newInstance(mobileTransactionWorkflowObject);
        else
            fragment = NewGenericConfirmationFragment.newInstance(mobileTransactionWorkflowObject, confirmationButtonTitle);
        // The setter is called only for true, so the fragment's own default applies when balances
        // are not hidden.
        if (hiddenAccountBalance) fragment.setAccountBalanceHidden(hiddenAccountBalance);

        // The fragment is committed without addToBackStack, so the system back key does not step
        // between fragments. onBackPressed handles step navigation itself.
        fragmentManager.beginTransaction().replace(R.id.generic_confirmation_fragment, fragment).commit();
    }

    /**
     * Shows the credential fragment that matches accessCodeTypes. Any other value, including the
     * initial 0 left when no requested credential matched, produces a top error and leaves the
     * screen on step 3 with the confirmation fragment still shown.
     */
    private void createStep3Ui() {
        step = 3;

        if (accessCodeTypes == CUSTOM_TOKEN || accessCodeTypes == CUSTOM_TOKEN_AND_SMS) {
            switch (accessCodeTypes) {
                case CUSTOM_TOKEN_AND_SMS:
                    // Combined fragment for the type that needs an SMS code and a token. Its
                    // confirm action comes back through GenericStep3ButtonsListener to
                    // onConfirmationStep3ButtonClicked.
                    SmsAndBtValidationFragment fragment = SmsAndBtValidationFragment.newInstance(mobileTransactionWorkflowObject);
                    getSupportFragmentManager().beginTransaction().replace(R.id.generic_confirmation_fragment, fragment).commit();
                    break;
                case CUSTOM_TOKEN:
                    // Token-only fragment. It receives the access-code type so it can label and
                    // validate its input.
                    BtValidationFragment btStep3 = BtValidationFragment.newInstance(mobileTransactionWorkflowObject, accessCodeTypes);
                    getSupportFragmentManager().beginTransaction().replace(R.id.generic_confirmation_fragment, btStep3).commit();

                    break;
                default:
                    showAlertWithOneButton(getResources().getString(R.string.error_generic_title), getResources().getString(R.string.error_generic_server_error_message), new AlertButtonObject(getResources().getString(R.string.general_back), this::onBackPressed), 1, true);
                    break;
            }
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onConfirmationStep2ButtonClicked() {
        if (TransactionsConstants.TransactionsValues.CANCEL.equals(transactionsValues)) {
            transactionsValues = TransactionsConstants.TransactionsValues.AUTHORIZE;
        }
        if (executeWithCredentials) {
            // Credentials are needed, so the user must enter them on step 3 before anything is
            // sent.
            createStep3Ui();
        } else {
            // No credentials are needed, so execution starts at once with empty credential type
            // and value. The empty value still goes through the same token processing as a real
            // one.
            onConfirmationStep3ButtonClicked("", "");
        }
    }

    @Override
    public void onCancelStep2ButtonClicked() {
        executeWithCredentials = false;
        transactionsValues = TransactionsConstants.TransactionsValues.CANCEL;
        onConfirmationStep3ButtonClicked("", "");
    }

    @Override
    public void onBackPressed() {
        if (step == 3 && !mobileTransactionWorkflowObject.isSkipStep2()) {
            createStep2Ui();
        } else {
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    @Override
    public void showLoading() {
        progressDialogFragment = ProgressDialogFragment.newInstance();
        progressDialogFragment.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        // The null check lets hideLoading run safely before any showLoading has happened.
        if (progressDialogFragment != null) progressDialogFragment.dismiss();
    }

    @Override
    public void onGetCardlessWithdrawalSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onGetCardlessWithdrawalFailed(String error) {
        showDialogTopErrorMessage(error);
    }

    @Override
    public void onGetCardSmsAlertSuccess(GenericTransactionResponse response) {
        gotoStep4(response);
    }

    @Override
    public void onGetCardSmsAlertFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj));
    }

    @Override
    public void onChangeContactSuccess(GenericTransactionResponse response) {
        gotoStep4(response);
    }

    @Override
    public void onChangeContactFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onGetChangeCardPinSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onGetChangeCardPinFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));

    }

    @Override
    public void onGetChangeCardStatusSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onGetChangeCardStatusFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onGetChangeOmnichannelCodeSuccess(ResponseObject response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4();
    }

    @Override
    public void onGetChangeOmnichannelCodeFailed(String message) {
    }

    @Override
    public void onTransferSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onTransferFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onUtilityPaymentsSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        // Any exception from parsing or comparing the execution date, for example a missing value,
        // is only logged. The row is then left out, but the flow still moves on to step 4.
        try {
            Date rawExecutionDate = DateUtils.getDateFromString(response.getResult().getRawExecutionDate());
            if (DateUtils.getDayFromDate(new Date()) != DateUtils.getDayFromDate(rawExecutionDate)) {
                mobileTransactionWorkflowObject.getDetailsList().add(new com.obledor.com.bt.objects.KeyValueObject(getString(R.string.payments_utility_processing_date),
                        response.getResult().getExecutionDate()));
            }
        } catch (Exception e) {
            L.e(TAG, e.getMessage());
        }
        gotoStep4(response);
    }

    @Override
    public void onUtilityPaymentsFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onWithdrawSavingsSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onWithdrawSavingsFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onGetInternalTransferSuccess(Response<GenericTransactionResponse> response) {
        mobileTransactionWorkflowObject.setOperationId(response.body().getOperationId());
        gotoStep4(response.body());
    }

    @Override
    public void onGetInternalTransferFailed(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onForeignExchangeSuccess(Response<GenericTransactionResponse> response) {
        mobileTransactionWorkflowObject.setOperationId(response.body().getOperationId());
        gotoStep4(response.body());
    }

    @Override
    public void onForeignExchangeFailed(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onCreateAccountSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        HashMap<String, String> responseItemsMap = response.getResult().getItemsMap();
        if (responseItemsMap.containsKey("CURRENCY") && responseItemsMap.containsKey("IBAN")) {
            ((KeyValueObjectList) mobileTransactionWorkflowObject
                    .getDetailsList()
                    .get(0))
                    .getKeyValueObjects()
                    .clear();

            ((KeyValueObjectList) mobileTransactionWorkflowObject
                    .getDetailsList()
                    .get(0))
                    .getKeyValueObjects()
                    .add(new KeyValueObject(getResources().getString(R.string.create_account_current_account), responseItemsMap.get("IBAN")));

            ((KeyValueObjectList) mobileTransactionWorkflowObject
                    .getDetailsList()
                    .get(0))
                    .getKeyValueObjects()
                    .add(new KeyValueObject(getResources().getString(R.string.create_account_currency), responseItemsMap.get("CURRENCY")));

            // Also stores the IBAN on the workflow object itself, next to the display rows.
            mobileTransactionWorkflowObject.setIban(responseItemsMap.get("IBAN"));
        }
        addMessageDisclaimerToDetailsOnCreateProductSuccess(response);
        gotoStep4(response);
    }

    @Override
    public void onCreateAccountFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onRequestChequesSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onRequestChequesFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onLoanRepaymentSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onLoanRepaymentFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onRequestCardSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());

        ArrayList<Object> cleanList = mobileTransactionWorkflowObject.getDetailsList();
        for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
            if (object instanceof KeyValueObjectNewCard) {
                cleanList.remove(object);
                break;
            }
        }
        mobileTransactionWorkflowObject.setDetailsList(cleanList);

        addMessageDisclaimerToDetailsOnCreateProductSuccess(response);
        gotoStep4(response);
    }

    @Override
    public void onRequestCardFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onRequestCardExecutionCorporateIMMSuccess(RequestCardExecutionCorporateIMMResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        mobileTransactionWorkflowObject.setFinalTransactionId(response.getResult().getTransactionid());
        mobileTransactionWorkflowObject.setCompleted(response.getResult().isCompleted() && !response.getResult().isRequeued());
        gotoStep4(response);
    }

    @Override
    public void onRequestCardExecutionCorporateIMMFailed(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onBuyRedeemInvFundsSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onBuyRedeemInvFundsFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onCreateClassicDepositSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        HashMap<String, String> responseItemsMap = response.getResult().getItemsMap();
        int position = 1;
        KeyValueProduct objectToSwap = null;
        boolean swap = false;
        if (!TextUtils.isEmpty(response.getResult().getExecutionDate())) {
            // The start-date label is read from the top activity's resources, not from this
            // activity's.
            String startDateLabel = MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.new_deposit_deposit_start_date);
            for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
                if (object instanceof KeyValueObjectList) {
                    for (KeyValueObject keyValueObject : ((KeyValueObjectList) object).getKeyValueObjects()) {
                        if (keyValueObject.getKey().equalsIgnoreCase(startDateLabel)) {
                            keyValueObject.setValue(response.getResult().getExecutionDate());
                        }
                    }
                    // Stops after the first KeyValueObjectList, whether or not it contained the
                    // start-date row.
                    break;
                }
            }

            // position starts at 1 and grows for each entry before the match, so it ends one past
            // the matching index. Example: details [list, fromCard, summary] gives 2 after index
            // 0, the match at index 1 breaks with position 2, and the clone goes in at index 2,
            // right after fromCard.
            for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
                if (object instanceof KeyValueProduct) {
                    if (((KeyValueProduct) object).getHeaderText().equalsIgnoreCase(getResources().getString(R.string.negotiated_deposit_transfer_from))) {
                        objectToSwap = KeyValueProduct.clone((KeyValueProduct) object);
                        objectToSwap.setHeaderText(getResources().getString(R.string.negotiated_deposit_transfer_to));
                        if (responseItemsMap.containsKey(CLASSIC_DEPOSIT_ACCOUNTNAME_TAG)) {
                            objectToSwap.setKey(responseItemsMap.get(CLASSIC_DEPOSIT_ACCOUNTNAME_TAG));
                            swap = true;
                        } else {
                            // A missing account-name key leaves swap unchanged. The clone is
                            // inserted only if at least one of the two keys was present.
                            objectToSwap.setKey(responseItemsMap.get("-"));
                        }

                        if (responseItemsMap.containsKey(CLASSIC_DEPOSIT_IBAN_TAG)) {
                            objectToSwap.setValue(responseItemsMap.get(CLASSIC_DEPOSIT_IBAN_TAG));
                            swap = true;
                        } else {
                            objectToSwap.setValue(responseItemsMap.get("-"));
                        }
                        break;
                    }
                }
                position++;
            }
        }

        // The insert happens after the loop has finished, so the details list is not changed while
        // it is being iterated.
        if (objectToSwap != null && swap) {
            mobileTransactionWorkflowObject.getDetailsList().add(position, objectToSwap);
        }
        addMessageDisclaimerToDetailsOnCreateProductSuccess(response);
        gotoStep4(response);
    }

    @Override
    public void onCreateClassicDepositFailed(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onCreateNegotiatedDepositSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        HashMap<String, String> responseItemsMap = response.getResult().getItemsMap();
        int position = 1;
        KeyValueProduct objectToSwap = null;
        boolean swap = false;
        for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
            if (object instanceof KeyValueProduct) {
                if (((KeyValueProduct) object).getHeaderText().equalsIgnoreCase(getResources().getString(R.string.negotiated_deposit_transfer_from))) {
                    objectToSwap = KeyValueProduct.clone((KeyValueProduct) object);
                    objectToSwap.setHeaderText(getResources().getString(R.string.negotiated_deposit_transfer_to));
                    if (responseItemsMap.containsKey(NEGOTIATED_DEPOSIT_ACCOUNT_NAME_TAG)) {
                        objectToSwap.setKey(responseItemsMap.get(NEGOTIATED_DEPOSIT_ACCOUNT_NAME_TAG));
                        swap = true;
                    } else {
                        objectToSwap.setKey(responseItemsMap.get("-"));
                    }

                    if (responseItemsMap.containsKey(NEGOTIATED_DEPOSIT_IBAN_TAG)) {
                        objectToSwap.setValue(responseItemsMap.get(NEGOTIATED_DEPOSIT_IBAN_TAG));
                        swap = true;
                    } else {
                        objectToSwap.setValue(responseItemsMap.get("-"));
                    }
                    break;
                }
            }
            position++;
        }

        // The clone is inserted only if the response carried a name or an IBAN; otherwise the
        // details stay as they were on confirmation.
        if (objectToSwap != null && swap) {
            mobileTransactionWorkflowObject.getDetailsList().add(position, objectToSwap);
        }
        addMessageDisclaimerToDetailsOnCreateProductSuccess(response);
        gotoStep4(response);
    }


    @Override
    public void onCreateNegotiatedDepositFail(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onCreateKidDepositAccountSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        HashMap<String, String> responseItemsMap = response.getResult().getItemsMap();
        KeyValueProduct objectToSwap = null;
        boolean swap = false;
        for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
            if (object instanceof KeyValueProduct) {
                if (((KeyValueProduct) object).getHeaderText().equalsIgnoreCase(getResources().getString(R.string.kid_deposit_account_transfer_from))) {
                    objectToSwap = KeyValueProduct.clone((KeyValueProduct) object);
                    objectToSwap.setHeaderText(getResources().getString(R.string.kid_deposit_account_transfer_to));
                    if (responseItemsMap.containsKey(KID_DEPOSIT_ACCOUNT_NAME_TAG)) {
                        objectToSwap.setKey(responseItemsMap.get(KID_DEPOSIT_ACCOUNT_NAME_TAG));
                        swap = true;
                    } else {
                        objectToSwap.setKey(responseItemsMap.get("-"));
                    }

                    if (responseItemsMap.containsKey(KID_DEPOSIT_IBAN_TAG)) {
                        objectToSwap.setValue(responseItemsMap.get(KID_DEPOSIT_IBAN_TAG));
                        swap = true;
                    } else {
                        objectToSwap.setValue(responseItemsMap.get("-"));
                    }

                }

            }

            // Rows are added to the inner list of the matching entry, not to the details list
            // being iterated, so the outer loop is not affected. StringUtils.capitalize uppercases
            // only the first character of the date text.
            if (object instanceof KeyValueObjectList) {
                KeyValueObjectList keyValueList = (KeyValueObjectList) object;
                if (keyValueList.getHeaderText().equalsIgnoreCase(getResources().getString(R.string.kid_deposit_account_transfer_details))) {
                    if (responseItemsMap.containsKey(KID_DEPOSIT_MATURITY_DATE_TAG)) {
                        keyValueList.getKeyValueObjects()
                                .add(new KeyValueObject(getResources().getString(R.string.kid_deposit_account_hint_maturity_date), StringUtils.capitalize(responseItemsMap.get(KID_DEPOSIT_MATURITY_DATE_TAG))));
                    }
                }
            }

        }

        if (objectToSwap != null && swap) {
            mobileTransactionWorkflowObject.getDetailsList().add(1, objectToSwap);
        }
        addMessageDisclaimerToDetailsOnCreateProductSuccess(response);
        gotoStep4(response);
    }

    @Override
    public void onCreateKidDepositAccountFail(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onTopUpSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onTopUpFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onApplyForInvFundsSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onApplyForInvFundsFailed(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onChangeLimitSuccess(GenericTransactionResponse response) {
        gotoStep4(response);
    }

    @Override
    public void onChangeLimitFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onSimplePaymentSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onAddMoneyFailed(String error, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj));
    }

    @Override
    public void onAddMoneySuccess(AddMoneyResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        mobileTransactionWorkflowObject.setCompleted(response.getResult().getCompleted() && !response.getResult().getRequeued());
        mobileTransactionWorkflowObject.setConfirmButtonExternalURL(response.getResult().getUrl());
        mobileTransactionWorkflowObject.setShowConfirmButton(true);
        mobileTransactionWorkflowObject.setConfirmButtonLabelText(ResourcesUtils.getLabelFomGenericItem(response.getResult().getItems(),ADD_MONEY_BUTTON_TEXT));
        gotoStep4(response);
    }

    @Override
    public void onSimplePaymentFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onInvoicePaySuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        gotoStep4(response);
    }

    @Override
    public void onInvoicePayFail(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onPurchaseVignetteSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        if (response.getResult().getItems() != null) {
            for (GenericTransactionResponse.GenericTransactionResult.TransactionItems currentItem : response.getResult().getItems()) {
                if (currentItem.getKey().equals("InfoMsg")) {
                    mobileTransactionWorkflowObject.setHeaderText(currentItem.getValue());
                }
            }
        }

        gotoStep4(response);
    }

    @Override
    public void onPurchaseVignetteFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput output) {
        if (output.isAllowExecution()) {
            if (output.getRequestedCredentials() != null) {
                if (output.getRequestedCredentials().isEmpty()) executeWithCredentials = false;
                else {
                    if (TransactionsConstants.TransactionsValues.CANCEL.getTrxId() == transactionId)
                        executeWithCredentials = false;
                    executeWithCredentials = true;
                    getAccessCodeTypeHelper(output.getRequestedCredentials());
                }
            }
            // In skip-step-2 mode the confirmation is triggered here, so it runs only after the
            // credential requirement has been set above.
            if (mobileTransactionWorkflowObject.isSkipStep2()) {
                onConfirmationStep2ButtonClicked();
            }
        } else {
            // Execution not allowed: the alert's back button calls onBackPressed, which on step 2
            // closes the activity with RESULT_CANCELED.
            showAlertWithOneButton(null, getResources().getString(R.string.error_generic_server_error_message), new AlertButtonObject(getResources().getString(R.string.general_back), this::onBackPressed), 1, true);
        }
    }

    /**
     * Only credentials marked as requested count. A token-only or SMS-plus-token type ends the
     * search at once, while an SMS type is stored but searching goes on. Example: [SMS requested,
     * custom token requested] first stores the SMS id, then overwrites it with the custom token id
     * and stops. With no matching credential the field keeps its earlier value.
     */
    private void getAccessCodeTypeHelper(List<TransactionCredential> credentialList) {
        for (TransactionCredential credential : credentialList) {
            if (credential.isRequested()) {
                if (credential.getAccessCodeType() == CredentialType.CUSTOM_TOKEN.getTypeId()) {
                    accessCodeTypes = credential.getAccessCodeType();
                    break;
                } else if (credential.getAccessCodeType() == CUSTOM_TOKEN_AND_SMS) {
                    accessCodeTypes = credential.getAccessCodeType();
                    break;
                } else if (credential.getAccessCodeType() == CredentialType.SMS.getTypeId()) {
                    accessCodeTypes = credential.getAccessCodeType();
                }
            }
        }
    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String message, ErrorObj errorObj) {
        L.e(TAG, "AdaptiveAuthFailed | Message: " + logAdaptiveAuthFailed(message, errorObj, false));
        L.e(TAG, "AdaptiveAuthFailed | ErrorObj: " + logAdaptiveAuthFailed(message, errorObj, true));
        DynatraceUtils.modifyUserAction("AdaptiveAuth_RequestFailed");
        Dynatrace.reportError("AdaptiveAuthFailed | Message: " + logAdaptiveAuthFailed(message, errorObj, false), DynatraceUtils.DynatraceCustomLogErrorCodes.ADAPTIVE_AUTH_FAILED_MESSAGE.getCode());
        Dynatrace.reportError("AdaptiveAuthFailed | ErrorObj: " + logAdaptiveAuthFailed(message, errorObj, true), DynatraceUtils.DynatraceCustomLogErrorCodes.ADAPTIVE_AUTH_FAILED_ERROR_OBJ.getCode());
        showAlertWithOneButton(null, message, new AlertButtonObject(getResources().getString(R.string.general_back), this::onBackPressed), 1, true);
    }

    /**
     * Builds "code message" from the error object, or an empty string when it is null. With
     * isErrorObj true it returns that text; otherwise it returns the message, or "" when the
     * message is null or empty. Example: code E1 and message Timeout give "E1 Timeout".
     */
    private String logAdaptiveAuthFailed(String message, ErrorObj errorObj, boolean isErrorObj) {
        StringBuilder errorObjLog = new StringBuilder();
        errorObjLog.append(errorObj != null ? errorObj.getCode() + " " + errorObj.getMessage() : "");

        if (isErrorObj) {
            return (!TextUtils.isEmpty(errorObjLog) ? errorObjLog : "").toString();
        } else return (TextUtils.isEmpty(message) ? "" : message);
    }

    @Override
    public void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput output) {
        mobileTransactionWorkflowObject.setOperationId(output.getOperationId());
        mobileTransactionWorkflowObject.setCompleted(true);
        if (output.getProgress().getStatus() == TransactionsConstants.TransactionsProgressStatus.SCHEDULED.getStatus() ||
                output.getProgress().getStatus() == TransactionsConstants.TransactionsProgressStatus.PENDING_AUTHORIZATION.getStatus() ||
                output.getProgress().getStatus() == TransactionsConstants.TransactionsProgressStatus.PARTIAL_EXECUTED.getStatus()) {
            mobileTransactionWorkflowObject.setCompleted(false);
        }

        if (!TextUtils.isEmpty(output.getMessage())) {
            mobileTransactionWorkflowObject.setHeaderText(output.getMessage());
        } else if (!CollectionUtils.isEmpty(output.getMessages())) {
            mobileTransactionWorkflowObject.setHeaderText(output.getMessages().get(0).getMessage());
        }

        // Rebuilds the details from the response items: one row per item, with dd-MM-yyyy values
        // rewritten as "EEEE, dd MMMM yyyy". Then it replaces the whole confirmation details list
        // with a single KeyValueObjectList. If there are no items, the new details list is empty.
        ArrayList<KeyValueObject> detailsKeyValueList = new ArrayList<KeyValueObject>();
        if (output.getItems() != null) {
            for (GenericItem item : output.getItems()) {
                if (!TextUtils.isEmpty(item.getValue()) && item.getValue().matches(REGEX_CHECK_DATE)) {
                    String formattedDate = DateUtils.formatDate(item.getValue(), "dd-MM-yyyy", "EEEE, dd MMMM yyyy");
                    detailsKeyValueList.add(new KeyValueObject(item.getDescription(), formattedDate));
                } else {
                    detailsKeyValueList.add(new KeyValueObject(item.getDescription(), item.getValue()));
                }
            }
        }

        ArrayList<Object> detailsList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(detailsKeyValueList))
            detailsList.add(new KeyValueObjectList(detailsKeyValueList));
        mobileTransactionWorkflowObject.setDetailsList(detailsList);
        // Uses the gotoStep4 overload with no response, so the final transaction id and the error
        // flag are left unchanged.
        gotoStep4();
    }

    @Override
    public void onExecuteAuthorizationFailed(String error, ErrorObj errorObj) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_MESSAGE_STRING", error);
        setResult(100, intent);
        finish();
    }

    @Override
    public void onCancelOperationSuccess(ResponseGeneric response) {
        mobileTransactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.CANCEL.getTrxId());
        gotoStep4();
    }

    @Override
    public void onCancelOperationFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onGetPendingOperationsSuccess(PendingOperationsOutput output) {
        // nothing to do
    }

    @Override
    public void onGetPendingOperationsFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    @Override
    public void onGetSchedulePaymentListSuccess(List<ScheduledTransactionsResponse.BTScheduled> state) {
        // nothing to do
    }

    @Override
    public void onGetSchedulePaymentListFailed(String error) {
        showDialogTopErrorMessage(error);
    }

    @Override
    public void onCancelSchedulePaymentListSuccess(GenericTransactionResponse response) {
        gotoStep4(response);
    }

    @Override
    public void onGetAccessCodeTypesFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onChangeAccessResult(ChangeAccessCodeOutput output) {
        gotoStep4();
    }

    @Override
    public void onChangeAccessFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onTransactionIdAvailable() {
        // nothing to do
    }

    @Override
    public void onTransactionIdNotAvailable() {
        // nothing to do
    }

    @Override
    public void onTransactionIdValidationFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    @Override
    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> positions) {
        // nothing to do
    }

    @Override
    public void onMatrixTokenRequiredPositionsFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    @Override
    public void onSendSmsTokenSuccess(ResponseSendSmsToken responseSendSmsToken) {
        // nothing to do
    }

    @Override
    public void onSendSmsTokenFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    @Override
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem transactionConfigurationItem) {
        // nothing to do
    }

    @Override
    public void onTransactionConfigurationFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    @Override
    public void onDeleteScheduledPaymentBt24Success(GenericTransactionResponse response) {
        gotoStep4(response);
    }

    @Override
    public void onDeleteScheduledPaymentBt24Fail(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter resTransferPeriodicities) {
        // nothing to do
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    @Override
    public void onGetSchedulePaymentDetailsSuccess(ScheduledTransactionDetailsResponse responseScheduledTransactionDetail) {
        // nothing to do
    }

    @Override
    public void onGetSchedulePaymentDetailsFailed(String message) {
        // nothing to do
    }

    @Override
    public void onchangeNotificationStateSuccess(ScheduledTransactionManageNotificationResponse responseScheduledTransactionManageNotification) {
        // nothing to do
    }

    @Override
    public void onchangeNotificationStateFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        // nothing to do
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    @Override
    public void onGetOperationAuthorizeDetailSuccess(ResponseOperationAuthorizeDetail body) {
        // nothing to do
    }

    @Override
    public void onGetOperationAuthorizeDetailFailed(String message, ErrorObj errorObj) {
        // nothing to do
    }

    /**
     * Entry point for responses typed as GenericItemListResponse. The transaction id found among
     * the items becomes the final transaction id; when none is found, the id already stored on the
     * workflow object is kept.
     */
    private void gotoStep4(GenericItemListResponse response) {
        gotoStep4(getFlexTransactionId(response));
    }

    /**
     * Returns the value of the first item described "TRANSACTION_ID". When there are no items it
     * returns null and, as a side effect, uses the first response message as the header. When
     * items exist but none match, it returns null and leaves the header alone.
     */
    private String getFlexTransactionId(GenericItemListResponse response) {
        if (response.getResult() != null && response.getResult().getItems() != null && !response.getResult().getItems().isEmpty()) {
            for (GenericItem item : response.getResult().getItems()) {
                if (item.getDescription().equals("TRANSACTION_ID")) {
                    return item.getValue();
                }
            }
        } else {
            if (response.getMessages() != null && !response.getMessages().isEmpty()) {
                mobileTransactionWorkflowObject.setHeaderText(response.getMessages().get(0).getMessage());
            }
        }

        return null;
    }

    /**
     * The cast selects the String overload; a bare null would be ambiguous among the gotoStep4
     * overloads.
     */
    private void gotoStep4() {
        gotoStep4((String) null);
    }

    private void gotoStep4(String transactionId) {
        gotoStep4(transactionId, null, null);
    }

    /**
     * The final step shared by every success path. A non-null id overwrites the final transaction
     * id; null keeps whatever a callback stored before. The workflow object is bundled, and if its
     * EMS order number is above -1 (so 0 counts), that number is sent to the server before the
     * result is returned.
     */
    private void gotoStep4(String transactionId, String credentialType, String credentialValue) {
        Bundle bundle = new Bundle();
        if (transactionId != null) mobileTransactionWorkflowObject.setFinalTransactionId(transactionId);
        bundle.putSerializable("genericOperationBundleObject", mobileTransactionWorkflowObject);
        if(mobileTransactionWorkflowObject.getUpdateEMSOrderNumber() > -1){
            callUpdateEMSOrderNumber(mobileTransactionWorkflowObject.getUpdateEMSOrderNumber(), bundle, credentialType, credentialValue);
        }else {
            returnIntent(bundle, credentialType, credentialValue);
        }
    }

    /**
     * Closes the activity with RESULT_OK and the bundled workflow object. Only in skip-step-2 mode
     * are the credential type and processed token added; other calls pass null for both.
     */
    private void returnIntent(Bundle bundle, String credentialType, String credentialValue){
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        if (mobileTransactionWorkflowObject.isSkipStep2()) {
            returnIntent.putExtra(SKIP_STEP2_CREDENTIAL_TYPE, credentialType);
            returnIntent.putExtra(SKIP_STEP2_TOKEN_VALUE, credentialValue);
        }
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Shows loading and sends the EMS order number update, tagged with the same component tag as
     * the presenter calls. Success and failure both hide loading and return the same result, so a
     * failed update does not stop the transaction result from reaching the caller.
     */
    private void callUpdateEMSOrderNumber(long orderNumber, Bundle bundle, String credentialType, String credentialValue){
        EMSOrderNumberModel model = new EMSOrderNumberModel(new EMSOrderNumberModel.OnGetEMSOrderNumberInterface() {
            @Override
            public void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {
                hideLoading();
                returnIntent(bundle, credentialType, credentialValue);
            }

            @Override
            public void onGetEMSOrderNumberFailed(String message, ErrorObj errorObj) {
                hideLoading();
                returnIntent(bundle, credentialType, credentialValue);
            }
        });
        showLoading();
        EMSOrderNumberRequest request = new EMSOrderNumberRequest(orderNumber);
        model.updateEMSOrderNumber(TAG.hashCode(), request);
    }

    /**
     * Checks the response with NetworkErrorManagement first. An invalid response shows a generic
     * error and stays on the current step. Otherwise the first message becomes the header only
     * when flagged as visible to the user, and the final transaction id is left unchanged.
     */
    private void gotoStep4(ResponseObject response) {
        if (!NetworkErrorManagement.getInstance().validateResponse(response)) {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
            return;
        }
        if (response.getMessages() != null && !response.getMessages().isEmpty()) {
            if (response.getMessages().get(0).getVisibleToHuman())
                mobileTransactionWorkflowObject.setHeaderText(response.getMessages().get(0).getMessage());
        }
        gotoStep4((String) null);
    }

    /**
     * Validation works as in the ResponseObject overload. The header is filled from the result
     * message only when no callback has set one yet. Completed means completed and not requeued:
     * completed true with requeued true is stored as false. The error flag is the inverse of the
     * success flag. The result's flex transaction id, if not null, becomes the final transaction
     * id.
     */
    private void gotoStep4(GenericTransactionResponse response) {
        if (!NetworkErrorManagement.getInstance().validateResponse(response)) {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
            return;
        }
        GenericTransactionResponse.GenericTransactionResult genericTransactionResult = response.getResult();
        if (mobileTransactionWorkflowObject.getHeaderText() == null)
            mobileTransactionWorkflowObject.setHeaderText(genericTransactionResult.getMessage());
        mobileTransactionWorkflowObject.setCompleted(genericTransactionResult.isCompleted() && !genericTransactionResult.isRequeued());
        mobileTransactionWorkflowObject.setError(!genericTransactionResult.isSuccess());
        gotoStep4(genericTransactionResult.getFlexTransactionId());
    }

    @Override
    public void onConfirmationStep3ButtonClicked(String credentialType, String credentialValue) {
        String token = credentialValue;
        if (!transactionsValues.equals(TransactionsConstants.TransactionsValues.AUTHORIZE)) {
            token = FetchSecretTask.encryptPasswordInteractionID(credentialValue).trim().replaceAll("\n", "");
        }

        // In skip-step-2 mode nothing is executed here. The workflow's transaction id becomes the
        // final id, and the credential type and processed token are returned for the caller to
        // use.
        if (mobileTransactionWorkflowObject.isSkipStep2()) {
            gotoStep4(String.valueOf(mobileTransactionWorkflowObject.getTransactionId()), credentialType, token);
            return;
        }

        // Sends the transaction through the presenter that matches its type. Every case uses
        // TAG.hashCode() as the component tag, except CHANGE_ACCESS_CODE, and casts the stored
        // request object to the type that presenter expects; a request of another type raises
        // ClassCastException. A type with no case here sends nothing, and the screen stays where
        // it is.
        switch (transactionsValues) {
            case CHANGE_CARD_PIN: {
                changeCardPinPresenter.getChangeCardPin(credentialType, token, TAG.hashCode(), (ChangeCardPinRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case PAYMENTS: {
                simplePaymentPresenter.makeSimplePayment(TAG.hashCode(), credentialType, token, (BasePaymentFeeRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case CHANGE_CARD_STATUS_TRANSACTIONS: {
                changeCardStatusPresenter.getChangeCardStatus(credentialType, token, TAG.hashCode(),
                        (ChangeCardStatusRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case CARD_SMS_ALERT_TRANSACTION: {
                cardSmsAlertPresenter.getCardSmsAlert(credentialType, token, TAG.hashCode(), (CardSmsAlertRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case CARDLESS_WITHDRAWAL_TRANSACTION:
                cardlessWithdrawalPresenter.makeCardlessWithdrawal(credentialType, token, TAG.hashCode(),
                        (CardlessWithdrawalRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            case REQUEST_CHEQUES_TRANSACTION: {
                requestChequesPresenter.requestCheques(TAG.hashCode(), credentialType, token, (RequestChequesRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case LOAN_REPAYMENT: {
                loanRepaymentPresenter.loanRepayment(TAG.hashCode(), credentialType, token, (LoanRepaymentRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case REQUEST_DEB_CARD: {
                requestCardPresenter.requestCard(TAG.hashCode(), credentialType, token, (RequestCardRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case REQUEST_NEW_CARD_CORPORATE: {
                requestCardExecutionCorporateIMMPresenter.requestCardExecutionCorporateIMM(TAG.hashCode(), credentialType, token, (RequestCardExecutionCorporateIMMRequest) mobileTransactionWorkflowObject.getRequestObject(), false);
                break;
            }
            case BUY_REDEEM_INVESTMENT_FUNDS: {
                buyRedeemInvestmentFundsPresenter.buyRedeemInvestmentFunds(credentialType, token, TAG.hashCode(), (BuyRedeemInvestmentFundsRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }

            case CIP_ONLINE_NEW_REQUEST: {
                cipOnlineNewRequestCreationPresenter.create(TAG.hashCode(), (CIPOnlineNewRequestCreationRequest) mobileTransactionWorkflowObject.getRequestObject(), credentialType, token);
                break;
            }
            case APPLY_FOR_INVESTMENT_FUNDS: {
                applyForInvestmentFundsPresenter.applyForInvFunds(credentialType, token, TAG.hashCode(), (ApplyForInvestmentFundsRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case CHANGE_CARD_LIMIT_TRANSACTION:
                cardLimitsPresenter.changeCardLimits(TAG.hashCode(), credentialType, token, (ChangeCardLimitsRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            case WITHDRAW_SAVINGS_TRANSACTION: {
                withdrawSavingsPresenter.withdrawSavings(credentialType, token, TAG.hashCode(), (WithdrawSavingsRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case UTILITY_PAYMENTS_CUSTOM_TRANSACTION: {
                utilityPaymentsPresenter.makeUtilityPayments(credentialType, token, TAG.hashCode(), (UtilityPaymentsRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case CHANGE_CONTACT_TRANSACTION: {
                changeContactPresenter.changeContact(TAG.hashCode(), credentialType, token, (ChangeContactRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            // One transaction type covers two request kinds, and the presenter is chosen by the
            // runtime type of the request. A request of any other type is not sent.
            case INTERNAL_BANK_TRANSFER_TRANSACTION_5: {
                if (mobileTransactionWorkflowObject.getRequestObject() instanceof RTPaymentRequest)
                    internalTransferPresenter.makeInternalTransfer(credentialType, token, TAG.hashCode(), (RTPaymentRequest) mobileTransactionWorkflowObject.getRequestObject());
                else if (mobileTransactionWorkflowObject.getRequestObject() instanceof ForeignExchangeRequest)
                    foreignExchangePresenter.makeForeignExchange(credentialType, token, TAG.hashCode(), (ForeignExchangeRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;

            }
            // Cross-currency transfers always go to the cross-currency presenter and expect a
            // ForeignExchangeRequest.
            case INTERNAL_TRANSFER_CROSS_CURRENCY_TRANSACTION: {
                foreignExchangeCrossCurrencyPresenter.makeForeignExchangeCrossCurrency(credentialType, token, TAG.hashCode(), (ForeignExchangeRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case STAR_POINT_TRANSACTION: {
                transferStarPoints.makeTransferStarPoints(credentialType, token, TAG.hashCode(), (StarPointsRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case VIGNETTE_PURCHASE_TRANSACTION: {
                vignettePresenter.makeVignetteTransaction(credentialType, token, TAG.hashCode(), (VignettePurchaseRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case CLASSIC_DEPOSIT: {
                createClassicDepositPresenter.createClassicDeposit(credentialType, token, TAG.hashCode(), (CreateClassicDepositRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case NEGOTIATED_DEPOSIT: {
                createNegotiatedDepositPresenter.createNegotiatedDeposit(credentialType, token, TAG.hashCode(), (CreateNegotiatedDepositRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case KID_DEPOSIT_ACCOUNT: {
                createKidDepositAccountPresenter.getCreateKidDepositAccount(credentialType, token, TAG.hashCode(), (CreateKidDepositAccountRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case MOBILE_TOP_UP_TRANSACTION:
                topUpPresenter.makeMobileTopUp(credentialType, token, TAG.hashCode(), (MobileTopUpRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            case CREATE_ACCOUNT: {
                createAccountPresenter.createAccount(credentialType, token, TAG.hashCode(), (CreateAccountRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }

            case WESTERN_UNION_SEND_MONEY: {
                westernUnionSendMoneyCreationPresenter.create(credentialType, token, TAG.hashCode(), (WesternUnionSendMoneyCreationRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }

            case WESTERN_UNION_RECEIVE_MONEY: {
                westernUnionReceiveMoneyCreationPresenter.create(credentialType, token, TAG.hashCode(), (WesternUnionReceiveMoneyCreationRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }

            // Authorizes a pending operation by its alias, using the transactionId field; the
            // authentication query in onCreate used the final transaction id instead. The
            // credential value here was not encrypted above.
            case AUTHORIZE: {
                OperationInput operationInput = new OperationInput(((RequestAlias) mobileTransactionWorkflowObject.getRequestObject()).getAlias(),
                        transactionId, true, null);
                operationInput.setComponentTag(TAG.hashCode());
                operationInput.setCredentialType(credentialType);
                operationInput.setTokenValue(token);
                pendingOperationsPresenter.executeAuthorization(operationInput);
                break;
            }
            // A cancel request carries only the tag and the alias. The credential type and token
            // are not sent.
            case CANCEL: {
                CancelOperationInput cancelOperationInput = new CancelOperationInput(TAG.hashCode(), null, ((RequestAlias) mobileTransactionWorkflowObject.getRequestObject()).getAlias());
                pendingOperationsPresenter.cancelOperation(cancelOperationInput);
                break;
            }
            // Builds its input from the old code, the new code and the code id in the request. It
            // passes credentialValue as received rather than the processed token, and it tags the
            // call with the class's hashCode.
            case CHANGE_ACCESS_CODE: {
                ChangeIBAcessCodeRequest changeIBAcessCodeRequest = (ChangeIBAcessCodeRequest) mobileTransactionWorkflowObject.getRequestObject();
                ChangeAccessCodeInput changeAccessCodeInput = new ChangeAccessCodeInput(null, changeIBAcessCodeRequest.getOldAccessCode(),
                        changeIBAcessCodeRequest.getNewAccessCode(), changeIBAcessCodeRequest.getAccessCodeId());
                changeAccessCodeInput.setComponentTag(NewGenericConfirmationActivity.class.hashCode());
                changeAccessCodeInput.setTokenValue(credentialValue);
                changeAccessCodeInput.setCredentialType(credentialType);
                changeAccessCodePresenter.changeAccessCode(changeAccessCodeInput);
                break;
            }
            case DELETE_SCHEDULE_PAYMENT:
                schedulePaymentListPresenter.deleteSchedulePayments(TAG.hashCode(), credentialType, token, (DeleteScheduledTransactionRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            case SAVING_DEPOSIT_ACCOUNT: {
                createSavingDepositAccountPresenter.createSavingAccount(credentialType, token, TAG.hashCode(), (SavingDepositAccountRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case DELETE_SCHEDULED_PAYMENT_BT24: {
                deleteScheduledPaymentBt24Presenter.deleteScheduledPaymentBt24(TAG.hashCode(), credentialType, token, (DeleteScheduledPaymentBt24Request) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
            case SMART_BILL: {
                smartBillPayPresenter.payInvoice(TAG.hashCode(), (SmartBillPayRequest) mobileTransactionWorkflowObject.getRequestObject(), credentialType, token);
                break;
            }
            case GHISEUL_PAY_TAXES: {
                ghiseulPayTaxPresenter.payTax(TAG.hashCode(), (GhiseulPayTaxRequest) mobileTransactionWorkflowObject.getRequestObject(), credentialType, token);
                break;
            }
            case ROUND_UP_ACCOUNT_CREATE: {
                roundUpCreateAccountPresenter.roundUpCreateAccount(TAG.hashCode(), (RoundUpCreateAccountRequest) mobileTransactionWorkflowObject.getRequestObject(), credentialType, token);
                break;
            }
            case ROUND_UP_ACCOUNT_MODIFY: {
                roundUpModifyPresenter.callModify(TAG.hashCode(), (RoundUpModifyRequest) mobileTransactionWorkflowObject.getRequestObject(), credentialType, token);
                break;
            }
            case ROUND_UP_ACCOUNT_CLOSE: {
                roundUpCloseAccountPresenter.roundUpCloseAccount(TAG.hashCode(), (RoundUpCloseAccountRequest) mobileTransactionWorkflowObject.getRequestObject(), credentialType, token);
                break;
            }
            case ADD_MONEY: {
                addMoneyPresenter.executeAddMoney(TAG.hashCode(), credentialType, token, (AddMoneyRequest) mobileTransactionWorkflowObject.getRequestObject());
                break;
            }
        }
    }

    @Override
    public void onCancelButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onCreateSavingDepositAccountSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        HashMap<String, String> responseItemsMap = response.getResult().getItemsMap();
        int position = 1;
        KeyValueProduct objectToSwap = null;
        boolean swap = false;
        for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
            if (object instanceof KeyValueProduct) {
                if (((KeyValueProduct) object).getHeaderText().equalsIgnoreCase(getResources().getString(R.string.saving_deposit_account_transfer_from))) {
                    objectToSwap = KeyValueProduct.clone((KeyValueProduct) object);
                    objectToSwap.setHeaderText(getResources().getString(R.string.saving_deposit_account_transfer_to));
                    if (responseItemsMap.containsKey(SAVING_ACCOUNT_DEPOSIT_ACCOUNT_NAME_TAG)) {
                        objectToSwap.setKey(responseItemsMap.get(SAVING_ACCOUNT_DEPOSIT_ACCOUNT_NAME_TAG));
                        swap = true;
                    }

                    if (responseItemsMap.containsKey(SAVING_ACCOUNT_DEPOSIT_IBAN_TAG)) {
                        objectToSwap.setValue(responseItemsMap.get(SAVING_ACCOUNT_DEPOSIT_IBAN_TAG));
                        swap = true;
                    }
                    break;
                }
            }
            position++;
        }

        if (objectToSwap != null && swap) {
            mobileTransactionWorkflowObject.getDetailsList().add(position, objectToSwap);
        }
        addMessageDisclaimerToDetailsOnCreateProductSuccess(response);
        gotoStep4(response);

    }

    @Override
    public void onCreateSavingDepositAccountFail(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onWesternUnionSendMoneyCreationSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());

        for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
            if (object instanceof KeyValueObjectList) {
                KeyValueObjectList keyValueObjectList = (KeyValueObjectList) object;
                ArrayList<KeyValueObject> detailsOnConclusionStep = new ArrayList<>();

                for (KeyValueObject keyValueObject : keyValueObjectList.getKeyValueObjects()) {
                    if (!keyValueObject.getKey().equals(getString(R.string.western_union_send_money_step3_message_for_beneficiary)) &&
                            !keyValueObject.getKey().equals(getString(R.string.western_union_send_money_step4_test_question)) &&
                            !keyValueObject.getKey().equals(getString(R.string.western_union_send_money_step4_test_answer))) {
                        detailsOnConclusionStep.add(keyValueObject);
                    }
                }

                keyValueObjectList.setKeyValueObjects(detailsOnConclusionStep);
            }
        }
        gotoStep4(response);
    }

    @Override
    public void onWesternUnionSendMoneyCreationFail(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onWesternUnionReceiveMoneyCreationSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());

        for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
            if (object instanceof KeyValueTransferToWesternUnion &&
                    ((KeyValueTransferToWesternUnion)object).getHeaderText().equalsIgnoreCase(getResources().getString(R.string.western_union_receive_money_confirmation_receive_from))) {
                ((KeyValueTransferToWesternUnion)object).setHeaderText(getResources().getString(R.string.western_union_receive_money_conclusion_receive_from));
            } else if (object instanceof KeyValueTransferToWesternUnion &&
                    ((KeyValueTransferToWesternUnion)object).getHeaderText().equalsIgnoreCase(getResources().getString(R.string.western_union_receive_money_confirmation_receive_to))) {
                ((KeyValueTransferToWesternUnion)object).setHeaderText(getResources().getString(R.string.western_union_receive_money_conclusion_receive_to));
            } else if (object instanceof KeyValueObjectList) {
                for (KeyValueObject keyValueObject : ((KeyValueObjectList) object).getKeyValueObjects()) {
                    if (keyValueObject.getKey().equalsIgnoreCase(getResources().getString(R.string.western_union_receive_money_confirmation_amount_to_be_received))) {
                        keyValueObject.setKey(getResources().getString(R.string.western_union_receive_money_confirmation_amount_received));
                        break;
                    }
                }
            }
        }

        gotoStep4(response);
    }

    @Override
    public void onWesternUnionReceiveMoneyCreationFail(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onCIPOnlineNewRequestCreationSuccess(CIPOnlineNewRequestCreationResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        mobileTransactionWorkflowObject.setCompleted(response.getResult().getExecutiondetails().getCompleted());
        mobileTransactionWorkflowObject.setFinalTransactionId(response.getResult().getExecutiondetails().getTransactionid());

        if (response.getResult().getComission() != null && response.getResult().getComissioncurrency() != null) {
            for (Object keyValueObjectList : mobileTransactionWorkflowObject.getDetailsList()) {
                if (keyValueObjectList instanceof KeyValueObjectList) {
                    for (KeyValueObject keyValueObject : ((KeyValueObjectList) keyValueObjectList).getKeyValueObjects()) {
                        if (keyValueObject.getKey().equals(getResources().getString(R.string.cip_new_request_confirmation_commission))) {
                            keyValueObject.setValue(FormatterClass.formatAmountAddCurrencyAtEnd(String.valueOf(response.getResult().getComission()), response.getResult().getComissioncurrency()));
                            break;
                        }
                    }
                }
            }
        }

        // Converts the processing date from "yyyy-MM-dd'T'HH:mm:ss" to "dd.MM.yyyy" and adds it as
        // its own entry at the end of the details list, not inside a KeyValueObjectList.
        if (response.getResult().getProcessingDate() != null) {
            mobileTransactionWorkflowObject.getDetailsList().add(new KeyValueObject(getString(R.string.cip_new_request_conclusion_processing_date),
                    DateUtils.formatDate(response.getResult().getProcessingDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy")));
        }

        gotoStep4(response);
    }

    @Override
    public void onCIPOnlineNewRequestCreationFail(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    /**
     * Finds the first item whose key is MESSAGE_DISCLAIMER and adds its text with a null key to
     * the first KeyValueObjectList. The early return means the text is added once even if several
     * disclaimer items are present; if there is no list, nothing is added.
     */
    private void addMessageDisclaimerToDetailsOnCreateProductSuccess(GenericTransactionResponse response) {
        if (response.getResult() != null && response.getResult().getItems() != null) {
            for (GenericTransactionResponse.GenericTransactionResult.TransactionItems transactionItems :
                    response.getResult().getItems()) {
                if (transactionItems.getKey().equals(MESSAGE_DISCLAIMER_CREATE_PRODUCT)) {
                    for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
                        if (object instanceof KeyValueObjectList) {
                            ((KeyValueObjectList) object).getKeyValueObjects().add(new KeyValueObject(null, transactionItems.getValue()));
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPaySuccess(Response<GenericTransactionResponse> response) {
        mobileTransactionWorkflowObject.setOperationId(response.body().getOperationId());
        mobileTransactionWorkflowObject.setCompleted(response.body().getResult().isCompleted() && !response.body().getResult().isRequeued());
        mobileTransactionWorkflowObject.setFinalTransactionId(response.body().getResult().getFlexTransactionId());
        String requestDate = DateUtils.getFormattedDate(((GhiseulPayTaxRequest) mobileTransactionWorkflowObject.getRequestObject()).getDate(), "dd/MM/yyyy");
        String rawExecutionDate = DateUtils.formatDate(response.body().getResult().getExecutionDate(), "EEEE, dd MMMM yyyy", "dd/MM/yyyy");
        if (!requestDate.equals(rawExecutionDate)) {
            mobileTransactionWorkflowObject.getDetailsList().add(new KeyValueObject(getString(R.string.ghiseul_pay_conclusion_processing_date),
                    rawExecutionDate));
        }
        gotoStep4(response.body());

    }

    @Override
    public void onPayFail(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onRoundUpCreateAccountSuccess(RoundUpCreateAccountResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        mobileTransactionWorkflowObject.setFinalTransactionId(response.getResult().getTransactionid());
        mobileTransactionWorkflowObject.setCompleted(response.getResult().getCompleted()
                && !response.getResult().getRequeued());
        if (response.getResult().getItems() != null) {
            for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
                if (object instanceof KeyValueObjectList) {
                    ((KeyValueObjectList) object).getKeyValueObjects().add(new KeyValueObject(getResources().getString(R.string.round_up_create_conclusion_account_for_round_up),
                            response.getResult().getItems().get(0).getValue()));
                    break;
                }
            }
        }
        gotoStep4(response);
    }

    @Override
    public void onRoundUpCreateFail(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onCallModifySuccess(RoundUpModifyResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        mobileTransactionWorkflowObject.setFinalTransactionId(response.getResult().getTransactionid());
        mobileTransactionWorkflowObject.setCompleted(response.getResult().isCompleted() && !response.getResult().isRequeued());
        if (response.getResult().isSuccess()) {
            for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
                if (object instanceof KeyValueProductAccount) {
                    ((KeyValueProductAccount) object).setKeyNull();
                    break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(response.getResult().getMessage())) {
                response.setMessages(null);
                mobileTransactionWorkflowObject.setHeaderText(response.getResult().getMessage());
            }
            // Keeps only the product-account cards. It then adds one row per error, styled with
            // the success style when the error type equals SUCCESS and with the error style
            // otherwise.
            if (mobileTransactionWorkflowObject.getDetailsList() != null) {
                ArrayList<Object> detailsObjetcs = new ArrayList<>();
                for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
                    if (object instanceof KeyValueProductAccount) detailsObjetcs.add(object);
                }
                // The new list is built from the old entries before the old list is cleared.
                mobileTransactionWorkflowObject.getDetailsList().clear();
                mobileTransactionWorkflowObject.setDetailsList(detailsObjetcs);
            }
            if (response.getResult().getErrors() != null) {
                for (RoundUpModifyResponse.Result.Errors error : response.getResult().getErrors()) {
                    int style = error.getTypeoferror() == RoundUpModifyResponse.Result.Errors.ERRORS.SUCCESS.getType() ? R.style.RoundUpModifyConclusionAccountSuccess : R.style.RoundUpModifyConclusionAccountError;
                    mobileTransactionWorkflowObject.getDetailsList().add(new KeyValueObject(error.getAccount(), error.getErrormessage(), null, style));
                }
            }
        }
        gotoStep4(response);
    }

    @Override
    public void onCallModifyFail(String message) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onRoundUpCloseAccountSuccess(GenericTransactionResponse response) {
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        mobileTransactionWorkflowObject.setFinalTransactionId(response.getResult().getFlexTransactionId());
        mobileTransactionWorkflowObject.setCompleted(response.getResult().isCompleted()
                && !response.getResult().isRequeued());
        for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
            if (object instanceof KeyValueProductAccount) {
                ((KeyValueProductAccount) object).setKeyNull();
                break;
            }
        }
        try {
            Date rawExecutionDate = DateUtils.getDateFromString(response.getResult().getRawExecutionDate());
            if (DateUtils.getDayFromDate(new Date()) != DateUtils.getDayFromDate(rawExecutionDate)) {
                mobileTransactionWorkflowObject.getDetailsList().add(new com.obledor.com.bt.objects.KeyValueObject(getString(R.string.payments_utility_processing_date),
                        DateUtils.formatDate(response.getResult().getRawExecutionDate(), "yyyy-MM-dd'T'HH:mm:ss", "EEEE, dd MMMM yyyy")));
            }
        } catch (Exception e) {
            L.e(TAG, e.getMessage());
        }
        gotoStep4(response);
    }

    @Override
    public void onRoundUpCloseFail(String message) {
        showDialogTopErrorMessage(message);
    }
}
