/*
 * Loads the cards behind a selected customer product and turns the matching card's status into the
 * list of status changes the view may offer. getCard stores the product and component tag, then
 * asks the debit model (type 3) or the credit model (type 2) for the cards. Both success callbacks
 * lead into onCreditCardsSuccess, which builds the choices or reports a generic error. Every
 * callback reads selectedProduct and componentTag, so getCard must run first. The loading
 * indicator is shown or hidden only when BaseModel reports no pending tasks for that tag.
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
import com.obledor.com.bt.network.objects.responses.MyBtSecurityContactInfoResponse;
import com.obledor.com.bt.network.views.CardSmsAlertInputView;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.utils.AccountsHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CardSmsAlertInputPresenter extends BasePresenter<CardSmsAlertInputView> implements DebitCardModel.DebitCardInterface, CreditCardModel.CreditCardInterface {


    /**
     * Set by getCard and read later by the asynchronous callbacks; the last call wins.
     */
    private CustomerProduct selectedProduct;
    private Integer componentTag;

    /**
     * Records the product and tag before the request so the callbacks can match the card and
     * manage loading; a type other than 3 or 2 starts no request.
     */
    public void getCard(CustomerProduct selectedProduct, Integer componentTag) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        this.selectedProduct = selectedProduct;
        this.componentTag = componentTag;
        // Product type 3 is a debit card, 2 a credit card
        if (selectedProduct.getType() == 3) {
            DebitCardModel mDebitCardModel = new DebitCardModel(this);
            mDebitCardModel.getDebitCards(componentTag, true,null);
        } else if (this.selectedProduct.getType() == 2) {
            CreditCardModel mCreditCardModel = new CreditCardModel(this);
            mCreditCardModel.getCreditCards(componentTag, true,null);

        }
    }


    /**
     * Finds the card whose id equals the selected product's id and builds the choices from the
     * product's BTCardStatus property, not from the card itself. Status 0 offers code 3 (temporary
     * block), status 3 offers code 0 (active), and any other status adds no toggle; codes 6 (lost)
     * and 7 (stolen) are always added. Example: status 0 gives [3, 6, 7], status 5 gives [6, 7].
     * If no card matches, the view gets null as the card. If several match, the last one is kept.
     * A non-numeric status makes Integer.parseInt throw NumberFormatException.
     */
    private void buildSpinnerDictionaryOfStates(List<Card> creditCardsArray) {
        List<SpinnerDictionary> assetTypesSpinnerArray = new ArrayList<>();
        Card card = null;
        SpinnerDictionary currentState = null;
        for (Card item : creditCardsArray) {
            if (item.getId().equals(selectedProduct.getId())) {
                int currentCardState = Integer.parseInt(AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedProduct.getExtendedProperties(), "BTCardStatus"));
                if (currentCardState == 0) {
                    currentState = new SpinnerDictionary(3, MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.card_change_status_temporary_block));
                } else if (currentCardState == 3) {
                    currentState = new SpinnerDictionary(0, MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.card_status_active));
                }
                card = item;
            }
        }

        if (currentState != null) {
            assetTypesSpinnerArray.add(currentState);
        }
        SpinnerDictionary lostState = new SpinnerDictionary(6, MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.card_change_status_lost));
        assetTypesSpinnerArray.add(lostState);
        SpinnerDictionary stolenState = new SpinnerDictionary(7, MobileApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.card_change_status_stolen));
        assetTypesSpinnerArray.add(stolenState);

        // Loading is hidden before the result is sent, so the view gets its data with the
        // indicator already gone.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCardSuccess(assetTypesSpinnerArray, card);
    }

    /**
     * Used when the request succeeded but produced no card list; it shows the generic server error
     * text taken from the top activity's resources.
     */
    private void communicateError() {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCardFailed(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.error_generic_server_error_message));

    }


    /**
     * Debit and credit responses share the ResponseGenericCards type, so the debit result goes
     * through the same credit path.
     */
    @Override
    public void onGetDebitCardsSuccess(Response<ResponseGenericCards> result) {
        onCreditCardsSuccess(result);
    }

    @Override
    public void onGetDebitCardsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Turns the raw error and error object into the message shown to the user.
        getViewState().onGetCardFailed(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj));
    }

    /**
     * A null response and an empty card list both end in the generic error. Only a non-empty list
     * reaches buildSpinnerDictionaryOfStates.
     */
    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> result) {
        ArrayList<Card> cardsMasterList = new ArrayList<>();
        if (result != null) {
            cardsMasterList.addAll(result.body().getResult().getCards());
            if (!cardsMasterList.isEmpty()) {
                buildSpinnerDictionaryOfStates(cardsMasterList);
            } else {
                communicateError();
            }
        } else {
            communicateError();
        }

    }


    /**
     * Returns the first phone of the first result item only when the response validates, has
     * items, marks a valid phone and that phone is non-null. Otherwise it returns the empty string
     * it starts with.
     */
    private String getPhoneNumberFromResponse(MyBtSecurityContactInfoResponse response) {

        String phoneNumber = "";
        if (NetworkErrorManagement.getInstance().validateResponse(response) && response.getResult() != null && response.getResult().getItems() != null && (!response.getResult().getItems().isEmpty()) &&
                (!response.getResult().getItems().get(0).getUserPhoneList().isEmpty()) && (response.getResult().getItems().get(0).getHasValidPhone())
                && (!response.getResult().getItems().get(0).getUserPhoneList().isEmpty())
                && (response.getResult().getItems().get(0).getUserPhoneList().get(0).getPhone() != null)) {
            phoneNumber = response.getResult().getItems().get(0).getUserPhoneList().get(0).getPhone();
        }
        return phoneNumber;
    }

    /**
     * Same handling as the debit failure: hide loading when idle, then pass on the visible error
     * message.
     */
    @Override
    public void onCreditCardsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCardFailed(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj));
    }
}
