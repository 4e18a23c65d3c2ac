/*
 * Fetches the branch list and reports the outcome to the BranchesCallback given at construction.
 * fetchBranches builds a RequestEmpty from the input's extended properties, gets a Retrofit call
 * from NetworkService built with the merged headers and the cache flag, and passes it to the
 * inherited executeTask along with a listener that forwards success or failure to the callback.
 */
package com.obledor.android.core.features.models.branches;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BranchesModel extends BaseModel {

    /**
     * Neither handler checks this for null, so it must be non-null before any fetch reports back.
     */
    private BranchesCallback callback;

    public BranchesModel(BranchesCallback callback) {
        this.callback = callback;
    }


    public void fetchBranches(boolean useCache, HashMap<String, String> customExtraHeaders, BaseInput baseInput) {

        // A new listener is made on each call, so every executeTask run has its own listener
        // object, but all of them report to the same callback.
        BaseModelInterface branchesInterface = new BaseModelInterface<ResponseBranches>() {
            @Override
            public void onTaskSuccess(Call<ResponseBranches> call, Response<ResponseBranches> response) {
                callback.onBranchesSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                callback.onBranchesFailed(errorMessage,errorObj);
            }
        };
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        // NetworkService.create receives what mergeMaps makes of the caller's headers and the
        // input's headers, so header changes can come from either source.
        Call<ResponseBranches> call = NetworkService.create(mergeMaps(customExtraHeaders, baseInput.getCustomExtraHeaders()), useCache).getBranches(request);
        // The listener is passed only here, so the callback fires only through executeTask and
        // never directly from this method.
        executeTask(baseInput.getComponentTag(), call, branchesInterface, ResponseBranches.class);
    }


    public interface BranchesCallback {
        void onBranchesSuccess(Response<ResponseBranches> response);

        void onBranchesFailed(String errorMessage, ErrorObj error);
    }
}
