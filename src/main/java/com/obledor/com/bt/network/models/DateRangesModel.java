/*
 * Fetches date ranges with an empty request body and passes the Response, or the error, to a
 * ModelListener. Unlike most sibling models, the class does not implement the callback itself.
 * getDateRanges gives executeTask an anonymous BaseModelInterface that forwards to the stored
 * listener. The component tag comes from a BaseInput rather than a plain int.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;

import retrofit2.Call;
import retrofit2.Response;

public class DateRangesModel extends BaseModel<DateRangesResponse> {

    /**
     * Read only inside the anonymous callback, so the value it holds when the task completes is
     * the one used.
     */
    private ModelListener modelListener;

    public DateRangesModel(ModelListener listener) {
        this.modelListener = listener;
    }

    /**
     * baseInput must not be null, since its component tag keys the task. useCache turns on only
     * the HTTP cache.
     */
    public void getDateRanges(BaseInput baseInput, boolean useCache) {
        // RequestEmpty carries no parameters. Headers are null, and only the cache flag comes from
        // the caller.
        Call<DateRangesResponse> call = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getDateRanges(new RequestEmpty());
        // The anonymous callback holds a reference to this model and reaches modelListener through
        // it. The model therefore stays reachable for as long as the task keeps the callback.
        executeTask(baseInput.getComponentTag(), call, new BaseModelInterface<DateRangesResponse>() {
            @Override
            public void onTaskSuccess(Call<DateRangesResponse> call, Response<DateRangesResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                modelListener.onFailed(errorMessage, error);
            }
        }, DateRangesResponse.class);
    }

    public interface ModelListener {
        void onSuccess(Response<DateRangesResponse> response);

        void onFailed(String errorMessage, ErrorObj error);
    }
}
