/*
 * Requests the credit-card list from the mobile API and reports it through a CreditCardInterface.
 * getCreditCards builds an anonymous callback around the stored interface, then creates a service
 * against the session's project endpoint. It sends a new RequestEmpty and queues the call. The
 * base class delivers the result to that callback, which forwards either the full Response or the
 * error.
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

public class CreditCardModel extends BaseModel {
    /**
     * Assigned once in the constructor and captured indirectly by every anonymous callback that
     * getCreditCards creates.
     */
    private CreditCardInterface creditCardInterface;

    public CreditCardModel(CreditCardInterface creditCardInterface) {
        this.creditCardInterface = creditCardInterface;
    }

    /**
     * componentTag is a boxed Integer here, while the other models in the package take a primitive
     * int.
     */
    public void getCreditCards(Integer componentTag, boolean useCache, HashMap<String, String> additionalHeader) {

        // A new callback per call. It relays the whole ResponseGenericCards Response, not only the
        // body, to onCreditCardsSuccess.
        BaseModelInterface<ResponseGenericCards> creditCardGenericCardsListener = new BaseModelInterface<ResponseGenericCards>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
                creditCardInterface.onCreditCardsSuccess(response);
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                creditCardInterface.onCreditCardsFailed(error, errorObj);
            }
        };

        // A fresh RequestEmpty is built for each request, and no fields are set on it before it is
        // sent.
        RequestEmpty request = new RequestEmpty();

        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        Call<ResponseGenericCards> call = service.getCreditCards(request);
        executeTask(componentTag, call, creditCardGenericCardsListener, ResponseGenericCards.class);
    }

    public interface CreditCardInterface {
        void onCreditCardsSuccess(Response<ResponseGenericCards> response);

        void onCreditCardsFailed(String error, ErrorObj errorObj);
    }
}
