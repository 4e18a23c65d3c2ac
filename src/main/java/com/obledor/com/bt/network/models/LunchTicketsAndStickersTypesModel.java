/*
 * Fetches the lunch ticket and sticker types and hands the Retrofit Response to a listener. The
 * class does not implement the callback itself. Instead, each call to
 * getLunchTicketsAndStickersTypes builds an anonymous BaseModelInterface that forwards success and
 * failure to modelListener. The request takes no arguments, and each call uses the fixed
 * COMPONENT_TAG rather than a caller-supplied tag.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.LunchTicketsAndStickersTypesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LunchTicketsAndStickersTypesModel extends BaseModel {

    private LunchTicketsAndStickersTypesModelListener modelListener;
    /**
     * Taken from the Class object's identity hash, so the value stays the same within one process
     * run but can differ between runs; it should not be persisted.
     */
    public static final Integer COMPONENT_TAG = LunchTicketsAndStickersTypesModel.class.hashCode();

    public LunchTicketsAndStickersTypesModel(LunchTicketsAndStickersTypesModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getLunchTicketsAndStickersTypes(boolean useCache, HashMap<String, String> headerMap) {

        BaseModel.BaseModelInterface callback = new BaseModel.BaseModelInterface<LunchTicketsAndStickersTypesResponse>() {

            @Override
            public void onTaskSuccess(Call<LunchTicketsAndStickersTypesResponse> call, Response<LunchTicketsAndStickersTypesResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }
        };

        // The endpoint argument is null here, instead of the session's project endpoint that the
        // loan models pass.
        Call<LunchTicketsAndStickersTypesResponse> call = NetworkService.createCustomService(headerMap,
                useCache,
                MobileApiInterface.class,
                null)
                .getLunchTicketsAndStickersTypes();

        executeTask(COMPONENT_TAG, call, callback, GenericTransactionResponse.class);
    }

    public interface LunchTicketsAndStickersTypesModelListener {
        public void onSuccess(Response<LunchTicketsAndStickersTypesResponse> response);

        public void onFail(String message, ErrorObj errorObj);
    }
}
