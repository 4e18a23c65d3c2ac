/*
 * Declares how a deposit simulation reports to its screen: either a list of simulation results or
 * a failure message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.DepositSimulatorResponse;

import java.util.List;

public interface DepositSimulatorView extends BaseView {
    void onDepositSimulatorSuccess(List<DepositSimulatorResponse.Result.DepositSimulatorResult> calculators);

    void onDepositSimulatorFailed(String message);
}
