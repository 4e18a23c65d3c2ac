package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;

/**
 * Declares the outcomes of fetching a product subscription document: failure details, or a
 * ProductGetDocumentOutput on success.
 */
public interface ProductGetDocumentView extends BaseView {

    void onProductGetDocumentFailed(String errorMessage, ErrorObj errorObj);

    void onProductGetDocumentSuccess(ProductGetDocumentOutput productGetDocumentOutput);
}
