/*
 * Loads the data for editing a round-up account and builds the workflow object for submitting the
 * change. callModifyInfo fetches the modify info through a new model, with invalid responses sent
 * to the fail path using an empty code and null error. buildMobileTransactionWorkflowObject wraps
 * the detail rows and a RoundUpModifyRequest under the ROUND_UP_ACCOUNT_MODIFY transaction id,
 * with PDF export and e-mail enabled.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.roundup.RoundUpModifyInfoModel;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpModifyRequest;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;
import com.obledor.com.bt.network.views.roundup.RoundUpModifyInfoView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RoundUpModifyInfoPresenter extends BasePresenter<RoundUpModifyInfoView> {

    private final RoundUpModifyInfoModel.RoundUpModifyInfoModelListener roundUpModifyInfoModelListener = new RoundUpModifyInfoModel.RoundUpModifyInfoModelListener() {
        @Override
        public void onCallGetModifyInfoSuccess(RoundUpModifyInfoResponse response) {
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onCallGetModifyInfoSuccess(response);
            } else {
                onCallGetModifyInfoFail("", null);
            }
        }

        @Override
        public void onCallGetModifyInfoFail(String errorCode, ErrorObj error) {
            getViewState().onCallGetModifyInfoFail(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        }
    };

    public void callModifyInfo(int componentTag) {
        RoundUpModifyInfoModel model = new RoundUpModifyInfoModel(roundUpModifyInfoModelListener);
        model.callGetModifyInfo(componentTag);
    }

    public MobileTransactionWorkflowObject buildMobileTransactionWorkflowObject(ArrayList<Object> transactionsDetails, BigDecimal defaultLimitValue, BigDecimal minimumLimitValue, List<RoundUpModifyInfoResponse.AvailableAccounts> newConnectedAccounts, List<RoundUpModifyInfoResponse.AvailableAccounts> newDisconnectedAccounts, RoundUpModifyInfoResponse.Roundupaccountdetails roundupAccountDetails) {
        MobileTransactionWorkflowObject transactionWorkflowObject = new MobileTransactionWorkflowObject();

        transactionWorkflowObject.setDetailsList(transactionsDetails);
        // generateRequest runs before the object is returned, so the account flags are already
        // changed even if the workflow object is never used.
        transactionWorkflowObject.setRequestObject(generateRequest(newConnectedAccounts, newDisconnectedAccounts, defaultLimitValue, minimumLimitValue, roundupAccountDetails));
        transactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_MODIFY.getTrxId());
        transactionWorkflowObject.setExportPdfOption(true);
        transactionWorkflowObject.setSendEmailOption(true);

        return transactionWorkflowObject;
    }

    /**
     * Changes the caller's objects in place: every account in listConnected gets isenabled true,
     * every one in listNotConnected gets false, and roundupAccountDetails receives a new list
     * holding the connected accounts first, then the disconnected ones. For example, connected [A,
     * B] and disconnected [C] give [A true, B true, C false]. An account present in both lists
     * ends up false, since the second loop runs later, and is listed twice. Neither list may be
     * null.
     */
    private RoundUpModifyRequest generateRequest(List<RoundUpModifyInfoResponse.AvailableAccounts> listConnected, List<RoundUpModifyInfoResponse.AvailableAccounts> listNotConnected, BigDecimal defaultLimitValue, BigDecimal minimumLimitValue, RoundUpModifyInfoResponse.Roundupaccountdetails roundupAccountDetails) {
        for (RoundUpModifyInfoResponse.AvailableAccounts accounts : listConnected)
            accounts.setIsenabled(true);
        for (RoundUpModifyInfoResponse.AvailableAccounts accounts : listNotConnected)
            accounts.setIsenabled(false);
        ArrayList<RoundUpModifyInfoResponse.AvailableAccounts> allAccounts = new ArrayList<>();
        allAccounts.addAll(listConnected);
        allAccounts.addAll(listNotConnected);
        // The details object passed in is the same one the request wraps, together with the two
        // limits.
        roundupAccountDetails.setAvailableaccounts(allAccounts);
        return new RoundUpModifyRequest(defaultLimitValue, minimumLimitValue, roundupAccountDetails);
    }
}
