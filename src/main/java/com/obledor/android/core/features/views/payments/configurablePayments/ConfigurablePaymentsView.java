/*
 * Declares outcomes for a configurable payment screen. It loads entities, their options and their
 * products, then makes the payment, and success delivers a BaseTransactionOutput. Each of these
 * four has a failure method with a message and ErrorObj.
 */
package com.obledor.android.core.features.views.payments.configurablePayments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * The entity, option and product methods match those in PaymentsEntitiesView,
 * PaymentsEntitiesOptionsView and PaymentsEntitiesProductsView by name and signature, so an
 * implementing class can satisfy those interfaces with the same methods.
 */
public interface ConfigurablePaymentsView extends BaseView {

    void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj errorObj);

    void onConfigurablePaymentFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);

    void onConfigurablePaymentSuccess(BaseTransactionOutput baseTransactionOutput);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions);

    void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts);

    void onGetPaymentEntitiesProductsFailed(String errorMessage, ErrorObj errorObj);
}
