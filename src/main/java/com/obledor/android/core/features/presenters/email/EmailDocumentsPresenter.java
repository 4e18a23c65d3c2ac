/*
 * Sends two kinds of document email, one for an operation and one with an attachment, and relays
 * the outcome to an EmailDocumentsView. Each send stores the input's component tag, creates a new
 * EmailModel with this presenter as both listeners, and shows loading unless BaseModel reports
 * pending tasks for that tag. The model reports back through the matching callback. That callback
 * hides loading once no task for the stored tag is pending and hands the response body or the
 * error to the view.
 */
package com.obledor.android.core.features.presenters.email;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.email.EmailModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.email.EmailDocumentsView;
import com.obledor.android.core.model.network.objects.email.EmailDocumentAttachmentInput;
import com.obledor.android.core.model.network.objects.email.EmailDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class EmailDocumentsPresenter extends BasePresenter<EmailDocumentsView>
        implements EmailModel.EmailOperationListener,
        EmailModel.EmailAttachmentListener {
    /**
     * Tag of the latest send; both kinds of send share it, so callbacks from an earlier send check
     * pending tasks for the later tag.
     */
    private Integer componentTag;
    private EmailModel emailModel;


    /**
     * A null input never reaches the model: the view gets an invalid-input failure through
     * onSendEmailOperationFailed, and loading is left unchanged.
     */
    public void sendOperationEmail(EmailDocumentOperationInput emailOperationInput) {
        if (emailOperationInput != null) {
            this.componentTag = emailOperationInput.getComponentTag();
            // Passing this twice registers the presenter as both the operation listener and the
            // attachment listener.
            emailModel = new EmailModel(this, this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            emailModel.sendEmailOperation(false, null, emailOperationInput);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onSendEmailOperationFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
        }
    }

    /**
     * A null response reaches the view as null; otherwise the ResponseGeneric body is passed on
     * unchanged.
     */
    @Override
    public void onSendEmailOperationSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            getViewState().onSendEmailOperationSuccess(response.body());
        } else {
            getViewState().onSendEmailOperationSuccess(null);
        }
    }

    @Override
    public void onSendEmailOperationFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendEmailOperationFailed(message, error);
    }

    /**
     * Follows the same steps as sendOperationEmail, but calls the model's attachment send and
     * reports a null input through onSendEmailWithAttachmentFailed.
     */
    public void sendEmailWithAttachment(EmailDocumentAttachmentInput emailAttachmentInput) {
        if (emailAttachmentInput != null) {
            this.componentTag = emailAttachmentInput.getComponentTag();
            emailModel = new EmailModel(this, this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            emailModel.sendEmailWithAttachment(false, null, emailAttachmentInput);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onSendEmailWithAttachmentFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
        }
    }


    @Override
    public void onSendEmailWithAttachmentSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            getViewState().onSendEmailWithAttachmentSuccess(response.body());
        } else {
            getViewState().onSendEmailWithAttachmentSuccess(null);
        }
    }

    /**
     * Hides loading under the same pending-task check before forwarding the message and error
     * unchanged.
     */
    @Override
    public void onSendEmailWithAttachmentFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendEmailWithAttachmentFailed(message, error);
    }
}
