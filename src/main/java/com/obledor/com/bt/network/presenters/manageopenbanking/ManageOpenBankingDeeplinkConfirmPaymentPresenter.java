/*
 * Confirms an open banking payment that arrived through a deep link and reports the result to the
 * view. confirm packs the payment fields and a header built from the deep-link action into a
 * request, then passes it with extra headers to a new model. The model reports back through the
 * listener field. That listener sends the result to the view state on success, or a user-facing
 * error text on failure.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.manageopenbanking.ManageOpenBankingDeeplinkPaymentConfirmModel;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkPaymentConfirmRequest;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkPaymentConfirmView;

import java.math.BigDecimal;

public class ManageOpenBankingDeeplinkConfirmPaymentPresenter extends BaseExecutionPresenter<ManageOpenBankingDeeplinkPaymentConfirmView> {

    /**
     * One listener instance is shared by every model that confirm creates, and it reads
     * getViewState() only when a callback fires, so there is no per-request state to reset.
     */
    private final ManageOpenBankingDeeplinkPaymentConfirmModel.ManageOpenBankingDeeplinkPaymentConfirmModelListener manageOpenBankingConfirmPaymentModelListener = new ManageOpenBankingDeeplinkPaymentConfirmModel.ManageOpenBankingDeeplinkPaymentConfirmModelListener() {
        @Override
        public void onSuccess(ManageOpenBankingDeeplinkResponse response) {
            getViewState().onConfirmSuccess(response.getResult());
        }

        @Override
        public void onFail(String message, ErrorObj error) {
            // The raw message and ErrorObj are turned into the text the user sees by
            // NetworkErrorManagement, and only that text reaches the view.
            getViewState().onConfirmFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
        }
    };

    public void confirm(int functionality, String paymentId, BigDecimal debtorAmount,
                        String debitorAccountIban, String creditorAccountIban,
                        String creditorName, String creditorBank, String remittanceInformation,
                        String comissions, String headerKey, String headerValue, PaymentsDeepLinkAction action) {

        // The header stored inside the request comes from the deep-link action through the
        // account-confirm presenter's static helper. It is separate from the headerKey/headerValue
        // pair sent as extra headers below.
        ManageOpenBankingDeeplinkPaymentConfirmRequest request = new ManageOpenBankingDeeplinkPaymentConfirmRequest(paymentId, debtorAmount,
                debitorAccountIban, creditorAccountIban, creditorName, creditorBank, remittanceInformation, comissions,
                ManageOpenBankingDeeplinkAccountConfirmPresenter.buildDeepLinkHeader(action));

        // A fresh model is built per call, while the listener stays the same; functionality is
        // passed through to the model unchanged.
        ManageOpenBankingDeeplinkPaymentConfirmModel model = new ManageOpenBankingDeeplinkPaymentConfirmModel(manageOpenBankingConfirmPaymentModelListener);
        model.confirm(functionality, getExtraHeaders(headerKey, headerValue), request);
    }


}
