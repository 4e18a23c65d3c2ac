/*
 * Submits a SendToWorkflowInput through ForgetDataModel.sendToWorkflow for a SendToWorkflowView,
 * and the only thing that varies is the extra header map sent with it. addToCart,
 * addToStoreAndForward, sendToWorkflow, sendToWorkflowWithoutCredentials and editCart each reject
 * a null input, store the component tag, replace the model field with a new model bound to this
 * presenter, may show loading, build their map and send. The model replies through
 * onSendToWorkflowSuccess, which wraps the body in a BaseTransactionOutput, or through
 * onSendToWorkflowFailed. Both may hide loading first, and both read the tag stored by the latest
 * call.
 */
package com.obledor.android.core.features.presenters.forgetData;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.forgetData.ForgetDataModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.forgetData.SendToWorkflowView;
import com.obledor.android.core.model.input.forgetData.SendToWorkflowInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import retrofit2.Response;

public class SendToWorkflowPresenter extends BasePresenter<SendToWorkflowView> implements ForgetDataModel.WorkflowListener {

    private static final String TAG = "SendToWorkflowPresenter";
    public static final int TRANSACTION_ID = 3004;

    /**
     * Recreated by every send method, so only the latest instance is held.
     */
    private ForgetDataModel forgetDataModel;

    private Integer componentTag;

    public SendToWorkflowPresenter() {
    }

    /**
     * The null-input response shared by all five send methods: InvalidInputErrorCode, with the
     * localized invalid-input string as both the message and the error text.
     */
    private void invalidPresenterInputErrorOnSendToWorkflow() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        String messageError = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
        getViewState().onSendToWorkflowFailed(messageError, errorObj);
    }


    public void addToCart(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ForgetDataModel(this);
        // Loading is shown only if BaseModel.existPendingTasks is false for the tag, which is the
        // same test the callbacks use before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // addToCart and editCart both send ITSAPP-CART with the same value. editCart also adds
        // ITSAPP-CARTID from getEditCartId.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-CART", "2");
        forgetDataModel.sendToWorkflow(false, hashMap, sendToWorkflowInput);
    }

    public void addToStoreAndForward(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ForgetDataModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-SF", "true");
        // The operation id is stored even when it is null, since HashMap accepts null values. The
        // date header is added only when a date is set, and DateUtils.getDateStringToServer
        // formats it.
        hashMap.put("ITSAPP-OPERID", sendToWorkflowInput.getOperationId());
        if (sendToWorkflowInput.getStoreAndForwardDate() != null) {
            hashMap.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(sendToWorkflowInput.getStoreAndForwardDate()));
        }
        forgetDataModel.sendToWorkflow(false, hashMap, sendToWorkflowInput);
    }


    public void sendToWorkflow(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ForgetDataModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("OBLEDOR-ACCESSCODETYPE", sendToWorkflowInput.getCredentialType());
        // The token value goes through FetchSecretTask.encryptPasswordInteractionID and the result
        // is trimmed before it is put in the map. The credential type is passed as it is.
        hashMap.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(sendToWorkflowInput.getTokenValue()).trim());
        // The favorite id header is added only for a non-null, non-empty id, so an empty string
        // sends no ITSAPP-FAVID.
        if (sendToWorkflowInput.getFavoriteId() != null && !sendToWorkflowInput.getFavoriteId().isEmpty()) {
            hashMap.put("ITSAPP-FAVID", sendToWorkflowInput.getFavoriteId());
        }
        forgetDataModel.sendToWorkflow(false, hashMap, sendToWorkflowInput);
    }

    public void sendToWorkflowWithoutCredentials(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ForgetDataModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // No credential headers are added here. Without a favorite id the map stays empty, but it
        // is still passed to the model.
        HashMap<String, String> hashMap = new HashMap<>();
        if (sendToWorkflowInput.getFavoriteId() != null && !sendToWorkflowInput.getFavoriteId().isEmpty()) {
            hashMap.put("ITSAPP-FAVID", sendToWorkflowInput.getFavoriteId());
        }
        forgetDataModel.sendToWorkflow(false, hashMap, sendToWorkflowInput);
    }

    public void editCart(SendToWorkflowInput sendToWorkflowInput) {
        if (sendToWorkflowInput == null) {
            invalidPresenterInputErrorOnSendToWorkflow();
            return;
        }
        componentTag = sendToWorkflowInput.getComponentTag();
        forgetDataModel = new ForgetDataModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-CART", "2");
        hashMap.put("ITSAPP-CARTID", sendToWorkflowInput.getEditCartId());
        forgetDataModel.sendToWorkflow(false, hashMap, sendToWorkflowInput);
    }

    @Override
    public void onSendToWorkflowFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendToWorkflowFailed(message, errorObj);

    }

    @Override
    public void onSendToWorkflowSuccess(Response<ResponseGenericTransfer> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Any non-null body is wrapped in a BaseTransactionOutput. A null body, which Retrofit
        // gives for an unsuccessful response, reaches the view as null.
        if (response.body() != null) {
            getViewState().onSendToWorkflowSuccess(new BaseTransactionOutput(response.body()));
        } else {
            getViewState().onSendToWorkflowSuccess(null);
        }

    }


    public HashMap<String, String> buildHashMapForTransactionAuthentication(SendToWorkflowInput sendToWorkflowInput) {
        return new HashMap<>();
    }

    public HashMap<String, String> buildSendToWorkflowSMSHashMap(SendToWorkflowInput sendToWorkflowInput) {
        return new HashMap<>();
    }

}
