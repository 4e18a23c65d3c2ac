/*
 * Issues three document requests: listing document types, listing documents for a date range and
 * page, and requesting a printable copy of one document. Each method pairs a forwarding callback
 * with one of three listeners held in fields and builds its request. It then creates a
 * NetworkService client from merged headers and the cache flag and passes the call to executeTask.
 * The listing and print requests take the customer id from the SessionInformation singleton at
 * call time rather than from their input, so a session holding that id is expected before either
 * is called.
 */
package com.obledor.android.core.features.models.digitalDocuments;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.digitalDocuments.DigitalDocumentsInput;
import com.obledor.android.core.model.input.digitalDocuments.PrintDigitalDocumentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.digitalDocuments.RequestDigitalDocuments;
import com.obledor.android.core.model.network.request.digitalDocuments.RequestDocumentPrint;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DigitalDocumentsModel extends BaseModel {

    /**
     * Holds one listener per request kind. The constructor sets all three, and each method calls
     * only its own.
     */
    private GetDigitalDocumentsListener documentsListener;
    private DigitalDocumentTypesListener typesListener;
    private PrintDigitalDocumentListener printListener;

    public interface GetDigitalDocumentsListener {
        void onGetDigitalDocumentsSuccess(Response<ResponseDigitalDocuments> responseObject);

        void onGetDigitalDocumentsFailed(String failMesage, ErrorObj error);
    }

    public interface DigitalDocumentTypesListener {
        void onDigitalDocumentTypesSuccess(Response<ResponseDigitalDocumentTypes> responseObject);

        void onDigitalDocumentTypesFailed(String failMesage, ErrorObj error);
    }

    public interface PrintDigitalDocumentListener {
        void onPrintDigitalDocumentSuccess(Response<ResponseDocumentPrint> responseObject);

        void onPrintDigitalDocumentFailed(String failMesage, ErrorObj error);
    }

    public DigitalDocumentsModel(GetDigitalDocumentsListener documentsListener, DigitalDocumentTypesListener typesListener, PrintDigitalDocumentListener printListener) {
        this.documentsListener = documentsListener;
        this.typesListener = typesListener;
        this.printListener = printListener;
    }

    /**
     * Requests the available document types with a body that carries nothing but extended
     * properties; the result goes to typesListener.
     */
    public void loadDigitalDocumentTypes(boolean useCache, HashMap<String, String> contextParameters, BaseInput baseInput) {
        BaseModelInterface<ResponseDigitalDocumentTypes> digitalDocumentTypesCallback = new BaseModelInterface<ResponseDigitalDocumentTypes>() {
            @Override
            public void onTaskSuccess(Call<ResponseDigitalDocumentTypes> call, Response<ResponseDigitalDocumentTypes> response) {
                typesListener.onDigitalDocumentTypesSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj error) {
                typesListener.onDigitalDocumentTypesFailed(failMessage, error);
            }
        };
        RequestEmpty requestDigitalDocumentTypes = new RequestEmpty(baseInput.getExtendedProperties());
        Call<ResponseDigitalDocumentTypes> getDigitalDocumentTypesCall = NetworkService.create(mergeMaps(contextParameters, baseInput.getCustomExtraHeaders()), useCache).getDigitalDocumentTypes(requestDigitalDocumentTypes);
        executeTask(baseInput.getComponentTag(), getDigitalDocumentTypesCall, digitalDocumentTypesCallback, ResponseDigitalDocumentTypes.class);
    }

    /**
     * Lists documents of one type within a date range, one page at a time, and reports to
     * documentsListener.
     */
    public void loadDigitalDocuments(boolean useCache, HashMap<String, String> contextParameters, DigitalDocumentsInput inputObject) {
        BaseModelInterface<ResponseDigitalDocuments> digitalDocumentsCallback = new BaseModelInterface<ResponseDigitalDocuments>() {
            @Override
            public void onTaskSuccess(Call<ResponseDigitalDocuments> call, Response<ResponseDigitalDocuments> response) {
                documentsListener.onGetDigitalDocumentsSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj error) {
                documentsListener.onGetDigitalDocumentsFailed(failMessage, error);
            }
        };
        // Argument order matters here: extended properties, type, customer id, date from, date to,
        // page index and page size. The customer id comes from the session singleton, not the
        // input, and no range or page values are checked before sending.
        RequestDigitalDocuments request = new RequestDigitalDocuments(inputObject.getExtendedProperties(), inputObject.getType(), SessionInformation.getSingleton().getCustomerId(), inputObject.getDateFrom(), inputObject.getDateTo(), inputObject.getPageIndex(), inputObject.getPageSize());
        // Context parameters and the input's extra headers are merged by mergeMaps, and useCache
        // decides how the client is created.
        Call<ResponseDigitalDocuments> getDigitalDocumentsCall = NetworkService.create(mergeMaps(contextParameters, inputObject.getCustomExtraHeaders()), useCache).getDigitalDocuments(request);
        executeTask(inputObject.getComponentTag(), getDigitalDocumentsCall, digitalDocumentsCallback, ResponseDigitalDocuments.class);
    }

    /**
     * Asks for a printable copy of one document identified by its name, date and type.
     */
    public void printDigitalDocument(boolean useCache, HashMap<String, String> contextParameters, PrintDigitalDocumentInput inputObject) {
        BaseModelInterface<ResponseDocumentPrint> printDigitalDocumentCallback = new BaseModelInterface<ResponseDocumentPrint>() {
            @Override
            public void onTaskSuccess(Call<ResponseDocumentPrint> call, Response<ResponseDocumentPrint> response) {
                printListener.onPrintDigitalDocumentSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj error) {
                printListener.onPrintDigitalDocumentFailed(failMessage, error);
            }
        };
        // The document is named by the input's name, date and type. The customer id is again read
        // from SessionInformation when this line runs, so a later session change affects later
        // requests only.
        RequestDocumentPrint request = new RequestDocumentPrint(inputObject.getExtendedProperties(), inputObject.getDigitalDocumentName(), inputObject.getDigitalDocumentDate(), inputObject.getDigitalDocumentType(), SessionInformation.getSingleton().getCustomerId());
        Call<ResponseDocumentPrint> printDigitalDocumentCall = NetworkService.create(mergeMaps(contextParameters, inputObject.getCustomExtraHeaders()), useCache).printDigitalDocument(request);
        // The result arrives through printListener only; the types and listing listeners are not
        // involved.
        executeTask(inputObject.getComponentTag(), printDigitalDocumentCall, printDigitalDocumentCallback, ResponseDocumentPrint.class);
    }
}
