/*
 * Screen callbacks for a contact change request: success with a transaction response, or failure
 * with an error code and error object.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface ChangeContactView extends BaseView {

    void onChangeContactSuccess(GenericTransactionResponse genericTransactionResponse);

    /**
     * Failure carries both a code string and an ErrorObj, and the relay passes both through
     * unchanged.
     */
    void onChangeContactFailed(String errorCode, ErrorObj error);
}
