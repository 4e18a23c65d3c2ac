package com.obledor.android.core.features.presenters.creditCards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.creditCards.CardsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.CreditCardsListView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Loads the user's credit cards for a list view and can narrow them to cards with status 1.
 * getCreditCards records the component tag and the active-only flag, creates a CardsModel with
 * this presenter as listener and starts the fetch; onCreditCardsFailed or onCreditCardsSuccess
 * later reads both fields. The loading indicator is shown and hidden only when BaseModel reports
 * no pending tasks for the tag. cleanCacheCreditCards removes the cached card-list response by its
 * path key, so a later fetch is not served the old response from that entry.
 */
public class CreditCardsListPresenter extends BasePresenter<CreditCardsListView> implements CardsModel.CreditCardsListener {

    private static final String TAG = "CreditCardsListPresenter";

    private Integer componentTag;
    /**
     * Captured at request time and applied when the response arrives; a second call before the
     * first answers makes the filter follow the later call.
     */
    private boolean showOnlyActive;

    /**
     * Method that cleans the credit card list cache.
     *
     */
    public void cleanCacheCreditCards() {
        // This key is the same literal that CardCancellationPresenter uses, so either presenter
        // clears the same cache entry.
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    /**
     * Method to implement the solicitation get Credit Cards.
     *
     * @param cardListInput the object needed to be able to make the solicitation.
     */
    public void getCreditCards(CardListInput cardListInput) {
        if (cardListInput != null) {
            componentTag = cardListInput.getComponentTag();
            showOnlyActive = cardListInput.getShowOnlyActive();
            CardsModel cardsModel = new CardsModel(this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            // The card presenters pass true as the first argument, while the content presenters
            // pass false.
            cardsModel.fetchCreditCards(true, null, cardListInput);
        } else {
            // A null input is reported as an invalid-input failure without building a model or
            // showing loading.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onCreditCardsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetCreditCardsFailed(message, errorObj);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> responseGenericCardsResponse) {
        // Filled only on the active-only branch; the unfiltered branch passes the response's own
        // list instead.
        List<Card> list = new ArrayList<>();
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (responseGenericCardsResponse != null) {
            // Keeps cards whose getCardStatus() equals 1, in response order; for example, statuses
            // 1, 2, 1 leave the first and third cards.
            if (showOnlyActive) {
                for (Card card : responseGenericCardsResponse.body().getResult().getCards()) {
                    if (card.getCardStatus() == 1) {
                        list.add(card);
                    }
                }
                getViewState().onGetCreditCardsSuccess(list);
            } else {
                // Without the filter the view receives the result's card list as returned, not a
                // copy.
                getViewState().onGetCreditCardsSuccess(responseGenericCardsResponse.body().getResult().getCards());
            }
        } else {
            // A null Response is delivered as a success with a null list, so the view must accept
            // null here.
            getViewState().onGetCreditCardsSuccess(null);
        }


    }
}
