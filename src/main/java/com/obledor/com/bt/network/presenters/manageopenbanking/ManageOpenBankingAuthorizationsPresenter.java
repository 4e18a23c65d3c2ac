/*
 * Presenter for the open banking authorizations screen and its deeplink detail lookups. Each
 * public method starts one request on a new ManageOpenBankingAuthorizationsModel. Every one of
 * those models reports back through the single shared listener field. The listener turns each
 * success or failure into a call on the view state, so the view learns which request finished only
 * by which view method is called. Failures are passed to the view as text from
 * NetworkErrorManagement, except commission failures, which pass the raw code.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.manageopenbanking.ManageOpenBankingAuthorizationsModel;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentCommissionsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsResponse;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingAuthorizationsView;

import retrofit2.Response;

public class ManageOpenBankingAuthorizationsPresenter extends BasePresenter<ManageOpenBankingAuthorizationsView> {

    /**
     * Starts the authorizations fetch for the given account; the result arrives later in
     * onGetAuthorizationsSuccess or onGetAuthorizationsFail, never as a return value.
     */
    public void getRequiredAuthorizationsManageOpenBanking(int userAccountId) {
        new ManageOpenBankingAuthorizationsModel(manageOpenBankingAuthorizationsModelListener).getAuthorizationsManageOpenBanking(userAccountId);
    }

    /**
     * Shared by every model this presenter creates, so two requests of the same kind in flight
     * both land in the same callbacks and reach the view in whatever order they complete.
     */
    private final ManageOpenBankingAuthorizationsModel.ManageOpenBankingAuthorizationsModelListener manageOpenBankingAuthorizationsModelListener = new ManageOpenBankingAuthorizationsModel.ManageOpenBankingAuthorizationsModelListener() {
        @Override
        public void onGetAuthorizationsSuccess(Response<ManageOpenBankingAuthorizationsResponse> response) {
            // The body is checked before use; an invalid body is routed to the failure path with
            // null code and error, so the view gets whatever message getVisibleMessage yields for
            // nulls instead of a result.
            if (!NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                onGetAuthorizationsFail(null, null);
                return;
            }
            getViewState().getRequiredAuthorizationsManageOpenBankingSuccess(response.body().getResult());
        }

        @Override
        public void onGetAuthorizationsFail(String code, ErrorObj error) {
            // The code and error object are turned into user-facing text here, so the view
            // receives only a message string.
            getViewState().getRequiredAuthorizationsManageOpenBankingFail(NetworkErrorManagement.getInstance().getVisibleMessage(code, error));
        }

        @Override
        public void onGetDeeplinkAccountDetailsSuccess(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result result) {
            getViewState().getAccountInformationInfoSuccess(result);
        }

        @Override
        public void onGetDeeplinkAccountDetailsFail(String code, ErrorObj error) {
            getViewState().getAccountInformationInfoFail(NetworkErrorManagement.getInstance().getVisibleMessage(code, error));
        }

        @Override
        public void onGetDeeplinkPaymentDetailsSuccess(ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result result) {
            getViewState().getPaymentConfirmationInfoSuccess(result);
        }

        @Override
        public void onGetDeeplinkPaymentDetailsFail(String code, ErrorObj error) {
            getViewState().getPaymentConfirmationInfoFail(NetworkErrorManagement.getInstance().getVisibleMessage(code, error));
        }

        @Override
        public void onGetDeeplinkPaymentCommissionSuccess(ManageOpenBankingDeeplinkGetPaymentCommissionsResponse response) {
            getViewState().getPaymentConfirmationCommissionSuccess(response);
        }

        @Override
        public void onGetDeeplinkPaymentCommissionFail(String code, ErrorObj error) {
            // Unlike the other failure callbacks, this one hands the view the raw code string,
            // which may be null, and ignores the error object.
            getViewState().getPaymentConfirmationCommissionFail(code);
        }

        @Override
        public void onGetDeeplinkBalanceDetailsSuccess(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result result) {
            getViewState().getBalanceCheckInfoSuccess(result);
        }

        @Override
        public void onGetDeeplinkBalanceDetailsFail(String code, ErrorObj error) {
            getViewState().getBalanceCheckInfoFail(NetworkErrorManagement.getInstance().getVisibleMessage(code, error));
        }
    };

    /**
     * The repository id is passed through unchanged to the model; the answer comes back in the
     * account details callbacks.
     */
    public void getDeeplinkAccountDetails(int userAccountId, String repositoryId) {
        new ManageOpenBankingAuthorizationsModel(manageOpenBankingAuthorizationsModelListener).getDeeplinkAccountDetails(userAccountId, repositoryId);
    }

    public void getDeeplinkPaymentDetails(int userAccountId, String repositoryId) {
        new ManageOpenBankingAuthorizationsModel(manageOpenBankingAuthorizationsModelListener).getDeeplinkPaymentDetails(userAccountId, repositoryId);
    }
    /**
     * Only the commission lookup also needs a phone number; its result comes back as the whole
     * response, not an extracted result.
     */
    public void getDeeplinkPaymentCommissions(int userAccountId, String repositoryId, String phoneNumber) {
        new ManageOpenBankingAuthorizationsModel(manageOpenBankingAuthorizationsModelListener).getDeeplinkPaymentCommissions(userAccountId, repositoryId, phoneNumber);
    }

    /**
     * Balance detail results come back through onGetDeeplinkBalanceDetailsSuccess or
     * onGetDeeplinkBalanceDetailsFail.
     */
    public void getDeeplinkBalanceDetails(int userAccountId, String repositoryId) {
        new ManageOpenBankingAuthorizationsModel(manageOpenBankingAuthorizationsModelListener).getDeeplinkBalanceDetails(userAccountId, repositoryId);
    }

}
