/*
 * Declares the two result callbacks a product document screen receives, either the loaded output
 * or a message with an error object, on top of BaseView.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;

public interface ProductDocumentView extends BaseView {
    void onProductDocumentSuccess(ProductDocumentOutput productDocumentOutput);
    void onProductDocumentFailed(String message, ErrorObj errorObj);
}
