/*
 * Loads the item table for a given name and tells a listener, passing that name back with either
 * result. Each call creates an anonymous callback bound to its table name. It then builds a
 * service with no custom headers, the caller's cache flag and no endpoint, and runs the request
 * through executeTask under COMPONENT_TAG.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.GenericItemsTableByNameRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GenericItemsTableNameModel extends BaseModel {
    /**
     * Taken from the class object, so every request from any instance of this model uses the same
     * task id.
     */
    public static final Integer COMPONENT_TAG = GenericItemsTableNameModel.class.hashCode();


    private GenericItemsTableNameModelModelListener modelListener;

    public GenericItemsTableNameModel(GenericItemsTableNameModelModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * tabelName is captured by the callback so that either outcome can report which table it was
     * for.
     */
    public void getGenericItemsTableName(final boolean useCache, String tabelName) {
        // A fresh callback for each call keeps each table name paired with its own result, even
        // when several requests are pending.
        BaseModelInterface<GenericItemsTableNameResponse> baseModelInterface = new BaseModelInterface<GenericItemsTableNameResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericItemsTableNameResponse> call, Response<GenericItemsTableNameResponse> response) {
                modelListener.onSuccess(response, tabelName);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // Echoing the name, as on success, lets one listener serve several tables.
                modelListener.onFail(message, errorObj, tabelName);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, null);
        Call<GenericItemsTableNameResponse> tableCall = mobileApiInterface.getGenericItemsTableByName(new GenericItemsTableByNameRequest(tabelName));


        // The id is always COMPONENT_TAG here, since this method takes no id from the caller.
        executeTask(COMPONENT_TAG, tableCall, baseModelInterface, GenericItemsTableNameResponse.class);
    }


    public interface GenericItemsTableNameModelModelListener {
        void onSuccess(Response<GenericItemsTableNameResponse> response, String tabelName);

        void onFail(String message, ErrorObj error, String tabelName);
    }

}
