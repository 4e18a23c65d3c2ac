/*
 * Submits a vignette purchase with token-derived extra headers and reports the result to
 * VignetteTransactionView, acting as the VignettePurchaseModel's listener. makeVignetteTransaction
 * stores the component tag, shows loading when nothing for that tag is pending, and starts the
 * request. The success and failure callbacks hide loading under the same rule. A static helper,
 * independent of any request, packages a purchase request with labels and detail rows into a
 * MobileTransactionWorkflowObject for the transaction flow.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.vignettes.VignettePurchaseModel;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.VignetteTransactionView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class VignettePresenter extends BaseExecutionPresenter<VignetteTransactionView> implements VignettePurchaseModel.VignettePurchaseListener {

    /**
     * Tag of the latest purchase request. The callbacks check it against BaseModel's pending
     * tasks, and a newer call replaces it.
     */
    private int componentTag;

    public void makeVignetteTransaction(String encryptedToken, String reAuthToken, int componentTag,
                                        VignettePurchaseRequest model) {
        VignettePurchaseModel requestModel = new VignettePurchaseModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Both tokens are turned into request headers by the inherited getExtraHeaders before the
        // model sends the request.
        requestModel.requestData(componentTag, getExtraHeaders(encryptedToken, reAuthToken), false, model);
    }

    /**
     * Static and without network access: it only fills a new workflow object with the given
     * request, label map and detail list, plus the vignette purchase transaction id from
     * TransactionsConstants.
     */
    public static MobileTransactionWorkflowObject buildVignettePaymentObject(VignettePurchaseRequest requestObj,
                                                                             ArrayList<Object> detailsList,
                                                                             HashMap<String, String> labelsHashMap) {
        MobileTransactionWorkflowObject transactionObj = new MobileTransactionWorkflowObject();
        transactionObj.setRequestObject(requestObj);
        transactionObj.setTransactionId(TransactionsConstants.TransactionsValues.VIGNETTE_PURCHASE_TRANSACTION.getTrxId());
        transactionObj.setLabelsHashMap(labelsHashMap);
        transactionObj.setDetailsList(detailsList);
        return transactionObj;
    }

    @Override
    public void onVignettePurchaseSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A success with a null body is dropped. Loading is hidden, but the view receives neither
        // the success nor the failure callback.
        if (response.body() != null) {
            getViewState().onPurchaseVignetteSuccess(response.body());
        }
    }

    @Override
    public void onVignettePurchaseFailed(String apiModelId, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The raw model id and error object go to the view unchanged, so any message text must be
        // built there.
        getViewState().onPurchaseVignetteFailed(apiModelId, errorObj);
    }
}
