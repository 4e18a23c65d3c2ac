/*
 * Asks the server for a PDF of some details and hands the resulting StringResponse to a listener.
 * downloadPDF wraps type and object in a GenericDetailsActionShareRequest. It then creates a
 * service with no custom headers, caching off and the session's project endpoint, and runs the
 * call through executeTask under the caller's id.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.network.objects.responses.StringResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GenericDetailsDownloadPDFModel extends BaseModel {


    /**
     * Public and mutable. The callback reads it when the task finishes, not when downloadPDF is
     * called.
     */
    public GenericDetailsDownloadPDFModelListener listener;

    public GenericDetailsDownloadPDFModel(GenericDetailsDownloadPDFModelListener listener) {
        this.listener = listener;
    }


    /**
     * type and object go into the request together, with no check here.
     */
    public void downloadPDF(int requiredId, GenericDetailsActionShareRequest.TypeEnum type, Object object) {
        BaseModelInterface baseModelInterface = new BaseModelInterface<StringResponse>() {
            @Override
            public void onTaskSuccess(Call<StringResponse> call, Response<StringResponse> response) {
                // Only the body reaches the listener. The response's status and headers are not
                // passed on.
                listener.onDownloadPDFSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onDownloadPDFFailed(errorMessage, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        Call<StringResponse> call = mobileApiInterface.genericDetailsDownloadPDF(new GenericDetailsActionShareRequest(type, object));

        executeTask(requiredId, call, baseModelInterface, StringResponse.class);
    }


    public interface GenericDetailsDownloadPDFModelListener {
        void onDownloadPDFSuccess(StringResponse response);

        void onDownloadPDFFailed(String errorMessage, ErrorObj error);
    }


}
