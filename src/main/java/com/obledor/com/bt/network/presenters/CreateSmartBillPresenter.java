/*
 * Runs a two-step smart bill flow. The first continueAction call sends an account-creation request
 * built from the stored password, phone number and email. Once that request succeeds, later calls
 * open the link held in the content result instead. Model callbacks set isAccountCreated and
 * report success or a readable error message to the view. Loading is shown and hidden around the
 * request only when BaseModel reports no other pending task for the same component tag, so several
 * requests under one tag share one indicator.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.smartbill.CreateSmartBillModel;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillCreateAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseNoItems;
import com.obledor.com.bt.network.views.CreateSmartBillView;

@SuppressWarnings("ViewState")
public class CreateSmartBillPresenter extends BasePresenter<CreateSmartBillView> {

    private String ClientSmartBillPassword;
    private String ClientPhoneNumber;
    private String ClientEmail;
    /**
     * Set only by the success callback and never reset here, so after one success every
     * continueAction call redirects.
     */
    private boolean isAccountCreated = false;
    /**
     * Supplied from outside through setContentResult; while it is null, the redirect step does
     * nothing.
     */
    private ResponseContent.ResponseContentResult content = null;

    /**
     * Dispatches on isAccountCreated: false sends the create request under componentTag, true
     * tries to open the site link.
     */
    public void continueAction(int componentTag) {
        if (isAccountCreated)
            redirectToSmartBillWebSite();
        else
            makeCreateAccount(componentTag);
    }


    public void setContentResult(ResponseContent.ResponseContentResult content) {
        this.content = content;
    }


    public ResponseContent.ResponseContentResult getContent() {
        return this.content;
    }

    /**
     * Opens the site only when content is set and its link is non-empty; otherwise it returns
     * without any view update.
     */
    private void redirectToSmartBillWebSite() {
        if (content != null) {
            if (!content.getLink().isEmpty())
                getViewState().openSmartBillSite(content.getLink());
        }
    }

    private void makeCreateAccount(final int componentTag) {
        final CreateSmartBillModel model = new CreateSmartBillModel(new CreateSmartBillModel.CreateSmartBillInterface() {
            @Override
            public void onCreateSmartBillSuccess(GenericTransactionResponseNoItems list) {
                // Set before the view is notified, so any later continueAction call redirects
                // instead of sending a second creation request.
                isAccountCreated = true;
                getViewState().accountCreatedSuccess();
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
            }

            @Override
            public void onCreateSmartBillFailed(String errorMessage, ErrorObj errorObj) {
                // Turns the raw error string and ErrorObj into the text shown to the user;
                // isAccountCreated stays false, so continuing again retries creation.
                String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj);
                getViewState().accountCreatedFail(message);
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
            }
        });
        // Checked before the request starts, so the indicator is shown only when no task for this
        // tag is pending yet.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        model.createSmartBillAccount(componentTag, getRequest());
    }


    /**
     * Reads the three client fields at call time, so the setters must run before continueAction;
     * any field never set is passed as null.
     */
    private SmartBillCreateAccountRequest getRequest() {
        SmartBillCreateAccountRequest smartBillCreateAccountRequest = new SmartBillCreateAccountRequest(getClientSmartBillPassword(),
                getClientPhoneNumber(), getClientEmail());
        return smartBillCreateAccountRequest;
    }

    public String getClientSmartBillPassword() {
        return ClientSmartBillPassword;
    }

    public void setClientSmartBillPassword(String clientSmartBillPassword) {
        ClientSmartBillPassword = clientSmartBillPassword;
    }

    public String getClientPhoneNumber() {
        return ClientPhoneNumber;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        ClientPhoneNumber = clientPhoneNumber;
    }

    public String getClientEmail() {
        return ClientEmail;
    }

    public void setClientEmail(String clientEmail) {
        ClientEmail = clientEmail;
    }

}
