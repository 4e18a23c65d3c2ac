/*
 * Fetches the list of utility suppliers from the session's project endpoint and reports the
 * response, or an error, to a listener. getSuppliers builds the API service from the caller's
 * headers and cache flag, then hands the parameterless getSuppliers call to the inherited
 * executeTask with this model as the callback.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.UtilitySuppliersResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UtilitySuppliersModel extends BaseModel implements BaseModel.BaseModelInterface<UtilitySuppliersResponse> {

    /**
     * Public and not final, so callers can replace it after construction, and each callback uses
     * whatever listener is set when it fires.
     */
    public UtilitySuppliersListener listener;

    public UtilitySuppliersModel(UtilitySuppliersListener listener) {
        this.listener = listener;
    }

    public void getSuppliers(int componentTag, boolean useCache, HashMap<String, String> headers, RequestEmpty requestEmpty) {
        MobileApiInterface apiInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        executeTask(componentTag, apiInterface.getSuppliers(), this, UtilitySuppliersResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<UtilitySuppliersResponse> call, Response<UtilitySuppliersResponse> response) {
        // The whole Retrofit Response is forwarded, status and headers included, rather than only
        // the decoded body.
        listener.onGetSuppliersSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onGetSuppliersFailed(errorMessage, errorObj);
    }

    public interface UtilitySuppliersListener {
        void onGetSuppliersSuccess(Response<UtilitySuppliersResponse> response);

        void onGetSuppliersFailed(String message, ErrorObj errorObj);
    }
}
