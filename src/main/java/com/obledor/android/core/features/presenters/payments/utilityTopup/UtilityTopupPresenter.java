/*
 * Drives the utility top-up screen. Each top-up method rejects a null input, stores the input's
 * component tag, and shows loading unless tasks are pending under that tag. It then fills a map of
 * entries for its variant and hands it to a fresh UtilityTopupModel, whose callbacks hide loading
 * and forward the outcome to the view. Entity and entity-option lookups run through
 * PaymentEntitiesModel and record their tag in a separate field, so they leave the tag that top-up
 * callbacks check unchanged. Lookup callbacks hide loading only when neither tag has pending work,
 * and helper methods build authentication and transfer maps or clear cached lookup responses.
 */
package com.obledor.android.core.features.presenters.payments.utilityTopup;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.paymententities.PaymentEntitiesModel;
import com.obledor.android.core.features.models.utilitytopup.UtilityTopupModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.utilityTopup.UtilityTopupView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import retrofit2.Response;

public class UtilityTopupPresenter extends BasePresenter<UtilityTopupView> implements UtilityTopupModel.UtilityTopupListener, PaymentEntitiesModel.PaymentEntitiesListener, PaymentEntitiesModel.PaymentEntitiesOptionsListener {

    /**
     * Replaced by a new UtilityTopupModel on every top-up request; the lookups build their own
     * PaymentEntitiesModel locally instead.
     */
    private UtilityTopupModel utilityTopupExecutionModel;

    /**
     * Every top-up request method overwrites this field. The entity and option lookups record
     * their tag in lookupComponentTag instead.
     */
    private Integer componentTag;

    /**
     * Tag of the latest entity or option lookup, kept apart from componentTag; both lookups write
     * it, so the later one decides which tag the lookup callbacks check.
     */
    private Integer lookupComponentTag;

    /**
     * componentTag is tested only when set, so before any top-up the result rests on the lookup
     * tag alone; for example, a pending lookup and no top-up started gives true, keeping loading
     * visible.
     */
    private boolean lookupTasksPending() {
        return BaseModel.existPendingTasks(lookupComponentTag) || (componentTag != null && BaseModel.existPendingTasks(componentTag));
    }

    public static final int PAYMENT_ID = 2;
    public static final int TRANSACTION_ID = 168;

    /**
     * Top-up callbacks consult componentTag only, not the lookup tag; loading is hidden when that
     * tag has no pending tasks, and the error is forwarded in every case.
     */
    @Override
    public void onUtilityTopupFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onUtilityTopupFailed(errorMessage, errorObj);
    }

    /**
     * The body is wrapped in BaseTransactionOutput before reaching the view, while the lookup
     * callbacks pass their bodies unwrapped.
     */
    @Override
    public void onUtilityTopupSuccess(Response<ResponseUtilityTopup> responseUtilityTopup) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onUtilityTopupSuccess(new BaseTransactionOutput(responseUtilityTopup.body()));
    }

    /**
     * All four lookup callbacks share this rule: a finished lookup leaves the indicator up while a
     * top-up under componentTag is still pending.
     */
    @Override
    public void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj) {
        if (!lookupTasksPending())
            getViewState().hideLoading();
        getViewState().onGetPaymentEntitiesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response) {
        if (!lookupTasksPending())
            getViewState().hideLoading();
        getViewState().onGetPaymentEntitiesSuccess(response.body());
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!lookupTasksPending())
            getViewState().hideLoading();
        getViewState().onGetPaymentEntitiesOptionsFailed(errorMessage, errorObj);
    }

    /**
     * Option results go to their own view callback, separate from the entity list, with the body
     * forwarded as received.
     */
    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response) {
        if (!lookupTasksPending())
            getViewState().hideLoading();
        getViewState().onGetPaymentEntitiesOptionsSuccess(response.body());
    }

    /**
     * Credentialed top-up: the entries are the access code type, the token passed through
     * FetchSecretTask.encryptPasswordInteractionID then trimmed, and ITSAPP-FAVID only for a
     * non-null, non-empty favourite id.
     */
    public void makeUtilityTopup(UtilityTopupInput utilityTopupInput) {
        // A null input is reported through onUtilityTopupFailed with an InvalidInputErrorCode
        // ErrorObj; loading is not shown, and no tag or model field changes.
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityTopupInput.getComponentTag();

        utilityTopupExecutionModel = new UtilityTopupModel(this);

        // A second top-up with the same tag while one is running does not call showLoading again.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("OBLEDOR-ACCESSCODETYPE", utilityTopupInput.getCredentialType());
        hashMap.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(utilityTopupInput.getTokenValue()).trim());
        if (utilityTopupInput.getFavoriteId() != null && !utilityTopupInput.getFavoriteId().isEmpty())
            hashMap.put("ITSAPP-FAVID", utilityTopupInput.getFavoriteId());
        utilityTopupExecutionModel.requestUtilityTopup(false, hashMap, utilityTopupInput);
    }

    /**
     * Sends no credential entries; with a null or empty favourite id the map stays empty, yet the
     * request is still made.
     */
    public void makeUtilityTopupWithoutCredentials(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityTopupInput.getComponentTag();

        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();

        if (utilityTopupInput.getFavoriteId() != null && !utilityTopupInput.getFavoriteId().isEmpty())
            hashMap.put("ITSAPP-FAVID", utilityTopupInput.getFavoriteId());

        utilityTopupExecutionModel.requestUtilityTopup(false, hashMap, utilityTopupInput);
    }

    /**
     * The cart variant sends only ITSAPP-CART with "2"; editCart sends the same value plus the
     * cart id.
     */
    public void addToCart(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityTopupInput.getComponentTag();

        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-CART", "2");
        utilityTopupExecutionModel.requestUtilityTopup(false, hashMap, utilityTopupInput);
    }

    /**
     * Store-and-forward: ITSAPP-OPERID is put even when the operation id is null, and
     * ITSAPP-SFDATE only when a date is set, formatted by DateUtils.getDateStringToServer.
     */
    public void addToStoreAndForward(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityTopupInput.getComponentTag();

        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-SF", "true");
        hashMap.put("ITSAPP-OPERID", utilityTopupInput.getOperationId());
        if (utilityTopupInput.getStoreAndForwardDate() != null) {
            hashMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(utilityTopupInput.getStoreAndForwardDate()));
        }
        utilityTopupExecutionModel.requestUtilityTopup(false, hashMap, utilityTopupInput);
    }

    public void editCart(UtilityTopupInput utilityTopupInput) {
        if (utilityTopupInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUtilityTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = utilityTopupInput.getComponentTag();

        utilityTopupExecutionModel = new UtilityTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-CART", "2");
        hashMap.put("ITSAPP-CARTID", utilityTopupInput.getEditCartId());
        utilityTopupExecutionModel.requestUtilityTopup(false, hashMap, utilityTopupInput);
    }

    /**
     * Precondition: the input, its entity and its amount must be non-null, since getAbbreviation
     * and getBaseValue are called on them directly. The currency comes from the account currency,
     * and customAmount is stored as given, null included.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(UtilityTopupInput utilityTopupInput) {
        HashMap<String, String> mapFieldValue = new HashMap<>();
        mapFieldValue.put("accountNumber", utilityTopupInput.getAccountNumber());
        mapFieldValue.put("entity", utilityTopupInput.getEntity().getAbbreviation());
        mapFieldValue.put("amount", utilityTopupInput.getAmount().getBaseValue());
        mapFieldValue.put("customAmount", utilityTopupInput.getCustomAmount());
        mapFieldValue.put("currency", utilityTopupInput.getAccountCurrency());
        return mapFieldValue;
    }

    /**
     * Writes lookupComponentTag and leaves componentTag alone. This presenter is passed twice to
     * PaymentEntitiesModel because it implements both the entity listener and the entity-options
     * listener.
     */
    public void getPaymentEntities(PaymentEntitiesInput paymentEntitiesInput) {
        if (paymentEntitiesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.lookupComponentTag = paymentEntitiesInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this, this);

        if (!BaseModel.existPendingTasks(lookupComponentTag))
            getViewState().showLoading();
        paymentEntitiesModel.requestPaymentEntities(true, null, paymentEntitiesInput);
    }

    /**
     * Same shape as getPaymentEntities but calls requestPaymentEntitiesOptions with the extra
     * argument 10; a null input is reported through onGetPaymentEntitiesOptionsFailed instead.
     */
    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput paymentEntitiesOptionsInput) {
        if (paymentEntitiesOptionsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.lookupComponentTag = paymentEntitiesOptionsInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this, this);

        if (!BaseModel.existPendingTasks(lookupComponentTag))
            getViewState().showLoading();
        paymentEntitiesModel.requestPaymentEntitiesOptions(true, null, 10, paymentEntitiesOptionsInput);
    }

    /**
     * Each clean method drops NetworkService's cached response for one lookup path; neither starts
     * a request nor changes the loading state.
     */
    public void cleanCachePaymentEntities() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    public void cleanCachePaymentEntitiesOptions() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }

    /**
     * Numeric string keys, unlike the field-name keys built for authentication; readers must use
     * these same keys, and null arguments are stored as null values.
     */
    public HashMap<String, String> getTransfersHashMap(String accountNumber, String entity, String value, String customValue) {
        HashMap<String, String> mapFieldValue = new HashMap<>();
        mapFieldValue.put("12", accountNumber);
        mapFieldValue.put("16", entity);
        mapFieldValue.put("9", value);
        mapFieldValue.put("10", customValue);
        return mapFieldValue;
    }

}
