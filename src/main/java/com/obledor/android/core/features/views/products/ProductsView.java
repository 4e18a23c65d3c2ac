/*
 * Declares the outcomes of loading customer products: an error description with an ErrorObj, or a
 * ResponseCustomerProducts on success.
 */
package com.obledor.android.core.features.views.products;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

public interface ProductsView extends BaseView {

    void onGetProductsFailed(String errorDescription, ErrorObj errorObj);

    void onGetProductsSuccess(ResponseCustomerProducts response);
}
