/*
 * Submits a card SMS alert status change and passes the outcome to the view. getCardSmsAlert
 * stores the component tag, shows loading when no tasks are pending, and calls the model with
 * extra headers built by BaseExecutionPresenter from the username and token. The callbacks hide
 * loading when idle and forward the result. A static helper packages a request and its details
 * into a MobileTransactionWorkflowObject for the transaction flow.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CardSmsAlertModel;
import com.obledor.com.bt.network.objects.request.CardSmsAlertRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.CardSmsAlertView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class CardSmsAlertPresenter extends BaseExecutionPresenter<CardSmsAlertView> implements CardSmsAlertModel.CardSmsAlertListener {

    /**
     * Stored by getCardSmsAlert so both callbacks can check pending tasks for the same tag.
     */
    private Integer componentTag;

    public CardSmsAlertPresenter() {

    }

    public void getCardSmsAlert(String username, String token, int componentTag, CardSmsAlertRequest request) {
        CardSmsAlertModel mCardSmsAlertModel = new CardSmsAlertModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        mCardSmsAlertModel.changeStatusSmsAlert(componentTag, getExtraHeaders(username, token), request);
    }

    /**
     * Leaves the header amount and currency blank and uses the card SMS alert transaction id as
     * both the transaction id and the image resource. requestObject must be a CardSmsAlertRequest,
     * or the cast that reads the card number throws ClassCastException.
     */
    public static MobileTransactionWorkflowObject buildCardAlertFragmentObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> smsTokenLabels) {

        int transactionId = TransactionsConstants.TransactionsValues.CARD_SMS_ALERT_TRANSACTION.getTrxId();

        //Create generic MobileTransactionWorkflowObject
        MobileTransactionWorkflowObject mMobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mMobileTransactionWorkflowObject.setHeaderAmount("");
        mMobileTransactionWorkflowObject.setHeaderCurrency("");
        mMobileTransactionWorkflowObject.setDetailsList(detailsList);
        mMobileTransactionWorkflowObject.setRequestObject(requestObject);
        mMobileTransactionWorkflowObject.setTransactionId(transactionId);
        mMobileTransactionWorkflowObject.setImageResource(transactionId);
        mMobileTransactionWorkflowObject.setOriginAccountNumber(((CardSmsAlertRequest) requestObject).getCardNumber());
        mMobileTransactionWorkflowObject.setLabelsHashMap(smsTokenLabels);

        return mMobileTransactionWorkflowObject;
    }

    @Override
    public void onGetCardSmsAlertSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A body that fails validation still reaches the view through the success callback, but as
        // null, so the view must treat null as a failure.
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
            getViewState().onGetCardSmsAlertSuccess(response.body());
        } else {
            getViewState().onGetCardSmsAlertSuccess(null);

        }
    }

    @Override
    public void onGetCardSmsAlertFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Passes the raw error and error object to the view without converting them to a display
        // message.
        getViewState().onGetCardSmsAlertFailed(error, errorObj);
    }
}
