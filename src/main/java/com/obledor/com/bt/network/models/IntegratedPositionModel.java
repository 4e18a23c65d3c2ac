/*
 * Loads the overall integrated position and hands the result to a listener.
 * getOverallIntegratedPosition builds a Retrofit call on the session's project endpoint with the
 * caller's headers and caching flag. The request body is a fresh RequestEmpty. It uses the
 * component tag of the given input as the task id and passes the call, with this object as the
 * callback, to executeTask. onTaskSuccess and onTaskFailed forward the full Response, or the
 * message and error object, to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;
import com.obledor.com.bt.network.MobileApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class IntegratedPositionModel extends BaseModel
        implements BaseModel.BaseModelInterface<ResponseIntegratedPosition> {
    private static final String TAG = IntegratedPositionModel.class.getSimpleName();

    /**
     * Set only by the constructor; both callbacks dereference it, so it must be non-null.
     */
    private IntegratedPositionModelListener integratedPositionModelListener;

    public IntegratedPositionModel(IntegratedPositionModelListener integratedPositionModelListener) {
        this.integratedPositionModelListener = integratedPositionModelListener;
    }


    /**
     * The input must be non-null because its component tag is read. That tag is the only thing
     * taken from it, since the request body is always a new RequestEmpty.
     */
    public void getOverallIntegratedPosition(boolean cacheEnabled, HashMap<String, String> headers, BaseInput input) {
        Call<ResponseIntegratedPosition> call = NetworkService.createCustomService(headers, cacheEnabled, MobileApiInterface.class
                , SessionInformation.getSingleton().getProjectEndpoint()).getOverallIntegratedPositionCustom(new RequestEmpty());
        // Unlike the sibling models, which take a separate id argument, this one uses the input's
        // component tag as the task id. Two inputs with the same tag therefore produce the same
        // id.
        executeTask(input.getComponentTag(), call, this, ResponseIntegratedPosition.class);
    }

    public interface IntegratedPositionModelListener {
        void onGetIntegratedPositionSuccess(Response<ResponseIntegratedPosition> response);

        void onGetIntegratedPositionFailed(String error, ErrorObj errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseIntegratedPosition> call, Response<ResponseIntegratedPosition> response) {
        // The full Response, including status and headers, is forwarded rather than just the body.
        integratedPositionModelListener.onGetIntegratedPositionSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        integratedPositionModelListener.onGetIntegratedPositionFailed(message, errorObj);
    }
}
