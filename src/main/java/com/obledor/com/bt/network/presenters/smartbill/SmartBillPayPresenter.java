/*
 * Pays a SmartBill invoice through SmartBillPayModel. Loading is shown before the call and hidden
 * once no tasks remain for the component tag. getModelListener builds a listener bound to the
 * caller's componentTag, so each payment checks its own tag. On success the view receives the
 * Retrofit response body; on failure it receives the message.
 */
package com.obledor.com.bt.network.presenters.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.com.bt.network.models.smartbill.SmartBillPayModel;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillPayRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.smartbill.SmartBillPayView;

import retrofit2.Response;

public class SmartBillPayPresenter extends BaseExecutionPresenter<SmartBillPayView> {

    public void payInvoice(int componentTag, SmartBillPayRequest smartBillPayRequest, String extraHeaderUA, String extraHeaderAL) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        SmartBillPayModel smartBillPayModel = new SmartBillPayModel(getModelListener(componentTag));
        smartBillPayModel.makeInvoicePayment(componentTag, false,
                getExtraHeaders(extraHeaderUA, extraHeaderAL),
                smartBillPayRequest);
    }

    /**
     * Because the tag is passed as a parameter instead of stored in a field, payments on different
     * tags do not overwrite each other's tag.
     */
    private SmartBillPayModel.SmartBillPayListener getModelListener(int componentTag) {
        return new SmartBillPayModel.SmartBillPayListener() {
            @Override
            public void onTransferSuccess(Response<GenericTransactionResponse> response) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }

                // Retrofit's body() is null for an unsuccessful HTTP response, and that value is
                // passed to the view as it is.
                getViewState().onInvoicePaySuccess(response.body());
            }

            @Override
            public void onTransferFailed(String message) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }

                getViewState().onInvoicePayFail(message);
            }
        };
    }
}
