/*
 * Drives a payments screen. Each public request method first checks its input. A null input is
 * reported straight to the view as an invalid-input failure. Otherwise the method records the
 * input's component tag, builds a fresh model with this presenter as listener, shows loading
 * unless tasks are already pending for that tag, and fires the request. Results come back through
 * the listener callbacks, which hide loading once nothing is pending for the stored tag and pass
 * the response body or error to the view. Entity, option and product lookups go through
 * PaymentEntitiesModel. Cart, store-and-forward and payment calls all go through
 * ConfigurablePaymentModel and differ only in the extra headers they attach.
 */
package com.obledor.android.core.features.presenters.payments.configurablePayments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.paymententities.PaymentEntitiesModel;
import com.obledor.android.core.features.models.configurablepayments.ConfigurablePaymentModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.configurablePayments.ConfigurablePaymentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import org.joda.time.DateTime;

import retrofit2.Response;

/**
 * Implements all four listener interfaces, so one instance receives the callbacks of both models
 * it creates; each callback forwards to the view method of the same name after the loading check.
 */
public class ConfigurablePaymentsPresenter extends BasePresenter<ConfigurablePaymentsView> implements PaymentEntitiesModel.PaymentEntitiesListener, PaymentEntitiesModel.PaymentEntitiesOptionsListener, PaymentEntitiesModel.PaymentEntitiesProductsListener, ConfigurablePaymentModel.ConfigurablePaymentListener {

    /**
     * Every PaymentEntitiesInput built by getPaymentEntities carries this id, whatever the
     * caller's BaseInput held.
     */
    public static final int PAYMENT_ID = 4;
    public static final int TRANSACTION_ID = 163;
    private static final String TAG = ConfigurablePaymentsPresenter.class.getSimpleName();
    /**
     * Replaced by a new PaymentEntitiesModel on every entity, option or product request, so it
     * only ever refers to the latest one.
     */
    private PaymentEntitiesModel paymentsModel;
    /**
     * Likewise replaced on every cart, store-and-forward or payment request.
     */
    private ConfigurablePaymentModel configurablePaymentsExecutionModel;
    /**
     * Tag of the most recent request, overwritten before each model call. Every callback reads it
     * to decide whether loading may be hidden, so a callback checks against whichever tag was set
     * last.
     */
    private Integer componentTag;

    /**
     * Each cleanCache method drops the response NetworkService holds for one endpoint path. The
     * three paths line up with the options, products and entities lookups below.
     */
    public void cleanCachePaymentEntitiesOptions() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");

    }

    public void cleanCachePaymentEntitiesProducts() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesProducts");
    }

    public void cleanCachePaymentEntities() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput paymentsInput) {
        // On null input the view gets the failure callback directly and showLoading is never
        // called, so there is nothing to hide. The same string resource serves as both the message
        // and the ErrorObj text.
        if (paymentsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = paymentsInput.getComponentTag();
        // The presenter is passed for all three listener roles, so whichever of the three lookups
        // this model runs reports back here.
        paymentsModel = new PaymentEntitiesModel(this, this, this);

        // If tasks for this tag are already pending, showLoading is skipped. The callbacks apply
        // the same check before hideLoading, so loading stays up until no task for the tag
        // remains.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // No extra headers are sent. The fixed 81 is the same value getPaymentEntitiesProducts
        // passes.
        paymentsModel.requestPaymentEntitiesOptions(true, null, 81, paymentsInput);

    }

    public void addToCart(ConfigurablePaymentInput configurablePaymentInput) {
        if (configurablePaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = configurablePaymentInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);


        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // A fresh map per call keeps headers from an earlier request from leaking into this one.
        HashMap<String, String> additionalHeaders = new HashMap<>();
        // addToCart and editCart share this cart header; only editCart adds a cart id on top.
        additionalHeaders.put("ITSAPP-CART", "2");
        configurablePaymentsExecutionModel.requestConfigurablePayment(false, additionalHeaders, configurablePaymentInput);
    }

    public void editCart(ConfigurablePaymentInput configurablePaymentInput) {
        if (configurablePaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = configurablePaymentInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);


        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("ITSAPP-CART", "2");
        // This is the only difference from addToCart. HashMap accepts null values, so a null edit
        // cart id is put into the map as null rather than left out.
        additionalHeaders.put("ITSAPP-CARTID", configurablePaymentInput.getEditCartId());
        configurablePaymentsExecutionModel.requestConfigurablePayment(false, additionalHeaders, configurablePaymentInput);
    }

    public void addToStoreAndForward(ConfigurablePaymentInput configurablePaymentInput) {
        if (configurablePaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = configurablePaymentInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> additionalHeaders = new HashMap<>();
        // Store-and-forward requests always carry the flag and the input's operation id.
        additionalHeaders.put("ITSAPP-SF", "true");
        additionalHeaders.put("ITSAPP-OPERID", configurablePaymentInput.getOperationId());
        // The date header is optional. When a date is set, its getTime() value is wrapped in a
        // Joda DateTime and formatted by DateUtils for the server. Without a date the header is
        // omitted entirely.
        if (configurablePaymentInput.getStoreAndForwardDate() != null) {
            additionalHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(new DateTime(configurablePaymentInput.getStoreAndForwardDate().getTime())));
        }
        configurablePaymentsExecutionModel.requestConfigurablePayment(false, additionalHeaders, configurablePaymentInput);
    }


    public void getPaymentEntities(BaseInput paymentsInput) {
        if (paymentsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = paymentsInput.getComponentTag();
        paymentsModel = new PaymentEntitiesModel(this, this, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Only the component tag and extended properties are carried over from the caller's input.
        // The payment id always comes from PAYMENT_ID.
        PaymentEntitiesInput paymentEntitiesInput = new PaymentEntitiesInput(componentTag, paymentsInput.getExtendedProperties(), PAYMENT_ID);
        paymentsModel.requestPaymentEntities(true, null, paymentEntitiesInput);
    }

    public void getPaymentEntitiesProducts(PaymentEntitiesProductsInput paymentsInput) {
        if (paymentsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesProductsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = paymentsInput.getComponentTag();
        paymentsModel = new PaymentEntitiesModel(this, this, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Uses the same fixed 81 as the options lookup and also sends no extra headers.
        paymentsModel.requestPaymentEntitiesProducts(true, null, 81, paymentsInput);
    }


    public void makeConfigurablePayment(ConfigurablePaymentInput configurablePaymentInput) {
        if (configurablePaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = configurablePaymentInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);


        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> additionalHeaders = new HashMap<>();
        // Credential type and token are the two headers that
        // makeConfigurablePaymentWithoutCredentials leaves out.
        additionalHeaders.put("OBLEDOR-ACCESSCODETYPE", configurablePaymentInput.getCredentialType());
        // The raw token is passed through FetchSecretTask.encryptPasswordInteractionID, and the
        // result is trimmed before being placed in the header.
        additionalHeaders.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(configurablePaymentInput.getTokenValue()).trim());

        // The favorite header is added only for a non-null, non-empty id. For example, "" is
        // skipped just as null is.
        if (configurablePaymentInput.getFavoriteId() != null && !configurablePaymentInput.getFavoriteId().isEmpty()) {
            additionalHeaders.put("ITSAPP-FAVID", configurablePaymentInput.getFavoriteId());
        }
        configurablePaymentsExecutionModel.requestConfigurablePayment(false, additionalHeaders, configurablePaymentInput);
    }

    /**
     * Same flow as makeConfigurablePayment but without credential headers. With no favorite id the
     * header map is sent empty, not null.
     */
    public void makeConfigurablePaymentWithoutCredentials(ConfigurablePaymentInput configurablePaymentInput) {
        if (configurablePaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onConfigurablePaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = configurablePaymentInput.getComponentTag();
        configurablePaymentsExecutionModel = new ConfigurablePaymentModel(this);


        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> additionalHeaders = new HashMap<>();

        if (configurablePaymentInput.getFavoriteId() != null && !configurablePaymentInput.getFavoriteId().isEmpty()) {
            additionalHeaders.put("ITSAPP-FAVID", configurablePaymentInput.getFavoriteId());
        }
        configurablePaymentsExecutionModel.requestConfigurablePayment(false, additionalHeaders, configurablePaymentInput);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> paymentEntitiesResponse) {
        // Hides loading only when no other task for the stored tag is still pending, mirroring the
        // check made before showLoading.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Forwards response.body() as-is, with no null check of its own.
        getViewState().onGetPaymentEntitiesSuccess(paymentEntitiesResponse.body());
    }

    @Override
    public void onGetPaymentEntitiesFailed(String failMessage, ErrorObj error) {
        // On failure the model's message and ErrorObj reach the view unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesFailed(failMessage, error);
    }

    /**
     * Collects the four arguments under fixed numeric string keys. Values are stored exactly as
     * given, nulls included, and the presenter's own state is not touched.
     */
    public HashMap<String, String> getConfigurablePaymentsHashMap(String token, String tokenType, String entity, String product) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("12", token);
        parameters.put("7", tokenType);
        parameters.put("9", entity);
        parameters.put("10", product);
        return parameters;
    }

    @Override
    public void onConfigurablePaymentSuccess(Response<ResponseConfigurablePayments> paymentResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a null output instead of a BaseTransactionOutput, so
        // the view must handle both.
        if (paymentResponse != null) {
            getViewState().onConfigurablePaymentSuccess(new BaseTransactionOutput(paymentResponse.body()));
        } else {
            getViewState().onConfigurablePaymentSuccess(null);
        }


    }

    @Override
    public void onConfigurablePaymentFailed(String failMessage, ErrorObj error) {
        // Same loading check as the other callbacks; message and error pass through unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onConfigurablePaymentFailed(failMessage, error);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> paymentEntitiesOptionsResponse) {
        // Options, products and entities callbacks share one pattern: loading check first, then
        // body or error to the view.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsSuccess(paymentEntitiesOptionsResponse.body());
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String failMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsFailed(failMessage, error);
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> paymentEntitiesResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesProductsSuccess(paymentEntitiesResponse.body());
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String failMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesProductsFailed(failMessage, error);
    }

    /**
     * Entity, amount, product and the product's reference must be non-null, since each is
     * dereferenced. Account number, reference and currency are copied without checks. The product
     * reference is converted with toString, and the amount contributes its base value.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ConfigurablePaymentInput configurablePaymentInput) {
        HashMap<String, String> otpInfo = new HashMap<>();
        otpInfo.put("accountNumber", configurablePaymentInput.getAccountNumber());
        otpInfo.put("entity", configurablePaymentInput.getEntity().getAbbreviation());
        otpInfo.put("amount", configurablePaymentInput.getAmount().getBaseValue());
        otpInfo.put("product", configurablePaymentInput.getProduct().getReference().toString());
        otpInfo.put("reference", configurablePaymentInput.getReference());
        otpInfo.put("currency", configurablePaymentInput.getCurrency());
        return otpInfo;

    }
}
