/*
 * Callbacks for two email requests, a plain send and a send with an attachment. Both report
 * failures as a message with ErrorObj and successes as a ResponseGeneric.
 */
package com.obledor.android.core.features.views.email;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public interface EmailDocumentsView extends BaseView {

    void onSendEmailOperationFailed(String errorMessage, ErrorObj error);

    void onSendEmailOperationSuccess(ResponseGeneric result);

    void onSendEmailWithAttachmentFailed(String errorMessage, ErrorObj error);

    void onSendEmailWithAttachmentSuccess(ResponseGeneric result);
}
