/*
 * Loads prepaid cards with one request whose body holds only extended properties. Success or
 * failure goes to a single listener through a callback that is passed to executeTask, together
 * with a NetworkService call built from merged headers and the cache flag.
 */
package com.obledor.android.core.features.models.prepaidCards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PrepaidCardsModel extends BaseModel {

    /**
     * Unlike the other models, the callback is kept in a field. Each loadPrepaidCards call
     * replaces it with a new instance that forwards to the same listener.
     */
    private BaseModelInterface<ResponseGenericCards> prepaidCardsCallback;
    private GetPrepaidCardsListener listener;

    public interface GetPrepaidCardsListener {
        void onGetPrepaidCardsSuccess(Response<ResponseGenericCards> responseObject);

        void onGetPrepaidCardsFailed(String failMesage, ErrorObj error);
    }

    /**
     * The only constructor, so the listener used by both callbacks always comes from here.
     */
    public PrepaidCardsModel(GetPrepaidCardsListener listener) {
        this.listener = listener;
    }

    public void loadPrepaidCards(boolean useCache, HashMap<String, String> contextParameters, BaseInput baseInput) {
        prepaidCardsCallback = new BaseModelInterface<ResponseGenericCards>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
                listener.onGetPrepaidCardsSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj error) {
                listener.onGetPrepaidCardsFailed(failMessage, error);
            }
        };
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // Context parameters and the input's extra headers are merged before the client is built,
        // and useCache passes straight through.
        Call<ResponseGenericCards> getPrepaidCardsCall = NetworkService.create(mergeMaps(contextParameters, baseInput.getCustomExtraHeaders()), useCache).getPrepaidCards(requestEmpty);
        executeTask(baseInput.getComponentTag(), getPrepaidCardsCall, prepaidCardsCallback, ResponseGenericCards.class);
    }
}
