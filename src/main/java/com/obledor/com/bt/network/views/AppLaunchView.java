/*
 * Declares the success and failure callbacks for fetching app launch status; a failure carries a
 * message and an error object.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;

public interface AppLaunchView extends BaseView {

    void onGetSuccess(AppLaunchStatusResponse response);

    void onGetFailed(String message, ErrorObj error);
}
