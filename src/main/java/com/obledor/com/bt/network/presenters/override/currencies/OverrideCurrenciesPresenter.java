/*
 * Serves currency data from the persistent cache when an entry exists and otherwise asks the
 * shared CurrenciesPresenter to fetch it. The injected presenter calls this object back as its
 * CurrenciesView. Each of those callbacks is forwarded unchanged to the view given in the
 * constructor. Cached and fetched results therefore both reach the caller through
 * onGetCurrenciesSuccess.
 */
package com.obledor.com.bt.network.presenters.override.currencies;

import android.view.View;

import com.obledor.android.core.features.presenters.currencies.CurrenciesPresenter;
import com.obledor.android.core.features.views.currencies.CurrenciesView;
import com.obledor.android.core.model.input.currencies.CurrenciesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.components.moxy.MoxyExtension;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class OverrideCurrenciesPresenter extends MoxyExtension implements CurrenciesView {

    @InjectPresenter
    CurrenciesPresenter currenciesPresenter;
    private CurrenciesView currenciesView;
    private CacheStorage cacheData;

    public OverrideCurrenciesPresenter(View view, MvpDelegate<MoxyExtension> parentDelegate, CurrenciesView currenciesView) {
        super(view, parentDelegate);
        this.currenciesView = currenciesView;
        // The cache storage is fetched once, at construction, and that same instance is used for
        // every later check and read.
        cacheData = MobilePersistentData.getSingleton().getCacheStorage();
    }

    public void getCurrencies(CurrenciesInput input){
        // When the cache holds the currencies entry, input is ignored, no request is made and no
        // showLoading or hideLoading call reaches the view.
        if(cacheData.contains(SupportedServiceForAggregation.Currencies.getServiceName())){
            returnFromCache();
        }else {
            currenciesPresenter.getCurrencies(input);
        }
    }

    private void returnFromCache(){
        // The entry stored under this service name must be a ResponseCurrencies, or the cast
        // throws ClassCastException.
        onGetCurrenciesSuccess((ResponseCurrencies) cacheData.read(SupportedServiceForAggregation.Currencies.getServiceName()));
    }

    @Override
    public void onGetCurrenciesSuccess(ResponseCurrencies response) {
        currenciesView.onGetCurrenciesSuccess(response);
    }

    @Override
    public void onGetCurrenciesFailed(String message, ErrorObj errorObj) {
        currenciesView.onGetCurrenciesFailed(message, errorObj);
    }

    @Override
    public void showLoading() {
        currenciesView.showLoading();
    }

    @Override
    public void hideLoading() {
        currenciesView.hideLoading();
    }
}
