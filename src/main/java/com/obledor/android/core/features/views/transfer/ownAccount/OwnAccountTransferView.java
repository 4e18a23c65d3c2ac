/*
 * Callback contract for a transfer between the user's own accounts; success returns the shared
 * BaseTransactionOutput, failure a message and ErrorObj.
 */
package com.obledor.android.core.features.views.transfer.ownAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface OwnAccountTransferView extends BaseView {

    void onOwnAccountTransferFailed(String errorMessage, ErrorObj errorObj);

    void onOwnAccountTransferSuccess(BaseTransactionOutput baseTransactionOutput);
}
