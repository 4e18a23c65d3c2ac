/*
 * Declares the two outcome callbacks a screen must handle for loading the integrated position, on
 * top of BaseView's own methods.
 */
package com.obledor.android.core.features.views.integratedPosition;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface IntegratedPositionView extends BaseView {

    void onGetIntegratedPositionSuccess(IntegratedPositionObject integratedPositionObject);
    void onGetIntegratedPositionFailed(String errorMessage, ErrorObj errorObj);
}
