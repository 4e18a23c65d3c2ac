/*
 * Callback contract for a transfer to another bank, reporting the transfer itself and the category
 * list it uses. The category methods have the same signatures as in TransfersCategoriesView, and
 * success yields the shared BaseTransactionOutput.
 */
package com.obledor.android.core.features.views.transfer.otherBank;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface OtherBankTransferView extends BaseView {

    void onOtherBankTransferFailed(String errorMessage, ErrorObj errorObj);

    void onGetTransferCategoriesFailed(String errorMessage, ErrorObj errorObj);

    void onOtherBankTransferSuccess(BaseTransactionOutput baseTransactionOutput);

    void onGetTransferCategoriesSuccess(ResponseGenericParameter responseGenericParameter);
}
