/*
 * Screen callbacks for listing deposits: a list of deposits, an empty result, a failure message,
 * or one deposit with an updated rate.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;

import java.util.List;

public interface ClassicDepositView extends BaseView {
    void onEligibleDepositsSuccess(List<GetEligibleDepositsResponse.EligibleDeposit> list);

    /**
     * Signals an empty result with no list argument.
     */
    void onEligibleDepositsEmpty();

    void onEligibleDepositsFailed(String str);

    /**
     * Receives a single deposit rather than the whole list.
     */
    void onEligibleDepositsRateUpdated(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit);
}
