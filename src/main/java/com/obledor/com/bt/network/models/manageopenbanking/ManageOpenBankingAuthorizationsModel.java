/*
 * Fetches open banking authorizations and, for a deeplink, its account, payment, balance and
 * commission details. Each of the five calls builds its own callback and a new MobileApiInterface
 * with no extra headers and a null endpoint argument. It passes both to executeTask with the
 * caller's request code. Success payloads differ by call: the authorizations call hands over the
 * whole Retrofit Response, the commission call the response body, and the three deeplink detail
 * calls only the body's Result. Each call reports to its own pair of methods on the single
 * listener given to the constructor.
 */
package com.obledor.com.bt.network.models.manageopenbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkGetCommissionRequest;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsRequest;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentCommissionsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ManageOpenBankingAuthorizationsModel extends BaseModel {
    /**
     * Final and set once in the constructor. Every callback reads it without a check, so it must
     * be non-null before any result arrives.
     */
    private final ManageOpenBankingAuthorizationsModelListener manageOpenBankingAuthorizationsModelListener;

    public ManageOpenBankingAuthorizationsModel(ManageOpenBankingAuthorizationsModelListener manageOpenBankingAuthorizationsModelListener) {
        this.manageOpenBankingAuthorizationsModelListener = manageOpenBankingAuthorizationsModelListener;
    }

    /**
     * openBankingGetAuthorizations takes no request object. The endpoint argument is null here,
     * whereas the loan models pass the session's project endpoint.
     */
    public void getAuthorizationsManageOpenBanking(int requestCode) {

        BaseModelInterface<ManageOpenBankingAuthorizationsResponse> getInfoModelInterface = new BaseModelInterface<ManageOpenBankingAuthorizationsResponse>() {
            @Override
            public void onTaskSuccess(Call<ManageOpenBankingAuthorizationsResponse> call, Response<ManageOpenBankingAuthorizationsResponse> response) {
                // The full Response is forwarded rather than its body, so the listener can read
                // status and headers as well. This is the only callback in the class that does so.
                manageOpenBankingAuthorizationsModelListener.onGetAuthorizationsSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingAuthorizationsModelListener.onGetAuthorizationsFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, null);
        executeTask(requestCode, mobileApiInterface.openBankingGetAuthorizations(), getInfoModelInterface, ManageOpenBankingAuthorizationsResponse.class);
    }

    /**
     * deeplinkId is wrapped in a ManageOpenBankingDeeplinkGetAccountDetailsRequest before it is
     * sent.
     */
    public void getDeeplinkAccountDetails(int requestCode, String deeplinkId) {

        BaseModelInterface<ManageOpenBankingDeeplinkGetAccountDetailsResponse> getInfoModelInterface = new BaseModelInterface<ManageOpenBankingDeeplinkGetAccountDetailsResponse>() {
            @Override
            public void onTaskSuccess(Call<ManageOpenBankingDeeplinkGetAccountDetailsResponse> call, Response<ManageOpenBankingDeeplinkGetAccountDetailsResponse> response) {
                // Only getResult() of the body is passed on, so the listener works with the Result
                // type, not the wrapper response. Reading it directly here means this success path
                // expects response.body() to be non-null.
                manageOpenBankingAuthorizationsModelListener.onGetDeeplinkAccountDetailsSuccess(response.body().getResult());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingAuthorizationsModelListener.onGetDeeplinkAccountDetailsFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, null);
        executeTask(requestCode, mobileApiInterface.openBankingDeeplinkGetAccountDetails(new ManageOpenBankingDeeplinkGetAccountDetailsRequest(deeplinkId)), getInfoModelInterface, ManageOpenBankingDeeplinkGetAccountDetailsResponse.class);
    }

    /**
     * Same flow as getDeeplinkAccountDetails, using the payment details request and response
     * types.
     */
    public void getDeeplinkPaymentDetails(int requestCode, String deeplinkId) {

        BaseModelInterface<ManageOpenBankingDeeplinkGetPaymentDetailsResponse> getInfoModelInterface = new BaseModelInterface<ManageOpenBankingDeeplinkGetPaymentDetailsResponse>() {
            @Override
            public void onTaskSuccess(Call<ManageOpenBankingDeeplinkGetPaymentDetailsResponse> call, Response<ManageOpenBankingDeeplinkGetPaymentDetailsResponse> response) {
                // As with account details, only the Result is forwarded, and the body must be
                // present.
                manageOpenBankingAuthorizationsModelListener.onGetDeeplinkPaymentDetailsSuccess(response.body().getResult());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingAuthorizationsModelListener.onGetDeeplinkPaymentDetailsFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, null);
        executeTask(requestCode, mobileApiInterface.openBankingDeeplinkGetPaymentDetails(new ManageOpenBankingDeeplinkGetPaymentDetailsRequest(deeplinkId)), getInfoModelInterface, ManageOpenBankingDeeplinkGetPaymentDetailsResponse.class);
    }

    /**
     * Takes a payment id and an account id, and packs both into one
     * ManageOpenBankingDeeplinkGetCommissionRequest in that order.
     */
    public void getDeeplinkPaymentCommissions(int requestCode, String paymentId, String accountId) {

        BaseModelInterface<ManageOpenBankingDeeplinkGetPaymentCommissionsResponse> getInfoModelInterface = new BaseModelInterface<ManageOpenBankingDeeplinkGetPaymentCommissionsResponse>() {
            @Override
            public void onTaskSuccess(Call<ManageOpenBankingDeeplinkGetPaymentCommissionsResponse> call, Response<ManageOpenBankingDeeplinkGetPaymentCommissionsResponse> response) {
                // Unlike the other deeplink calls, the whole body goes to the listener rather than
                // its Result.
                manageOpenBankingAuthorizationsModelListener.onGetDeeplinkPaymentCommissionSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingAuthorizationsModelListener.onGetDeeplinkPaymentCommissionFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, null);
        executeTask(requestCode, mobileApiInterface.openBankingDeeplinkGetCommission(new ManageOpenBankingDeeplinkGetCommissionRequest(paymentId, accountId)), getInfoModelInterface, ManageOpenBankingDeeplinkGetPaymentCommissionsResponse.class);
    }

    /**
     * Same flow as getDeeplinkAccountDetails, using the balance details request and response
     * types.
     */
    public void getDeeplinkBalanceDetails(int requestCode, String deeplinkId) {

        BaseModelInterface<ManageOpenBankingDeeplinkGetBalanceDetailsResponse> getInfoModelInterface = new BaseModelInterface<ManageOpenBankingDeeplinkGetBalanceDetailsResponse>() {
            @Override
            public void onTaskSuccess(Call<ManageOpenBankingDeeplinkGetBalanceDetailsResponse> call, Response<ManageOpenBankingDeeplinkGetBalanceDetailsResponse> response) {
                // Only the body's Result reaches the listener, and a body is expected on success.
                manageOpenBankingAuthorizationsModelListener.onGetDeeplinkBalanceDetailsSuccess(response.body().getResult());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingAuthorizationsModelListener.onGetDeeplinkBalanceDetailsFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, null);
        executeTask(requestCode, mobileApiInterface.openBankingDeeplinkGetBalanceDetails(new ManageOpenBankingDeeplinkGetBalanceDetailsRequest(deeplinkId)), getInfoModelInterface, ManageOpenBankingDeeplinkGetBalanceDetailsResponse.class);
    }

    /**
     * Success methods take three shapes: a Response, a whole body, or a Result. Each failure
     * method gets the message and ErrorObj from onTaskFailed unchanged.
     */
    public interface ManageOpenBankingAuthorizationsModelListener {
        void onGetAuthorizationsSuccess(Response<ManageOpenBankingAuthorizationsResponse> response);

        void onGetAuthorizationsFail(String msg, ErrorObj error);

        void onGetDeeplinkAccountDetailsSuccess(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result result);

        void onGetDeeplinkAccountDetailsFail(String msg, ErrorObj error);

        void onGetDeeplinkPaymentDetailsSuccess(ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result result);

        void onGetDeeplinkPaymentDetailsFail(String msg, ErrorObj error);

        void onGetDeeplinkPaymentCommissionSuccess(ManageOpenBankingDeeplinkGetPaymentCommissionsResponse response);

        void onGetDeeplinkPaymentCommissionFail(String msg, ErrorObj error);

        void onGetDeeplinkBalanceDetailsSuccess(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result result);

        void onGetDeeplinkBalanceDetailsFail(String msg, ErrorObj error);

    }
}
