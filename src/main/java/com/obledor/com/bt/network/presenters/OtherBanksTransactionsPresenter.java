/*
 * Loads the transactions for an account at another bank and drives the view's loading indicator
 * around the request. Both getTransactions overloads record the component tag, show loading if no
 * task is pending for it, and start a new model that reports to one shared listener. The listener
 * validates the body and sends the view either a copy of the transaction list or one visible error
 * message. In both cases it then hides loading if the tag has no tasks left.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.OtherBanksTransactionsModel;
import com.obledor.com.bt.network.objects.request.psd2.transactions.OtherBankTransactionsRequest;
import com.obledor.com.bt.network.objects.responses.psd2.transactions.OtherBankGetTransactionsResponse;
import com.obledor.com.bt.network.views.OtherBanksTransactionsView;

import java.util.ArrayList;

import retrofit2.Response;

public class OtherBanksTransactionsPresenter extends BasePresenter<OtherBanksTransactionsView> {

    /**
     * Holds the tag of the most recent getTransactions call and is read by the listener.
     */
    private Integer componentTag;

    private OtherBanksTransactionsModel.OtherBanksTransactionsModelListener otherBanksTransactionsModelListener = new OtherBanksTransactionsModel.OtherBanksTransactionsModelListener() {
        @Override
        public void onSuccess(Response<OtherBankGetTransactionsResponse> response) {
            if( !NetworkErrorManagement.getInstance().validateResponse(response.body()) ){
                onFail(null, null );
                return;
            }

            // Copies the result into a new raw ArrayList, so the view gets its own list and not
            // the collection held by the response.
            ArrayList copyList = new ArrayList<>(response.body().getResult().getResult());

            getViewState().onGetTransactionsSuccess(copyList);

            // Loading is hidden only after the view has the data, and only when no other task
            // remains on this tag.
            if( !BaseModel.existPendingTasks(componentTag) )
                getViewState().hideLoading();
        }

        @Override
        public void onFail(String message, ErrorObj error) {
            // The view gets a single message that NetworkErrorManagement derives from the message
            // and the error; after a failed validation, both of these are null.
            getViewState().onGetTransactionsFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));

            if( !BaseModel.existPendingTasks(componentTag) )
                getViewState().hideLoading();
        }
    };


    /**
     * Overload that passes the consent id and the account id straight to the model.
     */
    public void getTransactions(int componentTag, String consentId, String accountId) {
        this.componentTag = componentTag;
        if( !BaseModel.existPendingTasks(componentTag) )
            getViewState().showLoading();
        new OtherBanksTransactionsModel(otherBanksTransactionsModelListener).getTransactions(componentTag, false, null, consentId, accountId);
    }

    /**
     * Overload that passes a prepared request object; the tag and loading steps are the same as in
     * the other overload.
     */
    public void getTransactions(int componentTag, OtherBankTransactionsRequest otherBankTransactionsRequest) {
        this.componentTag = componentTag;
        if( !BaseModel.existPendingTasks(componentTag) )
            getViewState().showLoading();

        new OtherBanksTransactionsModel(otherBanksTransactionsModelListener).getTransactions(componentTag, false, null, otherBankTransactionsRequest);
    }
}
