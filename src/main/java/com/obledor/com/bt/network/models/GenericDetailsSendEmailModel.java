/*
 * Asks the server to email a set of details to a given address and reports the outcome to a
 * listener. sendEmail bundles type, details and email into one GenericDetailsSendEmailRequest. It
 * builds a service with no custom headers, caching off and the session's project endpoint, then
 * runs the call through executeTask under the caller's id with an anonymous callback.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericResultOutput;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.network.objects.request.GenericDetailsSendEmailRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GenericDetailsSendEmailModel extends BaseModel {


    /**
     * Public and mutable. The callback reads it when the result comes back, so replacing it sends
     * a pending result to the new listener.
     */
    public GenericDetailsSendEmailModelListener listener;

    public GenericDetailsSendEmailModel(GenericDetailsSendEmailModelListener listener) {
        this.listener = listener;
    }

    /**
     * The three values go into the request in the order type, details, email. None of them is
     * checked here.
     */
    public void sendEmail(int requiredId, GenericDetailsActionShareRequest.TypeEnum type,  Object details, String email) {
        BaseModelInterface<GenericItemListResponse> baseModelInterface = new BaseModelInterface<GenericItemListResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
                // Only the parsed body is forwarded, without status or headers.
                listener.onSendEmailSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onSendEmailFailed(errorMessage, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        Call<GenericItemListResponse> call = mobileApiInterface.genericDetailsSendEmail(new GenericDetailsSendEmailRequest(type,details,email));

        executeTask(requiredId, call, baseModelInterface, GenericResultOutput.class);
    }


    public interface GenericDetailsSendEmailModelListener {
        void onSendEmailSuccess(GenericItemListResponse response);

        void onSendEmailFailed(String errorMessage, ErrorObj error);
    }


}
