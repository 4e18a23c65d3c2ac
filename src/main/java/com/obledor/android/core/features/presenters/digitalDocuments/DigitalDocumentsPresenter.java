/*
 * Loads a list of digital documents and their types, and requests a document print, relaying each
 * result to a DigitalDocumentsView. Each request stores the input's component tag, replaces the
 * model field with a new DigitalDocumentsModel that has this presenter as all three listeners, and
 * shows loading unless BaseModel reports pending tasks for that tag. The model answers through the
 * matching success or failure callback. That callback hides loading once no task for the stored
 * tag is pending and passes the raw response body to the view. Two helpers clear the cached
 * responses for the print and type paths.
 */
package com.obledor.android.core.features.presenters.digitalDocuments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.digitalDocuments.DigitalDocumentsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.digitalDocuments.DigitalDocumentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.digitalDocuments.DigitalDocumentsInput;
import com.obledor.android.core.model.input.digitalDocuments.PrintDigitalDocumentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDigitalDocuments;
import com.obledor.android.core.model.network.response.digitalDocuments.ResponseDocumentPrint;

import retrofit2.Response;

public class DigitalDocumentsPresenter extends BasePresenter<DigitalDocumentsView>
        implements DigitalDocumentsModel.GetDigitalDocumentsListener,
        DigitalDocumentsModel.DigitalDocumentTypesListener,
        DigitalDocumentsModel.PrintDigitalDocumentListener {
    private static final String TAG = "DigitalDocumentsPresenter";

    /**
     * Boxed tag of the most recent request of any kind. All three kinds of callback check pending
     * tasks against it, so a later request changes which tag an earlier request's callback checks.
     */
    private Integer componentTag;
    /**
     * Holds the model of the latest request; each request method replaces it with a new instance.
     */
    private DigitalDocumentsModel digitalDocumentsModel;

    /**
     * Passes false as the model's first argument, while the type and print requests pass true. On
     * a null input, the view gets an invalid-input failure at once and loading is left alone.
     */
    public void getDigitalDocuments(DigitalDocumentsInput digitalDocumentsInput) {
        if (digitalDocumentsInput != null) {
            this.componentTag = digitalDocumentsInput.getComponentTag();
            // Passing this three times registers the presenter as the documents, types and print
            // listener of the new model.
            digitalDocumentsModel = new DigitalDocumentsModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            digitalDocumentsModel.loadDigitalDocuments(false, null, digitalDocumentsInput);

        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetDigitalDocumentsFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
        }
    }

    /**
     * Passes response.body() straight to the view with no output wrapper, and a null response
     * becomes null. Loading is hidden only when no task for the latest tag remains pending.
     */
    @Override
    public void onGetDigitalDocumentsSuccess(Response<ResponseDigitalDocuments> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            getViewState().onGetDigitalDocumentsSuccess(response.body());
        } else {
            getViewState().onGetDigitalDocumentsSuccess(null);
        }
    }

    @Override
    public void onGetDigitalDocumentsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetDigitalDocumentsFailed(message, error);
    }

    /**
     * Accepts any BaseInput, since only its component tag is read here before the whole input is
     * handed to the model.
     */
    public void getDigitalDocumentTypes(BaseInput digitalDocumentInput) {
        if (digitalDocumentInput != null) {
            this.componentTag = digitalDocumentInput.getComponentTag();
            digitalDocumentsModel = new DigitalDocumentsModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            digitalDocumentsModel.loadDigitalDocumentTypes(true, null, digitalDocumentInput);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onDigitalDocumentTypesFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
        }
    }

    /**
     * Applies the same loading check and null handling as the document-list callback, for the type
     * response.
     */
    @Override
    public void onDigitalDocumentTypesSuccess(Response<ResponseDigitalDocumentTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (response != null) {
            getViewState().onDigitalDocumentTypesSuccess(response.body());
        } else {
            getViewState().onDigitalDocumentTypesSuccess(null);
        }
    }

    @Override
    public void onDigitalDocumentTypesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onDigitalDocumentTypesFailed(message, error);
    }


    /**
     * Uses the same validation and loading steps as the other requests; a null input fails through
     * onPrintDigitalDocumentFailed.
     */
    public void printDigitalDocument(PrintDigitalDocumentInput printDigitalDocumentInput) {
        if (printDigitalDocumentInput != null) {
            this.componentTag = printDigitalDocumentInput.getComponentTag();
            digitalDocumentsModel = new DigitalDocumentsModel(this, this, this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            digitalDocumentsModel.printDigitalDocument(true, null, printDigitalDocumentInput);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onPrintDigitalDocumentFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
        }
    }

    /**
     * Hands the print response body to the view unchanged, or null when the response itself is
     * null.
     */
    @Override
    public void onPrintDigitalDocumentSuccess(Response<ResponseDocumentPrint> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            getViewState().onPrintDigitalDocumentSuccess(response.body());
        } else {
            getViewState().onPrintDigitalDocumentSuccess(null);
        }
    }

    /**
     * Forwards the model's message and error unchanged after the pending-task check.
     */
    @Override
    public void onPrintDigitalDocumentFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onPrintDigitalDocumentFailed(message, error);
    }

    /**
     * Removes the response that NetworkService cached under the document-print path; it starts no
     * request and does not change loading.
     */
    public void cleanCacheDocumentPrint() {
        NetworkService.cleanResponseFromCache("private/documents/documentPrint");
    }

    /**
     * Does the same for the path under which document types are cached.
     */
    public void cleanCacheDigitalDocumentTypes() {
        NetworkService.cleanResponseFromCache("private/documents/getDigitalDocumentTypes");
    }
}
