/*
 * Drives a money-transfer form: it resolves the chosen source account and the typed beneficiary
 * IBAN through a chain of network lookups, sorts the transfer into one of the payment type
 * strings, and from that builds either a fee request or the final payment request. Most lookup
 * models are created with this object as their listener, so their results come back into the
 * on...Success and on...Failed callbacks. Those callbacks store the answer in a field or a
 * LiveData and often start the next lookup: short account number, then account-can-be-credited,
 * then SEPA details, then BIC details, bank status, countries and IBAN length. Results reach the
 * screen through the LiveData getters and through EventBus events such as OnErrorEvent. Callers
 * must call init and the setup...Interface methods first, pick a source account before entering an
 * IBAN, and load payment limits before amounts are classified, because later steps read that state
 * without setting it.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels;

import android.content.Context;
import android.text.TextUtils;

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
 * Implements the listener interface of every network model it creates directly, so one instance
 * receives all those callbacks and they share the mutable fields below. The exceptions are the
 * short account number and payment countries lookups, which take anonymous listeners so that
 * source and destination, or bank and beneficiary country lists, can be told apart. Each callback
 * may change several fields and then re-run classification, so the order in which responses arrive
 * affects the state a later step sees.
 */
public class PaymentViewModelFC14 extends ViewModel
        implements PaymentViewModelInterface, SepaDetailsModel.OnGetSepaDetailsInterface,
        BicDetailsModel.OnGetBicDetailsInterface,
        ROBankStatusModel.OnGetROBankStatusInterface,
        AccountCanBeCreditedModel.OnGetAccountCanBeCreditedInterface,
        CountryIbanInfoModel.OnGetCountryIbanInfoInterface,
        EMSOrderNumberModel.OnGetEMSOrderNumberInterface,
        PaymentFeeModel.OnGetPaymentFeeInterface,
        TransactionDateModel.OnGetTransactionDateInterface,
        ManageBeneficiariesModel.OnManageBeneficiaryInterface,
        FeesModel.FeeAmountListener,
        PaymentLimitsModel.OnGetPaymentLimitsInterface, GenericEMSResourceModel.GenericEMSResourceModelModelListener,
        BeneficiaryShortNameModel.OnBeneficiaryShortNameInterface {

    /**
     * Payment type identifiers. setupPaymentType and its helpers pick one of these and store it in
     * the paymentType LiveData. The builders then compare against them with equals to choose the
     * request subclass and pass the string on as the request's payment type.
     */
    public static final String PAYMENT_BT_TO_BT_INTRA_RON = "LocalTransfer";

    public static final String PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK = "ForeignCurrencyTransferSepa";

    public static final String PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE = "BudgetTransfers.LowValue";

    public static final String PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE = "BudgetTransfers.HighValue";

    public static final String PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE = "TransfersToLocalBank.LowValue";

    public static final String PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE = "TransfersToLocalBank.HighValue";

    public static final String PAYMENT_FCY_BT_RO_RO = "ForeignCurrencyTransfersBtToBt.RoRo";

    public static final String PAYMENT_FCY_BT_RO_IT = "ForeignCurrencyTransfersBtToBt.RoIt";

    public static final String PAYMENT_FCY_BT_IT_IT = "ForeignCurrencyTransfersBtToBt.ItIt";

    public static final String PAYMENT_FCY_BT_IT_RO = "ForeignCurrencyTransfersBtToBt.ItRo";

    public static final String PAYMENT_FCY_NON_SEPA_RO = "ForeignCurrencyTransfersNonSepa.Ro";

    public static final String PAYMENT_VICTORIA_BANK = "VictoriaBankPayment";

    public static final String PAYMENT_FCY_NON_SEPA_IT = "ForeignCurrencyTransfersNonSepa.It";

    /**
     * Compared case-insensitively by OnISOCountry to tell subscribers whether the selected bank
     * country is one of these two.
     */
    public static final String US_ISO_CODE = "US";

    public static final String CANADA_ISO_CODE = "CA";

    /**
     * Substring that checkBtAccountState looks for in the destination IBAN. The open or closed
     * flag from the short account lookup is applied only when the IBAN contains it.
     */
    public static final String BTRL = "BTRL";
    /**
     * Not produced by classification. The instant fee and payment builders write it over the
     * classified type after the base fields are set, so an instant request always carries this
     * type whatever paymentType holds.
     */
    private static final String PAYMENT_INSTANT = "InstantPayment";


    /**
     * Passed as the first argument to every model request. It stays -1 until init supplies the
     * caller's tag.
     */
    private int componentTag = -1;
    private Context context;
    private SetFavoriteBeneficiaryInterface favoriteBeneficiaryInterface;

    private SEPAPaymentDataInterface sepaPaymentDataInterface;

    private InstantPaymentDataInterface instantPaymentDataInterface;

    private PCPaymentDataInterface pcPaymentDataInterface;

    private FTPaymentDataInterface ftPaymentDataInterface;

    private MutableLiveData<BeneficiaryInterface> favouriteBeneficiary = new MutableLiveData<>();
    /**
     * Compared against the treasury and inter-bank thresholds during classification.
     * setupBasePaymentBuilder refreshes it from pcPaymentDataInterface before every request, and
     * reset sets it to zero.
     */
    private BigDecimal amount;
    private MutableLiveData<Boolean> canBeCredited = new MutableLiveData<>();
    private SepaDetailsResponse.Item sepaDetails;
    /**
     * Set only by onDateSelected. isValidScheduling, requestTransactionDate, setupPaymentRequest
     * and getProcessingDate read it, so a date must be selected before a commission or payment
     * request is made.
     */
    private Calendar calendar;
    private GenericEMSResourceResponse emsResources;

    private MutableLiveData<String> currency = new MutableLiveData<>();
    private ShortAccountNumberFromIbanResponse.Result destinationShortAccountNumber;
    private ShortAccountNumberFromIbanResponse.Result sourceShortAccountNumber;
    private CustomerProduct sourceAccount;
    private String sourceIban;
    private String destinationIban;
    /**
     * Only affects requestSaveBeneficiaryIfNeeded. When it is true and the user did not tick
     * save-to-favourites, the request sends a null save flag instead of false.
     */
    private boolean needToIgnoreBeneficiaryUpdate;
    private String bic;
    private boolean isSepa;
    private MutableLiveData<Boolean> supportsInstantPayment = new MutableLiveData<>();
    private MutableLiveData<Boolean> isOpenAccount = new MutableLiveData<>();
    private MutableLiveData<BeneficiaryShortNameInfo> beneficiaryShortNameInfo = new MutableLiveData<>();
    private MutableLiveData<BicDetailsResponse.Item> bicDetails = new MutableLiveData<>();
    private BigDecimal instantPaymentLimitAmount;
    private MutableLiveData<List<GetPaymentCountriesResponse.Item>> beneficiaryCountriesList = new MutableLiveData<>();
    private MutableLiveData<List<GetPaymentCountriesResponse.Item>> bankCountriesList = new MutableLiveData<>();
    private MutableLiveData<PaymentLimitsResponse> emsLimits = new MutableLiveData<>();
    /**
     * Set by onSelectedBankCountry and cleared by reset. While it is null, checkSameCountry always
     * reports a mismatch.
     */
    private String selectedBankCountryISOCode = null;
    private MutableLiveData<Boolean> isROBeneficiaryBankActive = new MutableLiveData<>();
    private EMSOrderNumberInterface emsOrderNumberInterface;
    private MutableLiveData<Long> emsOrderNumber = new MutableLiveData<>();
    /**
     * A non-null value acts as a blocking state: setupPaymentType clears the payment type instead
     * of classifying, and requestCommission re-posts the message instead of asking for fees. It is
     * cleared by reset and by a successful destination lookup.
     */
    private String errorMessage;
    private MutableLiveData<List<FeeTypeResponse.Item>> feeTypes = new MutableLiveData<>();
    private MutableLiveData<FeeResponse.Item> feeResponse = new MutableLiveData<>();
    private MutableLiveData<String> paymentType = new MutableLiveData<>();
    /**
     * Per-currency, per-customer-kind instant limits loaded by onGetPaymentLimitsSuccess.
     * getInstantLimit picks one of them by currency and the corporate flag.
     */
    private BigDecimal instantLimitRonIndividual;
    private BigDecimal instantLimitRonCorporate;
    private BigDecimal instantLimitEurIndividual;
    private BigDecimal instantLimitEurCorporate;
    private String sourceBranchCode;
    private String destinationBranchCode;
    /**
     * Receives the built payment request from setupPaymentRequest. Observers are notified only
     * when a builder matched the current payment type.
     */
    private MutableLiveData<BasePaymentFeeRequest> paymentRequest = new MutableLiveData<>();
    private TransactionDateResponse.Item transactionDate;
    private Schedule schedule;
    private boolean isInstantChecked;
    private boolean isUrgent;
    private String destinationBankName;
    /**
     * Upper bounds, exclusive, for the low-value treasury and low-value inter-bank types. They
     * stay null until onGetPaymentLimitsSuccess runs, so requestPaymentLimits must complete before
     * an amount is classified against them.
     */
    private BigDecimal treasuryPaymentLimitAmount;
    private BigDecimal interBankPaymentLimitAmount;
    private CountryIBANInfoResponse.Item countryIBANInfo;
    private BigDecimal maxLengthBeneficiaryNameSepa;
    private BigDecimal maxLengthBeneficiaryNameNonSepa;
    private BigDecimal maxLengthDescriptionTreasury;
    /**
     * Beneficiary ID returned by the last manage-beneficiary response.
     * requestSaveBeneficiaryIfNeeded uses it as the target ID when no favourite beneficiary is
     * selected, so a second save updates the same record.
     */
    private long lastBeneficiaryUpdated;

    /**
     * Sent as the tag of the OnErrorEvent posted when the limits request fails, so subscribers can
     * tell that failure from other errors.
     */
    public static final String LIMITS_SERVICE_FAIL_TAG = "LIMITS_SERVICE_FAIL_TAG";
    public static final String BENEFICIARIES_SERVICE_FAIL_TAG = "BENEFICIARIES_SERVICE_FAIL_TAG";

    public static final String PAYMENT_EMS_RESOURCE_MODULE = "JS";
    public static final String PAYMENT_EMS_RESOURCE_MODULE_1 = "TRXB0124";
    public static final String PAYMENT_EMS_RESOURCE_BEN_SHORT_NAME = "BenefShortName";
    public static final String PAYMENT_EMS_RESOURCE_BEN_SHORT_NAME_INFO_MESSAGE = "AbbrNameDisclaimer";
    public static final String PAYMENT_EMS_RESOURCE_INVALID_CNP = "BTCnpValidation";
    public static final String PAYMENT_EMS_RESOURCE_INVALID_FISCAL_CODE = "BTFiscalCodeValidation";
    public static final String PAYMENT_EMS_RESOURCE_ADDRESS_INFO = "InfoDisclaimer";

    /**
     * Sends a create-or-update beneficiary request built from the current destination, BIC and
     * currency, plus fields read from the FT and PC form interfaces. The result arrives in
     * onManageBeneficiarySuccess or onManageBeneficiaryFailed. setupFavouriteBeneficiaryInterface
     * and setupPaymentDataInterface must have been called first, because their interfaces are
     * dereferenced without checks.
     */
    @Override
    public void requestSaveBeneficiaryIfNeeded() {
        BaseModelClient<ManageBeneficiariesRequest, ManageBeneficiaryResponse> model = new ManageBeneficiariesModel(this);
        ManageBeneficiariesRequest manageBeneficiariesRequest = new ManageBeneficiariesRequest();
        manageBeneficiariesRequest.setAlias(favoriteBeneficiaryInterface.getAlias());
        manageBeneficiariesRequest.setCustomerID(SessionInformation.getSingleton().getUserProfileSelected().getCustomerId());
        // Because && binds tighter than ||, this reads (ignore and not ticked) or empty alias.
        // With ignore true, ticked false and alias "x", the flag is sent as null. With ignore
        // false, ticked false and alias "x", it is sent as false. An empty alias always gives
        // null.
        if (needToIgnoreBeneficiaryUpdate && !favoriteBeneficiaryInterface.saveToFavourites() || TextUtils.isEmpty(favoriteBeneficiaryInterface.getAlias())) {
            manageBeneficiariesRequest.setSaveBeneficiary(null);
        } else {
            manageBeneficiariesRequest.setSaveBeneficiary(favoriteBeneficiaryInterface.saveToFavourites());
        }
        // A selected favourite's ID wins. Otherwise the ID from the previous save is reused, which
        // is 0 before any save has returned.
        if (favouriteBeneficiary != null && favouriteBeneficiary.getValue() != null)
            manageBeneficiariesRequest.setBeneficiaryID(favouriteBeneficiary.getValue().getBeneficiaryId());
        else
            manageBeneficiariesRequest.setBeneficiaryID(lastBeneficiaryUpdated);
        // These fields come from the FT and PC interfaces whatever the current payment type is, so
        // a beneficiary saved from a SEPA or local transfer still takes its name, address and
        // fiscal code from those two forms.
        manageBeneficiariesRequest.setBeneficiaryName(ftPaymentDataInterface.getBeneficiaryName());
        manageBeneficiariesRequest.setIban(destinationIban);
        manageBeneficiariesRequest.setActive(true);
        manageBeneficiariesRequest.setCurrency(this.currency.getValue());
        manageBeneficiariesRequest.setBanksCountry(ftPaymentDataInterface.getBeneficiaryBankCountryISO());
        manageBeneficiariesRequest.setSWIFTCode(bic);
        manageBeneficiariesRequest.setBeneficiaryBankName(ftPaymentDataInterface.getBeneficiaryBank());
        manageBeneficiariesRequest.setRoutingTransit(ftPaymentDataInterface.getRoutingNumber());
        manageBeneficiariesRequest.setBeneficiaryAddress(ftPaymentDataInterface.getBeneficiaryAddress());
        manageBeneficiariesRequest.setBeneficiaryCountry(ftPaymentDataInterface.getBeneficiaryCountryISO());
        manageBeneficiariesRequest.setFiscalCode(pcPaymentDataInterface.getFiscalCode());
        model.requestData(componentTag, manageBeneficiariesRequest);
    }

    /**
     * Must run before any request or error message: componentTag tags every model call, and
     * context is used for every getString.
     */
    @Override
    public void init(Context context, int tag) {
        setContext(context);
        setComponentTag(tag);
    }

    /**
     * The four form interfaces are read later, during builder setup, instant-payment evaluation
     * and beneficiary saving, not copied here. Their current values at request time are what get
     * sent.
     */
    @Override
    public void setupPaymentDataInterface(SEPAPaymentDataInterface paymentSepaDataInterface,
                                          InstantPaymentDataInterface instantPaymentDataInterface,
                                          PCPaymentDataInterface pcPaymentDataInterface,
                                          FTPaymentDataInterface ftPaymentDataInterface) {

        this.sepaPaymentDataInterface = paymentSepaDataInterface;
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

    /**
     * First step of the flow. It stores the account, reads its IBAN and looks up its short account
     * number. That result supplies the branch code, the currency and sourceShortAccountNumber,
     * which the destination lookup later requires.
     */
    @Override
    public void setupSelectedSourceAccount(final CustomerProduct sourceAccount) {
        setSourceIban(sourceAccount);
        requestSourceShortAccount(sourceIban, new ShortAccountNumberModel.OnGetShortAccountNumberInterface() {
            @Override
            public void onGetShortAccountNumberSuccess(Call<ShortAccountNumberFromIbanResponse> call, Response<ShortAccountNumberFromIbanResponse> response) {
                // The currency reported by the short account lookup becomes the working currency,
                // and handleSepaSetup runs again because isSepa depends on whether that currency
                // is EUR.
                sourceShortAccountNumber = response.body().getResult();
                if (sourceShortAccountNumber != null) {
                    sourceBranchCode = sourceShortAccountNumber.getBranchCode();
                    currency.setValue(sourceShortAccountNumber.getCurrency());
                    handleSepaSetup();

                    // Switching to a non-RON source while a treasury destination is entered fails
                    // validation, and reset then drops the whole destination. Otherwise the
                    // payment is re-classified, but only when a destination has already been
                    // resolved.
                    if (!isValidForTreasuryPayment()) {
                        reset();
                    } else {
                        if (destinationIban != null && destinationShortAccountNumber != null) {
                            handlePossibleChangeInPaymentType();
                        }
                    }
                }
            }

            // On failure the working currency falls back to the account's own currency, so
            // currency-based rules still work. sourceShortAccountNumber stays null, which later
            // blocks the destination lookup and the non-SEPA branches.
            @Override
            public void onGetShortAccountNumberFailed(String message, ErrorObj errorObj) {
                sourceShortAccountNumber = null;
                currency.setValue(sourceAccount.getCurrency());
                EventBus.getDefault().post(
                        new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj))
                );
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
    public void requestEMSResources(List<GenericEMSResourceItem> emsRequestItems) {
        new GenericEMSResourceModel(this).getGenericEMSResource(componentTag, false, emsRequestItems);
    }

    /**
     * Entry point when the beneficiary IBAN changes. It clears all destination state, validates
     * treasury use, then looks up the destination short account number. An internal account
     * continues through a currency check and the account-can-be-credited step. Any other account
     * goes straight to the SEPA details lookup.
     */
    @Override
    public void setBeneficiaryIBAN(final String destinationIban) {
        // reset nulls the favourite, so it is captured first and restored only when its IBAN
        // equals the new one ignoring case. Picking a favourite and then editing the IBAN drops
        // the link.
        BeneficiaryInterface beneficiary = favouriteBeneficiary.getValue();
        reset();
        if (beneficiary != null && beneficiary.getBeneficiaryIban().equalsIgnoreCase(destinationIban))
            setFavouriteBeneficiary(beneficiary);

        setDestinationIban(destinationIban);

        // reset has just set sepaDetails to null, so this always falls back to
        // PaymentsHelper.isTreasuryAccount on the raw IBAN.
        boolean isTreasuryAccount = sepaDetails != null ? sepaDetails.getTreasuryAccount() : PaymentsHelper.isTreasuryAccount(destinationIban);
        if (isTreasuryAccount) {
            if (!isValidForTreasuryPayment()) {
                return;
            }
            // A treasury destination gets this fixed BIC before any lookup, so later
            // classification and BIC checks see it. A non-RON source stops here because
            // isValidForTreasuryPayment has already set and posted the error.
            setBic("TREZROBUXXX");
        }

        // requestDestinationShortAccountNumber dereferences sourceShortAccountNumber, so
        // setupSelectedSourceAccount must have succeeded before this call.
        requestDestinationShortAccountNumber(destinationIban, new ShortAccountNumberModel.OnGetShortAccountNumberInterface() {
            @Override
            public void onGetShortAccountNumberSuccess(Call<ShortAccountNumberFromIbanResponse> call, Response<ShortAccountNumberFromIbanResponse> response) {
                // A successful lookup clears any error left by a previous attempt, which lets
                // classification and requestCommission proceed again.
                resetErrorMessage();
                ShortAccountNumberFromIbanResponse body = response.body();
                destinationShortAccountNumber = body.getResult();
                destinationBranchCode = destinationShortAccountNumber.getBranchCode();
                // An internal destination must share the source currency; on a mismatch the flow
                // stops with the error set. Otherwise the open flag is checked, the currency
                // re-applied and account-can-be-credited requested, whose success then asks for
                // SEPA details.
                if (isBTDestinationIBAN()) {
                    if (isCurrencyMismatch()) return;

                    checkBtAccountState(destinationIban);
                    currency.setValue(sourceShortAccountNumber.getCurrency());

                    requestAccountCanBeCredited();
                } else {
                    checkBtAccountState(destinationIban);
                    requestSepaDetails();
                }
            }

            // The error is stored as well as posted. Until a later lookup succeeds or reset runs,
            // setupPaymentType keeps the type null and requestCommission only re-shows this
            // message.
            @Override
            public void onGetShortAccountNumberFailed(String message, ErrorObj errorObj) {
                destinationShortAccountNumber = null;
                String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj);
                setErrorMessage(visibleMessage, true);
            }
        });
    }

    @Override
    public void setBankName(String bankName) {
        this.destinationBankName = bankName;
    }

    /**
     * Takes the BIC from the beneficiary but starts no BIC details lookup. bicDetails keeps its
     * previous value until the destination flow or setBicCode refreshes it.
     */
    @Override
    public void setFavouriteBeneficiary(BeneficiaryInterface beneficiary) {
        setBic(beneficiary.getSwiftCode());
        favouriteBeneficiary.setValue(beneficiary);
    }

    /**
     * Re-classifies only when a destination IBAN is known, because the amount matters only for the
     * RON low-value and high-value choice. reset depends on this: it nulls destinationIban before
     * setting the amount to zero, so no classification runs during reset.
     */
    @Override
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
        if (destinationIban != null) {
            setupPaymentType();
        }
    }

    /**
     * Re-classifies with the new urgent flag and tells the screen why a faster option was lost.
     * Example: a EUR transfer classified as ForeignCurrencyTransferSepa, urgent ticked, now
     * becomes a non-SEPA type. If instant was supported, OnNonInstantDueToUrgentSelected is
     * posted, otherwise OnNonSEPADueToUrgentSelected. Any other urgent tick with instant supported
     * posts the non-instant event.
     */
    @Override
    public void onUrgentCheckedChanged(boolean isChecked) {
        this.isUrgent = isChecked;
        String previousPaymentType = paymentType.getValue();
        setupPaymentTypeByIsUrgent();
        // supportsInstantPayment is read after re-classification, and setPaymentType may have just
        // updated it through setupInstantPayment, so the new type's instant support decides which
        // event is posted.
        if (this.isUrgent && previousPaymentType != null && previousPaymentType.equalsIgnoreCase(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK) && isPaymentTypeNonSEPA()) {
            if (supportsInstantPayment.getValue() != null && supportsInstantPayment.getValue()) {
                EventBus.getDefault().post(new OnNonInstantDueToUrgentSelected() {
                });

            } else {
                EventBus.getDefault().post(new OnNonSEPADueToUrgentSelected() {
                });
            }
        } else if (isUrgent && (supportsInstantPayment.getValue() != null && supportsInstantPayment.getValue())) {
            EventBus.getDefault().post(new OnNonInstantDueToUrgentSelected() {
            });
        }
    }

    /**
     * Only stores the flag and does not re-classify. It takes effect in the builders, which then
     * build an instant request, and in the scheduling and transaction-date checks.
     */
    @Override
    public void onInstantCheckedChanged(boolean isInstantChecked) {
        this.isInstantChecked = isInstantChecked;
    }

    /**
     * A manually entered BIC replaces the current one and starts a BIC details lookup. An empty
     * BIC clears bicDetails instead of calling the service.
     */
    @Override
    public void setBicCode(String bicCode) {
        setBic(bicCode);
        requestBicDetails();
    }

    /**
     * Stores the selected country before checkSameCountry so the comparison uses it. It then posts
     * the country event, requests IBAN length info and, when no BIC details exist, fee types for
     * that country.
     */
    @Override
    public void onSelectedBankCountry(GetPaymentCountriesResponse.Item selectedBankCountry) {
        selectedBankCountryISOCode = selectedBankCountry.getIsoCode();
        checkSameCountry();

        handleBankCountry(selectedBankCountry.getIsoCode());
    }

    @Override
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Clears destination-side state only. Source account, currency, limits, calendar, transaction
     * date and order number are kept. paymentType is set directly rather than through
     * setPaymentType, so setupInstantPayment does not run, and supportsInstantPayment is forced to
     * false just above it.
     */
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
        setAmount(BigDecimal.ZERO);
        supportsInstantPayment.setValue(false);
        beneficiaryCountriesList.setValue(null);
        bankCountriesList.setValue(null);
        selectedBankCountryISOCode = null;
        isROBeneficiaryBankActive.setValue(true);
        feeTypes.setValue(null);
        feeResponse.setValue(null);
        paymentType.setValue(null);
        countryIBANInfo = null;
        schedule = null;
        isInstantChecked = false;
        isUrgent = false;
        resetErrorMessage();
    }

    /**
     * Fee request gate: a stored error is re-posted and stops it, and invalid scheduling stops it
     * with its own message. A null builder means the current type matched no branch, and a generic
     * error is shown. The fee result comes back in onGetFeeAmountSuccess or onGetFeeAmountFailed.
     */
    @Override
    public void requestCommission() {
        if (checkIfErrorAndDisplayIt()) return;

        if (isValidScheduling()) {
            BaseModelClient<BasePaymentFeeRequest, FeeResponse> model = new FeesModel(this);
            BasePaymentFeeRequest.Builder requestBuilder = setupFeeBuilder();
            if (requestBuilder != null) {
                model.requestData(componentTag, requestBuilder.build());
            } else {
                setErrorMessage(context.getString(R.string.error_generic_server_error_message), true);
            }
        }
    }

    /**
     * For the local, treasury and SEPA non-instant types the server transaction date is fetched
     * first, and onGetTransactionDateSuccess then builds the request. For other types the request
     * is built at once. If a date is needed but calendar is null, nothing is sent and
     * paymentRequest is not updated.
     */
    @Override
    public void buildPaymentRequest(Schedule schedule) {
        this.schedule = schedule;
        if (!checkAndRequestTransactionDateIfNeeded()) {
            setupPaymentRequest();
        }
    }

    /**
     * Pushes the order number currently held by emsOrderNumberInterface to the service.
     */
    @Override
    public void updateEMSOrderNumberIfNeeded() {
        requestUpdateOrderNumber();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setComponentTag(int componentTag) {
        this.componentTag = componentTag;
    }

    /**
     * The IBAN is read from the account's extended properties under the "IBAN" key through
     * AccountsHelper. The account object is kept so its currency can serve as a fallback if the
     * short account lookup fails.
     */
    private void setSourceIban(CustomerProduct sourceAccount) {
        this.sourceAccount = sourceAccount;
        sourceIban = AccountsHelper.getValuefromExtendedPropertiesDefaultName(sourceAccount.getExtendedProperties(),
                "IBAN");
    }

    private void setDestinationIban(String destinationIban) {
        this.destinationIban = destinationIban;
    }

    /**
     * A non-empty short account result for the destination marks it as an internal account. A null
     * result, after a failed lookup or a reset, counts as external.
     */
    private boolean isBTDestinationIBAN() {
        return destinationShortAccountNumber != null && !destinationShortAccountNumber.isEmpty();
    }

    /**
     * Updates isOpenAccount only when the lookup reported an open flag and the IBAN contains BTRL.
     * Otherwise it keeps the true value set by reset.
     */
    private void checkBtAccountState(String iban) {
        if (destinationShortAccountNumber != null && destinationShortAccountNumber.getIsOpen() != null) {
            if (iban != null && iban.contains(BTRL)) {
                isOpenAccount.setValue(destinationShortAccountNumber.getIsOpen());
            }
        }
    }

    /**
     * Needs SEPA details flagged for this bank and a source currency that PaymentsHelper accepts
     * for it. Without SEPA details it is always false, so setPaymentTypeToNONSEPA falls through to
     * the IT or RO non-SEPA type.
     */
    private boolean isVictoriaBankPayment() {
        return sepaDetails != null && sourceAccount != null &&
                sepaDetails.getVictoriaBank() && PaymentsHelper.isVictoriaBankValidCurrency(sourceAccount.getCurrency());
    }

    /**
     * The result lands in onGetBicDetailsSuccess, which re-classifies and starts the bank status,
     * country and IBAN info steps.
     */
    private void requestBicDetails() {
        if (!TextUtils.isEmpty(bic)) {
            new BicDetailsModel(this).requestData(componentTag, new BicDetailsRequest(bic));
        } else {
            bicDetails.setValue(null);
        }
    }

    /**
     * When SEPA details carry bank data, a BicDetailsResponse.Item is built from them instead of
     * calling the BIC service, with the three address fields left empty. That is why bank city is
     * empty on FT requests in this path. The same follow-up steps as onGetBicDetailsSuccess run,
     * plus the beneficiary short name request.
     */
    private void handleBicDetails() {
        if (sepaDetails != null && !sepaDetails.isEmptyFC14()) {
            BicDetailsResponse.Item item = new BicDetailsResponse.Item(sepaDetails.getBicCode(),
                    sepaDetails.getBankName(), "", "", "", sepaDetails.getBankCountryCode());
            bicDetails.setValue(item);
            handlePossibleChangeInPaymentType();
            requestRomanianBankStatus();
            checkSameCountry();
            handleBankCountry(item.getCountryCode());
            requestBeneficiaryShortName();
        } else {
            // Without usable SEPA details the BIC service is asked with the current BIC, for
            // example the fixed treasury BIC. If the details are null, errorMessage is posted
            // through NetworkErrorManagement, and it may itself be null at this point.
            requestBicDetails();
            if (sepaDetails == null) {
                EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, null)));
            }
        }
    }

    private void requestCountryIbanInfo(String isoCountryCode) {
        new CountryIbanInfoModel(this).requestData(componentTag, new CountryIBANInfoRequest(isoCountryCode));
    }

    /**
     * Uses the source branch code from the source lookup together with the destination IBAN. The
     * result is handled in onGetSepaDetailsSuccess.
     */
    private void requestSepaDetails() {
        new SepaDetailsModel(this).requestData(componentTag, new SepaDetailsRequest(destinationIban, sourceBranchCode));
    }

    /**
     * The destination lookup sends the source short account number with the IBAN, while the source
     * lookup sends null in that position. The two callers pass separate anonymous listeners, so
     * the results cannot be mixed up.
     */
    private void requestDestinationShortAccountNumber(String iban, ShortAccountNumberModel.OnGetShortAccountNumberInterface onGetShortAccountNumberInterface) {
        new ShortAccountNumberModel(onGetShortAccountNumberInterface).requestData(componentTag, new ShortAccountNumberFromIbanRequest(iban, sourceShortAccountNumber.getShortAccountNumber()));
    }

    private void requestSourceShortAccount(String iban, ShortAccountNumberModel.OnGetShortAccountNumberInterface onGetShortAccountNumberInterface) {
        new ShortAccountNumberModel(onGetShortAccountNumberInterface).requestData(componentTag, new ShortAccountNumberFromIbanRequest(iban, null));
    }

    /**
     * Bank status is asked only for BICs that BicDetailsResponse.Item reports as Romanian. For
     * other banks isROBeneficiaryBankActive keeps its last value, true after reset.
     */
    private void requestRomanianBankStatus() {
        BicDetailsResponse.Item bicDetails = this.bicDetails.getValue();
        if (bicDetails != null && bicDetails.isRomanianBIC()) {
            new ROBankStatusModel(this).requestData(componentTag, new CheckROBankStatusRequest(bicDetails.getBicCode()));
        }
    }

    /**
     * The country code from the current BIC details goes in as the last argument, null when none
     * are known. Source and destination currencies are sent as null when their lookups have not
     * succeeded.
     */
    private void requestBeneficiaryShortName() {
        String digitCode = null;
        if (bicDetails != null && bicDetails.getValue() != null && bicDetails.getValue().getCountryCode() != null) {
            digitCode = bicDetails.getValue().getCountryCode();
        }
        BaseModelClient<RequestBtBeneficiaryShortName, BtBeneficiaryShortNameResponse> model = new BeneficiaryShortNameModel(this);
        model.requestData(componentTag, new RequestBtBeneficiaryShortName(null, destinationIban
                , sourceShortAccountNumber != null ? sourceShortAccountNumber.getShortAccountNumber() : null
                , sourceShortAccountNumber != null ? sourceShortAccountNumber.getCurrency() : null
                , destinationShortAccountNumber != null ? destinationShortAccountNumber.getCurrency() : null
                , isBTDestinationIBAN(), digitCode));
    }

    /**
     * Uses the destination account type from the short account result. The caller only reaches
     * here on the internal-destination path, where that result is non-null.
     */
    private void requestAccountCanBeCredited() {
        new AccountCanBeCreditedModel(this).requestData(componentTag, new AccountCanBeCreditedRequest(destinationShortAccountNumber.getAccountType()));
    }

    /**
     * Fee types depend on both the bank country and the current working currency. The result
     * replaces feeTypes in onGetPaymentFeeSuccess.
     */
    private void requestFeeType(String countryIsoCode) {
        PaymentFeeModel model = new PaymentFeeModel(this);
        model.requestData(componentTag, new FeeTypeRequest(countryIsoCode, currency.getValue()));
    }

    /**
     * The date sent is the user's selected date formatted by FormatterClass, along with the
     * destination account type (null for external accounts) and the current payment type. Without
     * a selected date no request is sent.
     */
    private void requestTransactionDate() {
        BaseModelClientInterface<TransactionDateRequest> model = new TransactionDateModel(this);
        if (calendar != null) {
            String destinationAccountType = null;
            if (destinationShortAccountNumber != null) {
                destinationAccountType = destinationShortAccountNumber.getAccountType();
            }
            model.requestData(componentTag, new TransactionDateRequest(
                    FormatterClass.formatDateToServer(calendar.getTimeInMillis()),
                    destinationAccountType, paymentType.getValue()));
        }
    }

    private void requestCountryNameByCountryCode(String countryCode, PaymentCountriesModel.OnGetPaymentCountriesInterface onGetPaymentCountriesInterface) {
        new PaymentCountriesModel(onGetPaymentCountriesInterface).requestData(componentTag, new GetPaymentCountriesRequest(countryCode));
    }

    /**
     * The bank country list is narrowed to the BIC's country only when SEPA details exist and BIC
     * details are known. Otherwise null is passed, the same argument
     * requestAllBeneficiaryCountries uses.
     */
    private void requestBankCountry() {
        String bankCountryISOCode = null;
        BicDetailsResponse.Item bic = bicDetails.getValue();
        if (hasSepaDetails() && bic != null) {
            bankCountryISOCode = bic.getCountryCode();
        }
        requestBankCountry(bankCountryISOCode);
    }

    private void requestBankCountry(String bankCountryISOCode) {
        requestCountryNameByCountryCode(bankCountryISOCode,
                new PaymentCountriesModel.OnGetPaymentCountriesInterface() {
                    @Override
                    public void onGetPaymentCountriesSuccess(Call<GetPaymentCountriesResponse> call, Response<GetPaymentCountriesResponse> response) {
                        // A success replaces the whole list, and a failure clears it to null
                        // without posting an error.
                        bankCountriesList.setValue(response.body().getResult().getItems());
                    }

                    @Override
                    public void onGetPaymentCountriesFailed(String message, ErrorObj errorObj) {
                        bankCountriesList.setValue(null);
                    }
                });
    }

    private void requestAllBeneficiaryCountries() {
        requestBeneficiaryCountry(null);
    }

    private void requestBeneficiaryCountry(String beneficiaryCountryISOCode) {
        requestCountryNameByCountryCode(beneficiaryCountryISOCode,
                new PaymentCountriesModel.OnGetPaymentCountriesInterface() {
                    @Override
                    public void onGetPaymentCountriesSuccess(Call<GetPaymentCountriesResponse> call, Response<GetPaymentCountriesResponse> response) {
                        beneficiaryCountriesList.setValue(response.body().getResult().getItems());
                    }

                    @Override
                    public void onGetPaymentCountriesFailed(String message, ErrorObj errorObj) {
                        beneficiaryCountriesList.setValue(null);
                    }
                });
    }

    /**
     * Stores the number in the LiveData that both fee and payment builders turn into a string for
     * the order number field.
     */
    private void setOrderNumber(long orderNumber) {
        emsOrderNumber.setValue(orderNumber);
    }

    /**
     * Copies the number from emsOrderNumberInterface into the LiveData and sends that value to the
     * update endpoint.
     */
    private void requestUpdateOrderNumber() {
        setOrderNumber(emsOrderNumberInterface.getEMSOrderNumber());
        EMSOrderNumberModel model = new EMSOrderNumberModel(this);
        long orderNumber = 1;
        if (emsOrderNumber != null && emsOrderNumber.getValue() != null) {
            orderNumber = emsOrderNumber.getValue();
        }
        model.updateEMSOrderNumber(componentTag, new EMSOrderNumberRequest(orderNumber));
    }

    /**
     * Example: source EUR and internal destination RON gives a stored and posted error and a null
     * payment type, so the caller stops before can-be-credited. The compare ignores case.
     */
    private boolean isCurrencyMismatch() {
        if (destinationShortAccountNumber != null && !destinationShortAccountNumber.getCurrency().equalsIgnoreCase(sourceShortAccountNumber.getCurrency())) {
            setErrorMessage(context.getString(R.string.payment_transfers_select_correct_currency_account), true);
            setPaymentType(null);
            return true;
        }
        return false;
    }

    /**
     * Returns whether a transaction date request was issued. Instant payments never need it: their
     * builder sets the date directly. FX and non-SEPA types are also excluded, so they are built
     * at once.
     */
    private boolean checkAndRequestTransactionDateIfNeeded() {
        String currentPaymentType = paymentType.getValue();
        boolean needToCheckTransactionDate = !isInstantChecked && currentPaymentType != null && (currentPaymentType.equals(PAYMENT_BT_TO_BT_INTRA_RON) ||
                currentPaymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE) || currentPaymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE)
                || currentPaymentType.equals(PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE)
                || currentPaymentType.equals(PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE)
                || currentPaymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK));

        if (needToCheckTransactionDate) requestTransactionDate();

        return needToCheckTransactionDate;
    }

    /**
     * Any non-treasury destination passes. A treasury destination needs a RON working currency,
     * otherwise the error is stored and posted and the type cleared. Example: a treasury IBAN with
     * a EUR source fails.
     */
    private boolean isValidForTreasuryPayment() {
        String sourceCurrency = currency.getValue();
        boolean isTreasuryAccount = sepaDetails != null ? sepaDetails.getTreasuryAccount() : PaymentsHelper.isTreasuryAccount(destinationIban);
        boolean isValid = !isTreasuryAccount || PaymentsHelper.isRONCurrency(sourceCurrency);
        if (!isValid) {
            setErrorMessage(context.getString(R.string.payment_transfers_select_ron_account), true);
            setPaymentType(null);
        }
        return isValid;
    }

    /**
     * Decision order: a stored error gives null. An internal destination is decided by source
     * country and BIC, so an RO source with an RO BTRL BIC gives LocalTransfer in RON or
     * ForeignCurrencyTransfersBtToBt.RoRo otherwise. Any case not settled there falls to the
     * currency rules below. Requires sourceShortAccountNumber when the destination is internal.
     */
    private void setupPaymentType() {
        String sourceCurrency = currency.getValue();
        if (existsAnErrorMessage()) {
            setPaymentType(null);
            return;
        } else if (isBTDestinationIBAN()) { // Check if the destination account is a BT internal account
            if (sourceShortAccountNumber.isBtItalyAccount()) { // check if the source account is from BT Italy
                if (PaymentsHelper.isBTRLROBic(bic)) {
                    setPaymentType(PAYMENT_FCY_BT_IT_RO);
                    return;
                } else if (PaymentsHelper.isBTRLITBic(bic)) {
                    setPaymentType(PAYMENT_FCY_BT_IT_IT);
                    return;
                }
            } else if (sourceShortAccountNumber.isBTRomaniaAccount()) { // Check if source account is from BT Romania
                if (PaymentsHelper.isBTRLROBic(bic)) { // check for Romanian SWIFT code
                    if (!PaymentsHelper.isRONCurrency(sourceCurrency)) { // check if the source account is not in RON
                        setPaymentType(PAYMENT_FCY_BT_RO_RO);
                    } else {
                        setPaymentType(PAYMENT_BT_TO_BT_INTRA_RON);
                    }
                    return;
                } else if (PaymentsHelper.isBTRLITBic(bic)) { // check for Italian SWIFT code
                    setPaymentType(PAYMENT_FCY_BT_RO_IT);
                    return;
                }
            }
        }

        // Reached for external destinations and for internal ones whose BIC matched neither BTRL
        // helper. Non-RON currencies go to the SEPA or non-SEPA choice, and RON goes to the
        // amount-based choice.
        if (!PaymentsHelper.isRONCurrency(sourceCurrency)) {
            setupPaymentTypeSEPAOrNonSEPA();
        } else {
            setupPaymentTypeForRONCurrencyByAmount();
        }
    }

    private void setupPaymentTypeByIsUrgent() {
        // Urgency only affects non-internal rules; the error and internal-destination checks of
        // setupPaymentType still apply first.
        setupPaymentType();
    }

    /**
     * An internal destination with a BTRL BIC is a plain internal RON transfer whatever the
     * amount. Everything else goes to the treasury or local-bank split. Its RON check repeats the
     * caller's, so non-RON currencies set nothing here.
     */
    private void setupPaymentTypeForRONCurrencyByAmount() {
        String sourceCurrency = currency.getValue();
        if (PaymentsHelper.isRONCurrency(sourceCurrency)) {
            if (isBTDestinationIBAN() && PaymentsHelper.isBTRLBic(bic)) {
                setPaymentType(PAYMENT_BT_TO_BT_INTRA_RON);
            } else {
                setupPaymentTypeForTreasuryOrLocalBank();
            }
        }
    }


    /**
     * Low value needs the amount strictly below the limit and urgent unticked. Example with a
     * limit of 50000: 49999.99 gives LowValue, while 50000 or any urgent amount gives HighValue. A
     * RON transfer to a non-Romanian, non-BTRL bank falls back to non-SEPA. The limits and amount
     * must be non-null here.
     */
    private void setupPaymentTypeForTreasuryOrLocalBank() {
        String sourceCurrency = currency.getValue();
        BicDetailsResponse.Item bicDetails = this.bicDetails.getValue();

        if (PaymentsHelper.isRONCurrency(sourceCurrency)) { // Check if the account is in RON
            if (sourceShortAccountNumber != null && sourceShortAccountNumber.isBTRomaniaAccount()) { // Check if the account is from BT Romania
                boolean isTreasuryAccount = sepaDetails != null ? sepaDetails.getTreasuryAccount() : PaymentsHelper.isTreasuryAccount(destinationIban);
                if (isTreasuryAccount) { // Check if the beneficiary account is a treasury account
                    if (amount.compareTo(treasuryPaymentLimitAmount) < 0 && !isUrgent) {
                        setPaymentType(PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE);
                    } else {
                        setPaymentType(PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE);
                    }
                } else if (!PaymentsHelper.isBTRLBic(bic) && bicDetails != null && bicDetails.isRomanianBIC()) {
                    if (amount.compareTo(interBankPaymentLimitAmount) < 0 && !isUrgent) {
                        setPaymentType(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE);
                    } else {
                        setPaymentType(PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE);
                    }
                } else {
                    setPaymentTypeToNONSEPA();
                }
            } else {
                setPaymentTypeToNONSEPA();
            }
        }
    }

    /**
     * Example: EUR with isSepa true and not urgent gives ForeignCurrencyTransferSepa. USD, or EUR
     * with urgent ticked, goes to non-SEPA. isSepa comes from handleSepaSetup.
     */
    private void setupPaymentTypeSEPAOrNonSEPA() {
        String sourceCurrency = currency.getValue();
        if (PaymentsHelper.isEURCurrency(sourceCurrency) && isSepa && !isUrgent) {
            setPaymentType(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK);
        } else {
            setPaymentTypeToNONSEPA();
        }
    }

    /**
     * Sets nothing while the source short account number is unknown, so the previous payment type
     * stays.
     */
    private void setPaymentTypeToNONSEPA() {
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

    /**
     * Every classification re-evaluates instant support, because that support depends on the type.
     */
    private void setPaymentType(String paymentType) {
        this.paymentType.setValue(paymentType);
        setupInstantPayment();
    }

    /**
     * Order matters: the details are stored first, handleSepaSetup recomputes BIC and isSepa from
     * them, and handleBicDetails fills BIC details. The final re-classification then sees the new
     * isSepa, BIC and BIC details together.
     */
    private void handleSepaDetailsResponse(SepaDetailsResponse.Item response) {
        sepaDetails = response;
        handleSepaSetup();
        handleBicDetails();
        handlePossibleChangeInPaymentType();
    }

    private void setBic(String bic) {
        this.bic = bic;
    }

    private void setIsSepa(boolean isSepa) {
        this.isSepa = isSepa;
    }

    private boolean existsAnErrorMessage() {
        return errorMessage != null;
    }

    private boolean checkIfErrorAndDisplayIt() {
        boolean hasErrors = existsAnErrorMessage();
        if (hasErrors) {
            EventBus.getDefault().post(new OnErrorEvent(errorMessage));
        }
        return hasErrors;
    }

    private void resetErrorMessage() {
        setErrorMessage(null);
    }

    private void setErrorMessage(String errorMessage) {
        setErrorMessage(errorMessage, false);
    }

    private void setErrorMessage(String errorMessage, boolean shouldPost) {
        this.errorMessage = errorMessage;
        if (shouldPost) {
            EventBus.getDefault().post(new OnErrorEvent(errorMessage));
        }
    }


    /**
     * Takes the BIC from SEPA details, replacing the one the user typed or the treasury BIC. For a
     * BTRL BIC, RO or IT, SEPA eligibility is just a EUR currency. For other banks it also needs
     * the SEPA flag. Empty details leave both BIC and isSepa unchanged.
     */
    private void handleSepaSetup() {
        if (sepaDetails != null && !sepaDetails.isEmptyFC14()) {
            setBic(sepaDetails.getBicCode());
            boolean isEURCurrency = PaymentsHelper.isEURCurrency(currency.getValue());
            if (PaymentsHelper.isBTRLROBic(bic) || PaymentsHelper.isBTRLITBic(bic)) {
                setIsSepa(isEURCurrency);
            } else {
                setIsSepa(sepaDetails.getSepa() && isEURCurrency);
            }
        }
    }

    /**
     * LowValue transfers to another Romanian bank use the RON instant flag, while any other type
     * in EUR uses the EUR flag, and both need the form amount within the instant limit. Other
     * cases leave the value unchanged. The amount is read from pcPaymentDataInterface, not from
     * the amount field.
     */
    private void setupInstantPayment() {
        String currentPaymentType = paymentType.getValue();
        if (sepaDetails != null) {
            if (currentPaymentType != null && currentPaymentType.equalsIgnoreCase(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE)) {
                boolean supportsInstantPayment = isValidInstantPaymentAmount(pcPaymentDataInterface.getAmount()) && sepaDetails.getInstantRON();
                this.supportsInstantPayment.setValue(supportsInstantPayment);
            } else if (PaymentsHelper.isEURCurrency(currency.getValue())) {
                boolean supportsInstantPayment = isValidInstantPaymentAmount(pcPaymentDataInterface.getAmount()) && sepaDetails.getInstantEUR();
                this.supportsInstantPayment.setValue(supportsInstantPayment);
            }
        }
    }

    /**
     * Fills the fields common to every request. setAmount first syncs the amount field with the
     * form and may re-classify and change paymentType, but the caller has already captured the
     * type string and passes it in. Credit currency and amount always equal the debit ones.
     */
    private void setupBasePaymentBuilder(BasePaymentFeeRequest.Builder baseBuilder, String paymentType) {
        setAmount(pcPaymentDataInterface.getAmount());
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

    /**
     * The order number is refreshed before the builder is chosen. Instant takes precedence over
     * the classified type. PC types add order number, fiscal code, reference and urgency, SEPA
     * adds product codes and beneficiary country, and FX and non-SEPA types build an FT request.
     * Returns null when the type is null or matches no list.
     */
    private BasePaymentFeeRequest.Builder setupFeeBuilder() {
        //update OrderNumber when request is made
        setOrderNumber(emsOrderNumberInterface.getEMSOrderNumber());
        String paymentType = this.paymentType.getValue();
        BasePaymentFeeRequest.Builder baseBuilder = null;
        if (paymentType != null) {
            if (isInstantChecked) {
                InstantFeesRequest.Builder builder = new InstantFeesRequest.Builder();
                baseBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                builder.setPaymentType(PAYMENT_INSTANT);
                // EUR instant payments take the product category and code from the Tips fields of
                // SEPA details, and other currencies from the plain fields. Both need sepaDetails,
                // which is null until the SEPA lookup succeeds.
                if (PaymentsHelper.isEURCurrency(currency.getValue())) {
                    builder.setProductCategory(sepaDetails.getCategoryTips())
                            .setProductCode(sepaDetails.getProductTips());
                } else {
                    builder.setProductCategory(sepaDetails.getCategory())
                            .setProductCode(sepaDetails.getProduct());
                }
            } else if (paymentType.equals(PAYMENT_BT_TO_BT_INTRA_RON) ||
                    paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE)) {
                PCFeeTypeRequest.Builder builder = new PCFeeTypeRequest.Builder();
                baseBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                builder.setOrderNumber(String.valueOf(emsOrderNumber.getValue()))
                        .setFiscalCode(pcPaymentDataInterface.getFiscalCode())
                        .setPaymentReference(pcPaymentDataInterface.getPaymentReference()).setUrgent(isUrgent);
            } else if (paymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK)) {
                SEPAFeeTypeRequest.Builder builder = new SEPAFeeTypeRequest.Builder();
                baseBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                builder.setProductCategory(sepaDetails.getProductCategory())
                        .setProductCode(sepaDetails.getProductCode())
                        .setBeneficiaryCountryName(sepaPaymentDataInterface.getBeneficiaryCountry())
                        .setBeneficiaryCountryIso(sepaPaymentDataInterface.getBeneficiaryCountryISO())
                        .setBeneficiaryAddress(sepaPaymentDataInterface.getBeneficiaryAddress());
            } else if (paymentType.equals(PAYMENT_FCY_NON_SEPA_RO) ||
                    paymentType.equals(PAYMENT_FCY_NON_SEPA_IT) ||
                    paymentType.equals(PAYMENT_FCY_BT_IT_IT) ||
                    paymentType.equals(PAYMENT_FCY_BT_IT_RO) || paymentType.equals(PAYMENT_FCY_BT_RO_RO) ||
                    paymentType.equals(PAYMENT_VICTORIA_BANK) || paymentType.equals(PAYMENT_FCY_BT_RO_IT)) {
                FTFeeTypeRequest.Builder builder = new FTFeeTypeRequest.Builder();
                setupBasePaymentBuilder(builder, paymentType);
                String chargeByWho;
                String beneficiaryBankCountryIso = null;
                // For internal FX types the charge option is fixed to "SHA" and the bank country
                // comes from the BIC details. For non-SEPA types both come from what the user
                // chose on the FT form.
                if (paymentType.equals(PAYMENT_FCY_BT_RO_RO) || paymentType.equals(PAYMENT_FCY_BT_RO_IT) || paymentType.equals(PAYMENT_FCY_BT_IT_RO) || paymentType.equals(PAYMENT_FCY_BT_IT_IT)) {
                    chargeByWho = "SHA";
                    if (bicDetails.getValue() != null) {
                        beneficiaryBankCountryIso = bicDetails.getValue().getCountryCode();
                    }
                } else {
                    chargeByWho = ftPaymentDataInterface.getChargeByWho();
                    beneficiaryBankCountryIso = ftPaymentDataInterface.getBeneficiaryBankCountryISO();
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
                        .setBeneficiaryBankCountryIso(beneficiaryBankCountryIso)
                        .setUrgent(isUrgent)
                        .setChargeByWho(chargeByWho)
                        .setRoutingNumber(ftPaymentDataInterface.getRoutingNumber());
                if (destinationShortAccountNumber != null) {
                    builder.setDestShortAccount(destinationShortAccountNumber.getShortAccountNumber());
                }
                builder.setDestAccountBranch(destinationBranchCode);
                baseBuilder = builder;
            }
        }
        return baseBuilder;
    }

    /**
     * Posts one of three events from the country's expected length. Example: expected 24 and a
     * 22-character IBAN posts a mismatch carrying 24, and 24 characters posts a match. Without a
     * destination IBAN or country info, the not-known event carries 0.
     */
    private void handleIBANLengthMismatch() {
        if (destinationIban != null && countryIBANInfo != null) {
            int ibanLength = countryIBANInfo.getIbanLength();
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
        } else {
            EventBus.getDefault().post(new OnIBANLengthNotKnown() {
                @Override
                public int ibanLength() {
                    return 0;
                }
            });
        }
    }

    /**
     * True only when the SEPA lookup returned an item that isEmptyFC14 does not treat as empty.
     * This is the same test handleBicDetails and handleSepaSetup use.
     */
    @Override
    public boolean hasSepaDetails() {
        return sepaDetails != null && !sepaDetails.isEmptyFC14();
    }

    /**
     * The two non-SEPA types are compared ignoring case, while the PAYMENT_VICTORIA_BANK type uses
     * an exact compare.
     */
    private boolean isPaymentTypeNonSEPA() {
        String paymentType = this.paymentType.getValue();
        return paymentType != null && (paymentType.equalsIgnoreCase(PAYMENT_FCY_NON_SEPA_RO) ||
                paymentType.equals(PAYMENT_VICTORIA_BANK) ||
                paymentType.equalsIgnoreCase(PAYMENT_FCY_NON_SEPA_IT));
    }

    /**
     * A non-SEPA type counts as truly non-SEPA when the currency is not EUR, or when it is EUR but
     * no SEPA details exist. Example: EUR forced to non-SEPA by urgency while SEPA details exist
     * gives false.
     */
    @Override
    public boolean isRealNONSepa() {
        String sepaCurrency = currency.getValue();
        return isPaymentTypeNonSEPA() &&
                (!PaymentsHelper.isEURCurrency(sepaCurrency) || (PaymentsHelper.isEURCurrency(sepaCurrency) && !hasSepaDetails()));
    }

    /**
     * If a non-empty IBAN differs, ignoring case, from the resolved destination, the screen is
     * warned and no fee request is made. An empty IBAN or an unresolved destination counts as
     * unchanged and goes straight to requestCommission.
     */
    @Override
    public void startPayment(String beneficiaryIBAN) {
        boolean ibanChanged = false;
        if (!TextUtils.isEmpty(beneficiaryIBAN) && destinationIban != null && !destinationIban.equalsIgnoreCase(beneficiaryIBAN)) {
            ibanChanged = true;
        }
        if (ibanChanged) {
            // show warning
            EventBus.getDefault().post(new OnDifferentBeneficiaryIbanDetected() {
            });
        } else {
            requestCommission();
        }
    }

    /**
     * Urgent or instant payments cannot be recurring or dated after today. Example: urgent with a
     * periodicity is invalid and shows the urgent-recurrent message. Both calendar and schedule
     * must be set before this runs. A recurring or future payment that is neither urgent nor
     * instant passes.
     */
    private boolean isValidScheduling() {
        boolean isValidScheduling = true;
        boolean isPaymentInstantOrUrgent = isUrgent || isInstantChecked;
        // Future means later than the end of the current day from DateUtils, so any time today
        // still counts as today.
        boolean isPayOnDateInTheFuture = calendar.getTime().after(new Date(DateUtils.getEndOfCurrentDayMilliseconds()));
        if ((schedule.getPeriodicity() != null && isPaymentInstantOrUrgent)
                || (isPayOnDateInTheFuture && isPaymentInstantOrUrgent)) {
            isValidScheduling = false;
        }
        String errorMessage = null;
        if (schedule.getPeriodicity() != null) {
            if (isUrgent) {
                errorMessage = context.getString(R.string.payment_transfers_urgent_recurrent_warning);
            } else if (isInstantChecked) {
                errorMessage = context.getString(R.string.payment_transfers_instant_recurrent_warning);
            }
        }

        // Checked after the recurrence messages, so for an urgent recurring payment dated in the
        // future the scheduled-date message is the one shown.
        if (isPayOnDateInTheFuture) {
            if (isUrgent) {
                errorMessage = context.getString(R.string.payment_transfers_urgent_scheduled_warning);
            } else if (isInstantChecked) {
                errorMessage = context.getString(R.string.payment_transfers_instant_scheduled_warning);
            }
        }
        if (!isValidScheduling) {
            EventBus.getDefault().post(new OnErrorEvent(errorMessage));
        }
        return isValidScheduling;
    }

    /**
     * Mirrors setupFeeBuilder but builds the payment request subclasses, adds the bank name and,
     * for instant, the transaction date. Afterwards it applies the schedule, notification flag,
     * credit fields and favourites data to whichever builder was chosen. A null return means the
     * type matched nothing, and setupPaymentRequest then publishes nothing.
     */
    private BasePaymentFeeRequest.Builder setupPaymentBuilder(Schedule schedule) {
        BasePaymentFeeRequest.Builder baseBuilder = null;
        String paymentType = this.paymentType.getValue();
        if (paymentType != null) {
            if (isInstantChecked) {
                InstantPaymentRequest.Builder builder = new InstantPaymentRequest.Builder();
                baseBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                builder.setPaymentType(PAYMENT_INSTANT);
                if (PaymentsHelper.isEURCurrency(currency.getValue())) {
                    builder.setProductCategory(sepaDetails.getCategoryTips())
                            .setProductCode(sepaDetails.getProductTips());
                } else {
                    builder.setProductCategory(sepaDetails.getCategory())
                            .setProductCode(sepaDetails.getProduct());
                }
                // Instant requests get the selected date here. setupPaymentRequest skips instant
                // builders for that reason, even though other non-instant builders go through
                // TransactionDateInterface.
                builder.setTransactionDate(FormatterClass.formatDateToServer(calendar.getTimeInMillis()));
            } else if (paymentType.equals(PAYMENT_BT_TO_BT_INTRA_RON) ||
                    paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_LOW_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_RO_TREASURY_HIGH_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_LOW_VALUE) ||
                    paymentType.equals(PAYMENT_BT_TO_OTHER_RO_BANK_HIGH_VALUE)) {
                PCPaymentRequest.Builder builder = new PCPaymentRequest.Builder();
                baseBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                if (destinationShortAccountNumber != null) {
                    builder.setDestShortAccount(destinationShortAccountNumber.getShortAccountNumber());
                }
                // The bank name is whatever setBankName last stored. reset does not clear it.
                builder.setBankName(destinationBankName)
                        .setOrderNumber(String.valueOf(emsOrderNumber.getValue()))
                        .setFiscalCode(pcPaymentDataInterface.getFiscalCode())
                        .setPaymentReference(pcPaymentDataInterface.getPaymentReference());
                builder.setUrgent(isUrgent);
            } else if (paymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK)) {
                SEPAPaymentRequest.Builder builder = new SEPAPaymentRequest.Builder();
                baseBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                builder.setBankName(destinationBankName)
                        .setProductCategory(sepaDetails.getProductCategory())
                        .setProductCode(sepaDetails.getProductCode())
                        .setBeneficiaryCountryName(sepaPaymentDataInterface.getBeneficiaryCountry())
                        .setBeneficiaryCountryIso(sepaPaymentDataInterface.getBeneficiaryCountryISO())
                        .setBeneficiaryAddress(sepaPaymentDataInterface.getBeneficiaryAddress());
            } else if (paymentType.equals(PAYMENT_FCY_NON_SEPA_RO) ||
                    paymentType.equals(PAYMENT_FCY_NON_SEPA_IT) ||
                    paymentType.equals(PAYMENT_FCY_BT_IT_IT) ||
                    paymentType.equals(PAYMENT_FCY_BT_IT_RO) || paymentType.equals(PAYMENT_FCY_BT_RO_RO) ||
                    paymentType.equals(PAYMENT_VICTORIA_BANK) || paymentType.equals(PAYMENT_FCY_BT_RO_IT)) {
                FTPaymentRequest.Builder builder = new FTPaymentRequest.Builder();
                baseBuilder = builder;
                setupBasePaymentBuilder(builder, paymentType);
                String chargeByWho;
                String beneficiaryBankCountryIso = null;
                if (paymentType.equals(PAYMENT_FCY_BT_RO_RO) || paymentType.equals(PAYMENT_FCY_BT_RO_IT) || paymentType.equals(PAYMENT_FCY_BT_IT_RO) || paymentType.equals(PAYMENT_FCY_BT_IT_IT)) {
                    chargeByWho = "SHA";
                    if (bicDetails.getValue() != null) {
                        beneficiaryBankCountryIso = bicDetails.getValue().getCountryCode();
                    }
                } else {
                    chargeByWho = ftPaymentDataInterface.getChargeByWho();
                    beneficiaryBankCountryIso = ftPaymentDataInterface.getBeneficiaryBankCountryISO();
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
                        .setBeneficiaryBankCountryIso(beneficiaryBankCountryIso)
                        .setUrgent(isUrgent)
                        .setChargeByWho(chargeByWho)
                        .setRoutingNumber(ftPaymentDataInterface.getRoutingNumber());
                if (destinationShortAccountNumber != null) {
                    builder.setDestShortAccount(destinationShortAccountNumber.getShortAccountNumber());
                }
                builder.setDestAccountBranch(destinationBranchCode);
            }
        }
        // These steps apply to every matched type. The alias from a beneficiary picked from the
        // list is set after the save alias, so it wins when both exist. The selected-before flag
        // is true whenever that list alias is non-empty.
        if (baseBuilder != null) {
            baseBuilder.setSchedule(schedule);
            if (schedule instanceof CustomScheduleObject) {
                // The notification flag is copied only when the schedule is a
                // CustomScheduleObject. Other Schedule types leave the builder's field as it was.
                baseBuilder.notificationScheduledActive = ((CustomScheduleObject) schedule).isScheduleNotificationActive();
            }
            baseBuilder.setCreditCurrency(currency.getValue());
            baseBuilder.setCreditAmount(amount);
            boolean saveToFavourites = favoriteBeneficiaryInterface.saveToFavourites();
            baseBuilder.setSaveBeneficiary(saveToFavourites);
            if (saveToFavourites) {
                baseBuilder.setAlias(favoriteBeneficiaryInterface.getAlias());
            }
            String aliasOfBeneficiarySelectedFromList = favoriteBeneficiaryInterface.getAliasOfBeneficiarySelectedFromList();
            baseBuilder.setSelectedBeneficiaryBefore(!TextUtils.isEmpty(aliasOfBeneficiarySelectedFromList));
            if (!TextUtils.isEmpty(aliasOfBeneficiarySelectedFromList)) {
                baseBuilder.setAlias(favoriteBeneficiaryInterface.getAliasOfBeneficiarySelectedFromList());
            }
        }
        return baseBuilder;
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

    /**
     * Posts a match when the selected bank country equals the BIC's country ignoring case, for
     * example "IT" and "it", or when no BIC is entered. With no country selected it always posts
     * false.
     */
    private void checkSameCountry() {
        BicDetailsResponse.Item bicDetailsItem = getBicDetails().getValue();
        String bicCountryCode = null;
        boolean swiftCountryMatch;
        if (bicDetailsItem != null) {
            bicCountryCode = bicDetailsItem.getCountryCode();
        }
        swiftCountryMatch = selectedBankCountryISOCode != null && (selectedBankCountryISOCode.equalsIgnoreCase(bicCountryCode)
                || TextUtils.isEmpty(bic));
        EventBus.getDefault().post(new OnSwiftCountryMatch() {
            @Override
            public boolean swiftCountryMatches() {
                return swiftCountryMatch;
            }
        });
    }

    /**
     * An empty code does nothing. Otherwise it posts the US or Canada check, asks for IBAN length
     * info, and requests fee types only when no BIC details exist. With BIC details present,
     * handlePossibleChangeInPaymentType is what asks for fee types.
     */
    private void handleBankCountry(String isoCountryCode) {
        if (!TextUtils.isEmpty(isoCountryCode)) {
            EventBus.getDefault().post(new OnISOCountry(isoCountryCode));
            requestCountryIbanInfo(isoCountryCode);
            if (bicDetails.getValue() == null) {
                requestFeeType(isoCountryCode);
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

    /**
     * The limit is inclusive: with a limit of 50000, an amount of 50000 is valid and 50000.01 is
     * not. A null amount or a null limit, for example before limits load, gives false. Any
     * exception thrown during the check also yields false.
     */
    @Override
    public boolean isValidInstantPaymentAmount(BigDecimal amount) {
        boolean isValidAmount = false;
        try {
            if (amount != null && getInstantLimit() != null
                    && amount.compareTo(getInstantLimit()) <= 0) {
                isValidAmount = true;
            }
        } catch (Exception ignored) {
        }
        return isValidAmount;
    }

    /**
     * RON and EUR use the corporate or individual limit chosen by the persisted customer kind.
     * Every other currency uses the single generic instant limit.
     */
    private BigDecimal getInstantLimit() {
        if (PaymentsHelper.isRONCurrency(getCurrency().getValue())) {
            return MobilePersistentData.getMobilePersistentData().isCorporate() ? instantLimitRonCorporate : instantLimitRonIndividual;
        } else if (PaymentsHelper.isEURCurrency(getCurrency().getValue())) {
            return MobilePersistentData.getMobilePersistentData().isCorporate() ? instantLimitEurCorporate : instantLimitEurIndividual;
        }
        return instantPaymentLimitAmount;
    }

    @Override
    public MutableLiveData<FeeResponse.Item> getCommission() {
        return feeResponse;
    }

    /**
     * Returns the server's transaction date only when the server marked it as different and the
     * selected day is not in the future. Otherwise it returns null. Needs calendar set whenever a
     * transaction date exists.
     */
    @Override
    public String getProcessingDate() {
        return transactionDate != null && transactionDate.isDifferent() && !ValidationClass.isFutureDay(calendar.getTimeInMillis()) ? transactionDate.getTransactionDate() : null;
    }

    @Override
    public boolean isUrgent() {
        return isUrgent;
    }

    /**
     * Splits on the dot only and compares the decimals with the currency's default fraction
     * digits. For EUR, which has 2, "10.5" and "10" pass and "10.505" fails. Currency.getInstance
     * needs a valid ISO 4217 code in the currency LiveData.
     */
    @Override
    public boolean isCurrencyValid(String amount) {
        Currency selectedCurrency = Currency.getInstance(getCurrency().getValue());
        // the decimal part must not exceed the currency's fraction digits
        String[] amountParts = amount.split("\\.");
        return amountParts.length <= 1 || amountParts[1].length() <= selectedCurrency.getDefaultFractionDigits();
    }

    @Override
    public MutableLiveData<BasePaymentFeeRequest> getPaymentRequest() {
        return paymentRequest;
    }

    /**
     * Builds from the current schedule and, for non-instant builders that accept a transaction
     * date, sets the selected date before publishing. Runs directly from buildPaymentRequest or
     * after the transaction date response.
     */
    private void setupPaymentRequest() {
        BasePaymentFeeRequest.Builder requestBuilder = setupPaymentBuilder(schedule);
        if (requestBuilder != null) {
            boolean isInstantPayment = requestBuilder instanceof InstantPaymentRequest.Builder;
            if (requestBuilder instanceof TransactionDateInterface && !isInstantPayment) {
                TransactionDateInterface transactionDateInterface = (TransactionDateInterface) requestBuilder;
                transactionDateInterface.setTransactionDate(FormatterClass.formatDateToServer(calendar.getTimeInMillis()));
            }
            paymentRequest.setValue(requestBuilder.build());
        }
    }

    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
        // One is subtracted from monthOfYear before calling DateUtils.getCalendarFor, so callers
        // pass a 1-based month: March arrives as 3 and is passed as 2.
        calendar = DateUtils.getCalendarFor(year, monthOfYear - 1, dayOfMonth);
    }

    @Override
    public void onGetSepaDetailsSuccess(Call<SepaDetailsResponse> call, Response<SepaDetailsResponse> response) {
        // Only the first item of the result is used, and it goes through
        // handleSepaDetailsResponse, which recomputes SEPA state, BIC details and the payment
        // type.
        handleSepaDetailsResponse(response.body().getResult().getFirstItem());
    }

    @Override
    public void onGetSepaDetailsFailed(String message, ErrorObj errorObj) {
        // Clearing sepaDetails makes classification fall back to the raw IBAN for treasury checks
        // and disables instant evaluation. The failure message is posted.
        sepaDetails = null;
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    @Override
    public void onGetCountryIbanInfoSuccess(Call<CountryIBANInfoResponse> call, Response<CountryIBANInfoResponse> response) {
        // Stores the first item and immediately posts the IBAN length event for the current
        // destination.
        countryIBANInfo = response.body().getResult().getFirstItem();
        handleIBANLengthMismatch();
    }

    @Override
    public void onGetCountryIbanInfoFailed(String message, ErrorObj errorObj) {
        countryIBANInfo = null;
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    @Override
    public void onGetROBankStatusSuccess(Call<CheckROBankStatusResponse> call, Response<CheckROBankStatusResponse> response) {
        // An empty list leaves the previous active flag unchanged. Otherwise the first item
        // decides it.
        List<CheckROBankStatusResponse.Item> items = response.body().getResult().getItems();
        if (!items.isEmpty()) {
            CheckROBankStatusResponse.Item item = items.get(0);
            isROBeneficiaryBankActive.setValue(item.getActive());
        }
    }

    @Override
    public void onGetROBankStatusFailed(String message, ErrorObj errorObj) {
        isROBeneficiaryBankActive.setValue(false);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    @Override
    public void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {
        EMSOrderNumberResponse.Item orderNumber = response.body().getResult().getFirstItem();
        // A missing item keeps the previous number. The failure callback below only posts an error
        // and leaves it unchanged too.
        if (orderNumber != null) {
            setOrderNumber(orderNumber.getOrderNumber());
        }
    }

    @Override
    public void onGetEMSOrderNumberFailed(String message, ErrorObj errorObj) {
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    @Override
    public void onGetPaymentFeeSuccess(Call<FeeTypeResponse> call, Response<FeeTypeResponse> response) {
        List<FeeTypeResponse.Item> items = response.body().getResult().getItems();
        // Replaces the fee type list for the selected country and currency.
        // handlePossibleChangeInPaymentType may later overwrite it with the single "SHA" entry or
        // null.
        feeTypes.setValue(items);
    }

    @Override
    public void onGetPaymentFeeFailed(String message, ErrorObj errorObj) {
        feeTypes.setValue(null);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    @Override
    public void onGetFeeAmountSuccess(Response<FeeResponse> response) {
        // Publishes the first fee item. A failure publishes null before posting the error, so a
        // stale fee is not left on screen.
        feeResponse.setValue(response.body().getResult().getFirstItem());
    }

    @Override
    public void onGetFeeAmountFailed(String message, ErrorObj errorObj) {
        feeResponse.setValue(null);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    @Override
    public void onGetTransactionDateSuccess(Call<TransactionDateResponse> call, Response<TransactionDateResponse> response) {
        // Stores the server date for getProcessingDate and then builds the payment request,
        // completing the deferred path of buildPaymentRequest.
        transactionDate = response.body().getResult().getFirstItem();
        setupPaymentRequest();
    }

    @Override
    public void onGetTransactionDateFailed(String message, ErrorObj errorObj) {
        // On failure the request is not built and the date is cleared, so getProcessingDate
        // returns null.
        transactionDate = null;
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    @Override
    public void onGetAccountCanBeCreditedSuccess(Call<AccountCanBeCreditedResponse> call, Response<AccountCanBeCreditedResponse> response) {
        // A false answer is published and stops the internal-destination flow before SEPA details
        // are asked. A missing item leaves the flag and the flow untouched.
        AccountCanBeCreditedResponse.Item canBeCreditedResponse = response.body().getResult().getFirstItem();
        if (canBeCreditedResponse != null) {
            boolean canBeCredited = canBeCreditedResponse.getCanBeCredited();
            this.canBeCredited.setValue(canBeCredited);
            if (canBeCredited) {
                requestSepaDetails();
            }
        }
    }

    @Override
    public void onGetAccountCanBeCreditedFailed(String message, ErrorObj errorObj) {
        canBeCredited.setValue(false);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    @Override
    public void onGetBicDetailsSuccess(Call<BicDetailsResponse> call, Response<BicDetailsResponse> response) {
        // A missing item changes nothing. Otherwise the details are published before
        // re-classification, so the type and the Romanian-bank, country and IBAN steps all see the
        // new BIC data.
        BicDetailsResponse.Item bicDetailsItem = response.body().getResult().getFirstItem();
        if (bicDetailsItem != null) {
            bicDetails.setValue(bicDetailsItem);
            handlePossibleChangeInPaymentType();
            requestRomanianBankStatus();
            checkSameCountry();
            handleBankCountry(bicDetailsItem.getCountryCode());
        }
    }

    @Override
    public void onGetBicDetailsFailed(String message, ErrorObj errorObj) {
        bicDetails.setValue(null);
        EventBus.getDefault().post(new OnErrorEvent(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj)));
    }

    /**
     * Re-classifies and then refreshes dependent lists. With BIC details, non-SEPA types request
     * fee types for the BIC's country, the SEPA type gets a fixed list, and any other type clears
     * the list. Transfers that need a beneficiary country load all countries, and every non-null
     * type reloads the bank country list.
     */
    private void handlePossibleChangeInPaymentType() {
        setupPaymentType();
        String currentPaymentType = paymentType.getValue();
        if (currentPaymentType != null) {
            BicDetailsResponse.Item currentBicDetails = bicDetails.getValue();
            if (currentBicDetails != null) {
                if (currentPaymentType.equals(PAYMENT_VICTORIA_BANK) || currentPaymentType.equals(PAYMENT_FCY_NON_SEPA_RO)
                        || currentPaymentType.equals(PAYMENT_FCY_NON_SEPA_IT)) {
                    requestFeeType(currentBicDetails.getCountryCode());
                } else if (currentPaymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK)) {
                    // SEPA payments only allow shared charges
                    List<FeeTypeResponse.Item> sepaFeeTypes = new ArrayList<>();
                    sepaFeeTypes.add(new FeeTypeResponse.Item("SHA"));
                    feeTypes.setValue(sepaFeeTypes);
                } else {
                    feeTypes.setValue(null);
                }
            }
            if (currentPaymentType.equals(PAYMENT_BT_TO_EUR_ACCOUNT_SEPA_BANK) || currentPaymentType.equals(PAYMENT_VICTORIA_BANK)
                    || currentPaymentType.equals(PAYMENT_FCY_NON_SEPA_IT)
                    || currentPaymentType.equals(PAYMENT_FCY_NON_SEPA_RO)) {
                requestAllBeneficiaryCountries();
            }
            requestBankCountry();
        }
    }

    @Override
    public void onGetPaymentLimitsSuccess(Response<PaymentLimitsResponse> response) {
        // A null body keeps the previous limit fields but still publishes null, so observers see
        // the limits as unavailable.
        PaymentLimitsResponse paymentLimitsResponse = response.body();
        if (paymentLimitsResponse != null) {
            instantPaymentLimitAmount = paymentLimitsResponse.getInstantLimit();
            treasuryPaymentLimitAmount = paymentLimitsResponse.getTreasuryInterLimit();
            interBankPaymentLimitAmount = paymentLimitsResponse.getTransferToLocalBankLimit();
            instantLimitEurCorporate = paymentLimitsResponse.getInstantLimitEurCorporate();
            instantLimitEurIndividual = paymentLimitsResponse.getInstantLimitEurIndividual();
            instantLimitRonCorporate = paymentLimitsResponse.getInstantLimitRonCorporate();
            instantLimitRonIndividual = paymentLimitsResponse.getInstantLimitRonIndividual();
            maxLengthBeneficiaryNameSepa = paymentLimitsResponse.getMaxLengthBeneficiaryNameSepa();
            maxLengthBeneficiaryNameNonSepa = paymentLimitsResponse.getMaxLengthBeneficiaryNameNonSepa();
            maxLengthDescriptionTreasury = paymentLimitsResponse.getMaxLengthDescriptionTreasury();
        }
        emsLimits.setValue(paymentLimitsResponse);
    }

    @Override
    public void onGetPaymentLimitsFailed(String message, ErrorObj errorObj) {
        // Posts the raw message with LIMITS_SERVICE_FAIL_TAG and publishes null limits.
        EventBus.getDefault().post(new OnErrorEvent(message, LIMITS_SERVICE_FAIL_TAG));
        emsLimits.setValue(null);
    }

    @Override
    public void setNeedToIgnoreBeneficiaryUpdate(boolean needToIgnoreBeneficiaryUpdate) {
        this.needToIgnoreBeneficiaryUpdate = needToIgnoreBeneficiaryUpdate;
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
                        // The message is read from the response when the subscriber calls
                        // getErrorMessage, not when the event is posted.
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
    public void onManageBeneficiaryFailed(String message, ErrorObj errorObj) {
        // A failed save also posts the plain returned event, so the screen continues the same way
        // as after a success.
        EventBus.getDefault().post(new OnBeneficiaryServiceReturned() {
        });
    }

    @Override
    public void onSuccess(Response<GenericEMSResourceResponse> response) {
        // Stores the whole response body for getEmsResources. A failure clears it to null.
        emsResources = response.body();
    }

    @Override
    public void onFail(String message, ErrorObj errorObj) {
        emsResources = null;
    }

    @Override
    public GenericEMSResourceResponse getEmsResources() {
        return emsResources;
    }

    @Override
    public void onBeneficiaryShortNameSuccess(Call<BtBeneficiaryShortNameResponse> call, Response<BtBeneficiaryShortNameResponse> response) {
        BtBeneficiaryShortNameResponse shortNameResponse = response.body();
        if (shortNameResponse != null && shortNameResponse.getResult() != null) {
            BeneficiaryShortNameInfo result = null;
            if (shortNameResponse.getResult().isShowAbbrName() && shortNameResponse.getResult().isHasError() &&
                    !TextUtils.isEmpty(shortNameResponse.getResult().getErrorMessage())) {
                result = new BeneficiaryShortNameInfo(shortNameResponse.getResult().getErrorMessage(), true);
            } else if (shortNameResponse.getResult().isShowAbbrName() && !shortNameResponse.getResult().isHasError() &&
                    !TextUtils.isEmpty(shortNameResponse.getResult().getBeneficiaryShortName())) {
                result = new BeneficiaryShortNameInfo(shortNameResponse.getResult()
                        .getBeneficiaryShortName(), false);
            }
            beneficiaryShortNameInfo.setValue(result);
        }
    }

    /**
     * Failures publish nothing, so the last short name info stays visible.
     */
    @Override
    public void onBeneficiaryShortNameFailed(String message, ErrorObj errorObj) {

    }

    /**
     * Has no members, and SOURCE retention means it is not kept in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentType {
    }

    /**
     * Carries a message and an optional tag. The one-argument constructor leaves the tag null, and
     * only the limits failure in this class uses the tagged form.
     */
    public static class OnErrorEvent implements OnErrorMessage {

        private String message;

        private String tag;

        public OnErrorEvent(String message, String tag) {
            this.message = message;
            this.tag = tag;
        }

        public OnErrorEvent(String message) {
            this.message = message;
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

    public interface OnErrorMessage {
        String getErrorMessage();

        String getTag();
    }

    public interface OnExceptionISOCountrySelected {
        boolean isUS();

        boolean isCanada();
    }

    /**
     * Posted by handleBankCountry with a non-empty code. Both checks compare ignoring case, so
     * "us" also counts as US.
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

    public interface OnShortAccountNumberFailed {
        String getErrorMessage();
    }

    /**
     * Posted by checkSameCountry with the result captured when the event was built.
     */
    public interface OnSwiftCountryMatch {
        boolean swiftCountryMatches();
    }

    /**
     * Marker events with no members. They are posted as anonymous instances, so subscribers tell
     * them apart only by the interface type they receive.
     */
    public interface OnNonSEPADueToUrgentSelected {
    }

    public interface OnNonInstantDueToUrgentSelected {
    }

    public interface OnDifferentBeneficiaryIbanDetected {
    }

    public interface OnBeneficiaryServiceReturned {
    }

    public interface OnBeneficiaryAlreadyExists {
        String getErrorMessage();
    }

    /**
     * Common shape of the three IBAN length events posted by handleIBANLengthMismatch. The
     * not-known variant always reports 0.
     */
    public interface OnIbanLengthCheckInterface {
        int ibanLength();
    }

    public interface OnIBANLengthMismatch extends OnIbanLengthCheckInterface {
    }

    public interface OnIBANLengthMatch extends OnIbanLengthCheckInterface {
    }

    public interface OnIBANLengthNotKnown extends OnIbanLengthCheckInterface {
    }

}
