/*
 * Declares the outcomes of loading payment entity options: a message with an ErrorObj on failure,
 * or a ResponsePaymentEntitiesOptions on success.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;

public interface PaymentsEntitiesOptionsView extends BaseView {

    void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions);
}
