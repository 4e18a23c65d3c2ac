/*
 * Declares the success and failure callbacks that ValidateCustomTokenView$$State records and
 * forwards.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface ValidateCustomTokenView extends BaseView {
    void onValidateCustomTokenSuccess(boolean success);

    void onValidateCustomTokenFailed(String errorMessage);

}
