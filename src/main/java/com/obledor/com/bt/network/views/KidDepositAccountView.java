/*
 * Declares the callbacks for the currency lookup and the interest-rate and minimum-amount lookup.
 * Each lookup has a success form and a failure form, and each failure carries a message and an
 * error object.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.math.BigDecimal;
import java.util.List;

public interface KidDepositAccountView extends BaseView {

    void onGetKidDepositAccountCurrenciesSuccess(List<String> currencies);

    void onGetKidDepositAccountCurrenciesFail(String message,ErrorObj errorObj);

    /**
     * The rate comes first and the minimum amount second, and the state class keeps this order
     * when it replays the call.
     */
    void onGetKidDepositAccountInterestRateMinimumAmountSuccess(BigDecimal interestRate, BigDecimal minimumAmount);

    void onGetKidDepositAccountInterestRateMinimumAmountFail(String message,ErrorObj errorObj);
}
