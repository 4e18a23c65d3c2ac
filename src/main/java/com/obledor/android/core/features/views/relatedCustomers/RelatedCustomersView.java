package com.obledor.android.core.features.views.relatedCustomers;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

/**
 * Declares the outcomes of loading related customers: failure details, or a
 * ResponseRelatedCustomers on success.
 */
public interface RelatedCustomersView extends BaseView {

    void onGetRelatedCustomersFailed(String errorMessage, ErrorObj errorObj);

    void onGetRelatedCustomersSuccess(ResponseRelatedCustomers responseRelatedCustomers);
}
