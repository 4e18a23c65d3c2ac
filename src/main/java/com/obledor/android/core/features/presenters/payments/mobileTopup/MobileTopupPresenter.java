/*
 * Presenter for a mobile top-up screen that turns a MobileTopUpInput into top-up requests and
 * fetches payment entities and their options through the models, passing each result back to the
 * MobileTopUpView. Each request method first checks its input, reporting a localized invalid-input
 * error to the view if it is null, then records the component tag. It shows loading only when
 * BaseModel reports no pending task for that tag, then builds a map of extra header values that
 * chooses the request variant (credentials, favourite, cart, store-and-forward). The listener
 * callbacks hide loading under the same pending-task check and forward the result or error to the
 * view.
 */
package com.obledor.android.core.features.presenters.payments.mobileTopup;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.paymententities.PaymentEntitiesModel;
import com.obledor.android.core.features.models.mobiletopup.MobileTopupModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.payments.mobileTopup.MobileTopUpView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.mobileTopup.MobileTopUpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponseMobileTopup;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.payments.MobileTopUpOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;

import retrofit2.Response;

public class MobileTopupPresenter extends BasePresenter<MobileTopUpView> implements PaymentEntitiesModel.PaymentEntitiesOptionsListener, PaymentEntitiesModel.PaymentEntitiesListener, MobileTopupModel.MobileTopupListener {
    public static final int TRANSACTION_ID = 974;
    public static final int PAYMENT_ID = 8;
    /**
     * Tag of the most recently started request, overwritten by every request method; every
     * callback checks pending tasks against this tag, so with overlapping requests it reflects the
     * last one started.
     */
    private Integer componentTag;
    /**
     * Input shared by the top-up and cart methods and by both map builders; it stays null until
     * setTopUpInput is called, and those methods depend on it.
     */
    private MobileTopUpInput mobileTopUpInput;


    public MobileTopupPresenter() {

    }

    /**
     * Must be called before any top-up, cart or store-and-forward call or either map builder;
     * otherwise the request methods report an invalid-input error and the builders throw
     * NullPointerException.
     */
    public void setTopUpInput(MobileTopUpInput mobileTopUpInput) {
        this.mobileTopUpInput = mobileTopUpInput;
    }

    public void makeMobileTopupWithCredentials() {
        if (mobileTopUpInput == null) {
            // The same localized string serves as the view's message and as the ErrorObj text;
            // loading was never shown on this path, so nothing has to be hidden before returning.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMobileTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = mobileTopUpInput.getComponentTag();
        String credentialType = mobileTopUpInput.getCredentialType();
        MobileTopupModel mobileTopupModel = new MobileTopupModel(this);

        // Loading is shown only when no task is pending for the tag; if one is, the indicator is
        // assumed to be on already, which avoids showing it twice.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The credential type is copied to a final local so the anonymous map initializer below
        // can capture it.
        final String finalCredentialType = credentialType;
        HashMap<String, String> htAdditionalHashMap = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", finalCredentialType);
            // The token value goes through FetchSecretTask.encryptPasswordInteractionID and the
            // result is trimmed before it is sent as a header, so getTokenValue must yield
            // something that call accepts.
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(mobileTopUpInput.getTokenValue()).trim());
        }};

        // A favourite id is added only when it is non-null and non-empty; an empty string is
        // treated the same as no favourite.
        String favId = mobileTopUpInput.getFavoriteId();
        if (favId != null && !favId.isEmpty())
            htAdditionalHashMap.put("ITSAPP-FAVID", favId);

        mobileTopupModel.requestMobileTopup(false, htAdditionalHashMap, mobileTopUpInput);
    }

    public void makeMobileTopupWithoutCredentials() {
        if (mobileTopUpInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMobileTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = mobileTopUpInput.getComponentTag();
        MobileTopupModel mobileTopupModel = new MobileTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The map stays null unless a favourite id exists, so in the plain case the model receives
        // null rather than an empty map.
        HashMap<String, String> htAdditionalHashMap = null;
        String favId = mobileTopUpInput.getFavoriteId();
        if (favId != null && !favId.isEmpty()) {
            htAdditionalHashMap = new HashMap<>();
            htAdditionalHashMap.put("ITSAPP-FAVID", favId);
        }

        mobileTopupModel.requestMobileTopup(false, htAdditionalHashMap, mobileTopUpInput);
    }

    public void addToCart() {
        if (mobileTopUpInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMobileTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = mobileTopUpInput.getComponentTag();
        MobileTopupModel mobileTopupModel = new MobileTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Adding to the cart sends only the cart marker and no credential or favourite headers;
        // the rest of the request comes from mobileTopUpInput.
        HashMap<String, String> htAdditionalHashMap = new HashMap<String, String>() {{
            put("ITSAPP-CART", "2");
        }};

        mobileTopupModel.requestMobileTopup(false, htAdditionalHashMap, mobileTopUpInput);
    }

    public void editCart(String cartId) {
        if (mobileTopUpInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMobileTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = mobileTopUpInput.getComponentTag();
        MobileTopupModel mobileTopupModel = new MobileTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        // Same as addToCart plus the id of the cart entry being edited; cartId is captured
        // unchecked, so a null id is stored as a null value.
        HashMap<String, String> htAdditionalHashMap = new HashMap<String, String>() {{
            put("ITSAPP-CART", "2");
            put("ITSAPP-CARTID", cartId);
        }};

        mobileTopupModel.requestMobileTopup(false, htAdditionalHashMap, mobileTopUpInput);
    }

    public void addToStoreAndForward(TransactionWorkflowObject workflowObject, Date dateTime) {
        if (mobileTopUpInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMobileTopupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = mobileTopUpInput.getComponentTag();
        MobileTopupModel mobileTopupModel = new MobileTopupModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // workflowObject must be non-null, because its operation id is read inside the map
        // initializer.
        HashMap<String, String> htAdditionalHashMap = new HashMap<String, String>() {{
            put("ITSAPP-SF", "true");
            put("ITSAPP-OPERID", workflowObject.getOperationId());
        }};

        // The date is optional; when given, it is turned into a Joda DateTime from its epoch
        // milliseconds and formatted by DateUtils for the server, and when null the date header is
        // left out.
        if (dateTime != null)
            htAdditionalHashMap.put("ITSAPP-SFDATE",
                    DateUtils.getDateStringToServer(new DateTime(dateTime.getTime())));

        mobileTopupModel.requestMobileTopup(false, htAdditionalHashMap, mobileTopUpInput);
    }

    //Payment Entities
    public void getEntities(PaymentEntitiesInput paymentEntitiesInput) {
        // A null input is reported through the entities failure callback rather than the top-up
        // one, so the view learns which request failed.
        if (paymentEntitiesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);

            return;
        }

        this.componentTag = paymentEntitiesInput.getComponentTag();

        // The presenter is passed as both listeners, so entity results come back to the two
        // onGetPaymentEntities callbacks below.
        PaymentEntitiesModel model = new PaymentEntitiesModel(this, this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Unlike the top-up calls, which pass false, the entities request passes true as its first
        // argument and null for the extra headers.
        model.requestPaymentEntities(true, null, paymentEntitiesInput);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response) {
        // response must be non-null, since its body is read unconditionally; the view receives the
        // raw response body.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPaymentEntitiesSuccess(response.body());
    }

    @Override
    public void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPaymentEntitiesFailed(errorMessage, error);
    }

    //Payment Entities Options
    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput paymentEntitiesOptionsInput) {
        if (paymentEntitiesOptionsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);

            return;
        }

        this.componentTag = paymentEntitiesOptionsInput.getComponentTag();

        // The first listener slot is null here and only this presenter is passed second, in
        // contrast to getEntities, which passes this twice.
        PaymentEntitiesModel model = new PaymentEntitiesModel(null, this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The options request passes true, null headers and a fixed Integer value of 10 ahead of
        // the input.
        model.requestPaymentEntitiesOptions(true, null, Integer.valueOf(10), paymentEntitiesOptionsInput);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPaymentEntitiesOptionsSuccess(response.body());
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPaymentEntitiesOptionsFailed(errorMessage, error);
    }

    /**
     * Each cleanCache method removes the NetworkService cached response for one fixed path, so the
     * next request for that path is not served from the cache.
     */
    public void cleanCachePaymentEntitiesOptions() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }

    public void cleanCachePaymentEntities() {
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    public void cleanCachePeriodicityList() {
        NetworkService.cleanResponseFromCache("private/transfers/periodicities");
    }

    /**
     * Builds the parameters for transaction authentication from the current input; getEntity and
     * getPaymentOption must be non-null. amount is the selected option's base value, while
     * customAmount is the amount typed in.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication() {
        HashMap<String, String> transferParameters = new HashMap<>();
        transferParameters.put("accountNumber", mobileTopUpInput.getAccountNumber());
        transferParameters.put("entity", mobileTopUpInput.getEntity().getAbbreviation());
        transferParameters.put("amount", mobileTopUpInput.getPaymentOption().getBaseValue());
        transferParameters.put("customAmount", mobileTopUpInput.getAmount());
        transferParameters.put("reference", mobileTopUpInput.getReference());
        transferParameters.put("currency", mobileTopUpInput.getCurrency());

        return transferParameters;
    }

    /**
     * Builds the SMS-token parameters, keyed by numeric strings, from the entity name, reference,
     * amount and currency; the same non-null preconditions as above apply.
     */
    public HashMap<String, String> buildHashMapForSmsToken() {
        HashMap<String, String> noSecondLevelAuthParameters = new HashMap<>();
        noSecondLevelAuthParameters.put("14", mobileTopUpInput.getEntity().getName());
        noSecondLevelAuthParameters.put("7", mobileTopUpInput.getReference());
        noSecondLevelAuthParameters.put("10", mobileTopUpInput.getAmount());
        noSecondLevelAuthParameters.put("11", mobileTopUpInput.getCurrency());

        return noSecondLevelAuthParameters;
    }

    /**
     * A null response is forwarded as a null output rather than dropped, so the view still gets
     * its success callback; otherwise the body is wrapped in a MobileTopUpOutput.
     */
    @Override
    public void onMobileTopupSuccess(Response<ResponseMobileTopup> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (response != null)
            getViewState().onMobileTopupSuccess(new MobileTopUpOutput(response.body()));
        else
            getViewState().onMobileTopupSuccess(null);
    }

    /**
     * Errors from the model reach the view through the same callback as the local invalid-input
     * errors, so the view handles both in one place.
     */
    @Override
    public void onMobileTopupFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onMobileTopupFailed(errorMessage, error);
    }
}
