/*
 * Sends a withdraw-savings request and turns its outcome into view commands. withdrawSavings
 * stores the component tag, may show loading, and passes the request with extra headers to a new
 * WithdrawSavingsModel whose listener is this presenter. Both callbacks read the stored tag to
 * decide whether to hide loading, then forward the result or a visible error message to the view.
 * A static helper separately packs a request and its display data into a workflow object for the
 * withdraw-savings transaction.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.WithdrawSavingsModel;
import com.obledor.com.bt.network.objects.request.WithdrawSavingsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.WithdrawSavingsView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class WithdrawSavingsPresenter extends BaseExecutionPresenter<WithdrawSavingsView> implements WithdrawSavingsModel.WithdrawSavingsListener {
    private static final String TAG = "ChangeCardPinPresenter";
    /**
     * Set by withdrawSavings and read by both callbacks, so the callbacks rely on withdrawSavings
     * having run first; the latest call's tag is the one checked.
     */
    private Integer componentTag;

    public WithdrawSavingsPresenter() {
    }

    public void withdrawSavings(String accessToken, String deviceTokenId, int componentTag, WithdrawSavingsRequest withdrawSavingsRequest) {
        WithdrawSavingsModel withdrawSavingsModel = new WithdrawSavingsModel(this);
        this.componentTag = componentTag;
        // Loading is shown only when no task is already pending for this tag, so overlapping
        // requests on one tag share a single indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        withdrawSavingsModel.withdrawSavings(componentTag, false, getExtraHeaders(accessToken, deviceTokenId), withdrawSavingsRequest);
    }

    public static MobileTransactionWorkflowObject buildUtilityPaymentFragmentObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {
        // This one id serves both as the transaction id and as the image resource key; header
        // amount and currency are left empty.
        int utilitiesPaymentIdTrx = TransactionsConstants.TransactionsValues.WITHDRAW_SAVINGS_TRANSACTION.getTrxId();

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setHeaderAmount("");
        mobileTransactionWorkflowObject.setHeaderCurrency("");
        mobileTransactionWorkflowObject.setDetailsList(detailsList);
        mobileTransactionWorkflowObject.setRequestObject(requestObject);
        mobileTransactionWorkflowObject.setTransactionId(utilitiesPaymentIdTrx);
        mobileTransactionWorkflowObject.setImageResource(utilitiesPaymentIdTrx);
        mobileTransactionWorkflowObject.setLabelsHashMap(labelsHashMap);

        return mobileTransactionWorkflowObject;
    }

    @Override
    public void onWithdrawSavingsSuccess(Response<GenericTransactionResponse> response) {
        // Hidden only once no task remains pending for the tag, pairing with the check in
        // withdrawSavings.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response still reaches the view, as a null body.
        if (response != null) {
            getViewState().onWithdrawSavingsSuccess(response.body());
        } else {
            getViewState().onWithdrawSavingsSuccess(null);
        }
    }

    @Override
    public void onWithdrawSavingsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The raw message and error object are mapped to displayable text, and the error object is
        // passed along as well.
        getViewState().onWithdrawSavingsFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), errorObj);
    }
}
