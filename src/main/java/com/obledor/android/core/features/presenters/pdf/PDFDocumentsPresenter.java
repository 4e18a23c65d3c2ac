/*
 * Sends requests for three kinds of PDF document (details, operation and transactions) to a
 * DocumentPdfModel and passes each outcome to the PDFDocumentsView. Each generate method stores
 * the input's component tag, builds a new model with this presenter as all three listeners, shows
 * loading and starts the request. The matching callback later hides loading and forwards either
 * the response body or the failure. All callbacks share the componentTag field, so their
 * pending-task checks use the tag stored by the most recent generate call. Two further methods
 * pass fixed request paths to NetworkService.cleanResponseFromCache.
 */
package com.obledor.android.core.features.presenters.pdf;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.pdf.DocumentPdfModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.pdf.PDFDocumentsView;
import com.obledor.android.core.model.input.pdf.PDFDocumentDetailsInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentOperationInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Response;

/**
 * Implements all three model listener interfaces, so one instance receives every callback, and
 * each generate method hands the model this same object three times.
 */
public class PDFDocumentsPresenter extends BasePresenter<PDFDocumentsView> implements DocumentPdfModel.DocumentDetailsPdfListener, DocumentPdfModel.DocumentTransactionsPdfListener, DocumentPdfModel.DocumentOperationPdfListener {

    /**
     * Replaced by a new DocumentPdfModel on every generate call with non-null input, so only the
     * latest model is referenced here.
     */
    private DocumentPdfModel pdfModel;
    /**
     * Set from the input on each generate call and read by every callback to decide whether
     * loading may be hidden; it stays null until the first call with non-null input.
     */
    private Integer componentTag;

    @Override
    public void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj error) {
        // Loading is hidden only when BaseModel.existPendingTasks returns false for the tag, so a
        // request that ends while others with the same tag are still pending leaves the indicator
        // visible.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGenerateDocumentDetailsPdfFailed(message, error);
    }

    @Override
    public void onGenerateDocumentDetailsPdfSuccess(Response<ResponseBase64> responseBase64Response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response reaches the view as null; otherwise the Retrofit body is passed, which
        // is itself null for an unsuccessful HTTP response.
        if (responseBase64Response != null) {
            getViewState().onGenerateDocumentDetailsPdfSuccess(responseBase64Response.body());
        } else {
            getViewState().onGenerateDocumentDetailsPdfSuccess(null);
        }
    }

    @Override
    public void onGenerateDocumentOperationPdfFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGenerateDocumentOperationPdfFailed(message, error);
    }

    @Override
    public void onGenerateDocumentOperationPdfSuccess(Response<ResponseBase64> responseBase64Response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (responseBase64Response != null) {
            getViewState().onGenerateDocumentOperationPdfSuccess(responseBase64Response.body());
        } else {
            getViewState().onGenerateDocumentOperationPdfSuccess(null);
        }
    }

    @Override
    public void onGenerateDocumentTransactionsPdfFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGenerateDocumentTransactionsPdfFailed(message, error);
    }

    @Override
    public void onGenerateDocumentTransactionsPdfSuccess(Response<ResponseBase64> responseBase64Response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (responseBase64Response != null) {
            getViewState().onGenerateDocumentTransactionsPdfSuccess(responseBase64Response.body());
        } else {
            getViewState().onGenerateDocumentTransactionsPdfSuccess(null);
        }
    }

    /**
     * On null input the view gets a failure at once, and no model is built, no loading is shown
     * and componentTag keeps its previous value.
     */
    public void generateDocumentDetailsPdf(PDFDocumentDetailsInput pdfDetailsInput) {
        if (pdfDetailsInput != null) {
            componentTag = pdfDetailsInput.getComponentTag();
            pdfModel = new DocumentPdfModel(this, this, this);
            // Shows loading only if no task is already pending for this tag, which matches the
            // hide check in the callbacks, so overlapping requests show it once.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            pdfModel.generateDocumentDetailsPdf(true, null, pdfDetailsInput);
        } else {
            // The same localized invalid-input string is used both as the ErrorObj message and as
            // the separate message argument, paired with InvalidInputErrorCode.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentDetailsPdfFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }

    }

    public void generateDocumentOperationPdf(PDFDocumentOperationInput pdfOperationInput) {
        if (pdfOperationInput != null) {
            componentTag = pdfOperationInput.getComponentTag();
            pdfModel = new DocumentPdfModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // Unlike the details and transactions requests, this call passes false as its first
            // argument; all three pass null headers.
            pdfModel.generateDocumentOperationPdf(false, null, pdfOperationInput);
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentOperationPdfFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }

    }

    public void generateDocumentTransactionsPdf(PDFDocumentTransactionsInput pdfTransactionsInput) {
        if (pdfTransactionsInput != null) {
            componentTag = pdfTransactionsInput.getComponentTag();
            pdfModel = new DocumentPdfModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            pdfModel.generateDocumentTransactionsPdf(true, null, pdfTransactionsInput);
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentTransactionsPdfFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }

    }

    /**
     * Takes no input and changes no presenter state; it only passes one fixed path string to
     * NetworkService.cleanResponseFromCache.
     */
    public void cleanCacheGenerateDocument(){
            NetworkService.cleanResponseFromCache("private/documents/generateDocument");
    }
    /**
     * Works like the method above but passes a different fixed path.
     */
    public void cleanCacheStatementsPdf(){
        NetworkService.cleanResponseFromCache("private/documents/generateStatementsDocumentPDF");
    }
}
