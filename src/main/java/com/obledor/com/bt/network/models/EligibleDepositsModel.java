/*
 * Loads eligible deposits with a RequestAlias and passes the response body, or the error, to an
 * EligibleDepositsInterface. The model is its own executeTask callback. The call always goes out
 * with no headers and the cache off, on the session's project endpoint.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RequestAlias;
import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class EligibleDepositsModel extends BaseModel implements BaseModel.BaseModelInterface<GetEligibleDepositsResponse> {
    /**
     * Set in the constructor; both callbacks forward to it.
     */
    private EligibleDepositsInterface anInterface;

    public EligibleDepositsModel(EligibleDepositsInterface anInterface) {
        this.anInterface = anInterface;
    }

    public void getEligibleDeposits(int componentTag, RequestAlias request) {
        Call<GetEligibleDepositsResponse> call =
                NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .getEligibleDeposits(request);
        executeTask(componentTag, call, this, GetEligibleDepositsResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GetEligibleDepositsResponse> call, Response<GetEligibleDepositsResponse> response) {
        // Only the body is forwarded, not the Response wrapper.
        anInterface.getEligibleDepositsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        anInterface.getEligibleDepositFailed(errorMessage, error);
    }

    /**
     * The failure callback name is singular, getEligibleDepositFailed, while the success one is
     * plural; implementers must match both names exactly.
     */
    public interface EligibleDepositsInterface {
        void getEligibleDepositsSuccess(GetEligibleDepositsResponse response);

        void getEligibleDepositFailed(String errorMessage, ErrorObj error);
    }
}
