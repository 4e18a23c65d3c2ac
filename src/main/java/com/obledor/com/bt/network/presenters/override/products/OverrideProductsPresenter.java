/*
 * Puts a cache in front of ProductsPresenter for customer products and passes every result to the
 * ProductsView given to the constructor. getProducts serves a cached ResponseCustomerProducts when
 * one exists under the Products service name and otherwise asks the core presenter. Each success,
 * cached or not, goes through onGetProductsSuccess, which writes the response to the cache before
 * telling the view, so while that entry stays, later calls skip the network.
 */
package com.obledor.com.bt.network.presenters.override.products;

import android.view.View;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.components.moxy.MoxyExtension;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

/**
 * The Presenter class uses the {@link ProductsPresenter} object
 * to request the customer products, answering from the cache when it holds them.
 */


public class OverrideProductsPresenter extends MoxyExtension implements ProductsView {

    private static final String SERVICE_INFO_NAME = SupportedServiceForAggregation.Products.getServiceName();

    /**
     * Null until the binder's bind runs, so the network branch of getProducts needs Moxy injection
     * first.
     */
    @InjectPresenter
    ProductsPresenter productsPresenter;

    private ProductsView productsView;

    /**
     * Captured once from the singleton at construction.
     */
    private CacheStorage cacheStorage = MobilePersistentData.getSingleton().getCacheStorage();

    public OverrideProductsPresenter(View viewWrapper, MvpDelegate<MoxyExtension> parentDelegate, ProductsView productsView) {
        super(viewWrapper, parentDelegate);
        this.productsView = productsView;
    }

    public void getProducts(ProductsInput requestObj) {
        // Example: the first call, with an empty cache, goes to productsPresenter; once a success
        // has stored the response, a second call finds the key and answers synchronously without
        // showing loading.
        if (cacheStorage.contains(SERVICE_INFO_NAME)) {
            getDataFromCache(cacheStorage);
        } else {
            productsPresenter.getProducts(requestObj);
        }
    }

    /**
     * The parameter is the same object as the field, passed in from getProducts.
     */
    private void getDataFromCache(CacheStorage cacheStorage) {
        ResponseCustomerProducts responseFromCache = (ResponseCustomerProducts) cacheStorage.read(SERVICE_INFO_NAME);
        onGetProductsSuccess(responseFromCache);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        // Because writing comes before notifying, a cache hit writes the same response back under
        // the same key; failures never reach the cache, so an error leaves any earlier entry as it
        // was.
        cacheStorage.write(SERVICE_INFO_NAME, responseCustomerProducts);
        productsView.onGetProductsSuccess(responseCustomerProducts);
    }

    @Override
    public void onGetProductsFailed(String codeError, ErrorObj errorObj) {
        productsView.onGetProductsFailed(codeError, errorObj);
    }

    @Override
    public void showLoading() {
        productsView.showLoading();
    }

    @Override
    public void hideLoading() {
        productsView.hideLoading();
    }
}
