/*
 * Runs a transfer-entry form: as the source account, beneficiary IBAN, BIC, bank country, amount,
 * urgency and instant flag change, it fires network models and uses their callbacks to sort the
 * transfer into one of the PaymentType strings, then builds a fee request or a payment request of
 * the matching subtype. Results reach the screen through MutableLiveData fields, while errors and
 * one-off signals (IBAN length, SWIFT country match, urgent or instant conflicts, beneficiary save
 * outcome) go out on the default EventBus. All flows share plain fields, so init and the
 * setup...Interface methods must run first, and the source account must be resolved before a
 * beneficiary IBAN, because the destination lookup sends the source short account. A stored error
 * message blocks classification and fee requests until reset clears it.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.payments.simplePayments.interfaces.EMSOrderNumberInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.interfaces.SetFavoriteBeneficiaryInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.BeneficiaryShortNameInfo;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.FTPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.InstantPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.PCPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.SEPAPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.PaymentViewModelInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.models.BeneficiaryShortNameModel;
import com.obledor.com.bt.network.models.GenericEMSResourceModel;
import com.obledor.com.bt.network.models.payments.AccountCanBeCreditedModel;
import com.obledor.com.bt.network.models.payments.BaseModelClientInterface;
import com.obledor.com.bt.network.models.payments.BicDetailsModel;
import com.obledor.com.bt.network.models.payments.CountryIbanInfoModel;
import com.obledor.com.bt.network.models.payments.EMSOrderNumberModel;
import com.obledor.com.bt.network.models.payments.FeesModel;
import com.obledor.com.bt.network.models.payments.ManageBeneficiariesModel;
import com.obledor.com.bt.network.models.payments.PaymentCountriesModel;
import com.obledor.com.bt.network.models.payments.PaymentFeeModel;
import com.obledor.com.bt.network.models.payments.PaymentLimitsModel;
import com.obledor.com.bt.network.models.payments.ROBankStatusModel;
import com.obledor.com.bt.network.models.payments.SepaDetailsModel;
import com.obledor.com.bt.network.models.payments.ShortAccountNumberModel;
import com.obledor.com.bt.network.models.payments.TransactionDateModel;
import com.obledor.com.bt.network.objects.request.AccountCanBeCreditedRequest;
import com.obledor.com.bt.network.objects.request.BicDetailsRequest;
import com.obledor.com.bt.network.objects.request.CheckROBankStatusRequest;
import com.obledor.com.bt.network.objects.request.CountryIBANInfoRequest;
import com.obledor.com.bt.network.objects.request.EMSOrderNumberRequest;
import com.obledor.com.bt.network.objects.request.GetPaymentCountriesRequest;
import com.obledor.com.bt.network.objects.request.ManageBeneficiariesRequest;
import com.obledor.com.bt.network.objects.request.RequestBtBeneficiaryShortName;
import com.obledor.com.bt.network.objects.request.SepaDetailsRequest;
import com.obledor.com.bt.network.objects.request.ShortAccountNumberFromIbanRequest;
import com.obledor.com.bt.network.objects.request.TransactionDateRequest;
import com.obledor.com.bt.network.objects.request.payment.FTPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.InstantPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.PCPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.SEPAPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.TransactionDateInterface;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.FTFeeTypeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.FeeTypeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.InstantFeesRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.PCFeeTypeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.SEPAFeeTypeRequest;
import com.obledor.com.bt.network.objects.responses.AccountCanBeCreditedResponse;
import com.obledor.com.bt.network.objects.responses.BeneficiaryInterface;
import com.obledor.com.bt.network.objects.responses.BicDetailsResponse;
import com.obledor.com.bt.network.objects.responses.BtBeneficiaryShortNameResponse;
import com.obledor.com.bt.network.objects.responses.CheckROBankStatusResponse;
import com.obledor.com.bt.network.objects.responses.CountryIBANInfoResponse;
import com.obledor.com.bt.network.objects.responses.EMSOrderNumberResponse;
import com.obledor.com.bt.network.objects.responses.FeeResponse;
import com.obledor.com.bt.network.objects.responses.FeeTypeResponse;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.network.objects.responses.GetPaymentCountriesResponse;
import com.obledor.com.bt.network.objects.responses.ManageBeneficiaryResponse;
import com.obledor.com.bt.network.objects.responses.PaymentLimitsResponse;
import com.obledor.com.bt.network.objects.responses.SepaDetailsResponse;
import com.obledor.com.bt.network.objects.responses.ShortAccountNumberFromIbanResponse;
import com.obledor.com.bt.network.objects.responses.TransactionDateResponse;
import com.obledor.com.bt.objects.CustomScheduleObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.PaymentsHelper;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the callback target for every model it creates with `this`: each request method below
 * starts a model, and the model reports back through the matching on...Success or on...Failed
 * method. Short-account lookups and country lists use anonymous callbacks instead, so they can
 * write to different fields.
 */
public class PaymentViewModel extends ViewModel implements PaymentViewModelInterface,
        SepaDetailsModel.OnGetSepaDetailsInterface,
        BicDetailsModel.OnGetBicDetailsInterface,
        ROBankStatusModel.OnGetROBankStatusInterface,
        AccountCanBeCreditedModel.OnGetAccountCanBeCreditedInterface,
        CountryIbanInfoModel.OnGetCountryIbanInfoInterface,
        EMSOrderNumberModel.OnGetEMSOrderNumberInterface,
        PaymentFeeModel.OnGetPaymentFeeInterface,
        TransactionDateModel.OnGetTransactionDateInterface,
        ManageBeneficiariesModel.OnManageBeneficiaryInterface,
        FeesModel.FeeAmountListener,
        PaymentLimitsModel.OnGetPaymentLimitsInterface,
        GenericEMSResourceModel.GenericEMSResourceModelModelListener,
        BeneficiaryShortNameModel.OnBeneficiaryShortNameInterface {

    public static final String BENEFICIARIES_SERVICE_FAIL_TAG = "BENEFICIARIES_SERVICE_FAIL_TAG";
    /**
     * Attached only in onGetPaymentLimitsFailed, where the event carries the raw error code as its
     * message instead of a text resolved through NetworkErrorManagement.
     */
    public static final String LIMITS_SERVICE_FAIL_TAG = "LIMITS_SERVICE_FAIL_TAG";

    /**
     * Source-only annotation that restricts setPaymentType's argument to the listed constants at
     * lint time; it has no effect at run time. The chosen string is also sent to the server as the
     * request's payment type.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {PAYMENT_FCY_BT_IT_RO,
            PAYMENT_FCY_BT_IT_IT, PAYMENT_FCY_BT_RO_IT, PAYMENT_FCY_BT_RO_RO, PAYMENT_FCY_NON_SEPA_RO, PAYMENT_FCY_NON_SEPA_IT,
            PAYMENT_VICTORIA_BANK,PAYMENT_BT_TO_BT_INTRA_RON, PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK, PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE,
            PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE, PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE, PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE,
            PAYMENT_INSTANT})

    public @interface PaymentType {
    }

    public static final String PAYMENT_EMS_RESOURCE_MODULE = "JS";

    public static final String PAYMENT_EMS_RESOURCE_MODULE_1 = "TRXB0124";

    public static final String PAYMENT_EMS_RESOURCE_INVALID_CNP = "BTCnpValidation";

    public static final String PAYMENT_EMS_RESOURCE_INVALID_FISCAL_CODE = "BTFiscalCodeValidation";

    public static final String PAYMENT_EMS_RESOURCE_ADDRESS_INFO = "InfoDisclaimer";

    public static final String PAYMENT_EMS_RESOURCE_BEN_SHORT_NAME = "BenefShortName";

    public static final String PAYMENT_EMS_RESOURCE_BEN_SHORT_NAME_INFO_MESSAGE = "AbbrNameDisclaimer";

    public static final String PAYMENT_EMS_RESOURCE_BEN_SHORT_NAME_INFO_MESSAGE_ERROR = "AbbrNameDisclaimerError";

    /**
     * Payment-type values for transfers between two accounts that both resolve as BT accounts,
     * chosen in setupPaymentType by whether the source is an Italy or a Romania account and which
     * BIC check passes.
     */
    public static final String PAYMENT_FCY_BT_IT_RO = "ForeignCurrencyTransfersBtToBt.ItRo";
    public static final String PAYMENT_FCY_BT_IT_IT = "ForeignCurrencyTransfersBtToBt.ItIt";
    public static final String PAYMENT_FCY_BT_RO_IT = "ForeignCurrencyTransfersBtToBt.RoIt";
    public static final String PAYMENT_FCY_BT_RO_RO = "ForeignCurrencyTransfersBtToBt.RoRo";
    public static final String PAYMENT_FCY_NON_SEPA_RO = "ForeignCurrencyTransfersNonSepa.Ro";
    public static final String PAYMENT_FCY_NON_SEPA_IT = "ForeignCurrencyTransfersNonSepa.It";
    /**
     * Selected by setPaymentTypeToNONSEPA when isVictoriaBankPayment holds; it is handled like the
     * non-SEPA types when building requests and choosing fee types.
     */
    public static final String PAYMENT_VICTORIA_BANK = "VictoriaBankPayment";
    /**
     * Substring searched in the destination IBAN by checkBtAccountState; only IBANs that contain
     * it get their open state published.
     */
    public static final String BTRL = "BTRL";

    /**
     * Payment types for local and SEPA transfers. The RON ones are picked by
     * setupPaymentTypeForTreasuryOrLocalBank and setupPaymentTypeForRONCurrencyByAmount, and the
     * SEPA one by setupPaymentTypeSEPAOrNonSEPA.
     */
    public static final String PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK = "ForeignCurrencyTransferSepa";
    public static final String PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE = "TransfersToLocalBank.LowValue";
    public static final String PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE = "BudgetTransfers.LowValue";
    public static final String PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE = "BudgetTransfers.HighValue";
    public static final String PAYMENT_BT_TO_BT_INTRA_RON = "LocalTransfer";
    public static final String PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE = "TransfersToLocalBank.HighValue";
    /**
     * Written only into instant builders, where it replaces the classified type. This class never
     * stores it in the paymentType LiveData, so observers of getPaymentType never see it.
     */
    private static final String PAYMENT_INSTANT = "InstantPayment";

    /**
     * Matched case-insensitively by OnISOCountry, so "us" and "US" both count.
     */
    public static final String US_ISO_CODE = "US";

    public static final String CANADA_ISO_CODE = "CA";

    /**
     * Posted by handleIBANLengthMismatch when the destination IBAN or the country IBAN info is
     * missing; its ibanLength is then 0.
     */
    public interface OnIBANLengthNotKnown extends OnIbanLengthCheckInterface {
    }

    /**
     * Posted when the destination IBAN's string length differs from the country's expected length,
     * which it carries.
     */
    public interface OnIBANLengthMismatch extends OnIbanLengthCheckInterface {
    }

    /**
     * Posted when the destination IBAN has exactly the expected length for the selected country.
     */
    public interface OnIBANLengthMatch extends OnIbanLengthCheckInterface {
    }

    /**
     * Common base of the three length events, so one subscriber can read the expected length
     * whichever outcome was posted.
     */
    public interface OnIbanLengthCheckInterface {
        int ibanLength();
    }

    /**
     * Marker event posted once a beneficiary save call ends: on success, on failure without an
     * error code, and on network failure. A listener can therefore move on whatever the result.
     */
    public interface OnBeneficiaryServiceReturned {
    }

    /**
     * Posted by onUrgentCheckedChanged when urgent is switched on while the current transfer still
     * reports instant support.
     */
    public interface OnNonInstantDueToUrgentSelected {

    }

    /**
     * Posted when switching urgent on turns a SEPA transfer into a non-SEPA one and instant
     * payment is not supported.
     */
    public interface OnNonSEPADueToUrgentSelected {
    }

    /**
     * Error event carrying a message shown to the user and an optional tag; the one-argument
     * constructor leaves the tag null, and only the limits failure sets one.
     */
    public static class OnErrorEvent implements OnErrorMessage {

        private String tag;

        private String message;

        public OnErrorEvent(String message, String tag) {
            this.message = message;
            this.tag = tag;
        }

        public OnErrorEvent(String errorMessage) {
            this.message = errorMessage;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public String getErrorMessage() {
            return message;
        }
    }

    /**
     * Posted by startPayment when the IBAN in the form no longer equals the one this view model
     * resolved, instead of requesting the commission.
     */
    public interface OnDifferentBeneficiaryIbanDetected {

    }

    /**
     * Posted when the beneficiary service answers with an error code; the message comes straight
     * from the server result.
     */
    public interface OnBeneficiaryAlreadyExists {
        String getErrorMessage();
    }

    public interface OnShortAccountNumberFailed {

        String getErrorMessage();
    }

    /**
     * Posted by checkSameCountry with the result computed when it runs.
     */
    public interface OnSwiftCountryMatch {

        boolean swiftCountryMatches();

    }

    /**
     * Tells subscribers whether the selected bank country is one of the two countries that get
     * special handling.
     */
    public interface OnExceptionISOCountrySelected {

        boolean isUS();

        boolean isCanada();

    }

    /**
     * Posted by handleBankCountry, which only creates it with a non-null code, so the comparisons
     * below never run on null.
     */
    public static class OnISOCountry implements OnExceptionISOCountrySelected {

        private String countryISOCode;

        OnISOCountry(String countryISOCode) {
            this.countryISOCode = countryISOCode;
        }

        @Override
        public boolean isUS() {
            return countryISOCode.equalsIgnoreCase(US_ISO_CODE);
        }

        @Override
        public boolean isCanada() {
            return countryISOCode.equalsIgnoreCase(CANADA_ISO_CODE);
        }
    }

    public interface OnErrorMessage {
        String getErrorMessage();

        String getTag();
    }

    /**
     * Used here only to read string resources for error messages; it is set through init.
     */
    private Context context;

    /**
     * Passed to every model's requestData. It stays -1 until init runs.
     */
    private int componentTag = -1;

    /**
     * Derived by handleSepaSetup from the SEPA details and the currency, and read by
     * setupPaymentTypeSEPAOrNonSEPA; reset sets it back to false.
     */
    private boolean isSepa;

    /**
     * The four form-data interfaces are read only while building requests. setupBasePaymentBuilder
     * always takes the amount from the PC interface and the name, description and short name from
     * the instant interface, whatever the payment type.
     */
    private SEPAPaymentDataInterface sepaPaymentDataInterface;

    private InstantPaymentDataInterface instantPaymentDataInterface;

    private PCPaymentDataInterface pcPaymentDataInterface;

    private FTPaymentDataInterface ftPaymentDataInterface;

    /**
     * Supplies the save-to-favourites flag and the aliases for payment requests and for
     * requestSaveBeneficiaryIfNeeded.
     */
    private SetFavoriteBeneficiaryInterface favoriteBeneficiaryInterface;

    /**
     * Source of the order number copied into emsOrderNumber before fee requests and order-number
     * updates.
     */
    private EMSOrderNumberInterface emsOrderNumberInterface;

    /**
     * Result of the source IBAN lookup; null until it succeeds and again after a failed lookup.
     * Its short account number is a required input for the destination lookup.
     */
    private ShortAccountNumberFromIbanResponse.Result sourceShortAccountNumber;

    private CustomerProduct sourceAccount;

    private String sourceIban;

    /**
     * Result of the destination IBAN lookup. A non-empty result marks the destination as a BT
     * account (isBTDestinationIBAN), and it is null for treasury IBANs, which skip the lookup.
     */
    private ShortAccountNumberFromIbanResponse.Result destinationShortAccountNumber;

    private String destinationIban;

    private String destinationBranchCode;

    /**
     * Destination SEPA details, filled only through handleSepaDetailsResponse. They supply the
     * BIC, the SEPA flag, instant support and the product codes for the instant and SEPA builders.
     */
    private SepaDetailsResponse.Item sepaDetails;

    /**
     * Beneficiary picked from favourites. reset clears it, and setBeneficiaryIBAN restores it only
     * when the new IBAN matches.
     */
    private MutableLiveData<BeneficiaryInterface> favouriteBeneficiary = new MutableLiveData<>();

    /**
     * Whether the BT destination account accepts credits; true after reset, so the form is not
     * blocked before the check returns.
     */
    private MutableLiveData<Boolean> canBeCredited = new MutableLiveData<>();

    /**
     * Currency of the transfer, always taken from the source account; every classification and
     * limit choice reads it.
     */
    private MutableLiveData<String> currency = new MutableLiveData<>();

    /**
     * Recomputed by setupInstantPayment each time the payment type is set, and forced to false by
     * reset.
     */
    private MutableLiveData<Boolean> supportsInstantPayment = new MutableLiveData<>();

    /**
     * Open state of a BT destination account; true by default and overwritten only for IBANs
     * containing BTRL.
     */
    private MutableLiveData<Boolean> isOpenAccount = new MutableLiveData<>();

    /**
     * Short-name hint or error for the beneficiary, published by onBeneficiaryShortNameSuccess;
     * reset leaves it as it is.
     */
    private MutableLiveData<BeneficiaryShortNameInfo> beneficiaryShortNameInfo = new MutableLiveData<>();

    /**
     * Current beneficiary BIC. It may come from a favourite, from user input, from SEPA details or
     * from the fixed treasury code, and the last writer wins, so handleSepaSetup can overwrite a
     * typed BIC.
     */
    private String bic;

    /**
     * Details for the current BIC, read for payment-type rules, fee types, bank country, bank city
     * and the Romanian bank check.
     */
    private MutableLiveData<BicDetailsResponse.Item> bicDetails = new MutableLiveData<>();

    private MutableLiveData<List<GetPaymentCountriesResponse.Item>> beneficiaryCountriesList = new MutableLiveData<>();

    private MutableLiveData<List<GetPaymentCountriesResponse.Item>> bankCountriesList = new MutableLiveData<>();

    private MutableLiveData<PaymentLimitsResponse> emsLimits = new MutableLiveData<>();

    /**
     * ISO code of the bank country picked by the user, compared with the BIC country in
     * checkSameCountry.
     */
    private String selectedBankCountryISOCode = null;

    /**
     * Whether a Romanian beneficiary bank is active; true by default and after reset, and false
     * when the status call fails.
     */
    private MutableLiveData<Boolean> isROBeneficiaryBankActive = new MutableLiveData<>();

    /**
     * Bank name typed by the user, sent only in PC and SEPA payment requests.
     */
    private String destinationBankName;

    /**
     * Expected IBAN length data for the selected bank country, used by handleIBANLengthMismatch.
     */
    private CountryIBANInfoResponse.Item countryIBANInfo;

    /**
     * Order number copied into PC requests; it is refreshed from emsOrderNumberInterface before
     * each fee request and each update.
     */
    private MutableLiveData<Long> emsOrderNumber = new MutableLiveData<>();

    private MutableLiveData<List<FeeTypeResponse.Item>> feeTypes = new MutableLiveData<>();

    private MutableLiveData<FeeResponse.Item> feeResponse = new MutableLiveData<>();

    private MutableLiveData<String> paymentType = new MutableLiveData<>();

    /**
     * Server answer about the effective transaction date; read by getProcessingDate and kept
     * across reset.
     */
    private TransactionDateResponse.Item transactionDate;

    /**
     * Built payment request for the screen; this class only ever writes a non-null builder result
     * here.
     */
    private MutableLiveData<BasePaymentFeeRequest> paymentRequest = new MutableLiveData<>();

    /**
     * Schedule used for validation and request building; set by setSchedule or buildPaymentRequest
     * and cleared by reset.
     */
    private Schedule schedule;

    /**
     * Execution date chosen by the user, set only by onDateSelected. isValidScheduling, the
     * builders and getProcessingDate dereference it, so a date must be chosen before those run.
     */
    private Calendar calendar;

    /**
     * Pending validation error. While it is non-null, setupPaymentType sets a null payment type
     * and requestCommission re-posts the error and stops.
     */
    private String errorMessage;

    private String sourceBranchCode;

    private boolean isUrgent;

    private boolean isInstantChecked;

    /**
     * Last amount used for classification. setupBasePaymentBuilder replaces it with the form's
     * amount on each build.
     */
    private BigDecimal amount;

    /**
     * The treasury and interbank thresholds are used with compareTo in
     * setupPaymentTypeForTreasuryOrLocalBank, so requestPaymentLimits must have succeeded before a
     * RON transfer to the treasury or another Romanian bank is classified.
     */
    private BigDecimal treasuryPaymentLimitAmount;

    private BigDecimal interBankPaymentLimitAmount;

    private BigDecimal instantPaymentLimitAmount;

    /**
     * The four instant limits are chosen by getInstantLimit according to currency and customer
     * type; they stay null until the limits call succeeds.
     */
    private BigDecimal instantLimitEurCorporate;

    private BigDecimal instantLimitEurIndividual;

    private BigDecimal instantLimitRonCorporate;

    private BigDecimal instantLimitRonIndividual;

    private BigDecimal maxLengthBeneficiaryNameSepa;

    private BigDecimal maxLengthBeneficiaryNameNonSepa;

    private BigDecimal maxLengthDescriptionTreasury;

    /**
     * Raw EMS resource response; it is stored only, with no LiveData, so callers read it through
     * getEmsResources after the call returns.
     */
    private GenericEMSResourceResponse emsResources;

    /**
     * When true, a save request whose user did not tick save-to-favourites sends a null save flag.
     */
    private boolean needToIgnoreBeneficiaryUpdate;

    /**
     * Beneficiary ID from the last beneficiary-service answer. A later save without a selected
     * favourite sends this ID, so it refers to the beneficiary returned before; it starts at 0.
     */
    private long lastBeneficiaryUpdated;

    /**
     * No-argument so the lifecycle library's default factory can create it; the context and tag
     * come later through init.
     */
    public PaymentViewModel() {
    }

    @Override
    public void init(Context context, int componentTag) {
        setContext(context);
        setComponentTag(componentTag);
    }

    @Override
    public void setupPaymentDataInterface(SEPAPaymentDataInterface sepaPaymentDataInterface, InstantPaymentDataInterface instantPaymentDataInterface, PCPaymentDataInterface pcPaymentDataInterface, FTPaymentDataInterface ftPaymentDataInterface) {
        this.sepaPaymentDataInterface = sepaPaymentDataInterface;
        this.instantPaymentDataInterface = instantPaymentDataInterface;
        this.pcPaymentDataInterface = pcPaymentDataInterface;
        this.ftPaymentDataInterface = ftPaymentDataInterface;
    }

    @Override
    public void setupEMSOrderNumberInterface(EMSOrderNumberInterface emsOrderNumberInterface) {
        this.emsOrderNumberInterface = emsOrderNumberInterface;
    }

    @Override
    public void setupFavouriteBeneficiaryInterface(SetFavoriteBeneficiaryInterface favoriteBeneficiaryInterface) {
        this.favoriteBeneficiaryInterface = favoriteBeneficiaryInterface;
    }

    @Override
    public void setupSelectedSourceAccount(CustomerProduct products) {
        setSourceIban(products);

        requestSourceShortAccount(sourceIban, new ShortAccountNumberModel.OnGetShortAccountNumberInterface() {
            @Override
            public void onGetShortAccountNumberSuccess(Call<ShortAccountNumberFromIbanResponse> call, Response<ShortAccountNumberFromIbanResponse> response) {
                // Assumes a non-null body; a null result stops here and leaves every other field
                // as it was.
                sourceShortAccountNumber = response.body().getResult();
                if (sourceShortAccountNumber != null) {
                    sourceBranchCode = sourceShortAccountNumber.getBranchCode();
                    currency.setValue(sourceShortAccountNumber.getCurrency());
                    // The SEPA flag depends on the currency, so it is recomputed before any
                    // classification.
                    handleSepaSetup();
                    // For a treasury destination with a non-RON source, isValidForTreasuryPayment
                    // posts and stores its error, and reset then clears the whole beneficiary
                    // part, including that stored error.
                    if (!isValidForTreasuryPayment()) {
                        reset();
                    } else if (destinationIban != null && destinationShortAccountNumber != null) {
                        handlePossibleChangeInPaymentType();
                    }
                }
            }

            @Override
            public void onGetShortAccountNumberFailed(String errorCode, ErrorObj errorMessageObj) {
                sourceShortAccountNumber = null;
                // Falls back to the product currency, so limits and formatting still have a
                // currency without the short account.
                currency.setValue(products.getCurrency());
                EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
            }
        });
    }

    @Override
    public CustomerProduct getSourceAccount() {
        return sourceAccount;
    }

    @Override
    public void requestGetEMSOrderNumber() {
        new EMSOrderNumberModel(this).requestData(componentTag, null);
    }

    @Override
    public void requestEMSResources(List<GenericEMSResourceItem> resources) {
        new GenericEMSResourceModel(this).getGenericEMSResource(componentTag, false, resources);
    }

    @Override
    public GenericEMSResourceResponse getEmsResources() {
        return emsResources;
    }

    @Override
    public void setBeneficiaryIBAN(String iban) {

        // Captured before reset, because reset nulls the favourite.
        BeneficiaryInterface value = favouriteBeneficiary.getValue();

        reset();

        // The favourite is kept only when its IBAN equals the new one, ignoring case, so retyping
        // the same IBAN keeps the saved BIC.
        if (value != null && value.getBeneficiaryIban().equalsIgnoreCase(iban)) {
            setFavouriteBeneficiary(value);
        }

        setDestinationIban(iban);

        if (PaymentsHelper.isTreasuryAccount(iban)) {

            // A non-RON source posts and stores the error here and fetches nothing, so the payment
            // type stays null.
            if (isValidForTreasuryPayment()) {
                setBic("TREZROBUXXX");
                requestBicDetails();
            }

        } else {

            requestDestinationShortAccountNumber(iban, new ShortAccountNumberModel.OnGetShortAccountNumberInterface() {

                @Override
                public void onGetShortAccountNumberSuccess(Call<ShortAccountNumberFromIbanResponse> call, Response<ShortAccountNumberFromIbanResponse> response) {
                    // A success clears any earlier lookup error before the new checks can store
                    // their own.
                    resetErrorMessage();

                    destinationShortAccountNumber = response.body().getResult();
                    destinationBranchCode = destinationShortAccountNumber.getBranchCode();
                    if (isBTDestinationIBAN()) {
                        // A BT destination in another currency than the source stores a blocking
                        // error and stops before any further request.
                        if (isCurrencyMismatch()) {
                            return;
                        }
                        checkBtAccountState(iban);
                        // Re-publishes the source currency, since a BT-to-BT transfer stays in the
                        // source currency.
                        currency.setValue(sourceShortAccountNumber.getCurrency());
                        // Only creditable BT accounts continue to the SEPA details lookup; see
                        // onGetAccountCanBeCreditedSuccess.
                        requestAccountCanBeCredited();
                    } else {
                        // For a non-BT result the open check does nothing unless the IBAN still
                        // contains BTRL.
                        checkBtAccountState(iban);
                        requestSepaDetails();
                    }
                }

                @Override
                public void onGetShortAccountNumberFailed(String errorCode, ErrorObj errorMessageObj) {
                    destinationShortAccountNumber = null;

                    // Stored as well as shown, so later classification and commission requests
                    // stay blocked until the next reset or successful lookup.
                    setErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj), true);
                }
            });
        }

    }

    @Override
    public void setBankName(String bankName) {
        this.destinationBankName = bankName;
    }

    @Override
    public void setFavouriteBeneficiary(BeneficiaryInterface bi) {
        setBic(bi.getSwiftCode());
        favouriteBeneficiary.setValue(bi);
    }

    @Override
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
        if (destinationIban != null) {
            setupPaymentType();
        }
    }

    @Override
    public void onUrgentCheckedChanged(boolean isUrgent) {
        this.isUrgent = isUrgent;
        String paymentType = this.paymentType.getValue();
        setupPaymentTypeByIsUrgent();

        if (this.isUrgent && paymentType != null && paymentType.equalsIgnoreCase(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK) && isPaymentTypeNonSEPA()) {

            // The support value read here is the one setupInstantPayment just recomputed for the
            // new type.
            if (this.supportsInstantPayment.getValue() != null && this.supportsInstantPayment.getValue()) {
                EventBus.getDefault().post(new OnNonInstantDueToUrgentSelected() {
                });
            } else {
                EventBus.getDefault().post(new OnNonSEPADueToUrgentSelected() {
                });
            }
        } else if (this.isUrgent && this.supportsInstantPayment.getValue()!=null && this.supportsInstantPayment.getValue()) {
            EventBus.getDefault().post(new OnNonInstantDueToUrgentSelected() {
            });
        }
    }

    @Override
    public void onInstantCheckedChanged(boolean checked) {
        this.isInstantChecked = checked;
    }

    @Override
    public void setBicCode(String bic) {
        setBic(bic);
        requestBicDetails();
    }

    @Override
    public void onSelectedBankCountry(GetPaymentCountriesResponse.Item item) {
        selectedBankCountryISOCode = item.getIsoCode();

        checkSameCountry();

        handleBankCountry(item.getIsoCode());
    }

    @Override
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void reset() {
        isOpenAccount.setValue(true);
        destinationIban = null;
        destinationShortAccountNumber = null;
        destinationBranchCode = null;
        favouriteBeneficiary.setValue(null);
        canBeCredited.setValue(true);
        setBic(null);
        bicDetails.setValue(null);
        sepaDetails = null;
        setIsSepa(false);
        // destinationIban is already null at this point, so setAmount does not reclassify.
        setAmount(BigDecimal.ZERO);
        supportsInstantPayment.setValue(false);
        beneficiaryCountriesList.setValue(null);
        bankCountriesList.setValue(null);
        selectedBankCountryISOCode = null;
        isROBeneficiaryBankActive.setValue(true);
        feeTypes.setValue(null);
        feeResponse.setValue(null);
        // Written directly rather than through setPaymentType, so instant support is not
        // recomputed; it was already set to false above.
        paymentType.setValue(null);
        countryIBANInfo = null;
        schedule = null;
        isInstantChecked = false;
        isUrgent = false;
        resetErrorMessage();
    }

    @Override
    public void requestCommission() {
        if (checkIfErrorAndDisplayIt())
            return;
        if (isValidScheduling()) {
            BaseModelClient<BasePaymentFeeRequest, FeeResponse> client = new FeesModel(this);

            BasePaymentFeeRequest.Builder builder = setupFeeBuilder();
            if (builder != null) {
                client.requestData(componentTag, builder.build());
            } else {
                setErrorMessage(context.getString(R.string.error_generic_server_error_message), true);
            }
        }
    }

    @Override
    public void buildPaymentRequest(Schedule schedule) {
        this.schedule = schedule;

        if (!checkAndRequestTransactionDateIfNeeded()) {
            setupPaymentRequest();
        }
    }

    @Override
    public void updateEMSOrderNumberIfNeeded() {
        requestUpdateOrderNumber();
    }

    @Override
    public MutableLiveData<BeneficiaryInterface> getFavoriteBeneficiary() {
        return favouriteBeneficiary;
    }

    @Override
    public MutableLiveData<String> getCurrency() {
        return currency;
    }

    @Override
    public MutableLiveData<BeneficiaryShortNameInfo> getBeneficiaryShortNameInfo() {
        return beneficiaryShortNameInfo;
    }

    @Override
    public MutableLiveData<Boolean> getCanBeCredited() {
        return canBeCredited;
    }

    @Override
    public MutableLiveData<BicDetailsResponse.Item> getBicDetails() {
        return bicDetails;
    }

    @Override
    public boolean hasSepaDetails() {
        return sepaDetails != null && !sepaDetails.isEmpty();
    }


    private boolean isPaymentTypeNonSEPA() {
        // True for the two non-SEPA foreign-currency types and the Victoria Bank type.
        String paymentType = this.paymentType.getValue();

        return paymentType != null && (paymentType.equalsIgnoreCase(PAYMENT_FCY_NON_SEPA_RO) || paymentType.equals(PAYMENT_VICTORIA_BANK) || paymentType.equalsIgnoreCase(PAYMENT_FCY_NON_SEPA_IT));
    }

    private BigDecimal getInstantLimit() {
        // Chooses the instant limit by currency and customer type. For example, a RON source for
        // an individual gives instantLimitRonIndividual, a EUR source for a corporate customer
        // gives instantLimitEurCorporate, and any other currency falls back to the generic
        // instantPaymentLimitAmount.
        if (PaymentsHelper.isRONCurrency(getCurrency().getValue())) {
            if (MobilePersistentData.getMobilePersistentData().isCorporate()) {
                return instantLimitRonCorporate;
            } else {
                return instantLimitRonIndividual;
            }
        } else if (PaymentsHelper.isEURCurrency(getCurrency().getValue())) {
            if (MobilePersistentData.getMobilePersistentData().isCorporate()) {
                return instantLimitEurCorporate;
            } else {
                return instantLimitEurIndividual;
            }
        } else
            return instantPaymentLimitAmount;
    }

    private void setupBasePaymentBuilder(BasePaymentFeeRequest.Builder baseBuilder, String paymentType) {
        // destinationIban is set whenever a request is built, so this setAmount also reruns
        // classification; paymentType and instant support can change while a builder is being
        // filled, though callers have already read the type into a local.
        setAmount(pcPaymentDataInterface.getAmount());

        // Debit and credit currency and amount are set to the same values; the payment builder
        // later writes credit currency and amount again.
        baseBuilder.setPaymentType(paymentType)
                .setSourceShortAccount(sourceShortAccountNumber.getShortAccountNumber())
                .setCurrency(currency.getValue())
                .setCreditCurrency(currency.getValue())
                .setAmount(amount)
                .setCreditAmount(amount)
                .setDestAccountIban(destinationIban)
                .setBeneficiaryName(instantPaymentDataInterface.getBeneficiaryName())
                .setDescription(instantPaymentDataInterface.getDescription())
                .setBicCode(bic)
                .setBeneficiaryShortName(instantPaymentDataInterface.getBeneficiaryShortName());
    }


    @Override
    public boolean isRealNONSepa() {
        String currency = this.currency.getValue();
        return isPaymentTypeNonSEPA() &&
                (!PaymentsHelper.isEURCurrency(currency) ||
                        (PaymentsHelper.isEURCurrency(currency) && !hasSepaDetails()));
    }

    @Override
    public void startPayment(String beneficiaryIban) {
        boolean different = !TextUtils.isEmpty(beneficiaryIban) && destinationIban != null && !destinationIban.equalsIgnoreCase(beneficiaryIban);

        if (different) {
            EventBus.getDefault().post(new OnDifferentBeneficiaryIbanDetected() {
            });
        } else {
            requestCommission();
        }
    }

    @Override
    public MutableLiveData<List<GetPaymentCountriesResponse.Item>> getBeneficiaryCountriesList() {
        return beneficiaryCountriesList;
    }

    @Override
    public MutableLiveData<List<GetPaymentCountriesResponse.Item>> getBankCountriesList() {
        return bankCountriesList;
    }

    @Override
    public MutableLiveData<PaymentLimitsResponse> getEMSLimits() {
        return emsLimits;
    }

    private void checkSameCountry() {
        // Matches when a country is selected and it equals the BIC's country ignoring case, or
        // when no BIC is entered. For example, selection "DE" with BIC country "de" gives true,
        // and no selected country always gives false. The value is fixed when the event is
        // created.
        BicDetailsResponse.Item bicItem = getBicDetails().getValue();
        String bicDetailsCountryCode = bicItem != null ? bicItem.getCountryCode() : null;
        boolean sameCountry = (selectedBankCountryISOCode != null) &&
                (selectedBankCountryISOCode.equalsIgnoreCase(bicDetailsCountryCode) || TextUtils.isEmpty(bic));

        EventBus.getDefault().post(new OnSwiftCountryMatch() {
            @Override
            public boolean swiftCountryMatches() {
                return sameCountry;
            }
        });
    }

    private void handleBankCountry(String countryISOCode) {
        // Fee types are requested here only without BIC details. With BIC details,
        // handlePossibleChangeInPaymentType chooses them, which is why the call from
        // onGetBicDetailsSuccess skips this step.
        if (countryISOCode != null) {
            EventBus.getDefault().post(new OnISOCountry(countryISOCode));

            requestCountryIbanInfo(countryISOCode);

            if (bicDetails.getValue() == null) {
                requestFeeType(countryISOCode);
            }
        }
    }

    @Override
    public MutableLiveData<Boolean> isROBeneficiaryBankActive() {
        return isROBeneficiaryBankActive;
    }

    @Override
    public MutableLiveData<Long> getOrderNumber() {
        return emsOrderNumber;
    }

    @Override
    public MutableLiveData<List<FeeTypeResponse.Item>> getFeeTypes() {
        return feeTypes;
    }

    @Override
    public MutableLiveData<String> getPaymentType() {
        return paymentType;
    }

    @Override
    public MutableLiveData<Boolean> supportsInstantPayment() {
        return supportsInstantPayment;
    }

    @Override
    public MutableLiveData<Boolean> isOpenedAccount() {
        return isOpenAccount;
    }

    @Override
    public void requestPaymentLimits() {
        new PaymentLimitsModel(this).requestData(componentTag, null);
    }

    @Override
    public boolean isValidInstantPaymentAmount(BigDecimal amount) {
        try {
            if (amount != null && getInstantLimit() != null)
                return amount.compareTo(getInstantLimit()) <= 0;
        } catch (Exception ex) {
        }
        return false;
    }

    @Override
    public MutableLiveData<FeeResponse.Item> getCommission() {
        return feeResponse;
    }

    @Override
    public String getProcessingDate() {
        return (transactionDate != null && transactionDate.isDifferent() && !ValidationClass.isFutureDay(calendar.getTimeInMillis())) ?
                transactionDate.getTransactionDate() : null;
    }

    @Override
    public boolean isUrgent() {
        return isUrgent;
    }

    @Override
    public boolean isCurrencyValid(String number) {
        Currency currency = Currency.getInstance(getCurrency().getValue());

        String[] split = number.split("\\.");

        return split.length <= 1 || split[1].length() <= currency.getDefaultFractionDigits();
    }

    @Override
    public MutableLiveData<BasePaymentFeeRequest> getPaymentRequest() {
        return paymentRequest;
    }

    private void setupPaymentRequest() {
        // Dispatches on the current type via setupPaymentBuilder, stamps non-instant dated
        // builders with the chosen date, and publishes the built request. A null builder publishes
        // nothing.
        BasePaymentFeeRequest.Builder builder = setupPaymentBuilder(schedule);

        if (builder != null) {
            // the instant builder already received its transaction date
            if (builder instanceof TransactionDateInterface && !(builder instanceof InstantPaymentRequest.Builder)) {
                ((TransactionDateInterface) builder).setTransactionDate(FormatterClass.formatDateToServer(calendar.getTimeInMillis()));
            }
            paymentRequest.setValue(builder.build());
        }
    }

    @Override
    public void requestSaveBeneficiaryIfNeeded() {
        BaseModelClient<ManageBeneficiariesRequest, ManageBeneficiaryResponse> client = new ManageBeneficiariesModel(this);

        ManageBeneficiariesRequest builder = new ManageBeneficiariesRequest();
        builder.setAlias(favoriteBeneficiaryInterface.getAlias());
        builder.setCustomerID(SessionInformation.getSingleton().getUserProfileSelected().getCustomerId());

        if ((needToIgnoreBeneficiaryUpdate && !favoriteBeneficiaryInterface.saveToFavourites()) || TextUtils.isEmpty(favoriteBeneficiaryInterface.getAlias())) {
            builder.setSaveBeneficiary(null);
        } else {
            builder.setSaveBeneficiary(favoriteBeneficiaryInterface.saveToFavourites());
        }

        if (favouriteBeneficiary != null && favouriteBeneficiary.getValue() != null) {
            builder.setBeneficiaryID(favouriteBeneficiary.getValue().getBeneficiaryId());
        } else {
            builder.setBeneficiaryID(lastBeneficiaryUpdated);
        }
        builder.setBeneficiaryName(ftPaymentDataInterface.getBeneficiaryName());
        builder.setIban(destinationIban);
        builder.setActive(true);
        builder.setCurrency(currency.getValue());
        builder.setBanksCountry(ftPaymentDataInterface.getBeneficiaryBankCountryISO());
        builder.setSWIFTCode(bic);
        builder.setBeneficiaryBankName(ftPaymentDataInterface.getBeneficiaryBank());
        builder.setRoutingTransit(ftPaymentDataInterface.getRoutingNumber());
        builder.setBeneficiaryAddress(ftPaymentDataInterface.getBeneficiaryAddress());
        builder.setBeneficiaryCountry(ftPaymentDataInterface.getBeneficiaryCountryISO());
        // The fiscal code comes from the PC form data, while the other beneficiary fields come
        // from the FT form data.
        builder.setFiscalCode(pcPaymentDataInterface.getFiscalCode());
        client.requestData(componentTag, builder);
    }


    @Override
    public void onManageBeneficiarySuccess(Call<ManageBeneficiaryResponse> call, Response<ManageBeneficiaryResponse> response) {
        if (response.body() != null && response.body().getResult() != null) {

            lastBeneficiaryUpdated = response.body().getResult().getBeneficiaryID();

            if (response.body().getResult().isSuccess()) {
                EventBus.getDefault().post(new OnBeneficiaryServiceReturned() {
                });
            } else if (!TextUtils.isEmpty(response.body().getResult().getErrorCode())) {
                EventBus.getDefault().post(new OnBeneficiaryAlreadyExists() {
                    @Override
                    public String getErrorMessage() {
                        return response.body().getResult().getMessage();
                    }
                });
            } else {
                EventBus.getDefault().post(new OnBeneficiaryServiceReturned() {
                });
            }
        }
        NetworkService.cleanResponseFromCache("api/Beneficiaries/GetBeneficiaries");
    }

    @Override
    public void onGetAccountCanBeCreditedSuccess(Call<AccountCanBeCreditedResponse> call, Response<AccountCanBeCreditedResponse> response) {
        // Only an explicit true continues to the SEPA details lookup; a null first item leaves
        // canBeCredited at its previous value.
        AccountCanBeCreditedResponse.Item item = response.body().getResult().getFirstItem();
        if (item != null) {
            boolean can = item.getCanBeCredited();
            this.canBeCredited.setValue(can);
            if (can) {
                requestSepaDetails();
            }
        }
    }

    @Override
    public void onGetAccountCanBeCreditedFailed(String errorCode, ErrorObj errorMessageObj) {
        // Treats a failed check as not creditable, so the form stays blocked until a new IBAN
        // resets the flag.
        canBeCredited.setValue(false);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onGetSepaDetailsSuccess(Call<SepaDetailsResponse> call, Response<SepaDetailsResponse> response) {
        // Assumes a non-null body and result; a null item still goes through
        // handleSepaDetailsResponse, which stores null details.
        SepaDetailsResponse.Item item = response.body().getResult().getFirstItem();
        handleSepaDetailsResponse(item);
    }

    @Override
    public void onGetSepaDetailsFailed(String errorCode, ErrorObj errorMessageObj) {
        // Without details, isSepa keeps its last value and instant support is no longer
        // recomputed.
        sepaDetails = null;
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onGetBicDetailsSuccess(Call<BicDetailsResponse> call, Response<BicDetailsResponse> response) {
        BicDetailsResponse.Item item = response.body().getResult().getFirstItem();

        if (item != null) {
            bicDetails.setValue(item);
            handlePossibleChangeInPaymentType();
            requestRomanianBankStatus();

            checkSameCountry();

            handleBankCountry(item.getCountryCode());
        }

        requestBeneficiaryShortName();
    }

    @Override
    public void onGetBicDetailsFailed(String errorCode, ErrorObj errorMessageObj) {
        // Clearing the details makes the next bank-country selection request fee types directly.
        bicDetails.setValue(null);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onGetCountryIbanInfoSuccess(Call<CountryIBANInfoResponse> call, Response<CountryIBANInfoResponse> response) {
        // Stored before the length check, which compares it with the current destination IBAN.
        countryIBANInfo = response.body().getResult().getFirstItem();

        handleIBANLengthMismatch();
    }

    @Override
    public void onGetCountryIbanInfoFailed(String errorCode, ErrorObj errorMessageObj) {
        countryIBANInfo = null;
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onGetROBankStatusSuccess(Call<CheckROBankStatusResponse> call, Response<CheckROBankStatusResponse> response) {
        // An empty list leaves the previous active flag, which is true after reset.
        List<CheckROBankStatusResponse.Item> items = response.body().getResult().getItems();
        if (!items.isEmpty()) {
            CheckROBankStatusResponse.Item item = items.get(0);
            isROBeneficiaryBankActive.setValue(item.getActive());
        }
    }

    @Override
    public void onGetROBankStatusFailed(String errorCode, ErrorObj errorMessageObj) {
        isROBeneficiaryBankActive.setValue(false);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onGetPaymentFeeSuccess(Call<FeeTypeResponse> call, Response<FeeTypeResponse> response) {
        // Publishes the server's fee-type list for the bank country as is.
        List<FeeTypeResponse.Item> items = response.body().getResult().getItems();
        this.feeTypes.setValue(items);
    }

    @Override
    public void onGetPaymentFeeFailed(String errorCode, ErrorObj errorMessageObj) {
        this.feeTypes.setValue(null);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onGetFeeAmountSuccess(Response<FeeResponse> response) {
        // A null first item is published as null, clearing any earlier commission.
        FeeResponse.Item item = response.body().getResult().getFirstItem();
        this.feeResponse.setValue(item);
    }

    @Override
    public void onGetFeeAmountFailed(String errorCode, ErrorObj errorMessageObj) {
        feeResponse.setValue(null);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onSuccess(Response<GenericEMSResourceResponse> response) {
        emsResources = response.body();
    }

    @Override
    public void onFail(String errorCode, ErrorObj errorMessageObj) {
        emsResources = null;
    }

    @Override
    public void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {
        EMSOrderNumberResponse.Item item = response.body().getResult().getFirstItem();
        if (item != null) {
            setOrderNumber(item.getOrderNumber());
        }
    }

    @Override
    public void onGetEMSOrderNumberFailed(String errorCode, ErrorObj errorMessageObj) {
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onGetTransactionDateSuccess(Call<TransactionDateResponse> call, Response<TransactionDateResponse> response) {
        transactionDate = response.body().getResult().getFirstItem();

        setupPaymentRequest();
    }

    @Override
    public void onGetTransactionDateFailed(String errorCode, ErrorObj errorMessageObj) {
        transactionDate = null;
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessageObj)));
    }

    @Override
    public void onManageBeneficiaryFailed(String errorCode, ErrorObj errorMessageObj) {
        EventBus.getDefault().post(new OnBeneficiaryServiceReturned() {
        });
    }

    @Override
    public void onGetPaymentLimitsSuccess(Response<PaymentLimitsResponse> response) {
        PaymentLimitsResponse limits = response.body();
        if (limits != null) {
            instantPaymentLimitAmount = limits.getInstantLimit();
            treasuryPaymentLimitAmount = limits.getTreasuryInterLimit();
            interBankPaymentLimitAmount = limits.getTransferToLocalBankLimit();
            instantLimitEurCorporate = limits.getInstantLimitEurCorporate();
            instantLimitEurIndividual = limits.getInstantLimitEurIndividual();
            instantLimitRonCorporate = limits.getInstantLimitRonCorporate();
            instantLimitRonIndividual = limits.getInstantLimitRonIndividual();
            maxLengthBeneficiaryNameSepa = limits.getMaxLengthBeneficiaryNameSepa();
            maxLengthBeneficiaryNameNonSepa = limits.getMaxLengthBeneficiaryNameNonSepa();
            maxLengthDescriptionTreasury = limits.getMaxLengthDescriptionTreasury();
        }
        emsLimits.setValue(limits);
    }

    @Override
    public void onGetPaymentLimitsFailed(String errorCode, ErrorObj errorMessageObj) {
        EventBus.getDefault().post(new OnErrorEvent(errorCode, LIMITS_SERVICE_FAIL_TAG));
        emsLimits.setValue(null);
    }

    private boolean isCurrencyMismatch() {
        // Compares destination and source currencies ignoring case. For example, a RON source with
        // a EUR BT destination stores and shows the wrong-currency error, clears the type and
        // returns true. A null destination returns false.
        if (destinationShortAccountNumber != null && !destinationShortAccountNumber.getCurrency().equalsIgnoreCase(sourceShortAccountNumber.getCurrency())) {
            setErrorMessage(context.getString(R.string.payment_transfers_select_correct_currency_account), true);
            setPaymentType(null);
            return true;
        }

        return false;
    }


    private boolean checkAndRequestTransactionDateIfNeeded() {
        // Instant transfers and the foreign-currency types never request a date; the six listed
        // types do. It returns true when the payment request will be built from the date callback.
        boolean needTransactionDate = false;
        String paymentType = this.paymentType.getValue();

        if (!isInstantChecked && paymentType != null && (paymentType.equals(PAYMENT_BT_TO_BT_INTRA_RON) ||
                paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE) ||
                paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE) ||
                paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE) ||
                paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE) ||
                paymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK))) {

            needTransactionDate = true;

        }

        if (needTransactionDate) {
            requestTransactionDate();
        }
        return needTransactionDate;
    }

    private boolean isValidForTreasuryPayment() {
        // Only a treasury destination can fail: it needs a RON currency, otherwise the RON-account
        // error is stored and shown and the type is cleared.
        boolean valid = true;
        String currency = this.currency.getValue();

        if (PaymentsHelper.isTreasuryAccount(destinationIban)) {
            valid = PaymentsHelper.isRONCurrency(currency);
        }

        if (!valid) {
            setErrorMessage(context.getString(R.string.payment_transfers_select_ron_account), true);
            setPaymentType(null);
        }

        return valid;
    }

    private boolean isBTDestinationIBAN() {
        // A non-empty short account result is what marks the destination as a BT account.
        return destinationShortAccountNumber != null && !destinationShortAccountNumber.isEmpty();
    }

    private void checkBtAccountState(String destinationIban) {
        // Publishes the open flag only when the lookup reports one and the IBAN contains BTRL;
        // otherwise the value from reset stays.
        if (destinationShortAccountNumber != null) {
            if (destinationShortAccountNumber.getIsOpen() != null && destinationIban != null) {
                if (destinationIban.contains(PaymentViewModel.BTRL)) {
                    isOpenAccount.setValue(destinationShortAccountNumber.getIsOpen());
                }
            }
        }

    }

    private boolean isVictoriaBankPayment() {
        // The currency check uses the source product's currency rather than the short-account
        // currency.
        return PaymentsHelper.isVictoriaBankIban(destinationIban)
                && PaymentsHelper.isVictoriaBankValidCurrency(sourceAccount.getCurrency());
    }

    private void setupPaymentType() {
        // Decision tree: a stored error gives null; a BT destination gets one of the four BT-to-BT
        // foreign-currency types or the intra-RON type from the source country and the BIC checks;
        // anything unmatched falls to the currency rules. For example, a Romania source, a BIC
        // passing isBTRLROBic and EUR give PAYMENT_FCY_BT_RO_RO. The BT branch reads
        // sourceShortAccountNumber, so the source lookup must have succeeded.
        String currency = this.currency.getValue();
        if (existsAnErrorMessage()) {
            setPaymentType(null);
        } else {
            if (isBTDestinationIBAN()) {
                if (sourceShortAccountNumber.isBtItalyAccount()) {
                    if (PaymentsHelper.isBTRLROBic(bic)) {
                        setPaymentType(PAYMENT_FCY_BT_IT_RO);
                        return;
                    } else if (PaymentsHelper.isBTRLITBic(bic)) {
                        setPaymentType(PAYMENT_FCY_BT_IT_IT);
                        return;
                    }
                } else if (sourceShortAccountNumber.isBTRomaniaAccount()) {
                    if (PaymentsHelper.isBTRLROBic(bic)) {
                        if (!PaymentsHelper.isRONCurrency(currency)) {
                            setPaymentType(PAYMENT_FCY_BT_RO_RO);
                        } else {
                            setPaymentType(PAYMENT_BT_TO_BT_INTRA_RON);
                        }
                        return;
                    } else if (PaymentsHelper.isBTRLITBic(bic)) {
                        setPaymentType(PAYMENT_FCY_BT_RO_IT);
                        return;
                    }
                }
            }
            // Non-RON currencies go to the SEPA or non-SEPA choice; RON goes to the amount-based
            // local rules.
            if (!PaymentsHelper.isRONCurrency(currency)) {
                setupPaymentTypeSEPAOrNonSEPA();
            } else {
                setupPaymentTypeForRONCurrencyByAmount();
            }
        }
    }

    /**
     * Urgency only affects non-internal rules; the stored-error and BT-to-BT checks of
     * setupPaymentType still apply first.
     */
    private void setupPaymentTypeByIsUrgent() {
        setupPaymentType();
    }

    private void setupPaymentTypeForRONCurrencyByAmount() {
        // A RON transfer to a BT account whose BIC passes isBTRLBic is intra-RON; anything else
        // goes to the treasury and local-bank rules.
        String currency = this.currency.getValue();

        if (PaymentsHelper.isRONCurrency(currency)) {
            if (isBTDestinationIBAN() && PaymentsHelper.isBTRLBic(bic)) {
                setPaymentType(PAYMENT_BT_TO_BT_INTRA_RON);
            } else {
                setupPaymentTypeForTreasuryOrLocalBank();
            }
        }
    }

    private void setupPaymentTypeForTreasuryOrLocalBank() {
        // For a BT Romania source: treasury IBANs and Romanian BICs split into low and high value
        // by a strict less-than against the limit, and urgent forces high. For example, with a
        // limit of 50000, 49999.99 gives low and 50000 gives high. Every other case falls to the
        // non-SEPA types.
        String currency = this.currency.getValue();
        BicDetailsResponse.Item bicItem = bicDetails.getValue();
        if (PaymentsHelper.isRONCurrency(currency)) {
            if (sourceShortAccountNumber != null && sourceShortAccountNumber.isBTRomaniaAccount()) {
                if (PaymentsHelper.isTreasuryAccount(destinationIban)) {
                    if (amount.compareTo(treasuryPaymentLimitAmount) < 0 && !isUrgent) {
                        setPaymentType(PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE);
                    } else {
                        setPaymentType(PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE);
                    }
                    return;
                } else if (!PaymentsHelper.isBTRLBic(bic)) {
                    if (bicItem != null && bicItem.isRomanianBIC()) {
                        if (amount.compareTo(interBankPaymentLimitAmount) < 0 && !isUrgent) {
                            setPaymentType(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE);
                        } else {
                            setPaymentType(PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE);
                        }
                        return;
                    }
                }
            }
            setPaymentTypeToNONSEPA();
        }
    }

    private void setupPaymentTypeSEPAOrNonSEPA() {
        // Only EUR with the SEPA flag and no urgency is SEPA; urgent EUR and every other currency
        // go to the non-SEPA types.
        String currency = this.currency.getValue();

        if (PaymentsHelper.isEURCurrency(currency)) {

            if (isSepa && !isUrgent) {
                setPaymentType(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK);
            } else {
                setPaymentTypeToNONSEPA();
            }
        } else
            setPaymentTypeToNONSEPA();
    }

    private void setPaymentTypeToNONSEPA() {
        // Without a resolved source account the type is left as it was rather than cleared.
        if (sourceShortAccountNumber != null) {
            if (isVictoriaBankPayment()) {
                setPaymentType(PAYMENT_VICTORIA_BANK);
            } else if (sourceShortAccountNumber.isBtItalyAccount()) {
                setPaymentType(PAYMENT_FCY_NON_SEPA_IT);
            } else {
                setPaymentType(PAYMENT_FCY_NON_SEPA_RO);
            }
        }
    }

    private void setPaymentType(@Nullable @PaymentType String paymentType) {
        // Each type change recomputes instant support, so support always follows the latest type.
        this.paymentType.setValue(paymentType);
        setupInstantPayment();
    }

    private void setupInstantPayment() {
        // With no SEPA details the support flag is left as it was. A RON low-value local transfer
        // uses the general instant flag, any EUR transfer uses the EUR flag, and both also need
        // the form amount within getInstantLimit. Other types leave the flag unchanged.
        String paymentType = this.paymentType.getValue();

        if (sepaDetails != null) {
            if (paymentType != null && paymentType.equalsIgnoreCase(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE)) {
                supportsInstantPayment.setValue(isValidInstantPaymentAmount(pcPaymentDataInterface.getAmount()) && sepaDetails.supportsInstantPayment());
            } else if (PaymentsHelper.isEURCurrency(currency.getValue())) {
                supportsInstantPayment.setValue(isValidInstantPaymentAmount(pcPaymentDataInterface.getAmount()) && sepaDetails.supportsInstantPaymentEUR());
            }
        }
    }

    private void requestBicDetails() {
        // An empty BIC clears the details without a call, and no reclassification follows.
        if (!TextUtils.isEmpty(bic)) {
            new BicDetailsModel(this).requestData(componentTag, new BicDetailsRequest(bic));
        } else {
            bicDetails.setValue(null);
        }
    }

    private void requestCountryIbanInfo(String countryCode) {
        new CountryIbanInfoModel(this).requestData(componentTag, new CountryIBANInfoRequest(countryCode));
    }

    private void requestSepaDetails() {
        // Sends the destination IBAN with the source branch code, so the source lookup should have
        // succeeded first.
        new SepaDetailsModel(this).requestData(componentTag, new SepaDetailsRequest(destinationIban, sourceBranchCode));
    }

    private void requestDestinationShortAccountNumber(String iban, ShortAccountNumberModel.OnGetShortAccountNumberInterface callback) {
        // Dereferences the source short account, so setupSelectedSourceAccount must have succeeded
        // before a beneficiary IBAN is entered.
        new ShortAccountNumberModel(callback).requestData(componentTag, new ShortAccountNumberFromIbanRequest(iban, sourceShortAccountNumber.getShortAccountNumber()));
    }

    private void requestSourceShortAccount(String iban, ShortAccountNumberModel.OnGetShortAccountNumberInterface callback) {
        new ShortAccountNumberModel(callback).requestData(componentTag, new ShortAccountNumberFromIbanRequest(iban, null));
    }

    private void requestRomanianBankStatus() {
        // Only Romanian BICs are checked; for other banks the flag keeps its previous value.
        BicDetailsResponse.Item item = bicDetails.getValue();

        if (item != null && item.isRomanianBIC()) {
            new ROBankStatusModel(this).requestData(componentTag, new CheckROBankStatusRequest(item.getBicCode()));
        }
    }

    private void requestBeneficiaryShortName() {
        // Every field tolerates missing data: the BIC country, source and destination values are
        // sent as null when unknown, and the first argument is always null.
        String countryCode = null;
        if (bicDetails != null && bicDetails.getValue() != null && bicDetails.getValue().getCountryCode() != null) {
            countryCode = this.bicDetails.getValue().getCountryCode();
        }
        BaseModelClient<RequestBtBeneficiaryShortName, BtBeneficiaryShortNameResponse> client = new BeneficiaryShortNameModel(this);

        RequestBtBeneficiaryShortName requestBtBeneficiaryShortName = new RequestBtBeneficiaryShortName(
                null,
                destinationIban,
                sourceShortAccountNumber != null ? sourceShortAccountNumber.getShortAccountNumber() : null,
                sourceShortAccountNumber != null ? sourceShortAccountNumber.getCurrency() : null,
                destinationShortAccountNumber != null ? destinationShortAccountNumber.getCurrency() : null,
                isBTDestinationIBAN(),
                countryCode);

        client.requestData(componentTag, requestBtBeneficiaryShortName);
    }

    private void requestAccountCanBeCredited() {
        // The destination account type decides creditability; called only after a successful BT
        // lookup, so the short account is set.
        new AccountCanBeCreditedModel(this).requestData(componentTag, new AccountCanBeCreditedRequest(destinationShortAccountNumber.getAccountType()));
    }

    private void requestFeeType(String countryISOCode) {
        // Pairs the country with the transfer currency; the answer replaces feeTypes in
        // onGetPaymentFeeSuccess.
        new PaymentFeeModel(this).requestData(componentTag, new FeeTypeRequest(countryISOCode, currency.getValue()));
    }

    private void requestTransactionDate() {
        // With no date chosen nothing is sent and no callback fires. The destination account type
        // is null for non-BT destinations.
        BaseModelClientInterface<TransactionDateRequest> client = new TransactionDateModel(this);
        if (calendar != null) {
            String accountType = null;

            if (destinationShortAccountNumber != null) {
                accountType = destinationShortAccountNumber.getAccountType();
            }
            client.requestData(componentTag, new TransactionDateRequest(FormatterClass.formatDateToServer(calendar.getTimeInMillis()), accountType, paymentType.getValue()));
        }
    }

    private void requestCountryNameByCountryCode(String countryCode, PaymentCountriesModel.OnGetPaymentCountriesInterface callback) {
        new PaymentCountriesModel(callback).requestData(componentTag, new GetPaymentCountriesRequest(countryCode));
    }

    private void requestBankCountry() {
        // Filters by the BIC country only when both SEPA details and BIC details exist; otherwise
        // it sends a null country code.
        String countryCode = null;
        BicDetailsResponse.Item bicCountry = bicDetails.getValue();
        if (hasSepaDetails() && bicCountry != null) {
            countryCode = bicCountry.getCountryCode();
        }

        requestBankCountry(countryCode);
    }

    /**
     * Replaces the bank-country list on success and clears it on failure, so stale lists never
     * remain after an error.
     */
    private void requestBankCountry(String countryCode) {
        requestCountryNameByCountryCode(countryCode, new PaymentCountriesModel.OnGetPaymentCountriesInterface() {
            @Override
            public void onGetPaymentCountriesSuccess(Call<GetPaymentCountriesResponse> call, Response<GetPaymentCountriesResponse> response) {

                bankCountriesList.setValue(response.body().getResult().getItems());
            }

            @Override
            public void onGetPaymentCountriesFailed(String errorCode, ErrorObj errorMessageObj) {
                bankCountriesList.setValue(null);
            }

        });
    }

    private void requestAllBeneficiaryCountries() {
        requestBeneficiaryCountry(null);
    }

    /**
     * Same as the bank-country request but writes the beneficiary-country list.
     */
    private void requestBeneficiaryCountry(String countryCode) {
        requestCountryNameByCountryCode(countryCode, new PaymentCountriesModel.OnGetPaymentCountriesInterface() {

            @Override
            public void onGetPaymentCountriesSuccess(Call<GetPaymentCountriesResponse> call, Response<GetPaymentCountriesResponse> response) {

                beneficiaryCountriesList.setValue(response.body().getResult().getItems());
            }

            @Override
            public void onGetPaymentCountriesFailed(String errorCode, ErrorObj errorMessageObj) {
                beneficiaryCountriesList.setValue(null);
            }

        });
    }

    private void setOrderNumber(long orderNumber) {
        this.emsOrderNumber.setValue(orderNumber);
    }

    private void requestUpdateOrderNumber() {
        // Copies the form's order number into the LiveData, then sends it as the update; if the
        // copied value is null the request uses 1.
        EMSOrderNumberInterface emsOrderNumberInterface = this.emsOrderNumberInterface;
        setOrderNumber(emsOrderNumberInterface.getEMSOrderNumber());
        EMSOrderNumberModel model = new EMSOrderNumberModel(this);

        long orderNumber = this.emsOrderNumber != null && this.emsOrderNumber.getValue() != null ?
                this.emsOrderNumber.getValue() : 1;

        model.updateEMSOrderNumber(componentTag, new EMSOrderNumberRequest(orderNumber));
    }


    private void handleSepaDetailsResponse(SepaDetailsResponse.Item item) {
        // Classification here runs with the previous BIC details; it runs again once the new
        // details arrive in onGetBicDetailsSuccess.
        sepaDetails = item;
        handleSepaSetup();

        // we need the bic for knowing which is the payment type
        requestBicDetails();
        handlePossibleChangeInPaymentType();

    }

    private void handleSepaSetup() {
        // Non-empty details overwrite the BIC. A BT BIC makes the transfer SEPA exactly when the
        // currency is EUR; any other BIC also needs the server's SEPA flag. Empty or missing
        // details leave both the BIC and the flag unchanged.
        if (sepaDetails != null && !sepaDetails.isEmpty()) {
            setBic(sepaDetails.getSwiftCode());

            boolean isEURCurrency = PaymentsHelper.isEURCurrency(currency.getValue());
            if (PaymentsHelper.isBTRLROBic(bic) || PaymentsHelper.isBTRLITBic(bic)) {
                setIsSepa(isEURCurrency);
            } else {
                setIsSepa(sepaDetails.isSepa() && isEURCurrency);
            }
        }
    }

    private boolean existsAnErrorMessage() {
        return errorMessage != null;
    }

    private boolean checkIfErrorAndDisplayIt() {
        // Re-posts the stored message each time, so the user sees the blocking error on every
        // attempt.
        boolean errorMessageFound = existsAnErrorMessage();
        if (errorMessageFound) {
            EventBus.getDefault().post(new OnErrorEvent(errorMessage));
        }
        return errorMessageFound;
    }

    private void resetErrorMessage() {
        // Clearing never posts an event.
        setErrorMessage(null);
    }

    private void setErrorMessage(String errorMessage) {
        setErrorMessage(errorMessage, false);
    }

    private void setErrorMessage(String errorMessage, boolean displayError) {
        // The message is stored before posting, so subscribers that query the view model already
        // see it.
        this.errorMessage = errorMessage;
        if (displayError) {
            EventBus.getDefault().post(new OnErrorEvent(errorMessage));
        }
    }

    @Override
    public void onDateSelected(int year, int month, int dayOfMonth) {
        // The picker month is 1-based and converted to the 0-based form used by Calendar.
        calendar = DateUtils.getCalendarFor(year, month - 1, dayOfMonth);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setComponentTag(int componentTag) {
        this.componentTag = componentTag;
    }

    private void setSourceIban(CustomerProduct products) {
        this.sourceAccount = products;
        // The IBAN is read from the product's extended properties under the "IBAN" key, and the
        // product is kept for the Victoria Bank currency check.
        this.sourceIban = AccountsHelper.getValuefromExtendedPropertiesDefaultName(products.getExtendedProperties(), "IBAN");
    }

    private void setDestinationIban(String iban) {
        this.destinationIban = iban;
    }

    private void setBic(String bic) {
        this.bic = bic;
    }

    private void setIsSepa(boolean sepa) {
        isSepa = sepa;
    }

    private void handlePossibleChangeInPaymentType() {
        // Reclassifies, then derives data for the new type. With BIC details, non-SEPA types
        // request fee types for the BIC country, SEPA gets a fixed one-item "SHA" list, and other
        // types clear the list. SEPA and non-SEPA types also reload beneficiary countries, and
        // every classified type reloads bank countries.
        setupPaymentType();
        String paymentType = this.paymentType.getValue();
        if (paymentType != null) {
            BicDetailsResponse.Item bicItem = bicDetails.getValue();
            if (bicItem != null) {
                if (paymentType.equals(PAYMENT_VICTORIA_BANK) || paymentType.equals(PAYMENT_FCY_NON_SEPA_RO) || paymentType.equals(PAYMENT_FCY_NON_SEPA_IT)) {
                    requestFeeType(bicItem.getCountryCode());
                } else if (paymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK)) {
                    List<FeeTypeResponse.Item> items = new ArrayList<>();
                    FeeTypeResponse.Item item = new FeeTypeResponse.Item("SHA");
                    items.add(item);
                    this.feeTypes.setValue(items);
                } else {
                    this.feeTypes.setValue(null);
                }
            }

            if (paymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK) ||
                    paymentType.equals(PAYMENT_VICTORIA_BANK) ||
                    paymentType.equals(PAYMENT_FCY_NON_SEPA_IT) ||
                    paymentType.equals(PAYMENT_FCY_NON_SEPA_RO)) {
                requestAllBeneficiaryCountries();
            }
            requestBankCountry();
        }
    }

    private BasePaymentFeeRequest.Builder setupFeeBuilder() {
        // Refreshes the order number, then picks the builder for the current type. Instant
        // overrides the type and needs SEPA details for its product codes. The PC types add order
        // number, fiscal code and reference; SEPA adds product and beneficiary country; the FT
        // types add beneficiary bank data. It returns null when there is no type.
        BasePaymentFeeRequest.Builder baseFeeBuilder = null;
        EMSOrderNumberInterface emsOrderNumberInterface = this.emsOrderNumberInterface;
        setOrderNumber(emsOrderNumberInterface.getEMSOrderNumber());
        String paymentType = this.paymentType.getValue();

        if (paymentType != null) {

            if (isInstantChecked) {
                InstantFeesRequest.Builder instantBuilder = new InstantFeesRequest.Builder();
                baseFeeBuilder = instantBuilder;

                setupBasePaymentBuilder(instantBuilder, paymentType);
                instantBuilder
                        .setPaymentType(PaymentViewModel.PAYMENT_INSTANT);


                // EUR instant transfers use the tips category and product; other currencies use
                // the plain ones.
                if (PaymentsHelper.isEURCurrency(currency.getValue())) {
                    instantBuilder
                            .setProductCategory(sepaDetails.getCategoryTips())
                            .setProductCode(sepaDetails.getProductTips());
                } else {
                    instantBuilder
                            .setProductCategory(sepaDetails.getCategory())
                            .setProductCode(sepaDetails.getProduct());
                }
            } else if (paymentType.equals(PAYMENT_BT_TO_BT_INTRA_RON) ||
                    paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE)) {
                PCFeeTypeRequest.Builder builder = new PCFeeTypeRequest.Builder();
                baseFeeBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                builder.setOrderNumber(String.valueOf(emsOrderNumber.getValue()))
                        .setFiscalCode(pcPaymentDataInterface.getFiscalCode())
                        .setPaymentReference(pcPaymentDataInterface.getPaymentReference());

            } else if (paymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK)) {
                SEPAFeeTypeRequest.Builder builder = new SEPAFeeTypeRequest.Builder();
                baseFeeBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                builder.setProductCategory(sepaDetails.getProductCategory())
                        .setProductCode(sepaDetails.getProductCode())
                        .setBeneficiaryCountryName(sepaPaymentDataInterface.getBeneficiaryCountry())
                        .setBeneficiaryCountryIso(sepaPaymentDataInterface.getBeneficiaryCountryISO())
                        .setBeneficiaryAddress(sepaPaymentDataInterface.getBeneficiaryAddress());

            } else if (paymentType.equals(PAYMENT_FCY_NON_SEPA_RO) || paymentType.equals(PAYMENT_FCY_NON_SEPA_IT) ||
                    paymentType.equals(PAYMENT_FCY_BT_IT_RO) ||
                    paymentType.equals(PAYMENT_FCY_BT_IT_IT) ||
                    paymentType.equals(PAYMENT_FCY_BT_RO_RO) || paymentType.equals(PAYMENT_VICTORIA_BANK)
                || paymentType.equals(PAYMENT_FCY_BT_RO_IT)) {
                FTFeeTypeRequest.Builder builder = new FTFeeTypeRequest.Builder();
                baseFeeBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);

                String countryCode = null;
                String chargeBy;
                // For BT-to-BT foreign-currency types the bank country comes from the BIC and the
                // charge option is fixed; for the others both come from the user's form.
                if (paymentType.equals(PAYMENT_FCY_BT_RO_RO) || paymentType.equals(PAYMENT_FCY_BT_RO_IT) || paymentType.equals(PAYMENT_FCY_BT_IT_RO) || paymentType.equals(PAYMENT_FCY_BT_IT_IT)) {
                    if (bicDetails.getValue() != null) {
                        countryCode = bicDetails.getValue().getCountryCode();
                    }
                    chargeBy = "SHA";
                } else {
                    countryCode = ftPaymentDataInterface.getBeneficiaryBankCountryISO();
                    chargeBy = ftPaymentDataInterface.getChargeByWho();
                }

                if (bicDetails.getValue() != null) {
                    builder.setBankCity(bicDetails.getValue().getBankAddress3());
                }

                builder.setSourceAccountIban(sourceIban)
                        .setBeneficiaryAddress(ftPaymentDataInterface.getBeneficiaryAddress())
                        .setBeneficiaryCountry(ftPaymentDataInterface.getBeneficiaryCountry())
                        .setBeneficiaryCountryIso(ftPaymentDataInterface.getBeneficiaryCountryISO())
                        .setBeneficiaryBank(ftPaymentDataInterface.getBeneficiaryBank())
                        .setBeneficiaryBankCountry(ftPaymentDataInterface.getBeneficiaryBankCountry())
                        .setBeneficiaryBankCountryIso(countryCode)
                        .setUrgent(isUrgent)
                        .setChargeByWho(chargeBy)
                        .setRoutingNumber(ftPaymentDataInterface.getRoutingNumber());

                // Only BT destinations have a short account; the branch code is sent even when it
                // is null.
                if (destinationShortAccountNumber != null) {
                    builder.setDestShortAccount(destinationShortAccountNumber.getShortAccountNumber());
                }
                builder.setDestAccountBranch(destinationBranchCode);
            }
        }

        return baseFeeBuilder;
    }

    private void handleIBANLengthMismatch() {
        // Compares the raw string length with the country's expected length. For example, an
        // expected length of 24 and a 22-character IBAN post a mismatch carrying 24. With no IBAN
        // or no country info it posts the not-known event with 0.
        if (destinationIban == null || countryIBANInfo == null) {
            EventBus.getDefault().post(new OnIBANLengthNotKnown() {
                @Override
                public int ibanLength() {
                    return 0;
                }
            });
        } else {

            final int ibanLength = countryIBANInfo.getIbanLength();
            if (destinationIban.length() != ibanLength) {
                EventBus.getDefault().post(new OnIBANLengthMismatch() {
                    @Override
                    public int ibanLength() {
                        return ibanLength;
                    }
                });
            } else {
                EventBus.getDefault().post(new OnIBANLengthMatch() {
                    @Override
                    public int ibanLength() {
                        return ibanLength;
                    }
                });
            }
        }
    }

    private boolean isValidScheduling() {
        boolean validScheduling = (!isUrgent && !isInstantChecked);

        // A date counts as future only when it is after the end of the current day, so any time
        // today is not future.
        boolean isPlannedForFuture = calendar.getTime().after(new Date(DateUtils.getEndOfCurrentDayMilliseconds()));

        // urgent and instant payments can be neither recurrent nor scheduled for a future day
        validScheduling = (schedule.getPeriodicity() == null || validScheduling) &&
                (!isPlannedForFuture || validScheduling);


        // The future-day warning is checked last, so it replaces the recurrence warning when both
        // apply. For example, an urgent, recurring transfer dated next week shows the urgent
        // scheduled warning.
        String error = null;
        if (schedule.getPeriodicity() != null) {
            if (isUrgent) {
                error = context.getString(R.string.payment_transfers_urgent_recurrent_warning);
            } else if (isInstantChecked) {
                error = context.getString(R.string.payment_transfers_instant_recurrent_warning);
            }
        }
        if (isPlannedForFuture) {
            if (isUrgent) {
                error = context.getString(R.string.payment_transfers_urgent_scheduled_warning);
            } else if (isInstantChecked) {
                error = context.getString(R.string.payment_transfers_instant_scheduled_warning);
            }
        }
        if (!validScheduling) {
            EventBus.getDefault().post(new OnErrorEvent(error));
        }
        return validScheduling;
    }

    private BasePaymentFeeRequest.Builder setupPaymentBuilder(Schedule schedule) {
        // Same dispatch as setupFeeBuilder, with payment fields such as bank name, urgency and,
        // for instant, the transaction date. Unlike the fee path it does not refresh the order
        // number; it uses whatever emsOrderNumber holds. It then applies schedule, credit values
        // and beneficiary-saving data to any builder.
        BasePaymentFeeRequest.Builder baseFeeBuilder = null;
        String paymentType = this.paymentType.getValue();

        if (paymentType != null) {

            if (isInstantChecked) {
                InstantPaymentRequest.Builder instantBuilder = new InstantPaymentRequest.Builder();
                baseFeeBuilder = instantBuilder;
                setupBasePaymentBuilder(instantBuilder, paymentType);
                instantBuilder
                        .setPaymentType(PaymentViewModel.PAYMENT_INSTANT);

                if (PaymentsHelper.isEURCurrency(currency.getValue())) {
                    instantBuilder
                            .setProductCategory(sepaDetails.getCategoryTips())
                            .setProductCode(sepaDetails.getProductTips());
                } else {
                    instantBuilder
                            .setProductCategory(sepaDetails.getCategory())
                            .setProductCode(sepaDetails.getProduct());
                }

                instantBuilder
                        .setTransactionDate(FormatterClass.formatDateToServer(calendar.getTimeInMillis()));

            } else if (paymentType.equals(PAYMENT_BT_TO_BT_INTRA_RON) ||
                    paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE)) {


                PCPaymentRequest.Builder builder = new PCPaymentRequest.Builder();
                baseFeeBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                if (destinationShortAccountNumber != null) {
                    builder.setDestShortAccount(destinationShortAccountNumber.getShortAccountNumber());
                }
                builder.setBankName(destinationBankName)
                        .setOrderNumber(String.valueOf(emsOrderNumber.getValue()))
                        .setFiscalCode(pcPaymentDataInterface.getFiscalCode())
                        .setPaymentReference(pcPaymentDataInterface.getPaymentReference());
                builder.setUrgent(isUrgent);

            } else if (paymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK)) {


                SEPAPaymentRequest.Builder builder = new SEPAPaymentRequest.Builder();
                baseFeeBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                builder.setBankName(destinationBankName)
                        .setProductCategory(sepaDetails.getProductCategory())
                        .setProductCode(sepaDetails.getProductCode())
                        .setBeneficiaryCountryName(sepaPaymentDataInterface.getBeneficiaryCountry())
                        .setBeneficiaryCountryIso(sepaPaymentDataInterface.getBeneficiaryCountryISO())
                        .setBeneficiaryAddress(sepaPaymentDataInterface.getBeneficiaryAddress());

            } else if (paymentType.equals(PAYMENT_FCY_NON_SEPA_RO) ||
                    paymentType.equals(PAYMENT_FCY_NON_SEPA_IT) ||
                    paymentType.equals(PAYMENT_FCY_BT_IT_RO) ||
                    paymentType.equals(PAYMENT_FCY_BT_IT_IT) ||
                    paymentType.equals(PAYMENT_VICTORIA_BANK) ||
                    paymentType.equals(PAYMENT_FCY_BT_RO_RO)
                    || paymentType.equals(PAYMENT_FCY_BT_RO_IT)) {

                FTPaymentRequest.Builder builder = new FTPaymentRequest.Builder();
                baseFeeBuilder = builder;

                setupBasePaymentBuilder(builder, paymentType);

                String countryCode = null;
                String chargeBy;
                if (paymentType.equals(PAYMENT_FCY_BT_RO_RO) || paymentType.equals(PAYMENT_FCY_BT_RO_IT) || paymentType.equals(PAYMENT_FCY_BT_IT_RO) || paymentType.equals(PAYMENT_FCY_BT_IT_IT)) {
                    if (bicDetails.getValue() != null) {
                        countryCode = bicDetails.getValue().getCountryCode();
                    }
                    chargeBy = "SHA";
                } else {
                    countryCode = ftPaymentDataInterface.getBeneficiaryBankCountryISO();
                    chargeBy = ftPaymentDataInterface.getChargeByWho();
                }

                if (bicDetails.getValue() != null) {
                    builder.setBankCity(bicDetails.getValue().getBankAddress3());
                }

                builder.setSourceAccountIban(sourceIban)
                        .setBeneficiaryAddress(ftPaymentDataInterface.getBeneficiaryAddress())
                        .setBeneficiaryCountry(ftPaymentDataInterface.getBeneficiaryCountry())
                        .setBeneficiaryCountryIso(ftPaymentDataInterface.getBeneficiaryCountryISO())
                        .setBeneficiaryBank(ftPaymentDataInterface.getBeneficiaryBank())
                        .setBeneficiaryBankCountry(ftPaymentDataInterface.getBeneficiaryBankCountry())
                        .setBeneficiaryBankCountryIso(countryCode)
                        .setUrgent(isUrgent)
                        .setChargeByWho(chargeBy)
                        .setRoutingNumber(ftPaymentDataInterface.getRoutingNumber());

                if (destinationShortAccountNumber != null) {
                    builder.setDestShortAccount(destinationShortAccountNumber.getShortAccountNumber());
                }
                builder.setDestAccountBranch(destinationBranchCode);
            }
        }

        if (baseFeeBuilder != null) {
            baseFeeBuilder.setSchedule(schedule);

            if (schedule instanceof CustomScheduleObject) {
                baseFeeBuilder.notificationScheduledActive = ((CustomScheduleObject) schedule).isScheduleNotificationActive();
            }

            baseFeeBuilder.setCreditCurrency(currency.getValue())
                    .setCreditAmount(amount)
            ;

            // The save alias is set first, and the alias of a beneficiary picked from the list
            // then replaces it, so a picked beneficiary's alias wins.
            boolean saveToFavourites = favoriteBeneficiaryInterface.saveToFavourites();
            baseFeeBuilder.setSaveBeneficiary(saveToFavourites);
            if (saveToFavourites)
                baseFeeBuilder.setAlias(favoriteBeneficiaryInterface.getAlias());

            String aliasOfBeneficiarySelectedFromList = favoriteBeneficiaryInterface.getAliasOfBeneficiarySelectedFromList();
            baseFeeBuilder.setSelectedBeneficiaryBefore(!TextUtils.isEmpty(aliasOfBeneficiarySelectedFromList));
            if (!TextUtils.isEmpty(aliasOfBeneficiarySelectedFromList)) {
                baseFeeBuilder.setAlias(favoriteBeneficiaryInterface.getAliasOfBeneficiarySelectedFromList());
            }
        }

        return baseFeeBuilder;
    }

    @Override
    public void setNeedToIgnoreBeneficiaryUpdate(boolean ignoreUpdate) {
        this.needToIgnoreBeneficiaryUpdate = ignoreUpdate;
    }

    @Override
    public void onBeneficiaryShortNameSuccess(Call<BtBeneficiaryShortNameResponse> call, Response<BtBeneficiaryShortNameResponse> response) {
        final BtBeneficiaryShortNameResponse beneficiaryShortNameResponse = response.body();
        if (beneficiaryShortNameResponse != null && beneficiaryShortNameResponse.getResult() != null) {

            final BeneficiaryShortNameInfo beneficiaryShortNameInfo;

            if (beneficiaryShortNameResponse.getResult().isShowAbbrName() &&
                    beneficiaryShortNameResponse.getResult().isHasError() &&
                    !TextUtils.isEmpty(beneficiaryShortNameResponse.getResult().getErrorMessage())) {

                beneficiaryShortNameInfo = new BeneficiaryShortNameInfo(beneficiaryShortNameResponse.getResult().getErrorMessage(), true);
            } else if (beneficiaryShortNameResponse.getResult().isShowAbbrName() &&
                    !beneficiaryShortNameResponse.getResult().isHasError() &&
                    !TextUtils.isEmpty(beneficiaryShortNameResponse.getResult().getBeneficiaryShortName())) {

                beneficiaryShortNameInfo = new BeneficiaryShortNameInfo(beneficiaryShortNameResponse.getResult().getBeneficiaryShortName(), false);
            } else {
                beneficiaryShortNameInfo = null;
            }

            this.beneficiaryShortNameInfo.setValue(beneficiaryShortNameInfo);
        }

    }

    @Override
    public void onBeneficiaryShortNameFailed(String errorCode, ErrorObj errorMessageObj) {
    }
}
