/*
 * Submits a loan repayment and relays the outcome to LoanRepaymentView, acting as the model's
 * listener. loanRepayment records the requestId in componentTag and shows loading when nothing is
 * pending for that id. It sends the request with extra headers that getExtraHeaders builds from
 * the transaction token and payload. Each callback hides loading once no task remains pending for
 * the stored id.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.LoanRepaymentModel;
import com.obledor.com.bt.network.objects.request.LoanRepaymentRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.LoanRepaymentView;

public class LoanRepaymentPresenter extends BaseExecutionPresenter<LoanRepaymentView> implements LoanRepaymentModel.LoanRepaymentListener {
    private static final String TAG = "ChangeCardPinPresenter";
    private Integer componentTag;

    public void loanRepayment(int requestId, String trx_token, String payload, LoanRepaymentRequest loanRepaymentRequest) {
        LoanRepaymentModel loanRepaymentModel = new LoanRepaymentModel(this);
        this.componentTag = requestId;
        if(!BaseModel.existPendingTasks(requestId))
            getViewState().showLoading();
        loanRepaymentModel.loanRepayment(requestId, getExtraHeaders(trx_token, payload), false, loanRepaymentRequest);
    }

    @Override
    public void onLoanRepaymentSuccess(GenericTransactionResponse genericTransactionResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onLoanRepaymentSuccess(genericTransactionResponse);
    }

    @Override
    public void onLoanRepaymentFailed(String message, ErrorObj errorObject) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onLoanRepaymentFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObject), errorObject);
    }
}
