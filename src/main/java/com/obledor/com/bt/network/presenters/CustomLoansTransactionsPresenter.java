/*
 * Loads loan account transactions for a filter through LoanTransactionsModel, with the presenter
 * acting as the model's listener. The tag of the latest request is stored so that either callback
 * can hide the loading indicator once BaseModel reports no pending task for it. A response that
 * fails validation still reaches the view's success method, but as null.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.LoanTransactionsModel;
import com.obledor.com.bt.network.objects.request.LoanTransactionRequest;
import com.obledor.com.bt.network.views.CustomLoansAccountTransactionsView;

@SuppressWarnings("ViewState")
public class CustomLoansTransactionsPresenter extends BasePresenter<CustomLoansAccountTransactionsView> implements LoanTransactionsModel.LoanTransactionsListener {

    private int componentTag;

    public void getLoanTransactions(int componentTag, LoanTransactionRequest loanTransactionsFilter){
        LoanTransactionsModel loanTransactionsModel = new LoanTransactionsModel(this);
        this.componentTag = componentTag;

        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The filter object is passed through unchanged; the false and null arguments are the same
        // on every call.
        loanTransactionsModel.getLoanTransactions(componentTag, false, null, loanTransactionsFilter);
    }

    @Override
    public void onGetLoanTransactionsSuccess(ResponseGenericTransactions genericResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // onLoansAccountTransactionsSuccess must handle null, which stands for a response rejected
        // by NetworkErrorManagement.
        if(NetworkErrorManagement.getInstance().validateResponse(genericResponse))
            getViewState().onLoansAccountTransactionsSuccess(genericResponse);
        else
            getViewState().onLoansAccountTransactionsSuccess(null);
    }

    @Override
    public void onGetLoanTransactionsFailed(String errorCode, ErrorObj errorMessage) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessage);
        // The view receives both the readable message and the raw ErrorObj, so error details stay
        // available to it.
        getViewState().onLoansAccountTransactionsFailed(message, errorMessage);
    }
}
