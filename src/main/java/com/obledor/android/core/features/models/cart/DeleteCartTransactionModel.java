/*
 * Requests deletion of a cart transaction and forwards the result to a
 * DeleteCartTransactionCallback. It follows the same sequence as the checkout model. It builds a
 * RequestCartProcess from the input's extended properties and cart transaction, gets a call from
 * NetworkService with merged headers, and passes it to executeTask with an adapter. Only the
 * service method differs, and the response is likewise typed as ResponseCartProcess.
 */
package com.obledor.android.core.features.models.cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterDeleteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteCartTransactionModel extends BaseModel {
    private DeleteCartTransactionCallback listener;

    public DeleteCartTransactionModel(DeleteCartTransactionCallback listener) {
        this.listener = listener;
    }

    public void deleteCartTransaction(boolean forceCache, HashMap<String, String> customHeaders, CartTransactionsPresenterDeleteInput cartTransactionsPresenterDeleteInput){

        // Relays each failure or success that executeTask reports to the listener's delete
        // callbacks, without reading the response body here.
        BaseModelInterface<ResponseCartProcess> responseCallback = new BaseModelInterface<ResponseCartProcess>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onDeleteCartTransactionFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCartProcess> call, Response<ResponseCartProcess> response) {
                listener.onDeleteCartTransactionSuccess(response);
            }
        };

        RequestCartProcess requestCartProcess = new RequestCartProcess(cartTransactionsPresenterDeleteInput.getExtendedProperties(), cartTransactionsPresenterDeleteInput.getCartTransaction());

        Call<ResponseCartProcess> call = NetworkService.create(mergeMaps(customHeaders, cartTransactionsPresenterDeleteInput.getCustomExtraHeaders()), forceCache).deleteCartTransaction(requestCartProcess);

        // The input's component tag goes first, and ResponseCartProcess.class must match the type
        // parameter of the call and the adapter.
        executeTask(cartTransactionsPresenterDeleteInput.getComponentTag(), call, responseCallback, ResponseCartProcess.class);
    }

    public interface DeleteCartTransactionCallback{

        void onDeleteCartTransactionFailed(String errorMessage, ErrorObj errorObj);

        void onDeleteCartTransactionSuccess(Response<ResponseCartProcess> item);
    }
}
