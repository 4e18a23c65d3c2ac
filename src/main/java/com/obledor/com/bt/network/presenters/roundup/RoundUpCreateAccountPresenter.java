/*
 * Builds and sends round-up account creation requests. buildMobileTransactionWorkflowObject packs
 * the detail rows and a RoundUpCreateAccountRequest, tagged with the ROUND_UP_ACCOUNT_CREATE
 * transaction id and with PDF export and e-mail enabled, without sending anything.
 * roundUpCreateAccount sends a request with extra headers from the user name and password, showing
 * and hiding the loading indicator around the call unless other tasks for the same tag are
 * pending.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.roundup.RoundUpCreateAccountModel;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCreateAccountRequest;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpCreateAccountResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.roundup.RoundUpCreateAccountView;
import com.obledor.com.bt.utils.AccountsHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RoundUpCreateAccountPresenter extends BaseExecutionPresenter<RoundUpCreateAccountView> {

    /**
     * Tag of the latest roundUpCreateAccount call, read by both callbacks to decide whether the
     * loading indicator can be hidden.
     */
    private int componentTag;

    private final RoundUpCreateAccountModel.RoundUpCreateAccountModelListener roundUpCreateAccountModelListener = new RoundUpCreateAccountModel.RoundUpCreateAccountModelListener() {
        @Override
        public void onSuccess(RoundUpCreateAccountResponse response) {
            // Cleared before validation so an invalid response, which falls through to onFail,
            // still clears the indicator; onFail then runs the same check again.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onRoundUpCreateAccountSuccess(response);
            } else {
                onFail("", null);
            }
        }

        @Override
        public void onFail(String errorCode, ErrorObj error) {
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            getViewState().onRoundUpCreateFail(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        }
    };

    public void roundUpCreateAccount(int componentTag, RoundUpCreateAccountRequest request, String userName, String pass) {
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        RoundUpCreateAccountModel model = new RoundUpCreateAccountModel(roundUpCreateAccountModelListener);
        model.roundUpCreateAccount(componentTag, request, getExtraHeaders(userName, pass));
    }

    public MobileTransactionWorkflowObject buildMobileTransactionWorkflowObject(ArrayList<Object> transactionsDetails, CustomerProduct roundUpAccount, BigDecimal defaultLimitValue, BigDecimal minimumLimitValue) {
        MobileTransactionWorkflowObject transactionWorkflowObject = new MobileTransactionWorkflowObject();

        transactionWorkflowObject.setDetailsList(transactionsDetails);
        // The request is created here from the product rather than passed in, so the workflow
        // always carries the limits given to this call.
        transactionWorkflowObject.setRequestObject(generateRequest(roundUpAccount, defaultLimitValue, minimumLimitValue));
        transactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_CREATE.getTrxId());
        transactionWorkflowObject.setExportPdfOption(true);
        transactionWorkflowObject.setSendEmailOption(true);

        return transactionWorkflowObject;
    }

    /**
     * Maps the product onto the request: currency, branch id, display number and name come
     * straight from it, the two limits come from the arguments, and the IBAN is looked up in its
     * extended properties under the name "IBAN"; roundUpAccount must not be null, since each of
     * these fields is read from it.
     */
    private RoundUpCreateAccountRequest generateRequest(CustomerProduct roundUpAccount, BigDecimal defaultLimitValue, BigDecimal minimumLimitValue) {
        return new RoundUpCreateAccountRequest(
                roundUpAccount.getCurrency(), defaultLimitValue, minimumLimitValue, roundUpAccount.getBranchId(),
                roundUpAccount.getDisplayNumber(), roundUpAccount.getName(), AccountsHelper.getValuefromExtendedPropertiesDefaultName(roundUpAccount.getExtendedProperties(), "IBAN")
        );
    }
}
