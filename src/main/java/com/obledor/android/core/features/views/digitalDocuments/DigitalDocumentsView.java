/*
 * Callbacks for digital documents across three requests: listing documents, listing document types
 * and printing a document. Each request has a failure method taking a message and ErrorObj, and a
 * success method taking its own response type.
 */
package com.obledor.android.core.features.views.digitalDocuments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;

public interface DigitalDocumentsView extends BaseView {

    void onGetDigitalDocumentsFailed(String errorMessage, ErrorObj errorObj);

    void onGetDigitalDocumentsSuccess(ResponseDigitalDocuments responseDigitalDocuments);

    void onDigitalDocumentTypesFailed(String errorMessage, ErrorObj errorObj);

    void onDigitalDocumentTypesSuccess(ResponseDigitalDocumentTypes responseDigitalDocumentTypes);

    void onPrintDigitalDocumentFailed(String errorMessage, ErrorObj errorObj);

    /**
     * A print result arrives as a ResponseDocumentPrint, not as a document list.
     */
    void onPrintDigitalDocumentSuccess(ResponseDocumentPrint responseDocumentPrint);
}
