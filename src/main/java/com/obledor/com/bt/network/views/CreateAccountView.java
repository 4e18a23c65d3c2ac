/*
 * Callbacks reporting account creation: a GenericTransactionResponse on success, or an error code
 * plus ErrorObj on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface CreateAccountView extends BaseView {
    /**
     * The response arrives as passed by the presenter, live or replayed.
     */
    void onCreateAccountSuccess(GenericTransactionResponse resultObj);

    void onCreateAccountFailed(String errorCode, ErrorObj error);
}
