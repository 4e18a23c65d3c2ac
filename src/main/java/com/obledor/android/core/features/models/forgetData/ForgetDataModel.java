/*
 * Backs a data-deletion flow with two backend calls. getReasons fetches the list of reasons.
 * sendToWorkflow submits the chosen reason along with the customer id from the session. Each
 * operation reports to its own listener, and each constructor sets only one of the two, so an
 * instance supports only the operation whose listener it was built with.
 */
package com.obledor.android.core.features.models.forgetData;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.forgetData.SendToWorkflowInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.forgetData.RequestSendToWorkflow;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetDataModel extends BaseModel {
    /**
     * Exactly one of these listeners is set, depending on which constructor was used; the other
     * stays null.
     */
    private ReasonsListener reasonsListener;
    private WorkflowListener workflowListener;

    /**
     * Use this constructor only with getReasons, because sendToWorkflow would dereference the null
     * workflowListener.
     */
    public ForgetDataModel(ReasonsListener reasonsListener) {
        this.reasonsListener = reasonsListener;
    }

    /**
     * Use this constructor only with sendToWorkflow, because getReasons would dereference the null
     * reasonsListener.
     */
    public ForgetDataModel(WorkflowListener workflowListener) {
        this.workflowListener = workflowListener;
    }

    public void getReasons(boolean useCache, HashMap<String, String> headers, BaseInput input) {
        BaseModel.BaseModelInterface<ResponseReasons> callback = new BaseModelInterface<ResponseReasons>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                reasonsListener.onGetReasonsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseReasons> call, Response<ResponseReasons> response) {
                reasonsListener.onGetReasonsSuccess(response);
            }

        };

        RequestEmpty requestObj = new RequestEmpty(input.getExtendedProperties());
        // Only the caller's headers are sent here; the input's custom extra headers are not merged
        // in.
        Call<ResponseReasons> call = NetworkService.create(headers, useCache).getReasons(requestObj);
        executeTask(input.getComponentTag(), call, callback, ResponseReasons.class);
    }

    public void sendToWorkflow(boolean useCache, HashMap<String, String> headers, SendToWorkflowInput input) {
        BaseModel.BaseModelInterface<ResponseGenericTransfer> callback = new BaseModelInterface<ResponseGenericTransfer>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                workflowListener.onSendToWorkflowFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
                workflowListener.onSendToWorkflowSuccess(response);
            }

        };

        // The customer id comes from the session singleton, not from the input, so it is whatever
        // customer the session holds when the request is built.
        RequestSendToWorkflow requestObj = new RequestSendToWorkflow(input.getExtendedProperties(), input.getReason(), SessionInformation.getSingleton().getCustomerId());
        Call<ResponseGenericTransfer> call = NetworkService.create(headers, useCache).sendToWorkflow(requestObj);
        executeTask(input.getComponentTag(), call, callback, ResponseGeneric.class);
    }


    public interface ReasonsListener {
        void onGetReasonsSuccess(Response<ResponseReasons> response);

        void onGetReasonsFailed(String errorMessage, ErrorObj error);
    }

    public interface WorkflowListener {
        void onSendToWorkflowSuccess(Response<ResponseGenericTransfer> response);

        void onSendToWorkflowFailed(String errorMessage, ErrorObj error);
    }
}
