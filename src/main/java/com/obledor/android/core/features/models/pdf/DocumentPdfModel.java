/*
 * Asks the server for three kinds of PDF document and hands each Base64 response to its own
 * listener: one for an operation, one for a details proof and one for a transactions statement.
 * Each generate method builds a new callback and stores it in its matching field. It then builds a
 * request from the input and runs the service call through executeTask, using the caller's headers
 * merged with the input's extra headers. The three flows share no state besides the listeners set
 * once in the constructor, so a listener whose generate method is never called is never used.
 */
package com.obledor.android.core.features.models.pdf;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.pdf.PDFDocumentDetailsInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentOperationInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.pdf.RequestDetailsPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentOperationPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentTransactionsPdf;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentPdfModel extends BaseModel {

    private DocumentOperationPdfListener operationListener;
    private DocumentTransactionsPdfListener transactionsListener;
    private DocumentDetailsPdfListener detailsListener;
    /**
     * Each callback field is replaced on every call of its generate method. A request already
     * handed to executeTask keeps the instance it was given, so replacing the field does not
     * redirect an earlier request.
     */
    private BaseModelInterface<ResponseBase64> transactionsPdfCallback;
    private BaseModelInterface<ResponseBase64> operationPdfCallback;
    private BaseModelInterface<ResponseBase64> detailsPdfCallback;

    public DocumentPdfModel(DocumentOperationPdfListener operationListener,
                            DocumentTransactionsPdfListener transactionsListener,
                            DocumentDetailsPdfListener detailsListener) {
        this.operationListener = operationListener;
        this.transactionsListener = transactionsListener;
        this.detailsListener = detailsListener;
    }

    /**
     * The callback forwards to operationListener, so that listener must have been supplied to the
     * constructor. The request carries the operation id and subject name along with the extended
     * properties.
     */
    public void generateDocumentOperationPdf(boolean forceCache, HashMap<String, String> headers, PDFDocumentOperationInput input) {

        operationPdfCallback = new BaseModelInterface<ResponseBase64>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                operationListener.onGenerateDocumentOperationPdfFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
                operationListener.onGenerateDocumentOperationPdfSuccess(response);
            }
        };

        // A null input throws a NullPointerException here, before any network call is made.
        RequestDocumentOperationPdf request = new RequestDocumentOperationPdf(input.getExtendedProperties(),
                input.getOperationId(), input.getSubjectName());

        Call<ResponseBase64> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache)
                .generateOperationPdf(request);

        executeTask(input.getComponentTag(), call, operationPdfCallback, ResponseBase64.class);
    }

    /**
     * Reports through detailsListener, which must be non-null by the time the response arrives.
     */
    public void generateDocumentDetailsPdf(boolean forceCache, HashMap<String, String> headers, PDFDocumentDetailsInput input) {

        detailsPdfCallback = new BaseModelInterface<ResponseBase64>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                detailsListener.onGenerateDocumentDetailsPdfFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
                detailsListener.onGenerateDocumentDetailsPdfSuccess(response);
            }
        };

        // The two fixed strings are sent with every details request. Only the print id, operation
        // number, title and elements come from the input, so changing the fixed values means
        // editing this call, not the input.
        RequestDetailsPdf request = new RequestDetailsPdf(input.getExtendedProperties(),
                "pdf",
                "GenericProof",
                input.getPrintId(),
                input.getOperationNumber(),
                input.getTitle(),
                input.getElements());

        Call<ResponseBase64> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache)
                .generateDetailsPdf(request);

        executeTask(input.getComponentTag(), call, detailsPdfCallback, ResponseBase64.class);
    }

    /**
     * Sends the title, type and input payload to the generateStatementsPdf endpoint and reports to
     * transactionsListener, which must have been set in the constructor.
     */
    public void generateDocumentTransactionsPdf(boolean forceCache, HashMap<String, String> headers, PDFDocumentTransactionsInput input) {

        transactionsPdfCallback = new BaseModelInterface<ResponseBase64>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                transactionsListener.onGenerateDocumentTransactionsPdfFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
                transactionsListener.onGenerateDocumentTransactionsPdfSuccess(response);
            }
        };

        RequestDocumentTransactionsPdf request = new RequestDocumentTransactionsPdf(input.getExtendedProperties(),
                input.getTitle(),
                input.getType(),
                input.getInput());

        Call<ResponseBase64> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache)
                .generateStatementsPdf(request);

        // The response class given here matches the Call's type parameter, ResponseBase64, as in
        // the other two methods.
        executeTask(input.getComponentTag(), call, transactionsPdfCallback, ResponseBase64.class);
    }

    /**
     * On success each listener gets the raw Base64 response. On failure it gets the error message
     * and the error.
     */
    public interface DocumentOperationPdfListener {
        void onGenerateDocumentOperationPdfFailed(String errorMessage, ErrorObj error);
        void onGenerateDocumentOperationPdfSuccess(Response<ResponseBase64> response);
    }

    public interface DocumentTransactionsPdfListener {
        void onGenerateDocumentTransactionsPdfFailed(String errorMessage, ErrorObj error);
        void onGenerateDocumentTransactionsPdfSuccess(Response<ResponseBase64> response);
    }

    public interface DocumentDetailsPdfListener {
        void onGenerateDocumentDetailsPdfFailed(String errorMessage, ErrorObj error);
        void onGenerateDocumentDetailsPdfSuccess(Response<ResponseBase64> response);
    }

}
