/*
 * Loads the list of related customers through a request that carries only the input's extended
 * properties, and relays the result to a RelatedCustomersCallback. The model is its own
 * BaseModelInterface listener. Success and failure signals from executeTask therefore land in the
 * two overrides at the bottom, which forward them without change.
 */
package com.obledor.android.core.features.models.relatedCustomers;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RelatedCustomersModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseRelatedCustomers> {


    private RelatedCustomersCallback callback;

    public RelatedCustomersModel(RelatedCustomersCallback callback) {
        this.callback = callback;
    }

    /**
     * The caller's headers and the input's custom headers are combined through mergeMaps, and
     * useCache goes to NetworkService.create with them. The input's component tag labels the task.
     */
    public void loadRelatedCustomers(boolean useCache, HashMap<String, String> extraHeaders, BaseInput baseInput) {
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        Call<ResponseRelatedCustomers> loadRelatedCustomers = NetworkService.create(mergeMaps(extraHeaders, baseInput.getCustomExtraHeaders()), useCache).getRelatedCustomers(requestEmpty);
        executeTask(baseInput.getComponentTag(), loadRelatedCustomers, this, ResponseRelatedCustomers.class);
    }

    public interface RelatedCustomersCallback {
        void onGetRelatedCustomersSuccess(Response<ResponseRelatedCustomers> response);

        /**
         * errorMessage receives the error message handed to onTaskFailed, unchanged.
         */
        void onGetRelatedCustomersFailed(String errorMessage, ErrorObj errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseRelatedCustomers> call, Response<ResponseRelatedCustomers> response) {
        // Passes the response through untouched, so callers see the same Response object that
        // executeTask delivered.
        callback.onGetRelatedCustomersSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        callback.onGetRelatedCustomersFailed(errorMessage, errorObj);
    }
}
