package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.WithdrawCutOffResponse;

/**
 * A presenter reports the withdraw cut-off lookup through these two callbacks; loading calls come
 * through BaseView.
 */
public interface CutOffView extends BaseView {
    void onGetCutOffSuccess(WithdrawCutOffResponse response);

    /**
     * Failure gives both a readable message and an ErrorObj.
     */
    void onGetCutOffFailed(String message, ErrorObj error);
}
