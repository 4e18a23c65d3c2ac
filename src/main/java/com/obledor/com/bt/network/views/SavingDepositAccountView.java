/*
 * Declares the callbacks a saving-deposit view receives for the currency list, the minimum amount
 * and the interest rate. Each has a success callback carrying its value and a failure callback
 * carrying a message and an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.math.BigDecimal;
import java.util.List;

public interface SavingDepositAccountView extends BaseView {
    void onGetSavingDepositAccountCurrenciesSuccess(List<String> currencies);

    void onGetSavingDepositAccountCurrenciesFail(String error, ErrorObj errorObj);

    void onGetSavingDepositAccountMinimumAmountForCurrencySuccess(BigDecimal amount);

    void onGetSavingDepositAccountMinimumAmountForCurrencyFail(String error, ErrorObj errorObj);

    void onGetSavingDepositAccountInterestRateForCurrencySuccess(BigDecimal rate);

    void onGetSavingDepositAccountInterestRateForCurrencyFail(String error, ErrorObj errorObj);

}
