/*
 * Fetches the customer's debit cards and passes the result to a listener. getDebitCards wraps the
 * listener in a new anonymous callback on each call. It sends a request body that carries only the
 * input's extended properties and runs it through executeTask. The callback forwards a failure
 * with its message and error object, and a success with the full Retrofit response.
 */
package com.obledor.android.core.features.models.debitcards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DebitCardsModel extends BaseModel {

    private DebitCardsListener listener;

    public DebitCardsModel(DebitCardsListener listener) {
        this.listener = listener;
    }

    public void getDebitCards(boolean forceCache, HashMap<String, String> headers, BaseInput input){

        // A fresh callback is made per call instead of being kept in a field, so each request is
        // tied to its own callback object; all of them still report to the one listener from the
        // constructor.
        BaseModelInterface<ResponseGenericCards> callback = new BaseModelInterface<ResponseGenericCards>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onGetDebitCardsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
                listener.onGetDebitCardsSuccess(response);
            }
        };

        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

        Call<ResponseGenericCards> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache)
                .getDebitCards(requestEmpty);

        executeTask(input.getComponentTag(), call, callback, ResponseGenericCards.class);
    }

    public interface DebitCardsListener {
        void onGetDebitCardsFailed(String errorMessage, ErrorObj error);

        void onGetDebitCardsSuccess(Response<ResponseGenericCards> response);
    }

}
