package com.obledor.android.core.features.views.payments.utilityTopup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Declares outcomes for a utility top-up screen: loading payment entities and their options, and
 * the top-up, which returns a BaseTransactionOutput. Each of the three has its own failure method.
 */
public interface UtilityTopupView extends BaseView {

    void onUtilityTopupFailed(String errorMessage, ErrorObj errorObj);

    void onUtilityTopupSuccess(BaseTransactionOutput baseTransactionOutput);

    /**
     * These entity and option methods share names and signatures with PaymentsEntitiesView and
     * PaymentsEntitiesOptionsView.
     */
    void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);

    void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions);
}
