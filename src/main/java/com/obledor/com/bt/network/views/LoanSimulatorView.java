/*
 * Declares what a loan simulator screen receives when loading its loan categories: an
 * eligible-credit response on success, or only a message on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface LoanSimulatorView extends BaseView {

    /**
     * Success delivers the whole response object.
     */
    void onGetLoanCategoriesSuccess(EligibleCreditResponse eligibleCreditResponse);

    void onGetLoanCategoriesFailed(String message);
}
