/*
 * Fetches card transactions for a view and passes the outcome back to it. getCardTransactions
 * checks the input, clears the cached response for the card transactions path, records the input's
 * component tag and starts a CardTransactionsModel request with this presenter as its callback.
 * The model later calls onGetCardTransactionsFailed or onGetCardTransactionsSuccess. Each of these
 * hides loading when BaseModel reports no pending task for the recorded tag, then forwards the
 * result to the view state.
 */
package com.obledor.android.core.features.presenters.cardTransactions;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.cardTransactions.CardTransactionsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardTransactions.CardTransactionsView;
import com.obledor.android.core.model.input.cardTransactions.CardTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import retrofit2.Response;

public class CardTransactionsPresenter extends BasePresenter<CardTransactionsView> implements CardTransactionsModel.CardTransactionsCallback {

    private static final String TAG = "CardTransactionsPresenter";

    /**
     * Tag of the latest request. Both callbacks read it, so a newer call replaces the tag that an
     * earlier request's callback is checked against.
     */
    private Integer componentTag;

    /**
     * Get Card Transactions
     *
     * @param cardTransactionsInput
     */
    public void getCardTransactions(CardTransactionsInput cardTransactionsInput) {

        // A null input fails at once with an InvalidInputErrorCode error. No cache is cleared, no
        // loading is shown and no request is sent.
        if (cardTransactionsInput == null) {
            String msg = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, msg, null, false);
            getViewState().onGetCardTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        // Clears the response cached under this path before each fetch. It runs after the null
        // check, so invalid input leaves the cache as it was.
        NetworkService.cleanResponseFromCache("private/cards/cardTransactions");
        componentTag = cardTransactionsInput.getComponentTag();
        CardTransactionsModel cardTransactionsModel = new CardTransactionsModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        cardTransactionsModel.getCardTransactions(false, null, cardTransactionsInput);
    }

    @Override
    public void onGetCardTransactionsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCardTransactionsFailed(message, error);
    }

    @Override
    public void onGetCardTransactionsSuccess(Response<ResponseCardTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is passed to the view as null instead of a body.
        if (response != null) {
            getViewState().onGetCardTransactionsSuccess(response.body());
        } else
            getViewState().onGetCardTransactionsSuccess(null);
    }
}
