/*
 * Sends a round-up modification request through RoundUpModifyModel and passes the outcome to the
 * view. Separately, it packages a round-up account creation into a
 * MobileTransactionWorkflowObject. callModify stores the component tag in a field that the shared
 * listener reads later. The listener uses it to decide whether to hide loading, so the indicator
 * only changes when BaseModel reports no other pending tasks for that tag. Responses that fail
 * validation go down the same failure path as network errors.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.roundup.RoundUpModifyModel;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCreateAccountRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpModifyRequest;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.roundup.RoundUpModifyView;
import com.obledor.com.bt.utils.AccountsHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RoundUpModifyPresenter extends BaseExecutionPresenter<RoundUpModifyView> {

    /**
     * Tag of the most recent callModify, overwritten on each call. If calls on different tags
     * overlap, the listener checks only the latest tag.
     */
    private int componentTag;

    private final RoundUpModifyModel.RoundUpModifyModelListener roundUpModifyModelListener = new RoundUpModifyModel.RoundUpModifyModelListener() {

        @Override
        public void onCallModifySuccess(RoundUpModifyResponse response) {

            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();

            // A response that fails NetworkErrorManagement validation is treated as a failure with
            // an empty message and a null error. getVisibleMessage then produces the text the view
            // shows.
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onCallModifySuccess(response);
            } else {
                this.onCallModifyFail("", null);
            }
        }

        @Override
        public void onCallModifyFail(String message, ErrorObj error) {
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();

            getViewState().onCallModifyFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
        }
    };

    public void callModify(int componentTag, RoundUpModifyRequest request, String userAgentHeaderValue, String acceptLanguage) {
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Each call creates a new model, but every model shares the single listener field.
        RoundUpModifyModel roundUpModifyModel = new RoundUpModifyModel(roundUpModifyModelListener);
        roundUpModifyModel.callModify(componentTag, request, getExtraHeaders(userAgentHeaderValue, acceptLanguage));
    }

    public MobileTransactionWorkflowObject buildMobileTransactionWorkflowObject(
            ArrayList<Object> list,
            CustomerProduct customerProduct,
            BigDecimal roundUpCap,
            BigDecimal monthlyInstallments) {
        MobileTransactionWorkflowObject transaction = new MobileTransactionWorkflowObject();
        transaction.setDetailsList(list);
        // The request carries the account data from customerProduct plus the cap and the monthly
        // installments. The transaction id marks it as a round-up account creation.
        transaction.setRequestObject(generateRequest(customerProduct, roundUpCap, monthlyInstallments));
        transaction.setTransactionId(TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_CREATE.getTrxId());
        transaction.setExportPdfOption(true);
        transaction.setSendEmailOption(true);
        return transaction;
    }

    private RoundUpCreateAccountRequest generateRequest(
            CustomerProduct customerProduct,
            final BigDecimal roundUpCap,
            final BigDecimal monthlyInstallments) {
        // The IBAN is looked up in the product's extended properties under the "IBAN" key, not
        // read from a getter.
        return new RoundUpCreateAccountRequest(customerProduct.getCurrency(),
                roundUpCap, monthlyInstallments,
                customerProduct.getBranchId(),
                customerProduct.getDisplayNumber(),
                customerProduct.getName(),
                AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN")
        );
    }

}
