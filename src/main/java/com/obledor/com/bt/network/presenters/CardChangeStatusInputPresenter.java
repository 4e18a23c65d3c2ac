/*
 * Loads the cards behind a selected product and offers the status changes the user may pick for
 * the matching card. getCardChangeStatus stores the product and the component tag, then fetches
 * debit cards for product type 3 or credit cards for type 2. Both success callbacks end in the
 * same handler, which builds the option list or reports a generic error. Loading is hidden only
 * when BaseModel reports no pending tasks for the stored tag. The callbacks read the stored
 * product, so it must be set before a response arrives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CreditCardModel;
import com.obledor.com.bt.network.models.DebitCardModel;
import com.obledor.com.bt.network.views.CardChangeStatusInputView;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.utils.AccountsHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CardChangeStatusInputPresenter extends BasePresenter<CardChangeStatusInputView> implements DebitCardModel.DebitCardInterface, CreditCardModel.CreditCardInterface {

    /**
     * The tag of the latest request, used in every pending-task check that decides whether loading
     * is shown or hidden.
     */
    private Integer componentTag;
    private CustomerProduct selectedProduct;

    public void getCardChangeStatus(CustomerProduct product, Integer componentTag) {
        // This check still reads the tag from the previous call, because the new tag is stored
        // only below; on the first call the tag is null.
        if(!BaseModel.existPendingTasks(this.componentTag)){
            getViewState().showLoading();
        }
        this.selectedProduct = product;
        this.componentTag = componentTag;
        // Any type other than 3 or 2 starts no request, so no callback follows.
        if(selectedProduct.getType() == 3)
            new DebitCardModel(this).getDebitCards(componentTag, true, null);
        else
        if(selectedProduct.getType() == 2)
            new CreditCardModel(this).getCreditCards(componentTag, true, null);
    }

    /**
     * Finds the card whose number equals the product's display number and reads the BTCardStatus
     * property, which Integer.parseInt requires to be numeric. Status 0 offers option 3 (temporary
     * block), status 3 offers option 0 (active), and any other status offers no extra option. For
     * example, status 0 gives [3, 6, 7]. If several cards match, the last one wins; if none match,
     * returnCard stays null and only options 6 and 7 are offered.
     */
    private void buildSpinnerDictionaryOfStates(List<Card> cards){
        List<SpinnerDictionary> data = new ArrayList<>();
        SpinnerDictionary defaultOption = null;
        Card returnCard = null;
        for(Card card: cards){
            if(card.getCardNumber().equals(selectedProduct.getDisplayNumber())){
                int cardStatus = Integer.parseInt(AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedProduct.getExtendedProperties(), "BTCardStatus"));

                // Offer the status opposite to the card's current one
                if(cardStatus == 0){
                    defaultOption = new SpinnerDictionary(3,
                            MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.card_change_status_temporary_block));
                }else
                if(cardStatus == 3){
                    defaultOption = new SpinnerDictionary(0,
                            MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.card_status_active));
                }
                returnCard = card;
            }
        }
        if(defaultOption != null)
            data.add(defaultOption);
        // The lost (6) and stolen (7) options are always offered, after any default option.
        data.add(new SpinnerDictionary(6, MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.card_change_status_lost)));
        data.add(new SpinnerDictionary(7, MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.card_change_status_stolen)));
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        getViewState().onGetCardSuccess(data, returnCard);
    }

    /**
     * Used when the response is null or holds no cards, so a generic server error is shown instead
     * of a message from the server.
     */
    private void communicateError(){
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        getViewState().onGetCardFailed(
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.error_generic_server_error_message)
        );
    }

    @Override
    public void onGetDebitCardsSuccess(Response<ResponseGenericCards> response) {
        // Debit and credit card responses share the ResponseGenericCards type, so both go through
        // one handler.
        onCreditCardsSuccess(response);
    }

    @Override
    public void onGetDebitCardsFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        // The raw message and error object are mapped to user-facing text by
        // NetworkErrorManagement.
        getViewState().onGetCardFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {
        ArrayList<Card> cardList = new ArrayList<>();
        // A null response or an empty card list both end in the generic error. A non-null response
        // is assumed to carry a body and a result.
        if(response != null) {
            cardList.addAll(response.body().getResult().getCards());
            if(!cardList.isEmpty())
                buildSpinnerDictionaryOfStates(cardList);
            else
                communicateError();
        }else
            communicateError();
    }

    @Override
    public void onCreditCardsFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        getViewState().onGetCardFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }
}
