/*
 * Executes a utility payment and builds the workflow object for the payment screens.
 * makeUtilityPayments sends the request through UtilityPaymentsModel, using headers from the base
 * presenter. The model answers through onUtilityPaymentsSuccess or onUtilityPaymentsFailed, which
 * hide loading when nothing is pending for the stored tag and forward the result.
 * buildUtilityPaymentFragmentObject is static and only assembles data the caller supplies.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.UtilityPaymentsModel;
import com.obledor.com.bt.network.objects.request.UtilityPaymentsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.UtilityPaymentsView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class UtilityPaymentsPresenter extends BaseExecutionPresenter<UtilityPaymentsView> implements UtilityPaymentsModel.UtilityPaymentsListener {

    /**
     * Tag of the latest payment call, checked by both callbacks before hiding loading.
     */
    private Integer componentTag;

    public void makeUtilityPayments(String sharedKey, String extraInfo, int componentTag, UtilityPaymentsRequest request) {
        UtilityPaymentsModel paymentModel = new UtilityPaymentsModel(this);

        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // sharedKey and extraInfo reach the model only as headers from getExtraHeaders.
        paymentModel.makeUtilityPayments(componentTag, false, getExtraHeaders(sharedKey, extraInfo), request);
    }

    @Override
    public void onUtilityPaymentsSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A response without a body still hides loading but triggers no view callback.
        if (response.body() != null) {
            getViewState().onUtilityPaymentsSuccess(response.body());
        }
    }

    /**
     * @param generalError    The server error message
     * @param errorData       The error data received
     */
    @Override
    public void onUtilityPaymentsFailed(String generalError, ErrorObj errorData) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onUtilityPaymentsFailed(generalError, errorData);
    }

    /**
     * The header amount and currency are left empty. The details, labels and request are stored as
     * given, not built here.
     */
    public static MobileTransactionWorkflowObject buildUtilityPaymentFragmentObject(RequestObject request, ArrayList<Object> accountDetailsInfo, HashMap<String, String> labelsMap) {
        int trx_id = TransactionsConstants.TransactionsValues.UTILITY_PAYMENTS_CUSTOM_TRANSACTION.getTrxId();

        MobileTransactionWorkflowObject utilityPaymentFragmentObject = new MobileTransactionWorkflowObject();
        utilityPaymentFragmentObject.setHeaderAmount("");
        utilityPaymentFragmentObject.setHeaderCurrency("");
        utilityPaymentFragmentObject.setDetailsList(accountDetailsInfo);

        utilityPaymentFragmentObject.setRequestObject(request);
        utilityPaymentFragmentObject.setTransactionId(trx_id);
        // The same transaction id is also passed as the image resource.
        utilityPaymentFragmentObject.setImageResource(trx_id);
        utilityPaymentFragmentObject.setLabelsHashMap(labelsMap);

        return utilityPaymentFragmentObject;
    }
}
