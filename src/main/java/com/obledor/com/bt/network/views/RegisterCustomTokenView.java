/*
 * Declares the two outcomes of registering a custom token, next to the inherited loading calls.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface RegisterCustomTokenView extends BaseView {

    void onRegisterCustomTokenSuccess(boolean tokenRegistered);

    void onRegisterCustomTokenFailed(String errorMessage);

}
