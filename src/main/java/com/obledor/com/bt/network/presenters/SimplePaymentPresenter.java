/*
 * Runs a simple payment through SimplePaymentModel and relays its outcome to the view.
 * makeSimplePayment stores the component tag, shows loading and sends the fee request. It adds
 * headers built from the two extra strings by the inherited getExtraHeaders. The callbacks hide
 * loading once no task for the stored tag is pending. The static helper packages a request, detail
 * rows and labels into a workflow object for the payments transaction.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.payments.SimplePaymentModel;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.SimplePaymentView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class SimplePaymentPresenter extends BaseExecutionPresenter<SimplePaymentView> implements SimplePaymentModel.SimplePaymentListener {

    /**
     * Tag of the latest payment request, read by both callbacks when deciding whether to hide
     * loading.
     */
    private Integer componentTag;

    public void makeSimplePayment(int componentTag, String extraData1, String extraData2, BasePaymentFeeRequest paymentFeeRequest) {
        SimplePaymentModel simplePaymentModel = new SimplePaymentModel(this);
        this.componentTag = componentTag;
        if (!SimplePaymentModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        simplePaymentModel.requestData(componentTag, getExtraHeaders(extraData1, extraData2), false, paymentFeeRequest);
    }

    /**
     * Static, so callers can build the workflow object without a presenter instance. The payments
     * transaction id is used both as the transaction id and as the image resource key.
     */
    public static MobileTransactionWorkflowObject buildSimplePaymentFragmentObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId();

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setDetailsList(detailsList);
        mobileTransactionWorkflowObject.setRequestObject(requestObject);

        mobileTransactionWorkflowObject.setTransactionId(trxId);
        mobileTransactionWorkflowObject.setImageResource(trxId);
        mobileTransactionWorkflowObject.setLabelsHashMap(labelsHashMap);

        return mobileTransactionWorkflowObject;
    }


    @Override
    public void onSimplePaymentSuccess(Response<GenericTransactionResponse> simplePaymentExecutionResponse) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // With a null body, loading is still handled but the view gets neither the success nor the
        // failure callback.
        if (simplePaymentExecutionResponse.body() != null)
            getViewState().onSimplePaymentSuccess(simplePaymentExecutionResponse.body());

    }

    @Override
    public void onSimplePaymentFailed(String strResponse, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onSimplePaymentFailed(strResponse, errorObj);
    }

}
