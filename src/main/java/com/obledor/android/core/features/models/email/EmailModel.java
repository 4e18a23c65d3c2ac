/*
 * Sends two kinds of email through the backend, one carrying document attachments and one about a
 * single operation, each reporting to its own listener. Each method builds a callback bound to one
 * of the two listeners, builds a request that includes the customer name from the session
 * singleton, merges the headers and passes the call to executeTask. Both responses use the same
 * generic response type, so the separate listeners are what tell the two results apart.
 */
package com.obledor.android.core.features.models.email;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.email.EmailDocumentAttachmentInput;
import com.obledor.android.core.model.network.objects.email.EmailDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.email.RequestEmailWithAttachment;
import com.obledor.android.core.model.network.request.email.RequestSendEmailOperation;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EmailModel extends BaseModel {

    /**
     * Used only by sendEmailOperation's callback, so it may be null if that method is never
     * called.
     */
    private EmailOperationListener operationListener;
    /**
     * Used only by sendEmailWithAttachment's callback; the same rule applies, it may be null only
     * if that method is never called.
     */
    private EmailAttachmentListener attachmentListener;

    public EmailModel(EmailOperationListener operationListener, EmailAttachmentListener attachmentListener) {
        super();
        this.operationListener = operationListener;
        this.attachmentListener = attachmentListener;
    }

    public void sendEmailWithAttachment(boolean useCache, HashMap<String, String> customExtraHeaders,
                                        EmailDocumentAttachmentInput customInput) {

        // Raw declared type; the concrete generic type is given only on the anonymous class.
        BaseModel.BaseModelInterface baseModelInterface = new BaseModelInterface<ResponseGeneric>() {


            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                attachmentListener.onSendEmailWithAttachmentFailed(errorMessage, error);
            }


            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                attachmentListener.onSendEmailWithAttachmentSuccess(response);
            }
        };

        // The second argument is a fixed literal, not taken from the input, and the customer name
        // is read from the session at call time, so an outdated session sends an outdated name.
        RequestEmailWithAttachment body = new RequestEmailWithAttachment(customInput.getExtendedProperties(),
                "GenericProof", customInput.getElements(), customInput.getEmailTo(),
                customInput.getPrintId(), SessionInformation.getSingleton().getCustomerName(), customInput.getTitle());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.create(mergedCustomHeaders, useCache).sendEmailWithAttachment(body);
        executeTask(customInput.getComponentTag(), call, baseModelInterface, ResponseGeneric.class);
    }

    public void sendEmailOperation(boolean useCache, HashMap<String, String> customExtraHeaders,
                                   EmailDocumentOperationInput customInput) {

        // Same callback pattern as above, but bound to the operation listener.
        BaseModel.BaseModelInterface baseModelInterface = new BaseModelInterface<ResponseGeneric>() {


            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                operationListener.onSendEmailOperationFailed(errorMessage, error);
            }


            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                operationListener.onSendEmailOperationSuccess(response);
            }
        };

        // Only the recipient, the customer name from the session and the operation id are sent,
        // along with the extended properties.
        RequestSendEmailOperation body = new RequestSendEmailOperation(customInput.getExtendedProperties(),
                customInput.getEmailTo(), SessionInformation.getSingleton().getCustomerName(), customInput.getOperationId());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.create(mergedCustomHeaders, useCache).sendEmailOperation(body);
        executeTask(customInput.getComponentTag(), call, baseModelInterface, ResponseGeneric.class);
    }

    public interface EmailOperationListener {
        void onSendEmailOperationSuccess(Response<ResponseGeneric> result);

        void onSendEmailOperationFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface EmailAttachmentListener {
        void onSendEmailWithAttachmentSuccess(Response<ResponseGeneric> result);

        void onSendEmailWithAttachmentFailed(String errorMessage, ErrorObj errorObj);
    }
}
