/*
 * Loads debit cards through the MobileApiInterface service at the session's project endpoint and
 * reports the result to a DebitCardInterface. getDebitCards first builds an anonymous
 * BaseModelInterface that forwards success with the full Response and failure with the message and
 * ErrorObj. It then creates the call with an empty request body and passes both to executeTask.
 * The class extends the raw BaseModel and does not implement the callback itself.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.com.bt.network.MobileApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DebitCardModel extends BaseModel {
    /**
     * Set once in the constructor; every callback created by getDebitCards forwards to it.
     */
    private DebitCardInterface debitCardInterface;


    public DebitCardModel(DebitCardInterface debitCardInterface) {
        this.debitCardInterface = debitCardInterface;
    }


    /**
     * tag identifies the task and useCache decides whether the HTTP cache is used. requestHeaders
     * goes to the service unchanged.
     */
    public void getDebitCards(Integer tag, boolean useCache, HashMap<String, String> requestHeaders) {
        // A new callback is made for each request, but each one writes to the same
        // debitCardInterface.
        BaseModelInterface<ResponseGenericCards> listener = new BaseModelInterface<ResponseGenericCards>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
                debitCardInterface.onGetDebitCardsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                debitCardInterface.onGetDebitCardsFailed(errorMessage, error);
            }
        };
        // The endpoint takes no parameters, so an empty request object is sent.
        RequestEmpty requestEmpty = new RequestEmpty();

        Call<ResponseGenericCards> call = NetworkService.createCustomService(requestHeaders, useCache, MobileApiInterface.class,SessionInformation.getSingleton().getProjectEndpoint())
                .getDebitCards(requestEmpty);
        executeTask(tag, call, listener, ResponseGenericCards.class);

    }

    public interface DebitCardInterface {
        void onGetDebitCardsSuccess(Response<ResponseGenericCards> response);

        /**
         * The names differ from the siblings: error is the message string and errorObj is the
         * structured error.
         */
        void onGetDebitCardsFailed(String error, ErrorObj errorObj);
    }
}
