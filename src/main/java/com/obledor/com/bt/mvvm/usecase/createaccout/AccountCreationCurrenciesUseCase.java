/*
 * Fetches the currencies offered for account creation and hands them back through the caller's
 * UseCaseInput callbacks. A call to getAccountCreationCurrencies stores the input, then either
 * returns a fixed list right away or starts an AccountCreationCurrenciesModel request. That model
 * answers through the listener methods here, which report the end of work and then success or
 * failure. Work state is reported as 0 when a request starts and 1 when it ends.
 */
package com.obledor.com.bt.mvvm.usecase.createaccout;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.mvvm.usecase.BaseUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.network.models.AccountCreationCurrenciesModel;
import com.obledor.com.bt.network.objects.responses.AccountCreationCurrenciesResponse;
import com.google.android.gms.common.util.ArrayUtils;

import java.util.List;

import moxy.MvpDelegate;

public class AccountCreationCurrenciesUseCase extends BaseUseCase implements AccountCreationCurrenciesModel.AccountCreationCurrenciesListener {

    AccountCreationCurrenciesModel currenciesModel;
    /**
     * Holds the input of the latest call, and the listener callbacks report to it. If a second
     * call comes before the first reply, it replaces this input, so both replies go to the newer
     * caller.
     */
    private UseCaseInput<List<String>> input;

    public AccountCreationCurrenciesUseCase(MvpDelegate mvpDelegate, int id) {
        super(mvpDelegate, id);
    }


    public void getAccountCreationCurrencies(UseCaseInput<List<String>> input) {
        this.input = input;
        // testModeEnabled comes from BaseUseCase and picks the fixed list over the network
        // request.
        if (testModeEnabled)
            mokeServiceAccountCreationCurrencies();
        else
            callServiceAccountCreationCurrencies();
    }


    private void callServiceAccountCreationCurrencies() {
        startWorkFlag();
        currenciesModel = new AccountCreationCurrenciesModel(this);
        // This use case is the listener, so the reply arrives in the two override methods below.
        currenciesModel.getAvailableCurrencies(hashCode(), false, null);
    }


    private void mokeServiceAccountCreationCurrencies() {
        // Answers at once with a fixed three-item list ("USD", "EUR", "RON") and signals end of
        // work; no start signal is sent on this path.
        endWorkFlag();
        input.successResult.onSuccess(input.tag, ArrayUtils.toArrayList(new String[]{
                "USD",
                "EUR",
                "RON"}));
    }

    @Override
    public void onAccountCreationCurrenciesSuccess(AccountCreationCurrenciesResponse response) {
        endWorkFlag();
        input.successResult.onSuccess(input.tag, response.getCurrencies());
    }

    @Override
    public void onAccountCreationCurrenciesFailed(String message, ErrorObj error) {
        endWorkFlag();
        input.failResult.onFail(input.tag, message, error);
    }

    private void startWorkFlag() {
        // workState is optional, and with no work-state listener the start signal is skipped.
        if (input.workState != null)
            input.workState.onWorkStateChange(input.tag, 0);
    }

    private void endWorkFlag() {
        // Sends the end signal (1), again only when a work-state listener was given.
        if (input.workState != null)
            input.workState.onWorkStateChange(input.tag, 1);
    }
}
