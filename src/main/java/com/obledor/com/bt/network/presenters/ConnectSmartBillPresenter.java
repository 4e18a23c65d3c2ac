/*
 * Connects a SmartBill account with an email and password set on the presenter beforehand.
 * connectAccount builds ConnectSmartBillModel with an anonymous listener that captures the
 * component tag. It then shows loading when nothing is pending for that tag and sends the request.
 * Both listener methods report to the view first and then hide loading when no task remains for
 * the tag.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.smartbill.ConnectSmartBillModel;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillConnectAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseNoItems;
import com.obledor.com.bt.network.views.ConnectSmartBillView;

public class ConnectSmartBillPresenter extends BasePresenter<ConnectSmartBillView> {


    /**
     * The email and password live on the presenter between the setters and connectAccount; they
     * are read only when the request is built.
     */
    private String ClientEmail;
    private String ClientSmartBillPassword;

    public void connectAccount(final int componentTag) {

        // The listener captures the final componentTag, so no tag field is needed to check pending
        // tasks.
        ConnectSmartBillModel model = new ConnectSmartBillModel(new ConnectSmartBillModel.ConnectSmartBillInterface() {
            @Override
            public void
            onConnectSmartBillSuccess(GenericTransactionResponseNoItems response) {
                // The view hears of the success before loading is hidden.
                getViewState().accountConnectedSuccess();
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
            }

            @Override
            public void onConnectSmartBillFailed(String errorMsg, ErrorObj error) {
                String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, error);
                // The mapped message and the original ErrorObj are both given to the view.
                getViewState().accountConnectedFail(visibleMessage, error);
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
            }
        });

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The request is built at this moment from the current email and password values, so
        // setters called later do not change it.
        model.connectSmartBillAccount(componentTag, getRequest());
    }

    private SmartBillConnectAccountRequest getRequest() {
        // If either setter has not been called, the matching value in the request is null.
        return new SmartBillConnectAccountRequest(getClientEmail(), getClientSmartBillPassword());
    }

    public String getClientSmartBillPassword() {
        return ClientSmartBillPassword;
    }

    public void setClientSmartBillPassword(String clientSmartBillPassword) {
        ClientSmartBillPassword = clientSmartBillPassword;
    }

    public String getClientEmail() {
        return ClientEmail;
    }

    public void setClientEmail(String clientEmail) {
        ClientEmail = clientEmail;
    }

}
