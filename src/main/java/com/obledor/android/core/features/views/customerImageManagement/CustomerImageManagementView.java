/*
 * Callbacks for reading and updating the customer image. Reading mirrors CustomerImageView with
 * the same method signatures. An update reports a ResponseGeneric on success or a message with
 * ErrorObj on failure.
 */
package com.obledor.android.core.features.views.customerImageManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public interface CustomerImageManagementView extends BaseView {

    void onCustomerImageFailed(String exceptionMessage, ErrorObj errorObj);

    void onCustomerImageSuccess(ResponseBase64 response);

    void onUpdateCustomerImageFailed(String exceptionMessage, ErrorObj errorObj);

    void onUpdateCustomerImageSuccess(ResponseGeneric responseImage);
}
