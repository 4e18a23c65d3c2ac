package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;

/**
 * Declares outcomes for a product subscription flow with four operations: create, resume, execute
 * and abort. Each operation has a failure method taking a message and ErrorObj and a success
 * method with its result type.
 */
public interface ProductSubscriptionView extends BaseView {

    void onProductExecuteFailed(String errorMessage, ErrorObj errorObj);

    void onProductResumeFailed(String errorMessage, ErrorObj errorObj);

    void onProductAbortFailed(String errorMessage, ErrorObj errorObj);

    void onProductCreateFailed(String errorMessage, ErrorObj errorObj);

    void onProductAbortSuccess(ProductAbortOutput productAbortOutput);

    void onProductCreateSuccess(ProductCreateOutput productCreateOutput);

    void onProductExecuteSuccess(ProductExecuteOutput productExecuteOutput);

    /**
     * Resume success reuses ProductCreateOutput, the same type as create success, rather than a
     * type of its own.
     */
    void onProductResumeSuccess(ProductCreateOutput productCreateOutput);
}
