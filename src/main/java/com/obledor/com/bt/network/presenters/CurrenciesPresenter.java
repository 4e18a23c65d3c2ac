/*
 * Fetches the currency list for a component tag through CurrenciesModel and forwards it to the
 * view. The presenter is itself the model's listener. It keeps the last tag so the callbacks can
 * decide whether to hide the loading indicator. Errors are turned into a readable message before
 * they reach the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CurrenciesModel;
import com.obledor.com.bt.network.objects.responses.CurrenciesResponse;
import com.obledor.com.bt.network.views.CurrenciesView;

@SuppressWarnings("ViewState")
public class CurrenciesPresenter extends BasePresenter<CurrenciesView> implements CurrenciesModel.CurrenciesListener{

    /**
     * Written by getCurrencies and read by both callbacks; holds the tag of the most recent
     * request.
     */
    private Integer componentTag;

    public void getCurrencies(int componentTag){
        CurrenciesModel currenciesModel = new CurrenciesModel(this);
        this.componentTag = componentTag;
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        currenciesModel.getCurrencies(componentTag, true, null);
    }

    @Override
    public void onGetCurrenciesSuccess(CurrenciesResponse currenciesResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // If validation fails, or the result or its currency list is null, the view receives
        // neither a success nor a failure call.
        if(NetworkErrorManagement.getInstance().validateResponse(currenciesResponse)){
           if(currenciesResponse.getResult()!=null && currenciesResponse.getResult().getCurrencies()!=null)
               getViewState().onGetCurrenciesSuccess(currenciesResponse.getResult().getCurrencies());
        }
    }

    @Override
    public void onGetCurrenciesFailed(String errorMessage, ErrorObj codeError) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, codeError);
        getViewState().onGeCurrenciesFailed(visibleMessage);
    }
}
