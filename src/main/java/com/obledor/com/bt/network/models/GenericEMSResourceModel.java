/*
 * Fetches a set of resources named by a list of items and passes the response to a listener. Two
 * overloads share one path. The short one supplies COMPONENT_TAG as the task id and delegates to
 * the long one. The long one wraps the listener in an anonymous callback, builds a service with no
 * custom headers, the caller's cache flag and no endpoint, and runs the call through executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.GenericEMSResourceRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GenericEMSResourceModel extends BaseModel {
    /**
     * Comes from the class object, so every instance shares it within a run. It is the default id
     * for the short overload.
     */
    public static final Integer COMPONENT_TAG = GenericEMSResourceModel.class.hashCode();


    private GenericEMSResourceModelModelListener modelListener;

    public GenericEMSResourceModel(GenericEMSResourceModelModelListener modelListener) {
        this.modelListener = modelListener;
    }


    /**
     * For callers that have no task id of their own.
     */
    public void getGenericEMSResource(final boolean useCache, List<GenericEMSResourceItem> items) {
        getGenericEMSResource(COMPONENT_TAG, useCache, items);
    }

    public void getGenericEMSResource(int requiredId, final boolean useCache, List<GenericEMSResourceItem> items) {

        BaseModelInterface<GenericEMSResourceResponse> baseModelInterface = new BaseModelInterface<GenericEMSResourceResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericEMSResourceResponse> call, Response<GenericEMSResourceResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, null);
        // items goes into the request with no check here, so an empty or null list is not filtered
        // out.
        Call<GenericEMSResourceResponse> genericEMSResource = mobileApiInterface.getGenericEMSResource(new GenericEMSResourceRequest(items));

        executeTask(requiredId, genericEMSResource, baseModelInterface, GenericEMSResourceResponse.class);
    }


    public interface GenericEMSResourceModelModelListener {
        void onSuccess(Response<GenericEMSResourceResponse> response);

        void onFail(String message, ErrorObj error);
    }

}
