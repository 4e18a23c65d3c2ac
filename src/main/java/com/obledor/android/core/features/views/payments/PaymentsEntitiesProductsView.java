/*
 * Declares the outcomes of loading payment entity products: a message with an ErrorObj on failure,
 * or a ResponsePaymentEntitiesProducts on success.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

public interface PaymentsEntitiesProductsView extends BaseView {

    void onGetPaymentEntitiesProductsFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts);
}
