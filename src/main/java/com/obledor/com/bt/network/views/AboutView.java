/*
 * Callbacks a presenter uses to hand an AboutResponse, or an int error code, to the screen.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.AboutResponse;

public interface AboutView extends BaseView {

    void onGetSuccess(AboutResponse response);

    void onGetFailed(int errorCode);
}
