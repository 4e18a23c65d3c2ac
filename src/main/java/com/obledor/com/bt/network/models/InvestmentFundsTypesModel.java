/*
 * Fetches the investment fund types and relays the outcome to a listener. getApplyInvestmentFunds
 * calls the getInvestmentFundsTypes endpoint with null headers, an empty request, the caller's
 * caching flag and the session's project endpoint. The call, the id and this object as the
 * callback go to executeTask. The two callbacks forward the full Response, or the message and
 * error object, to the listener, whose methods keep the Apply prefix of the field's type.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsTypesResponse;

import retrofit2.Call;
import retrofit2.Response;

public class InvestmentFundsTypesModel extends BaseModel implements BaseModel.BaseModelInterface<InvestmentFundsTypesResponse> {

    /**
     * Public and assigned in the constructor; both callbacks dereference it, so it must be
     * non-null.
     */
    public ApplyInvestmentFundsTypesListener listener;

    public InvestmentFundsTypesModel(ApplyInvestmentFundsTypesListener listener) {
        this.listener = listener;
    }

    public void getApplyInvestmentFunds(int id, boolean cacheFinalResponse) {
        // No headers are supplied (null), and the body is a fresh RequestEmpty, so the caching
        // flag is the only request-side input.
        Call<InvestmentFundsTypesResponse> call = NetworkService.createCustomService(null, cacheFinalResponse, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getInvestmentFundsTypes(new RequestEmpty());
        executeTask(id, call, this, InvestmentFundsTypesResponse.class);
    }


    @Override
    public void onTaskSuccess(Call<InvestmentFundsTypesResponse> call, Response<InvestmentFundsTypesResponse> response) {
        // The full Response is forwarded, unlike InvestmentFundsModel, which passes only the body.
        listener.onGetApplyInvestmentFundsSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetApplyInvestmentFundsFailed(message, errorObj);
    }

    public interface ApplyInvestmentFundsTypesListener {
        void onGetApplyInvestmentFundsSuccess(Response<InvestmentFundsTypesResponse> response);

        void onGetApplyInvestmentFundsFailed(String message, ErrorObj errorObj);

    }
}
