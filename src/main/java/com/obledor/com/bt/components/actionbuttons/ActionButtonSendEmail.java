/*
 * Action button that emails the details of one operation to an address the user chooses. A click
 * fetches the customer's contacts through CustomerContactsUtil, showing the progress dialog while
 * that request runs. It then passes the result and this button to showPromptWithEmailInput. On a
 * confirmed close, the entered value and operationId go to the Moxy-injected presenter. The
 * presenter's success and failure callbacks post a message on the top activity. setOperation must
 * be called before the click so the request carries an operation id.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.content.Context;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.features.presenters.email.EmailDocumentsPresenter;
import com.obledor.android.core.features.views.email.EmailDocumentsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.email.EmailDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.com.bt.CustomerContactsUtil;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.GenericInputDialog;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.RequestEvents;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;

import moxy.presenter.InjectPresenter;

@ActionButtonResources(textRes = R.string.general_email,imgRes = R.drawable.ic_email_blue)
public class ActionButtonSendEmail extends BaseActionButton implements EmailDocumentsView, GenericInputDialog.GenericInputDialogInterface {

    /**
     * One progress fragment, shared by the contacts lookup and the email request through
     * showLoading and hideLoading.
     */
    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance();

    //Presentation
    @InjectPresenter
    EmailDocumentsPresenter emailOperationPresenter;

    String operationId;
    String operationNumber;

    public void setOperation(String operationNumber, String operationId){
        this.operationNumber = operationNumber;
        this.operationId =  operationId;
    }

    public ActionButtonSendEmail(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            // The request id is this class's hash code. The isLoading callback turns the progress
            // dialog on and off around the contacts fetch.
            CustomerContactsUtil.getContacts(ActionButtonSendEmail.class.hashCode(), new RequestEvents<OwnerCustomerContactsResponse.OwnerCustomerContactsResult>() {
                @Override
                public void isLoading(boolean isLoading) {
                    if (isLoading) {
                        ActionButtonSendEmail.this.showLoading();
                    } else {
                        ActionButtonSendEmail.this.hideLoading();
                    }
                }

                @Override
                public void result(OwnerCustomerContactsResponse.OwnerCustomerContactsResult result) {
                    // Passes this button along with the result, so the prompt can report back to
                    // it.
                    CustomerContactsUtil.showPromptWithEmailInput(result,ActionButtonSendEmail.this.getResources(), ActionButtonSendEmail.this);
                }
            });
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void onGenericInputDialogClose(boolean action, int code, String value, int tag) {
        // Unlike the favourite button, this checks no dialog code: any confirmed close that
        // reaches this button sends an email.
        if (action) {
            SessionInformation.getSingleton().getCustomerName();
            // The entered value is the recipient argument, and operationId picks the operation to
            // send.
            emailOperationPresenter.sendOperationEmail(new EmailDocumentOperationInput(ActionButtonSendEmail.class.hashCode(),
                    null,
                    value,
                    operationId));
        }
    }

    @Override
    public void onSendEmailOperationSuccess(ResponseGeneric result) {
        // Success shows a fixed confirmation string at the top of the current activity.
        MobileApplicationClass.getInstance().getTopActivity().showDialogTopSuccessMessage(getResources().getString(R.string.email_sent_success));
    }

    @Override
    public void onSendEmailOperationFailed(String errorMessage, ErrorObj error) {
        // NetworkErrorManagement turns the raw message and error object into the text shown to the
        // user.
        MobileApplicationClass.getInstance().getTopActivity().showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage,error));
    }

    @Override
    public void showLoading() {
        // Uses the top activity's fragment manager, so an activity must be in front when loading
        // starts.
        progressDialogFragment.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }

    @Override
    public void onSendEmailWithAttachmentSuccess(ResponseGeneric result) {
    }

    @Override
    public void onSendEmailWithAttachmentFailed(String errorMessage, ErrorObj error) {
    }
}
