/*
 * Fetches the customer's debit cards for a view. getDebitCards stores the input's tag, shows
 * loading unless BaseModel reports pending tasks for it, and asks a new DebitCardsModel, which
 * answers through the two listener methods. A null input is reported straight away as an
 * invalid-input failure.
 */
package com.obledor.android.core.features.presenters.debitCards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.debitcards.DebitCardsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.debitCards.DebitCardsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import retrofit2.Response;

public class DebitCardsListPresenter extends BasePresenter<DebitCardsListView> implements DebitCardsModel.DebitCardsListener {

    private static final String TAG = "DebitCardsListPresenter";
    /**
     * Set by each getDebitCards call and read by both callbacks to decide whether loading can be
     * hidden.
     */
    private Integer componentTag;

    public DebitCardsListPresenter() {

    }

    // --- GET DEBIT CARDS
    public void getDebitCards(BaseInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            // Created per request with this presenter as listener, so results return through the
            // methods below.
            DebitCardsModel debitCardsModel = new DebitCardsModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            debitCardsModel.getDebitCards(true, null, input);
        } else {
            // No request or loading happens here; the localized invalid-input text is used as both
            // the user message and the ErrorObj message.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDebitCardsFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().
                    getString(R.string.error_invalid_presenter_input),
                    errorObj);
        }
    }

    /**
     * Kept separate from getDebitCards, so callers choose when the stored response for this path
     * is dropped through NetworkService.
     */
    public void cleanCacheDebitCards() {
        NetworkService.cleanResponseFromCache("private/cards/debitCards");
    }

    @Override
    public void onGetDebitCardsFailed(String userMessage, ErrorObj errorService) {
        // Loading stays visible while other tasks for the same tag are still pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDebitCardsFailed(userMessage, errorService);
    }

    @Override
    public void onGetDebitCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view always gets a call, with null when the response or its body is absent.
        if (response != null) {
            getViewState().onGetDebitCardsSuccess(response.body());
        } else {
            getViewState().onGetDebitCardsSuccess(null);
        }
    }
}
