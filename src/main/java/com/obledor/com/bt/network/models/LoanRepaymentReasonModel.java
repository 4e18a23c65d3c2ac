/*
 * Fetches the list of loan repayment reasons and relays the result to a listener. getReasons takes
 * no request object: it builds a MobileApiInterface service on the session's project endpoint and
 * hands the getReason call to executeTask, with this object as the callback. The success path
 * forwards only the parsed LoanRepaymentReasonsResponse body, and the failure path forwards the
 * message and ErrorObj.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentReasonsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class LoanRepaymentReasonModel extends BaseModel implements BaseModel.BaseModelInterface<LoanRepaymentReasonsResponse> {
    /**
     * Public and mutable; onTaskSuccess and onTaskFailed dereference it directly with no null
     * check.
     */
    public ReasonsListener listener;

    public LoanRepaymentReasonModel(ReasonsListener listener) {
        this.listener = listener;
    }

    /**
     * No custom headers are ever sent; only useCache varies. The listener must be non-null before
     * this runs.
     */
    public void getReasons(int tag,boolean useCache) {
        executeTask(tag, NetworkService.createCustomService(null,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).getReason(), this, LoanRepaymentReasonsResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<LoanRepaymentReasonsResponse> call, Response<LoanRepaymentReasonsResponse> response) {
        listener.onGetReasonsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetReasonsFailed(message, errorObj);
    }

    public interface ReasonsListener {
        /**
         * Receives the body alone, not the Retrofit Response, so status codes are not available to
         * implementers.
         */
        public void onGetReasonsSuccess(LoanRepaymentReasonsResponse response);

        public void onGetReasonsFailed(String message, ErrorObj errorObj);
    }
}
