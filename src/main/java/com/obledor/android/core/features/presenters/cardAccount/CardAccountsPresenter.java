/*
 * Serves a card-account screen with two requests, transactions and account details, both through
 * CardAccountModel. Each get method stores the input's component tag and replaces the
 * cardAccountsModel field with a new model that has this presenter as both its details and its
 * transactions callback. It then shows loading if BaseModel.existPendingTasks returns false for
 * that tag, and starts its request. The model's replies arrive through the four callbacks, which
 * hide loading under the same check and forward the body or the failure to the view.
 * cleanCacheCardAccountDetails clears only the cached details response.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.cardAccounts.CardAccountModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardAccount.CardAccountsView;
import com.obledor.android.core.model.input.cardAccount.CardAccountTransactionsInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Response;

public class CardAccountsPresenter extends BasePresenter<CardAccountsView> implements CardAccountModel.CardAccountDetailsCallback, CardAccountModel.CardAccountTransactionsCallback {

    private static final String TAG = CardAccountsPresenter.class.getSimpleName();

    /**
     * Shared by both request kinds, so a later call overwrites it. A callback from an earlier
     * request then checks pending tasks under the newer tag.
     */
    private Integer componentTag;
    /**
     * Holds only the most recently created model, because each get method replaces it.
     */
    private CardAccountModel cardAccountsModel;


    @Override
    public void onGetCardAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        getViewState().onGetCardAccountTransactionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetCardAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        // A null response and a non-successful Retrofit response, whose body() is null, both reach
        // the view as null.
        if(response!=null)
            getViewState().onGetCardAccountTransactionsSuccess(response.body());
        else
            getViewState().onGetCardAccountTransactionsSuccess(null);
    }

    @Override
    public void onGetCardAccountDetailsFailed(String errorMessage, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        // Details results go to the view's credit-card-details methods, not to methods named for
        // card accounts.
        getViewState().onGetCreditCardsDetailsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        if(response!=null)
            getViewState().onGetCreditCardsDetailsSuccess(response.body());
        else
            getViewState().onGetCreditCardsDetailsSuccess(null);
    }

    public void getCardAccountTransactions(CardAccountTransactionsInput input) {
        // A null input produces an invalid-input failure on the transactions channel. Loading and
        // the model field are left untouched.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCardAccountTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = input.getComponentTag();
        cardAccountsModel = new CardAccountModel(this, this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        // Passes false as the first argument, while the details request below passes true.
        cardAccountsModel.getCardAccountTransactions(false, null, input);
    }

    public void getCardAccountDetails(CardAccountsDetailsInput input) {
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Uses the same tag-then-check order as the transactions request, so the loading decision
        // uses this request's tag.
        this.componentTag = input.getComponentTag();
        cardAccountsModel = new CardAccountModel(this, this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        cardAccountsModel.getCardAccountDetails(true, null, input);
    }
    public void cleanCacheCardAccountDetails(){
        NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");
    }
}
