/*
 * Starts the add-money request and reports its outcome to the view, and builds the workflow object
 * for an ADD_MONEY transaction. executeAddMoney records the caller's tag, shows the loading
 * indicator unless a task for it is pending, and sends the request through AddMoneyModel with
 * headers from getExtraHeaders; the callbacks hide the indicator once no task for that tag
 * remains.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.AddMoneyModel;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyResponse;
import com.obledor.com.bt.network.views.AddMoneyInputView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class AddMoneyPresenter extends BaseExecutionPresenter<AddMoneyInputView> implements AddMoneyModel.AddMoneyListener {

    private int componentTag;

    public AddMoneyPresenter() {

    }

    public void executeAddMoney(int componentTag, String orderTrx, String targetId, AddMoneyRequest addMoneyRequest) {
        AddMoneyModel model = new AddMoneyModel(this);
        this.componentTag = componentTag;

        if (!AddMoneyModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.requestData(componentTag, getExtraHeaders(orderTrx, targetId), false, addMoneyRequest);
    }

    /**
     * Static, so it needs no presenter: it fills a new workflow object with the caller's request
     * and detail list and the ADD_MONEY transaction id.
     */
    public static MobileTransactionWorkflowObject buildTransactionWorkflowObject(RequestObject requestObject, ArrayList<Object> details) {
        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        int trx = TransactionsConstants.TransactionsValues.ADD_MONEY.getTrxId();
        mobileTransactionWorkflowObject.setDetailsList(details);
        mobileTransactionWorkflowObject.setRequestObject(requestObject);
        mobileTransactionWorkflowObject.setTransactionId(trx);
        // The same ADD_MONEY id is passed to setImageResource as well as to setTransactionId.
        mobileTransactionWorkflowObject.setImageResource(trx);
        mobileTransactionWorkflowObject.setLabelsHashMap(createSmsTokenLabels());
        return mobileTransactionWorkflowObject;
    }

    /**
     * Returns a new empty map on each call, so no two workflow objects share a label map.
     */
    private static HashMap<String, String> createSmsTokenLabels() {
        return new HashMap<>();
    }

    @Override
    public void onAddMoneySuccess(Response<AddMoneyResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response still hides the indicator above but sends nothing to the view.
        if (response != null)
            getViewState().onAddMoneySuccess(response.body());
    }

    @Override
    public void onAddMoneyFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onAddMoneyFailed(message, errorObj);
    }
}
