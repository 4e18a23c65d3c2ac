/*
 * Callbacks a screen implements to show the outcome of disconnecting an account.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.android.core.features.views.BaseView;

public interface DisconnectGhiseulAccountView extends BaseView {

    void accountDisconnectedSuccess();

    void accountDisconnectedFail(String message);
}
