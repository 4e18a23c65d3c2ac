/*
 * Callbacks for loading the currency account limits offered when creating an account: a list on
 * success, empty, or failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CurrencyAccountLimitResponse;

import java.util.List;

public interface CreateAccountInputView extends BaseView {
    /**
     * Receives the list exactly as the presenter passed it.
     */
    void onGetCurrenciesSuccess(List<CurrencyAccountLimitResponse.CurrencyAccountLimit> resultObj);

    /**
     * Reported separately from success, with no list argument.
     */
    void onGetCurrenciesEmpty();

    void onGetCurrenciesFailed(String error);
}
