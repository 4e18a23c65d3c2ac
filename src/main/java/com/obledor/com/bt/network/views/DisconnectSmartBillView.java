/*
 * Declares the success and failure callbacks of an account disconnect, added to the loading
 * callbacks inherited from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface DisconnectSmartBillView extends BaseView {

    void accountDisconnectedSuccess();

    void accountDisconnectedFail(String message);
}
