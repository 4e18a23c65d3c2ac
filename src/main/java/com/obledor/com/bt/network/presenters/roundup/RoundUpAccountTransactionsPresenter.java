/*
 * Fetches round-up account transactions for a request and forwards the result to the view. Each
 * callGetAccountTransactions call builds a new model around the one listener; valid responses
 * reach the view unchanged, while invalid ones are rerouted to the fail callback with an empty
 * code and null error. Unlike the details presenter, it neither stores the component tag nor hides
 * a loading indicator.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.roundup.RoundUpAccountTransactionsModel;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpTransactionsRequest;
import com.obledor.com.bt.network.views.roundup.RoundUpAccountTransactionsView;

public class RoundUpAccountTransactionsPresenter extends BasePresenter<RoundUpAccountTransactionsView> {

    private final RoundUpAccountTransactionsModel.RoundUpAccountTransactionsModelListener roundUpAccountTransactionsModelListener = new RoundUpAccountTransactionsModel.RoundUpAccountTransactionsModelListener() {
        @Override
        public void onGetAccountTransactionsSuccess(ResponseGenericTransactions response) {
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onGetRoundUpAccountTransactionsSuccess(response);
            } else {
                onGetAccountTransactionsFail("", null);
            }
        }

        @Override
        public void onGetAccountTransactionsFail(String errorCode, ErrorObj error) {
            // The view gets only the text chosen by getVisibleMessage, not the raw code or error
            // object.
            getViewState().onGetRoundUpAccountTransactionsFail(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        }
    };

    public void callGetAccountTransactions(Integer componentTag, RoundUpTransactionsRequest request) {
        RoundUpAccountTransactionsModel model = new RoundUpAccountTransactionsModel(roundUpAccountTransactionsModelListener);
        model.callGetAccountTransactions(componentTag, request);
    }
}
