/*
 * Fetches the investment funds list and hands the parsed body to a listener. getInvestmentFunds
 * builds the call with no custom headers and an empty request, using the caller's caching flag and
 * the session's project endpoint. It then runs the call through executeTask with this object as
 * the callback. On success only the body reaches the listener; on failure the message and error
 * object are forwarded as they are.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class InvestmentFundsModel extends BaseModel implements BaseModel.BaseModelInterface<InvestmentFundsResponse> {

    /**
     * Public, and used by both callbacks, so it must be non-null when a task completes.
     */
    public InvestmentFundsListener listener;

    public InvestmentFundsModel(InvestmentFundsListener listener) {
        this.listener = listener;
    }

    public void getInvestmentFunds(int id, boolean cacheFinalResponse) {
        // Headers are passed as null, and the request carries no data, so only the cache flag and
        // task id vary between calls.
        Call<InvestmentFundsResponse> call = NetworkService.createCustomService(null, cacheFinalResponse, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getInvestmentFunds(new RequestEmpty());
        executeTask(id, call, this, InvestmentFundsResponse.class);
    }


    @Override
    public void onTaskSuccess(Call<InvestmentFundsResponse> call, Response<InvestmentFundsResponse> response) {
        // Only response.body() is passed on, so the status and headers do not reach the listener.
        // For a Retrofit response that was not successful, body() returns null.
        listener.onGetInvestmentFundsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetInvestmentFundsFailed(message, errorObj);
    }

    public interface InvestmentFundsListener {
        void onGetInvestmentFundsSuccess(InvestmentFundsResponse response);

        void onGetInvestmentFundsFailed(String message, ErrorObj errorObj);

    }
}
