package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;

/**
 * Declares the outcomes of listing subscribable products: failure details, or a
 * ProductListProductsOutput on success.
 */
public interface ProductListProductsView extends BaseView {

    void onProductListProductsFailed(String errorMessage, ErrorObj errorObj);

    void onProductListProductsSuccess(ProductListProductsOutput productListProductsOutput);
}
