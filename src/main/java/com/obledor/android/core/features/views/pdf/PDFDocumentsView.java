package com.obledor.android.core.features.views.pdf;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

/**
 * Declares outcomes for generating three kinds of PDF: document details, an operation and
 * transactions. Each has a failure method with a message and ErrorObj, and every success delivers
 * a ResponseBase64, so the method called is what tells the kinds apart.
 */
public interface PDFDocumentsView extends BaseView {

    void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj error);

    void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 response);

    void onGenerateDocumentOperationPdfFailed(String message, ErrorObj error);

    void onGenerateDocumentOperationPdfSuccess(ResponseBase64 response);

    void onGenerateDocumentTransactionsPdfFailed(String message, ErrorObj error);

    void onGenerateDocumentTransactionsPdfSuccess(ResponseBase64 response);
}
