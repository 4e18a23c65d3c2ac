/*
 * Validates transfers between a customer's own accounts and builds request headers for each way of
 * submitting one: direct, with credentials, added to the cart, editing a cart entry, or
 * store-and-forward. Each submission passes the headers to a new OwnAccountTransferModel, whose
 * listener callbacks on this presenter hide loading and forward the result to the view. The shared
 * componentTag field is set from every input and checked with BaseModel.existPendingTasks both
 * when loading is shown and when it is hidden. The two hash-map builders read
 * ownAccountTransferInput, which only the setter fills.
 */
package com.obledor.android.core.features.presenters.transfer.ownAccount;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.transfer.ownaccount.OwnAccountTransferModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.ownAccount.OwnAccountTransferView;
import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import retrofit2.Response;

public class OwnAccountTransferPresenter extends BasePresenter<OwnAccountTransferView> implements OwnAccountTransferModel.OwnAccountTransferListener {

    /**
     * Fixed transaction identifier for own-account transfers; the other-bank presenter uses 6.
     */
    public final static int TRANSACTION_ID = 4;
    /**
     * Overwritten by each request; callbacks check pending tasks against whichever tag was stored
     * last.
     */
    private Integer componentTag;
    /**
     * Only assigned through setOwnAccountTransferInput; both build methods need it set first, and
     * the authentication builder also needs getOwnAccount to be non-null.
     */
    private OwnAccountTransferInput ownAccountTransferInput;
    /**
     * A new model replaces this on every submission, with this presenter registered as its
     * listener.
     */
    private OwnAccountTransferModel ownAccountTransferExecutionModel;

    /**
     * Sends the transfer with only the optional favorite header and no credentials.
     */
    public void makeOwnAccountTransferWithoutCredentials(OwnAccountTransferInput input) {
        // A null input is reported to the view as an invalid-input failure and nothing is sent;
        // loading was never shown, so none is hidden.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);

        // Transfers are never served from the network cache.
        boolean isCached = false;
        // Shows loading only when no task for this tag is already pending, so it is not shown
        // again for an overlapping request.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();

        // An empty favorite id sends no header, the same as null.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        ownAccountTransferExecutionModel.sendOwnAccountTransfer(isCached, headers, input);
    }

    /**
     * Adds the credential type and the token to the headers; the token passes through
     * FetchSecretTask.encryptPasswordInteractionID and is trimmed, so that call must return a
     * non-null string.
     */
    public void makeOwnAccountTransfer(OwnAccountTransferInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);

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

        ownAccountTransferExecutionModel.sendOwnAccountTransfer(isCached, headers, input);
    }

    /**
     * Flags the request with the cart header; no credential or favorite headers are sent.
     */
    public void addToCart(OwnAccountTransferInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);

        boolean isCached = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");

        ownAccountTransferExecutionModel.sendOwnAccountTransfer(isCached, headers, input);
    }

    /**
     * Sends a store-and-forward request with the operation id; the scheduled date header is
     * included only when a date is present.
     */
    public void addToStoreAndForward(OwnAccountTransferInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);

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

        ownAccountTransferExecutionModel.sendOwnAccountTransfer(isCached, headers, input);
    }

    /**
     * Same as addToCart, with the id of the cart entry to replace.
     */
    public void editCart(OwnAccountTransferInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onOwnAccountTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        ownAccountTransferExecutionModel = new OwnAccountTransferModel(this);

        boolean isCached = false;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        headers.put("ITSAPP-CARTID", input.getEditCartId());

        ownAccountTransferExecutionModel.sendOwnAccountTransfer(isCached, headers, input);
    }

    /**
     * Model success callback; even a missing body produces a BaseTransactionOutput wrapping null,
     * so the view always receives a non-null object.
     */
    @Override
    public void onOnwAccountTransferSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response.body() != null) {
            getViewState().onOwnAccountTransferSuccess(new BaseTransactionOutput(response.body()));
        } else {
            getViewState().onOwnAccountTransferSuccess(new BaseTransactionOutput(null));
        }
    }

    /**
     * Gathers the authentication values, including branch, recipient email and the own-account
     * flag rendered as text, so true becomes "true"; a null flag throws NullPointerException.
     */
    public HashMap<String, String> buildOwnAccountTransferTransactionAuthenticationHashMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("AccountNumber", ownAccountTransferInput.getAccountNumber());
        hashMap.put("BranchId", ownAccountTransferInput.getBranchId());
        hashMap.put("DestinationAccountNumber", ownAccountTransferInput.getDestinationAccountNumber());
        hashMap.put("Amount", ownAccountTransferInput.getAmount());
        hashMap.put("Currency", ownAccountTransferInput.getCurrency());
        hashMap.put("RecipientEmail", ownAccountTransferInput.getRecipientEmail());
        hashMap.put("IsOwnAccount", ownAccountTransferInput.getOwnAccount().toString());
        return hashMap;
    }

    /**
     * The destination is always the account number here, with no IBAN alternative; amount and
     * currency go under keys "5" and "6".
     */
    public HashMap<String, String> buildOwnAccountTransferSMSHashMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("2", ownAccountTransferInput.getDestinationAccountNumber());
        hashMap.put("5", ownAccountTransferInput.getAmount());
        hashMap.put("6", ownAccountTransferInput.getCurrency());
        return hashMap;
    }

    /**
     * Hides loading once no task is pending for the stored tag, then forwards the model's message
     * and error unchanged.
     */
    @Override
    public void onOwnAccountTransferFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onOwnAccountTransferFailed(message, errorObj);
    }

    public OwnAccountTransferInput getOwnAccountTransferInput() {
        return ownAccountTransferInput;
    }

    /**
     * Must be called before either build method, since both read this field without a null check.
     */
    public void setOwnAccountTransferInput(OwnAccountTransferInput ownAccountTransferInput) {
        this.ownAccountTransferInput = ownAccountTransferInput;
    }
}
