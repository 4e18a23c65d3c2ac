/*
 * Callbacks for loading the integrated position: an IntegratedPositionObject on success, or a
 * message with an ErrorObj on failure, alongside the BaseView loading calls.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface IntegratedPositionView extends BaseView {

    void onGetIntegratedPositionSuccess(IntegratedPositionObject integratedPosition);

    void onGetIntegratedPositionFailed(String message, ErrorObj errorObj);
}
