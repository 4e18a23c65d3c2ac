/*
 * Callbacks a presenter uses to report whether an account connection succeeded, with an error code
 * and ErrorObj on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ConnectSmartBillView extends BaseView{

    void accountConnectedSuccess();
    void accountConnectedFail(String errorCode, ErrorObj errorObj);
}
