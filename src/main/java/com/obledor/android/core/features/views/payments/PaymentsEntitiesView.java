/*
 * Declares the outcomes of loading payment entities: a message with an ErrorObj on failure, or a
 * ResponsePaymentEntities on success.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;

public interface PaymentsEntitiesView extends BaseView {

    void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);
}
