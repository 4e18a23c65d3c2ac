/*
 * Drives the utility-payment screen. Each payment method rejects a null input, records the input's
 * component tag, and shows loading unless tasks are already pending under that tag. It then builds
 * a map of entries for its variant and hands the map to a fresh UtilityPaymentModel. The model
 * reports back through the listener callbacks, which hide loading once no tasks remain under the
 * tag and forward the outcome to the view. The entity lookup goes through PaymentEntitiesModel and
 * shares the single componentTag field with the payment calls, so whichever request started last
 * decides the tag the callbacks check. Two helpers build plain field maps without any request.
 */
package com.obledor.android.core.features.presenters.payments.utilityPayments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.paymententities.PaymentEntitiesModel;
import com.obledor.android.core.features.models.utilitypayments.UtilityPaymentModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.utilityPayments.UtilityPaymentsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import retrofit2.Response;

public class UtilityPaymentsPresenter extends BasePresenter<UtilityPaymentsView> implements UtilityPaymentModel.UtilityPaymentListener,
        PaymentEntitiesModel.PaymentEntitiesListener {

    /**
     * Replaced by a new UtilityPaymentModel on every payment request; the entity lookup creates
     * its own PaymentEntitiesModel locally and never touches this field.
     */
    private UtilityPaymentModel utilityPaymentsExecutionModel;

    /**
     * Tag of the most recent request of any kind, the entity lookup included; every callback
     * checks pending tasks under this value, so a later request overwrites the tag an earlier
     * request's callback will see.
     */
    private Integer componentTag;

    public static final int PAYMENT_ID = 1;
    public static final int TRANSACTION_ID = 3;

    /**
     * Loading is hidden only when BaseModel reports no pending tasks left under componentTag; the
     * error reaches the view in every case.
     */
    @Override
    public void onUtilityPaymentFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onUtilityPaymentFailed(errorMessage, errorObj);
    }

    /**
     * The view receives the body wrapped in a BaseTransactionOutput rather than the Retrofit
     * response.
     */
    @Override
    public void onUtilityPaymentSuccess(Response<ResponseEntityPayment> responseUtilityPayment) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onUtilityPaymentSuccess(new BaseTransactionOutput(responseUtilityPayment.body()));
    }

    @Override
    public void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetPaymentEntitiesFailed(errorMessage, errorObj);
    }

    /**
     * Unlike the payment success path, the entity list body is passed to the view unwrapped.
     */
    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetPaymentEntitiesSuccess(response.body());
    }

    /**
     * Credentialed payment: the map carries the access code type, the token after
     * FetchSecretTask.encryptPasswordInteractionID and trimming, and ITSAPP-FAVID only when the
     * favourite id is non-null and non-empty, so an empty string adds no entry.
     */
    public void makeUtilityPayment(UtilityPaymentInput utilityPaymentInput) {
        // A null input fails fast: the view gets onUtilityPaymentFailed with an ErrorObj built
        // from InvalidInputErrorCode and the localized invalid-input text, loading is never shown,
        // and componentTag and the model keep their previous values.
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityPaymentInput.getComponentTag();

        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        // Shown only when nothing is pending under this tag, so overlapping requests for the same
        // tag do not call showLoading again.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("OBLEDOR-ACCESSCODETYPE", utilityPaymentInput.getCredentialType());
        hashMap.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(utilityPaymentInput.getTokenValue()).trim());
        if (utilityPaymentInput.getFavoriteId() != null && !utilityPaymentInput.getFavoriteId().isEmpty())
            hashMap.put("ITSAPP-FAVID", utilityPaymentInput.getFavoriteId());
        utilityPaymentsExecutionModel.requestUtilityPayment(false, hashMap, utilityPaymentInput);
    }

    /**
     * Same flow as makeUtilityPayment but without access code type or token entries; with no
     * favourite id the map is empty and the request is still sent.
     */
    public void makeUtilityPaymentWithoutCredentials(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityPaymentInput.getComponentTag();

        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();

        if (utilityPaymentInput.getFavoriteId() != null && !utilityPaymentInput.getFavoriteId().isEmpty())
            hashMap.put("ITSAPP-FAVID", utilityPaymentInput.getFavoriteId());

        utilityPaymentsExecutionModel.requestUtilityPayment(false, hashMap, utilityPaymentInput);
    }

    /**
     * Cart variant: the map holds only ITSAPP-CART set to "2", with no credential or favourite
     * entries.
     */
    public void addToCart(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityPaymentInput.getComponentTag();

        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-CART", "2");
        utilityPaymentsExecutionModel.requestUtilityPayment(false, hashMap, utilityPaymentInput);
    }

    /**
     * Store-and-forward variant: ITSAPP-OPERID is put even when the operation id is null, since
     * HashMap accepts null values; ITSAPP-SFDATE is added only for a non-null date, formatted by
     * DateUtils.getDateStringToServer.
     */
    public void addToStoreAndForward(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityPaymentInput.getComponentTag();

        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-SF", "true");
        hashMap.put("ITSAPP-OPERID", utilityPaymentInput.getOperationId());
        if (utilityPaymentInput.getStoreAndForwardDate() != null) {
            hashMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(utilityPaymentInput.getStoreAndForwardDate()));
        }
        utilityPaymentsExecutionModel.requestUtilityPayment(false, hashMap, utilityPaymentInput);
    }

    /**
     * Same cart flag as addToCart plus ITSAPP-CARTID taken from getEditCartId.
     */
    public void editCart(UtilityPaymentInput utilityPaymentInput) {
        if (utilityPaymentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityPaymentInput.getComponentTag();

        utilityPaymentsExecutionModel = new UtilityPaymentModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-CART", "2");
        hashMap.put("ITSAPP-CARTID", utilityPaymentInput.getEditCartId());
        utilityPaymentsExecutionModel.requestUtilityPayment(false, hashMap, utilityPaymentInput);
    }

    /**
     * Precondition: the input must be non-null, since fields are read from it with no check; null
     * field values are stored as null entries.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(UtilityPaymentInput utilityPaymentInput) {
        HashMap<String, String> mapFieldValue = new HashMap<>();
        mapFieldValue.put("accountNumber", utilityPaymentInput.getAccountNumber());
        mapFieldValue.put("entity", utilityPaymentInput.getEntity());
        mapFieldValue.put("reference", utilityPaymentInput.getReference());
        mapFieldValue.put("amount", utilityPaymentInput.getAmount());
        mapFieldValue.put("currency", utilityPaymentInput.getAmountCurrency());
        return mapFieldValue;
    }

    /**
     * Writes the shared componentTag, so starting a lookup changes the tag later payment callbacks
     * check; the model gets only this presenter as its listener, and the request passes true and
     * no extra map.
     */
    public void getPaymentEntities(PaymentEntitiesInput paymentEntitiesInput) {
        if (paymentEntitiesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = paymentEntitiesInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        paymentEntitiesModel.requestPaymentEntities(true, null, paymentEntitiesInput);
    }

    /**
     * Asks NetworkService to discard its cached response for the payment-entities path; no request
     * is started and the view is not touched.
     */
    public void cleanCachePaymentEntities() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    /**
     * Keys here are numeric strings rather than field names, so whatever reads the map must use
     * the same keys; null arguments are stored as null values.
     */
    public HashMap<String, String> getTransfersHashMap(String accountNumber, String entity, String reference, String amount) {
        HashMap<String, String> mapFieldValue = new HashMap<>();
        mapFieldValue.put("16", accountNumber);
        mapFieldValue.put("2", entity);
        mapFieldValue.put("3", reference);
        mapFieldValue.put("6", amount);
        return mapFieldValue;
    }

}
