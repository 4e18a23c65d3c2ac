/*
 * Drives a card cancellation flow: load the cancellation reasons, load the card list, then submit
 * the cancellation either with an entered credential or without one. The presenter implements
 * three model listeners; reasons and card-list requests share componentTag, while the cancellation
 * request and its callbacks use the tag inside cancellationInput. setCancellationInput must
 * therefore be called before either make method, and the cancellation callbacks read that input
 * without checking it. Network results are wrapped in output objects before they reach the view,
 * and invalid input is reported as an invalid-input ErrorObj without any request.
 */
package com.obledor.android.core.features.presenters.creditCards.cardCancellation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.creditCards.CardsModel;
import com.obledor.android.core.features.models.creditCards.cardCancellation.CardCancellationModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.cardCancellation.CardCancellationView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.cardCancellation.CardCancellationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardCancellation.ResponseCardCancellationReasons;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.creditCards.CardCancellationOutput;
import com.obledor.android.core.model.output.creditCards.CardCancellationReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.HashMap;

import retrofit2.Response;

public class CardCancellationPresenter extends BasePresenter<CardCancellationView> implements CardCancellationModel.CardCancellationListener,
        CardsModel.CardCancellationReasonsListener, CardsModel.CreditCardsListener {

    /**
     * Set only through setCancellationInput and shared by the authentication-free helpers, both
     * submit methods and both cancellation callbacks.
     */
    private CardCancellationInput cancellationInput;
    /**
     * Shared by the reasons and card-list requests, so whichever started last decides the tag
     * their callbacks test.
     */
    private Integer componentTag;
    public static final int TRANSACTION_ID = 172;

    /**
     * Builds the two-entry map CardNumber and Reason from the given input, not from the stored
     * field; Reason is stored through toString(), so it must be non-null, and a reason whose
     * toString() is "3" gives Reason "3".
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(CardCancellationInput cardCancellationInput) {
        HashMap<String, String> authorizationInputHashMap = new HashMap<>();
        authorizationInputHashMap.put("CardNumber", cardCancellationInput.getCardNumber());
        authorizationInputHashMap.put("Reason", cardCancellationInput.getReason().toString());

        return authorizationInputHashMap;
    }

    /**
     * Builds the values shown to the user on the SMS token view, keyed by parameter.
     *
     * @return a HashMap with the masked card number, or null when no cancellation input is set
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        // Returns null rather than an empty map when setCancellationInput has not been called, so
        // callers must handle null.
        if (cancellationInput != null) {
            HashMap<String, String> bodyParams = new HashMap<>();
            // The single entry uses the key "1" and holds the card number after FormatterClass
            // masks it.
            bodyParams.put("1", FormatterClass.formatStringToMaskedCardNumber(cancellationInput.getCardNumber()));
            return bodyParams;
        } else
            return null;
    }

    public void cleanCacheCardCancellationReasons() {
        // Removes the cached reasons response by its path key, so the next
        // getCardCancellationReasons is not served the old response from that entry.
        NetworkService.cleanResponseFromCache("private/cards/reasons");
    }

    /**
     * Method that cleans the credit card list cache.
     *
     */
    public void cleanCacheCreditCards() {
        // Uses the same key literal as CreditCardsListPresenter, so both presenters clear one
        // shared entry.
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    /**
     * Recorded by getCardList and handed to ListCreditCardsOutput with the response; this
     * presenter does no filtering itself.
     */
    private Boolean showOnlyActiveCards;

    public void getCardCancellationReasons(BaseInput baseInput) {
        if (baseInput != null) {
            componentTag = baseInput.getComponentTag();
            // The cast chooses which listener role the CardsModel is given, since this presenter
            // implements both CardsModel listener interfaces.
            CardsModel cardsModel = new CardsModel((CardsModel.CardCancellationReasonsListener) this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            // Starts the reasons fetch with true as the first argument, the same as the card-list
            // fetch.
            cardsModel.fetchCancellationReasons(true, null, baseInput);
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetCardCancellationReasonsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Method to implement the solicitation get Credit Cards.
     *
     * @param cardListInput the object needed to be able to make the solicitation.
     */
    public void getCardList(CardListInput cardListInput) {
        if (cardListInput != null) {
            // Both fields are saved before the fetch starts, so they are in place when
            // onCreditCardsSuccess or onCreditCardsFailed reads them.
            showOnlyActiveCards = cardListInput.getShowOnlyActive();
            componentTag = cardListInput.getComponentTag();
            // The cast selects the credit-card listener role, so the results arrive in
            // onCreditCardsSuccess or onCreditCardsFailed.
            CardsModel cardsModel = new CardsModel((CardsModel.CreditCardsListener) this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            cardsModel.fetchCreditCards(true, null, cardListInput);
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Submits with two credential headers, the credential type and the token; the favorite-id
     * header is added only when one is present.
     */
    public void makeCancellationWithCredentials() {
        if (cancellationInput != null) {
            CardCancellationModel cardCancellationModel = new CardCancellationModel(this);
            if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag()))
                getViewState().showLoading();
            HashMap<String, String> headers = new HashMap<String, String>() {
                {
                    put("OBLEDOR-ACCESSCODETYPE", cancellationInput.getCredentialType());
                    // The token value goes through FetchSecretTask.encryptPasswordInteractionID,
                    // and the result is trimmed before it is stored.
                    put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(cancellationInput.getTokenValue()).trim());
                }
            };

            // Both null and empty favorite ids leave the header out.
            if (cancellationInput.getFavoriteId() != null && !cancellationInput.getFavoriteId().isEmpty())
                headers.put("ITSAPP-FAVID", cancellationInput.getFavoriteId());
            cardCancellationModel.submitCardCancellation(false, headers, cancellationInput);
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onCardCancellationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }


    /**
     * Sends no credential headers, and headers stays null unless a non-empty favorite id exists;
     * for example, a favorite id of "" gives a null map.
     */
    public void makeCancellationWithoutCredentials() {
        if (cancellationInput != null) {
            CardCancellationModel cardCancellationModel = new CardCancellationModel(this);
            if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag()))
                getViewState().showLoading();
            HashMap<String, String> headers = null;
            if (cancellationInput.getFavoriteId() != null && !cancellationInput.getFavoriteId().isEmpty()) {
                headers = new HashMap<>();
                headers.put("ITSAPP-FAVID", cancellationInput.getFavoriteId());
            }
            cardCancellationModel.submitCardCancellation(false, headers, cancellationInput);
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onCardCancellationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    /**
     * Must be called before either make method, and the cancellation callbacks read the tag from
     * it.
     */
    public void setCancellationInput(CardCancellationInput cancellationInput) {
        this.cancellationInput = cancellationInput;
    }

    @Override
    public void onCardCancellationFailed(String message, ErrorObj errorObj) {
        // Tests the tag from cancellationInput rather than componentTag, because that is the tag
        // the submission was started with.
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag()))
            getViewState().hideLoading();

        getViewState().onCardCancellationFailed(message, errorObj);
    }

    @Override
    public void onCardCancellationReasonsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetCardCancellationReasonsFailed(message, errorObj);
    }

    @Override
    public void onCardCancellationReasonsSuccess(Response<ResponseCardCancellationReasons> responseGenericResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (responseGenericResponse != null) {
            // The response body is wrapped in CardCancellationReasonsOutput instead of being
            // passed on raw.
            CardCancellationReasonsOutput output = new CardCancellationReasonsOutput(responseGenericResponse.body());
            getViewState().onGetCardCancellationReasonsSuccess(output);
        } else {
            getViewState().onGetCardCancellationReasonsSuccess(null);
        }
    }

    @Override
    public void onCardCancellationSuccess(Response<ResponseGeneric> responseGenericResponse) {
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag()))
            getViewState().hideLoading();

        if (responseGenericResponse != null) {
            // The cancellation result reaches the view as a CardCancellationOutput built from the
            // body, or as null when no Response arrived.
            getViewState().onCardCancellationSuccess(new CardCancellationOutput(responseGenericResponse.body()));
        } else {
            getViewState().onCardCancellationSuccess(null);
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
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (responseGenericCardsResponse != null) {
            // Passes the body and the flag saved by getCardList to ListCreditCardsOutput, which
            // builds what the view receives.
            getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(
                    responseGenericCardsResponse.body(),showOnlyActiveCards));
        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }
}
