/*
 * Loads the details of one card account through CardAccountModel and forwards the result to the
 * view. getCreditCardAccountDetails saves the input's component tag, builds a model with this
 * presenter as its details callback and starts the request. The model replies through
 * onGetCardAccountDetailsSuccess or onGetCardAccountDetailsFailed, which map onto the view's
 * credit-card-details methods. cleanCacheCardAccountDetails asks NetworkService to drop the cached
 * response for the card account detail path.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.cardAccounts.CardAccountModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardAccount.CardAccountsDetailsView;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;

import retrofit2.Response;

public class CardAccountsDetailsPresenter extends BasePresenter<CardAccountsDetailsView> implements CardAccountModel.CardAccountDetailsCallback {

    private static final String TAG = CardAccountsDetailsPresenter.class.getSimpleName();

    /**
     * Tag of the last request. Both callbacks read it to decide whether to hide loading. It is
     * null until a non-null input has been given.
     */
    private Integer componentTag;


    @Override
    public void onGetCardAccountDetailsFailed(String errorMessage, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsDetailsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        // Retrofit's body() is null for a non-successful HTTP status, so the view must accept null
        // here.
        if(response!=null)
            getViewState().onGetCreditCardsDetailsSuccess(response.body());
        else
            getViewState().onGetCreditCardsDetailsSuccess(null);
    }

    public void getCreditCardAccountDetails(CardAccountsDetailsInput input) {
        // A null input is reported through the failure method with an invalid-input ErrorObj, and
        // the request is not started.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = input.getComponentTag();
        CardAccountModel cardAccountModel = new CardAccountModel(this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        cardAccountModel.getCardAccountDetails(true, null, input);
    }

    public void cleanCacheCardAccountDetails(){
        NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");
    }
}
