/*
 * Email action button for generic detail items. A click loads the customer's contacts and opens an
 * email-input prompt; a confirmed prompt sends the item described by typeEnum and object through
 * GenericDetailsSendEmailPresenter. The presenter answers through onSendEmailSuccess or
 * onSendEmailFailed, which close the loader opened on confirmation and show a message on the
 * current top activity. The presenter field is injected by Moxy once BaseActionButton.init has
 * created this view's delegate.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.content.Context;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.CustomerContactsUtil;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.RequestEvents;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.network.presenters.GenericDetailsSendEmailPresenter;
import com.obledor.com.bt.network.views.GenericDetailsSendEmailView;

import moxy.presenter.InjectPresenter;

@ActionButtonResources(imgRes = R.drawable.ic_email_blue, textRes = R.string.general_email)
public class ActionButtonSendEmailGenericDetails extends ActionButtonSendEmail implements GenericDetailsSendEmailView {

    @InjectPresenter
    GenericDetailsSendEmailPresenter genericDetailsSendEmailPresenter;
    /**
     * typeEnum and object are stored at construction and passed unchanged to sendEmail.
     */
    GenericDetailsActionShareRequest.TypeEnum typeEnum;
    Object object;

    public ActionButtonSendEmailGenericDetails(Context context, GenericDetailsActionShareRequest.TypeEnum typeEnum, Object object) {
        super(context);
        this.typeEnum = typeEnum;
        this.object = object;
    }

    @Override
    public void onGenericInputDialogClose(boolean isPositiveAction, int requestCode, String inputResult, int btnCode) {
        if (isPositiveAction) {
            showLoading();
            genericDetailsSendEmailPresenter.sendEmail(typeEnum, object, inputResult);
        }
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            // The contacts call reports its own loading state, which drives the same loader. Its
            // result opens the prompt with this button as the listener, so the prompt's outcome
            // comes back through onGenericInputDialogClose above.
            CustomerContactsUtil.getContacts(ActionButtonSendEmail.class.hashCode(), new RequestEvents<OwnerCustomerContactsResponse.OwnerCustomerContactsResult>() {
                @Override
                public void isLoading(boolean isLoading) {
                    if (isLoading) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                }

                @Override
                public void result(OwnerCustomerContactsResponse.OwnerCustomerContactsResult data) {
                    // Resources and strings come from the top activity, not from this view's
                    // context; the two strings are passed as the invalid-email and empty-email
                    // error texts.
                    CustomerContactsUtil.showPromptWithEmailInput(data, MobileApplicationClass.getInstance().getTopActivity().getResources(), ActionButtonSendEmailGenericDetails.this, MobileApplicationClass.getInstance().getTopActivity().getString(R.string.failed_logins_error_invalid_email), MobileApplicationClass.getInstance().getTopActivity().getString(R.string.failed_logins_error_empty_email));
                }
            });
        } finally {
            // onClick_exit sits in finally so it stays paired with onClick_enter even when
            // fetching contacts throws.
            Callback.onClick_exit();
        }
    }

    @Override
    public void onSendEmailSuccess(GenericItemListResponse response) {
        hideLoading();
        // Expects response.getResult() to be non-null; its message is shown as a success banner on
        // the top activity.
        MobileApplicationClass.getInstance().getTopActivity().showDialogTopSuccessMessage(response.getResult().getMessage());
    }

    @Override
    public void onSendEmailFailed(String message) {
        hideLoading();
        MobileApplicationClass.getInstance().getTopActivity().showDialogTopErrorMessage(message);
    }
}
