/*
 * Requests the progress of an add-money payment and passes the result to the view.
 * getPaymentProgress records the caller's tag, shows the loading indicator unless a task for that
 * tag is already pending, and starts AddMoneyFlowModel with this presenter as listener; the two
 * callbacks hide the indicator once no task for the stored tag remains, then report success or
 * failure.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.AddMoneyFlowModel;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyPaymentProgressRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentProgressResponse;
import com.obledor.com.bt.network.views.AddMoneyFlowView;

public class AddMoneyFlowPresenter extends BasePresenter<AddMoneyFlowView> implements AddMoneyFlowModel.AddMoneyGetFlowModelListener {

    private int componentTag;
    /**
     * Fixed to ADD_MONEY; no shown code changes it, and getTrx only reads it.
     */
    private TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.ADD_MONEY;

    public TransactionsConstants.TransactionsValues getTrx() {
        return trx;
    }

    public void getPaymentProgress(int componentTag, AddMoneyPaymentProgressRequest request) {
        AddMoneyFlowModel model = new AddMoneyFlowModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.getPaymentProgress(componentTag, request);
    }

    @Override
    public void onGetPaymentProgressSuccess(AddMoneyGetPaymentProgressResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetPaymentProgressSuccess(response);
    }

    @Override
    public void onGetPaymentProgressFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The failure is shown through NetworkErrorManagement's visible message, and the raw error
        // object is passed along too.
        getViewState().onGetPaymentProgressFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj), errorObj);
    }
}
