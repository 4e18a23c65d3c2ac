/*
 * Declares the two outcomes of a deposits totalizer request: the full response on success, or the
 * failing service name with its error.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;

public interface DepositsTotalizerView extends BaseView {
    void onGetDepositsTotalizerSuccess(DepositsTotalizerResponse depositsTotalizerResponse);

    void onGetDepositsTotalizerFailed(String serviceName, ErrorObj error);
}
