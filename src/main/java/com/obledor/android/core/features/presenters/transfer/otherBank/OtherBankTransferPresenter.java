/*
 * Validates transfer-to-another-bank requests and builds request headers for each way of
 * submitting one: direct, with credentials, added to the cart, editing a cart entry, or
 * store-and-forward. Each submission hands the headers to a new OtherBankTransferModel, which
 * reports back through this presenter's listener callbacks, and those forward the result to the
 * view. The presenter also requests transfer categories through TransferParametersModel. Every
 * request stores its input's component tag in componentTag, and both the request start and the
 * callbacks check BaseModel.existPendingTasks with it before showing or hiding the loading
 * indicator. The two hash-map builders read otherBankTransferInput, which only the setter fills.
 */
package com.obledor.android.core.features.presenters.transfer.otherBank;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.transferParameters.TransferParametersModel;
import com.obledor.android.core.features.models.transfer.otherbank.OtherBankTransferModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.io.Serializable;
import java.util.HashMap;

import retrofit2.Response;

public class OtherBankTransferPresenter extends BasePresenter<OtherBankTransferView> implements OtherBankTransferModel.OtherBankTransferListener, TransferParametersModel.TransferCategoriesListener, Serializable {

    /**
     * Fixed transaction identifier for this transfer kind; the own-account presenter uses 4.
     */
    public final static int TRANSACTION_ID = 6;
    /**
     * Tag of the most recent input; every request overwrites it, so a callback checks pending
     * tasks for the latest caller's tag, not necessarily the tag of the request that finished.
     */
    private Integer componentTag;
    /**
     * Only assigned through setOtherBankTransferInput; both build methods dereference it, so it
     * must be set before they are called or they throw NullPointerException.
     */
    private OtherBankTransferInput otherBankTransferInput;

    /**
     * Replaced by a fresh model on every submission; each model is built with this presenter as
     * its listener.
     */
    private OtherBankTransferModel otherBankTransferExecutionModel;

    /**
     * Submits the transfer with no credential headers; only the favorite header can be added.
     */
    public void makeOtherBankTransferWithoutCredentials(OtherBankTransferInput input) {
        // A null input is reported through the view's failure callback with an invalid-input
        // ErrorObj instead of being thrown; loading is never shown on this path, so nothing needs
        // hiding.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        otherBankTransferExecutionModel = new OtherBankTransferModel(this);

        // Transfer submissions always bypass the network cache.
        boolean isCached = false;
        // Loading is shown only when no task is pending for this tag, so overlapping requests from
        // one component do not trigger it again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();

        // An empty favorite id is treated like null and sends no header.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        otherBankTransferExecutionModel.sendOtherBankTransfer(isCached, headers, input);
    }

    /**
     * Same flow as the credential-free variant, plus the credential type and the token; the token
     * goes through FetchSecretTask.encryptPasswordInteractionID and is trimmed, so that call must
     * not return null.
     */
    public void makeOtherBankTransfer(OtherBankTransferInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        otherBankTransferExecutionModel = new OtherBankTransferModel(this);

        boolean isCached = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());

        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        otherBankTransferExecutionModel.sendOtherBankTransfer(isCached, headers, input);
    }

    /**
     * Sends the same transfer request with the cart header instead of credentials; no favorite
     * header is added here.
     */
    public void addToCart(OtherBankTransferInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        otherBankTransferExecutionModel = new OtherBankTransferModel(this);

        boolean isCached = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");

        otherBankTransferExecutionModel.sendOtherBankTransfer(isCached, headers, input);
    }

    /**
     * Submits as store-and-forward with the operation id; the date header is added only when a
     * date is set, formatted by DateUtils.getDateStringToServer.
     */
    public void addToStoreAndForward(OtherBankTransferInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        otherBankTransferExecutionModel = new OtherBankTransferModel(this);

        boolean isCached = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", input.getOperationId());
        if (input.getStoreAndForwardDate() != null) {
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }

        otherBankTransferExecutionModel.sendOtherBankTransfer(isCached, headers, input);
    }

    /**
     * Like addToCart, but also sends the id of the cart entry being edited.
     */
    public void editCart(OtherBankTransferInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOtherBankTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        otherBankTransferExecutionModel = new OtherBankTransferModel(this);

        boolean isCached = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", input.getEditCartId());

        otherBankTransferExecutionModel.sendOtherBankTransfer(isCached, headers, input);
    }

    /**
     * Requests categories with caching allowed and no extra headers; failures, including a null
     * input, go to the categories failure callback rather than the transfer one.
     */
    public void getTransfersCategories(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetTransferCategoriesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        boolean isCached = true;
        TransferParametersModel transferParametersModel = new TransferParametersModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        transferParametersModel.requestTransferCategories(isCached, null, input);
    }

    /**
     * Removes the cached response stored under the categories path, so a later cached categories
     * request cannot be answered from it.
     */
    public void cleanCacheTransferCategories() {
        NetworkService.cleanResponseFromCache("private/transfers/categories");
    }

    /**
     * Called by the model when the transfer succeeds; a null body reaches the view as a null
     * output, so the view must accept null.
     */
    @Override
    public void onOtherBankTransferSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response.body() != null) {
            getViewState().onOtherBankTransferSuccess(new BaseTransactionOutput(response.body()));
        } else {
            getViewState().onOtherBankTransferSuccess(null);
        }
    }

    /**
     * Collects the values used for transaction authentication from the stored input: source and
     * destination account, amount and currency.
     */
    public HashMap<String, String> buildOtherBankTransferTransactionAuthenticationHashMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("AccountNumber", otherBankTransferInput.getAccountNumber());
        hashMap.put("DestinationAccountNumber", otherBankTransferInput.getDestinationAccountNumber());
        hashMap.put("Amount", otherBankTransferInput.getAmount());
        hashMap.put("Currency", otherBankTransferInput.getCurrency());
        return hashMap;
    }

    /**
     * The destination is the IBAN when it is non-empty, otherwise the destination account number;
     * for example, IBAN "" and account "123" put "123" under key "2".
     */
    public HashMap<String, String> buildOtherBankTransferSMSHashMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("2", TextUtils.isEmpty(otherBankTransferInput.getDestinationIban()) ? otherBankTransferInput.getDestinationAccountNumber() : otherBankTransferInput.getDestinationIban());
        hashMap.put("5", otherBankTransferInput.getAmount());
        hashMap.put("6", otherBankTransferInput.getCurrency());
        return hashMap;
    }

    /**
     * Model failure callback; hides loading once nothing is pending and passes the message and
     * error to the view unchanged.
     */
    @Override
    public void onOtherBankTransferFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onOtherBankTransferFailed(message, errorObj);
    }

    public OtherBankTransferInput getOtherBankTransferInput() {
        return otherBankTransferInput;
    }

    public void setOtherBankTransferInput(OtherBankTransferInput otherBankTransferInput) {
        this.otherBankTransferInput = otherBankTransferInput;
    }

    /**
     * Passes the raw response body, which may be null, straight to the view without wrapping it.
     */
    @Override
    public void onGetTransferCategoriesSuccess(Response<ResponseGenericParameter> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferCategoriesSuccess(response.body());
    }

    @Override
    public void onGetTransferCategoriesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferCategoriesFailed(message, errorObj);
    }
}
