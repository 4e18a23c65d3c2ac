/*
 * Loads the user's cart transactions for the filters in the presenter input and reports them to a
 * GetCartTransactionsCallback. getCartTransactions copies the input's filter fields into a
 * RequestUserCart and builds the call through NetworkService with merged headers. It then runs the
 * call via executeTask, whose outcome an adapter forwards to the listener.
 */
package com.obledor.android.core.features.models.cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterGetCartInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cart.RequestUserCart;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class GetCartTransactionsModel extends BaseModel {
    private GetCartTransactionsCallback listener;

    public GetCartTransactionsModel(GetCartTransactionsCallback listener) {
        this.listener = listener;
    }

    public void getCartTransactions(boolean forceCache, HashMap<String, String> customHeaders, CartTransactionsPresenterGetCartInput cartTransactionsPresenterGetCartInput){

        BaseModelInterface<ResponseCartTransactions> responseCallback = new BaseModelInterface<ResponseCartTransactions>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onGetCartTransactionsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCartTransactions> call, Response<ResponseCartTransactions> response) {
                listener.onGetCartTransactionsSuccess(response);
            }
        };

        // Arguments are positional: after the extended properties come from, until, transaction
        // type, channel, account and sort order. Their order must match RequestUserCart's
        // constructor, because two parameters of the same type could be swapped without a compile
        // error.
        RequestUserCart requestUserCart = new RequestUserCart(cartTransactionsPresenterGetCartInput.getExtendedProperties(), cartTransactionsPresenterGetCartInput.getFrom(), cartTransactionsPresenterGetCartInput.getUntil(), cartTransactionsPresenterGetCartInput.getTransactionType(), cartTransactionsPresenterGetCartInput.getChannel(), cartTransactionsPresenterGetCartInput.getAccount(), cartTransactionsPresenterGetCartInput.getSortBy());

        // The merged header map and forceCache configure the service instance, and
        // getCartTransactions selects the endpoint that receives requestUserCart.
        Call<ResponseCartTransactions> call = NetworkService.create(mergeMaps(customHeaders, cartTransactionsPresenterGetCartInput.getCustomExtraHeaders()), forceCache).getCartTransactions(requestUserCart);

        executeTask(cartTransactionsPresenterGetCartInput.getComponentTag(), call, responseCallback, ResponseCartTransactions.class);
    }

    /**
     * Implemented by the caller. Exactly one of the two methods is invoked per request, depending
     * on which adapter method executeTask calls.
     */
    public interface GetCartTransactionsCallback{

        void onGetCartTransactionsFailed(String errorMessage, ErrorObj errorObj);

        void onGetCartTransactionsSuccess(Response<ResponseCartTransactions> item);
    }
}
