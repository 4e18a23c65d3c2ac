/*
 * Loads the owner's customer contacts, gives them to a listener and stores them in persistent
 * data. loadOwnerCustomerContacts builds the call with no extra headers and the session's project
 * endpoint, then submits it through executeTask with an inline adapter. On success the adapter
 * unwraps the result from the body, passes it to the listener first, and then saves it.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import retrofit2.Call;
import retrofit2.Response;

public class OwnerCustomerContactsModel extends BaseModel<OwnerCustomerContactsResponse> {

    /**
     * May be null, and both callbacks check for that before using it.
     */
    private OwnerCustomerContactsListener listener;

    public OwnerCustomerContactsModel(OwnerCustomerContactsListener listener){
        this.listener = listener;
    }

    public interface OwnerCustomerContactsListener{
        void onOwnerCustomerContactsSuccess(OwnerCustomerContactsResponse.OwnerCustomerContactsResult result);
        void onOwnerCustomerContactsFailed(String message, ErrorObj error);
    }

    public void loadOwnerCustomerContacts(int taskId, boolean useCache){
        // Passing null headers means only NetworkService's own headers are sent.
        Call<OwnerCustomerContactsResponse> call = NetworkService.createCustomService(null,
                useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getOwnerCustomerContacts();

        executeTask(taskId, call, new BaseModelInterface<OwnerCustomerContactsResponse>() {
            @Override
            public void onTaskSuccess(Call<OwnerCustomerContactsResponse> call, Response<OwnerCustomerContactsResponse> response) {
                // The contacts are stored only while a listener is set, so with a null listener a
                // successful reply is neither reported nor persisted.
                if(listener != null) {
                    listener.onOwnerCustomerContactsSuccess(response.body().getResult());
                    // Runs after the listener call, so an exception thrown by the listener stops
                    // the contacts from being saved.
                    MobilePersistentData.getSingleton().setOwnerCustomerContacts(response.body().getResult());
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                // A failure with no listener set is dropped silently.
                if(listener != null)
                    listener.onOwnerCustomerContactsFailed(message, error);
            }
        }, OwnerCustomerContactsResponse.class);
    }

}
