/*
 * Callbacks for loading the customer image, which arrives on success as a ResponseBase64 and on
 * failure as a message with ErrorObj.
 */
package com.obledor.android.core.features.views.customerImage;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

public interface CustomerImageView extends BaseView {

    void onCustomerImageFailed(String message, ErrorObj error);

    void onCustomerImageSuccess(ResponseBase64 response);
}
