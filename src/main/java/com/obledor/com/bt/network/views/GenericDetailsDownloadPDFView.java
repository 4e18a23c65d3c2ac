/*
 * Callbacks for a PDF download request: a StringResponse on success, or a message on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.StringResponse;

public interface GenericDetailsDownloadPDFView extends BaseView {

    void onDownloadPDFSuccess(StringResponse stringResponse);

    void onDownloadPDFFailed(String message);

}
