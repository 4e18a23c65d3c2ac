/*
 * Submits a card cancellation. The card number and reason from the input, plus its extended
 * properties, form the request, and the model itself is the executeTask callback that passes
 * failure or success to the listener given at construction.
 */
package com.obledor.android.core.features.models.creditCards.cardCancellation;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.cardCancellation.CardCancellationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cardCancellation.RequestCardCancellation;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardCancellationModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * Set once in the constructor; each result of submitCardCancellation is forwarded to it.
     */
    private CardCancellationListener listener;

    public CardCancellationModel(CardCancellationListener listener) {
        this.listener = listener;
    }

    public void submitCardCancellation(boolean useCache, HashMap<String, String> customHeadersMap, CardCancellationInput cardCancellationInput){
        RequestCardCancellation requestCardCancellation = new RequestCardCancellation(cardCancellationInput.getCardNumber(), cardCancellationInput.getReason(), cardCancellationInput.getExtendedProperties());
        // Headers are the caller's map merged with the input's extra headers, and useCache is
        // passed straight to NetworkService.create.
        Call<ResponseGeneric> cardCancellationRequest = NetworkService.create(mergeMaps(customHeadersMap, cardCancellationInput.getCustomExtraHeaders()), useCache).cancelCard(requestCardCancellation);
        // Because this instance is the callback, several submissions on one model send every
        // result to the same listener.
        executeTask(cardCancellationInput.getComponentTag(), cardCancellationRequest, CardCancellationModel.this, ResponseGeneric.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onCardCancellationFailed(errorMessage,errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        listener.onCardCancellationSuccess(response);
    }

    public interface CardCancellationListener{
        void onCardCancellationSuccess(Response<ResponseGeneric> response);
        void onCardCancellationFailed(String errorMessage, ErrorObj error);
    }
}
