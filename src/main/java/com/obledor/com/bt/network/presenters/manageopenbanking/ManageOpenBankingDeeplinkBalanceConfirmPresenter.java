/*
 * Presenter that confirms the accounts chosen for balance access in a deeplink flow. It reuses the
 * account presenter's header builder, so both deeplink confirmations carry the same header fields.
 * It sends the request through one model instance created with the presenter. That model's
 * listener validates the reply and passes the result or a visible error message to the view.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmModel;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmRequest;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView;

import java.util.List;

public class ManageOpenBankingDeeplinkBalanceConfirmPresenter extends BaseExecutionPresenter<ManageOpenBankingDeeplinkBalanceConfirmView> {

    /**
     * The tppAuthNumber and key only shape the extra headers; the outcome arrives later through
     * onConfirmSuccess or onConfirmFail.
     */
    public void confirmBalanceDetails(int userAccountId,
                                      String repositoryId,
                                      List<ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts> accounts,
                                      String tppAuthNumber,
                                      String key,
                                      PaymentsDeepLinkAction paymentsDeepLinkAction) {
        // The deeplink headers come from ManageOpenBankingDeeplinkAccountConfirmPresenter, so
        // changing that builder changes this request too.
        ManageOpenBankingDeeplinkBalanceConfirmRequest request =
                new ManageOpenBankingDeeplinkBalanceConfirmRequest(repositoryId,
                        accounts,
                        ManageOpenBankingDeeplinkAccountConfirmPresenter.buildDeepLinkHeader(paymentsDeepLinkAction));

        manageOpenBankingDeeplinkBalanceConfirmModel.confirm(userAccountId, getExtraHeaders(tppAuthNumber, key), request);
    }

    /**
     * One model per presenter, created at construction and reused for every confirmBalanceDetails
     * call.
     */
    private final ManageOpenBankingDeeplinkBalanceConfirmModel manageOpenBankingDeeplinkBalanceConfirmModel = new ManageOpenBankingDeeplinkBalanceConfirmModel(new ManageOpenBankingDeeplinkBalanceConfirmModel.ManageOpenBankingDeeplinkBalanceConfirmModelListener() {
        @Override
        public void onSuccess(ManageOpenBankingDeeplinkResponse response) {
            // An invalid response goes to onFail with null code and error, so the view shows the
            // failure message.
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
    });

}
