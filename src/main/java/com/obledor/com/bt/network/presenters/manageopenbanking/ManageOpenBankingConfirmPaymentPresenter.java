/*
 * Presenter that confirms an open banking payment. confirm copies the payment fields into a
 * request and adds the commission text supplied by the caller. It then sends the request with
 * extra headers through a new ManageOpenBankingConfirmPaymentModel. The shared listener validates
 * the reply and forwards the result or a visible error message to the view.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.manageopenbanking.ManageOpenBankingConfirmPaymentModel;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingConfirmPaymentRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingConfirmPaymentView;

public class ManageOpenBankingConfirmPaymentPresenter extends BaseExecutionPresenter<ManageOpenBankingConfirmPaymentView> {

    /**
     * The tppAuthNumber argument feeds only the extra headers; the request body uses the tpp
     * number inside paymentConfirmationInfo.
     */
    public void confirm(int userAccountId,
                        ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo paymentConfirmationInfo,
                        String commissions,
                        String tppAuthNumber,
                        String key) {
        // Commissions are the only field not taken from paymentConfirmationInfo; the remaining
        // arguments must follow the request constructor's parameter order.
        ManageOpenBankingConfirmPaymentRequest request =
                new ManageOpenBankingConfirmPaymentRequest(paymentConfirmationInfo.getAmount(),
                        commissions,
                        paymentConfirmationInfo.getBankname(),
                        paymentConfirmationInfo.getTppauthnumber(),
                        paymentConfirmationInfo.getCurrency(),
                        paymentConfirmationInfo.getPaymentdescription(),
                        paymentConfirmationInfo.getSourceaccount(),
                        paymentConfirmationInfo.getBeneficiaryaccount(),
                        paymentConfirmationInfo.getTransactionid());

        // A new model is created per call, but all of them report to the same listener field.
        new ManageOpenBankingConfirmPaymentModel(manageOpenBankingConfirmPaymentModel).confirm(userAccountId, getExtraHeaders(tppAuthNumber, key), request);
    }

    /**
     * Despite its name, this field holds the listener, not a model.
     */
    private final ManageOpenBankingConfirmPaymentModel.ManageOpenBankingConfirmPaymentModelListener manageOpenBankingConfirmPaymentModel = new ManageOpenBankingConfirmPaymentModel.ManageOpenBankingConfirmPaymentModelListener() {
        @Override
        public void onSuccess(GenericItemListResponse response) {
            // An invalid response is routed to onFail with null code and error, so the view shows
            // a failure instead of a result.
            if (!NetworkErrorManagement.getInstance().validateResponse(response)) {
                onFail(null, null);
                return;
            }
            getViewState().onConfirmSuccess(response.getResult());
        }

        @Override
        public void onFail(String code, ErrorObj error) {
            getViewState().onConfirmFail(NetworkErrorManagement.getInstance().getVisibleMessage(code, error));
        }
    };

}
