/*
 * Presenter for credit-card payment that loads the user's cards through CardsModel and submits a
 * payment through CreditCardPaymentModel. Both models call back into the listener methods here,
 * which hide loading and forward results to CreditCardPaymentView. Unlike the change-limit
 * presenter, the payment input is passed straight into makeCreditCardPayment and is not kept. The
 * shared state is componentTag, written by both getCreditCards and makeCreditCardPayment and read
 * by every callback. The other shared field is showOnlyActive, which decides in
 * onCreditCardsSuccess whether only cards with status 1 reach the view.
 */
package com.obledor.android.core.features.presenters.creditCards.payments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.creditCards.CardsModel;
import com.obledor.android.core.features.models.creditcardpayment.CreditCardPaymentModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.payments.CreditCardPaymentView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class CreditCardPaymentPresenter extends BasePresenter<CreditCardPaymentView> implements CreditCardPaymentModel.CreditCardPaymentListener, CardsModel.CreditCardsListener {

    public static final int TRANSACTION_ID = 354;

    /**
     * Defaults to false; getCreditCards sets it, and onCreditCardsSuccess uses it to filter the
     * card list.
     */
    private boolean showOnlyActive;
    /**
     * Holds the tag of whichever request started last, card list or payment, and all four
     * callbacks read it.
     */
    private Integer componentTag;

    /* Function to get the hash map for transaction password validation */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(CreditCardPaymentInput input) {
        // The card number goes in unmasked, along with the amount, currency and associated current
        // account, all as given by the input.
        HashMap<String, String> transactionPasswordModel = new HashMap<>();

        transactionPasswordModel.put("CardNumber", input.getCardNumber());
        transactionPasswordModel.put("Amount", input.getAmount());
        transactionPasswordModel.put("Currency", input.getCurrency());
        transactionPasswordModel.put("AssociatedCurrentAccount", input.getAssociatedCurrentAccount());

        return transactionPasswordModel;
    }

    public void cleanCacheCreditCards() {

        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    public void getCreditCards(CardListInput input) {
        // A null input is reported to the view with the invalid-input string and code, without
        // showing loading or calling the model.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), error);
        } else {
            // Saved for the card-list callbacks; a later call replaces both values.
            showOnlyActive = input.getShowOnlyActive();
            componentTag = input.getComponentTag();
            CardsModel creditCards = new CardsModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            creditCards.fetchCreditCards(true, null, input);
        }
    }

    /**
     * Takes plain strings rather than an input object; only the card number is masked, and the
     * keys are the positions "1" to "3".
     */
    public HashMap<String, String> getHashMapForSmsToken(String creditCard, String amount, String currency) {
        HashMap<String, String> smsMapModel = new HashMap<>();
        smsMapModel.put("1", FormatterClass.formatStringToMaskedCardNumber(creditCard));
        smsMapModel.put("2", amount);
        smsMapModel.put("3", currency);

        return smsMapModel;
    }

    public void makeCreditCardPayment(CreditCardPaymentInput input) {

        // Same invalid-input handling as getCreditCards, reported through the payment failure
        // callback.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCreditCardPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), error);
        } else {
            // Also overwrites the tag used by the card-list callbacks, so a payment started during
            // a card fetch changes which tag both replies check.
            componentTag = input.getComponentTag();
            CreditCardPaymentModel creditCardPayment = new CreditCardPaymentModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            // Headers carry the credential type and the token value passed through
            // FetchSecretTask.encryptPasswordInteractionID and trimmed.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
            headers.put("ITSAPP-TOKEN", (FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim()));

            String favoriteId = input.getFavoriteId();
            // Only a non-null, non-empty favorite id adds the favorite header.
            if (favoriteId != null && !favoriteId.isEmpty())
                headers.put("ITSAPP-FAVID", favoriteId);

            creditCardPayment.makeCreditCardPayment(false, headers, input);
        }
    }

    @Override
    public void onCreditCardPaymentFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCreditCardPaymentFailed(errorMessage, error);
    }

    @Override
    public void onCreditCardPaymentSuccess(Response<ResponseCreditCardPayment> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null Response reaches the view as null; otherwise the body is wrapped in
        // CreditCardPaymentOutput.
        if (result != null) {
            getViewState().onCreditCardPaymentSuccess(new CreditCardPaymentOutput(result.body()));
        } else {
            getViewState().onCreditCardPaymentSuccess(null);
        }
    }

    @Override
    public void onCreditCardsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsFailed(errorMessage, error);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {

        // Allocated up front but only filled and sent when showOnlyActive is true.
        List<Card> resultCards = new ArrayList<>();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // With the flag off, the card list from the response body goes to the view as is.
            if (!showOnlyActive) {
                getViewState().onGetCreditCardsSuccess(response.body().getResult().getCards());
            } else {
                // Only cards with status 1 are kept
                for (Card c : response.body().getResult().getCards()) {
                    // Example: cards with statuses 1, 2 and 1 yield a two-card list; each status
                    // is unboxed through intValue.
                    if (c.getCardStatus().intValue() == 1) {
                        resultCards.add(c);
                    }
                }
                getViewState().onGetCreditCardsSuccess(resultCards);
            }
        } else {
            // A null Response yields a null list, not an empty one.
            getViewState().onGetCreditCardsSuccess(null);
        }
    }
}
