/*
 * Callback contract for loading transfer periodicities; both signatures match those in
 * TransactionWorkflowView, so one implementation serves both interfaces.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

public interface TransfersPeriodicitiesView extends BaseView {

    void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj errorObj);

    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter responseGenericParameter);
}
