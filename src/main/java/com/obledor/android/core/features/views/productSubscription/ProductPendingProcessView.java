package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

/**
 * Declares the outcomes of loading pending product processes: failure details, or a
 * ProductPendingProcessesListOutput on success.
 */
public interface ProductPendingProcessView extends BaseView {

    void onProductPendingProcessFailed(String errorMessage, ErrorObj errorObj);

    void onProductPendingProcessSuccess(ProductPendingProcessesListOutput productPendingProcessesListOutput);
}
