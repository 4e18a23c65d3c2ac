/*
 * Fetches card data from the network for three callers: cancellation reasons, the card list and
 * payment options. Each fetch method wraps the input's extended properties in an empty-body
 * request, merges the caller's headers with the input's extra headers, and builds the call through
 * NetworkService. It then runs the call with executeTask, whose callback forwards failure or
 * success to one listener. Each constructor stores one listener, so an instance serves only the
 * fetch whose listener it was built with.
 */
package com.obledor.android.core.features.models.creditCards;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cardCancellation.ResponseCardCancellationReasons;
import com.obledor.android.core.model.network.response.cardPaymentOptions.ResponseCardPaymentOptions;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardsModel extends BaseModel {
    /**
     * Only one of the three listener fields is set, by whichever constructor was used; the others
     * stay null.
     */
    private CardCancellationReasonsListener cancellationListener;
    private CreditCardsListener creditCardsListener;

    private CardPaymentOptionsListener paymentOptionsListener;

    public CardsModel(CardCancellationReasonsListener cancellationListener) {
        this.cancellationListener = cancellationListener;
    }

    public CardsModel(CardPaymentOptionsListener paymentOptionsListener) {
        this.paymentOptionsListener = paymentOptionsListener;
    }

    public CardsModel(CreditCardsListener genericCardsListener){
        this.creditCardsListener = genericCardsListener;
    }

    /**
     * Requires an instance built with a CardCancellationReasonsListener; the callback calls that
     * listener without a null check when the task reports back.
     */
    public void fetchCancellationReasons(boolean useCache, HashMap<String, String> customHeadersMap, BaseInput baseInput){
        // Anonymous callbacks let one model handle three response types, each forwarding to its
        // own listener.
        BaseModelInterface<ResponseCardCancellationReasons> cancellationReasonsCallback = new BaseModelInterface<ResponseCardCancellationReasons>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                cancellationListener.onCardCancellationReasonsFailed(errorMessage,errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCardCancellationReasons> call, Response<ResponseCardCancellationReasons> response) {
                cancellationListener.onCardCancellationReasonsSuccess(response);
            }
        };
        // Only the extended properties go into the request; the call carries no other body data.
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // useCache is passed to NetworkService.create together with the merged header map, so
        // caching and headers are set per call rather than per instance.
        Call<ResponseCardCancellationReasons> requestCardCancellationReasons = NetworkService.create(mergeMaps(customHeadersMap, baseInput.getCustomExtraHeaders()), useCache).getCardCancellationReasons(requestEmpty);
        // The component tag and response class go to executeTask with the call; the callback above
        // receives the outcome.
        executeTask(baseInput.getComponentTag(), requestCardCancellationReasons, cancellationReasonsCallback, ResponseCardCancellationReasons.class);
    }

    /**
     * Same flow as fetchCancellationReasons, but takes a CardListInput for tag, headers and
     * properties and needs a CreditCardsListener.
     */
    public void fetchCreditCards(boolean useCache, HashMap<String, String> customHeadersMap, CardListInput cardListInput){
        BaseModelInterface<ResponseGenericCards> creditCardsCallback = new BaseModelInterface<ResponseGenericCards>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                creditCardsListener.onCreditCardsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericCards> call, Response<ResponseGenericCards> response) {
                creditCardsListener.onCreditCardsSuccess(response);
            }
        };
        RequestEmpty requestEmpty = new RequestEmpty(cardListInput.getExtendedProperties());
        Call<ResponseGenericCards> requestGenericCards = NetworkService.create(mergeMaps(customHeadersMap, cardListInput.getCustomExtraHeaders()), useCache).getCreditCards(requestEmpty);
        executeTask(cardListInput.getComponentTag(), requestGenericCards, creditCardsCallback, ResponseGenericCards.class);
    }

    /**
     * Same flow again, needing a CardPaymentOptionsListener; calling it on an instance built with
     * another listener leaves the callback with a null listener.
     */
    public void fetchPaymentOptions(boolean useCache, HashMap<String, String> customHeadersMap, BaseInput baseInput){
        BaseModelInterface<ResponseCardPaymentOptions> paymentOptionsCallback = new BaseModelInterface<ResponseCardPaymentOptions>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                paymentOptionsListener.onCardPaymentOptionsFailed(errorMessage,errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCardPaymentOptions> call, Response<ResponseCardPaymentOptions> response) {
                paymentOptionsListener.onCardPaymentOptionsSuccess(response);
            }
        };
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        Call<ResponseCardPaymentOptions> requestCardPaymentOptions = NetworkService.create(mergeMaps(customHeadersMap, baseInput.getCustomExtraHeaders()), useCache).getCardPaymentOptions(requestEmpty);
        executeTask(baseInput.getComponentTag(), requestCardPaymentOptions, paymentOptionsCallback, ResponseCardPaymentOptions.class);
    }

    /**
     * Receives the raw Retrofit response on success, or the error message and ErrorObj on failure.
     */
    public interface CardCancellationReasonsListener {
        void onCardCancellationReasonsSuccess(Response<ResponseCardCancellationReasons> response);

        void onCardCancellationReasonsFailed(String errorMessage, ErrorObj error);
    }

    public interface CreditCardsListener {
        void onCreditCardsSuccess(Response<ResponseGenericCards> response);

        void onCreditCardsFailed(String errorMessage, ErrorObj error);
    }

    public interface CardPaymentOptionsListener {
        void onCardPaymentOptionsSuccess(Response<ResponseCardPaymentOptions> response);

        void onCardPaymentOptionsFailed(String errorMessage, ErrorObj error);
    }
}
