/*
 * Declares the outcomes of loading one operation's details: a message with an ErrorObj on failure,
 * or a ResponseOperationDetail on success.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;

public interface OperationDetailView extends BaseView {

    void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail);
}
