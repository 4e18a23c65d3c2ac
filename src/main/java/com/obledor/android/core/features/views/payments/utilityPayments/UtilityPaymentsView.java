package com.obledor.android.core.features.views.payments.utilityPayments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Declares outcomes for a utility payment screen: loading payment entities, and making the
 * payment, whose success delivers a BaseTransactionOutput. Each has its own failure method with a
 * message and ErrorObj.
 */
public interface UtilityPaymentsView extends BaseView {

    void onUtilityPaymentFailed(String errorMessage, ErrorObj errorObj);

    void onUtilityPaymentSuccess(BaseTransactionOutput baseTransactionOutput);

    void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);
}
