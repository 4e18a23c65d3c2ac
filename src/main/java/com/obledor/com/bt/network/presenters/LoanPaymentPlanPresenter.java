/*
 * Requests a loan payment plan and relays the result to LoanPaymentPlanInputView, acting as the
 * model's listener itself. getPaymentPlan stores the requestId in componentTag and shows loading
 * when nothing is pending for that id. Both callbacks hide loading only once no task remains
 * pending for the stored id.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.LoanPaymentPlanModel;
import com.obledor.com.bt.network.objects.request.LoanPaymentPlanRequest;
import com.obledor.com.bt.network.objects.responses.LoanPaymentPlanResponse;
import com.obledor.com.bt.network.views.LoanPaymentPlanInputView;

import retrofit2.Response;

public class LoanPaymentPlanPresenter extends BasePresenter<LoanPaymentPlanInputView> implements LoanPaymentPlanModel.LoanPaymentPlanListener {
    private static final String TAG = "ChangeCardPinPresenter";
    private Integer componentTag;

    /**
     * Each call builds a new model bound to this presenter, so the reply comes back through the
     * two callbacks below.
     */
    public void getPaymentPlan(int requestId, LoanPaymentPlanRequest getPaymentPlanRequest) {
        LoanPaymentPlanModel loanPaymentPlanModel = new LoanPaymentPlanModel(this);
        this.componentTag = requestId;
        if(!BaseModel.existPendingTasks(requestId))
            getViewState().showLoading();
        loanPaymentPlanModel.getPaymentPlan(requestId, true, getPaymentPlanRequest);
    }

    @Override
    public void onGetPaymentPlanSuccess(Response<LoanPaymentPlanResponse> getPaymentPlanResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetPaymentPlanSuccess(getPaymentPlanResponse);
    }

    @Override
    public void onGetPaymentPlanFailed(String message, ErrorObj errorObject) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetPaymentPlanFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObject), errorObject);
    }
}
