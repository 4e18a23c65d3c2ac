/*
 * Presenter that confirms the accounts chosen during a deeplink account access flow. It bundles
 * the repository id, the accounts and the deeplink parameters into one request. It sends that
 * request with extra headers through a single model instance held for the presenter's lifetime.
 * Its static header builder is also used by the balance confirmation presenter, so changes to it
 * affect both flows.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmModel;
import com.obledor.com.bt.network.objects.request.manageopenbanking.DeepLinkHeaders;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmRequest;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView;

import java.util.List;

public class ManageOpenBankingDeeplinkAccountConfirmPresenter extends BaseExecutionPresenter<ManageOpenBankingDeeplinkAccountConfirmView> {

    /**
     * Copies the eight deeplink parameters into DeepLinkHeaders in the order the constructor takes
     * them; paymentsDeepLinkAction must not be null.
     */
    public static DeepLinkHeaders buildDeepLinkHeader(PaymentsDeepLinkAction paymentsDeepLinkAction) {
        return new DeepLinkHeaders(paymentsDeepLinkAction.getClient_id(),
                paymentsDeepLinkAction.getRedirect_uri(),
                paymentsDeepLinkAction.getResponse_type(),
                paymentsDeepLinkAction.getScope(),
                paymentsDeepLinkAction.getNonce(),
                paymentsDeepLinkAction.getCode_challenge(),
                paymentsDeepLinkAction.getCode_challenge_method(),
                paymentsDeepLinkAction.getState());
    }

    public void confirmAccountDetails(int userAccountId,
                                      String repositoryId,
                                      List<ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts> accounts,
                                      String tppAuthNumber,
                                      String key,
                                      PaymentsDeepLinkAction paymentsDeepLinkAction) {
        // Accounts are passed as received, so the caller decides which accounts are confirmed.
        ManageOpenBankingDeeplinkAccountConfirmRequest request =
                new ManageOpenBankingDeeplinkAccountConfirmRequest(repositoryId,
                        accounts,
                        buildDeepLinkHeader(paymentsDeepLinkAction));

        // Unlike the other confirm presenters, the model here is one field reused for every call,
        // so all requests share that instance and its listener.
        manageOpenBankingDeeplinkAccountConfirmModel.confirm(userAccountId, getExtraHeaders(tppAuthNumber, key), request);
    }

    /**
     * Built when the presenter is constructed, so it already exists when confirmAccountDetails is
     * first called.
     */
    private final ManageOpenBankingDeeplinkAccountConfirmModel manageOpenBankingDeeplinkAccountConfirmModel = new ManageOpenBankingDeeplinkAccountConfirmModel(new ManageOpenBankingDeeplinkAccountConfirmModel.ManageOpenBankingDeeplinkAccountConfirmModelListener() {
        @Override
        public void onSuccess(ManageOpenBankingDeeplinkResponse response) {
            // An invalid response is sent to onFail with null code and error, and the view gets
            // the failure message instead of a result.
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
