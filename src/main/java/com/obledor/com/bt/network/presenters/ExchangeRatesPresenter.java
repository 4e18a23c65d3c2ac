/*
 * Loads the list of currency exchange rates for a request and reports it to the view.
 * getCurrencyExchange stores the component tag, shows loading when no task is pending for it, and
 * starts a CurrencyExchangesRatesModel call with this presenter as listener. The success callback
 * forwards the response only when it validates and holds at least one item. Otherwise it calls the
 * view's failure method, as a failed request does, but with the no-data text from resources.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CurrencyExchangesRatesModel;
import com.obledor.com.bt.network.objects.request.CurrencyExchangesRatesRequest;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangesRatesResponse;
import com.obledor.com.bt.network.views.ExchangeRatesView;

public class ExchangeRatesPresenter extends BasePresenter<ExchangeRatesView> implements CurrencyExchangesRatesModel.CurrencyExchangeRatesListener {

    private static final String TAG = "ExchangeRatesPresenter";

    /**
     * Set by getCurrencyExchange and read by both callbacks to decide whether loading can be
     * hidden.
     */
    private Integer componentTag;

    public ExchangeRatesPresenter(){

    }

    public void getCurrencyExchange(Integer componentTag, CurrencyExchangesRatesRequest currencyExchangeRequest){
        this.componentTag = componentTag;

        CurrencyExchangesRatesModel currencyExchangeModel = new CurrencyExchangesRatesModel(this);

        if(!BaseModel.existPendingTasks(this.componentTag))
            getViewState().showLoading();

        // The second argument is true here, while the model calls in the other presenters pass
        // false; the argument after it is null.
        currencyExchangeModel.getCurrencyExchangeRates(this.componentTag,true, null, currencyExchangeRequest);
    }

    @Override
    public void onGetCurrencyExchangesRatesSuccess(CurrencyExchangesRatesResponse response) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Null or empty item lists fall to the no-data branch, so the view's success method only
        // receives responses with at least one item.
        if(NetworkErrorManagement.getInstance().validateResponse(response)
                && response.getResult().getItems() != null && !response.getResult().getItems().isEmpty()){
            getViewState().onGetCurrencyExchangesRatesSuccess(response);
        }else {
            // The no-data text comes from the resources of the current top activity and uses the
            // same failure method as a request error.
            getViewState().onGetCurrencyExchangesRatesFailed(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.exchange_calculator_no_data));
        }
    }

    @Override
    public void onGetCurrencyExchangesRatesFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj);

        getViewState().onGetCurrencyExchangesRatesFailed(visibleMessage);
    }
}
