/*
 * Requests a PDF for a given type and item and reports the result to
 * GenericDetailsDownloadPDFView. Each downloadPDF call builds its own listener and model, so calls
 * share nothing except the fixed component tag. On success the content goes to the view unchanged.
 * On failure the view gets the message from NetworkErrorManagement.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.GenericDetailsDownloadPDFModel;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.network.objects.responses.StringResponse;
import com.obledor.com.bt.network.views.GenericDetailsDownloadPDFView;

public class GenericDetailsDownloadPDFPresenter extends BasePresenter<GenericDetailsDownloadPDFView> {

    /**
     * This is the identity hash of the Class object. It stays the same for the whole process, so
     * every download from this presenter uses one tag, but it can differ between runs.
     */
    private static final int COMPONENT_TAG = GenericDetailsDownloadPDFPresenter.class.hashCode();

    public void downloadPDF(GenericDetailsActionShareRequest.TypeEnum type, Object item) {
        GenericDetailsDownloadPDFModel.GenericDetailsDownloadPDFModelListener modelListener = new GenericDetailsDownloadPDFModel.GenericDetailsDownloadPDFModelListener() {
            @Override
            public void onDownloadPDFSuccess(StringResponse content) {
                getViewState().onDownloadPDFSuccess(content);
            }

            @Override
            public void onDownloadPDFFailed(String errorMessage, ErrorObj errorObj) {
                getViewState().onDownloadPDFFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj));
            }
        };
        // The model is not kept in a field; the listener's callbacks are its only link back to
        // this presenter's view state.
        new GenericDetailsDownloadPDFModel(modelListener).downloadPDF(COMPONENT_TAG, type, item);
    }
}
