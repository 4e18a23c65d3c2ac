/*
 * Declares the currency-list result callbacks, with loading methods inherited from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.objects.BTCurrencies;

import java.util.List;

public interface CurrenciesView extends BaseView
{

    void onGetCurrenciesSuccess(List<BTCurrencies> currenciesList);

    void onGeCurrenciesFailed(String message);
}
