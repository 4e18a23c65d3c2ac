/*
 * Callbacks for a first-login request: a boolean result on success, or a message on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface FirstLoginView extends BaseView{
    void onFirstLoginSuccess(boolean response);

    void onFirstLoginFailed(String message);
}
