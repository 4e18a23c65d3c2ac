/*
 * Callbacks for a screen that checks consent status and connects an account, with each outcome
 * split into a success method and a failure method.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConnectAccountResponse;

public interface GhiseulConnectAccountView extends BaseView {

    void onConsentStatusSuccess(boolean isOk);

    void onConsentStatusFail(String message);

    void onConnectAccountSuccess(GhiseulConnectAccountResponse response);

    void onConnectAccountFail(String message);

}
