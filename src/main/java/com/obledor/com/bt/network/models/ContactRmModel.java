/*
 * Loads the ContactsRmResponse from the mobile API's getContactRM endpoint and relays it to the
 * listener given at construction. getContactRM starts the call with the model itself as the
 * callback, so the result comes back through onTaskSuccess or onTaskFailed.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.ContactsRmResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ContactRmModel extends BaseModel implements BaseModel.BaseModelInterface<ContactsRmResponse> {

    private ContactRmInterface anInterface;

    public ContactRmModel(ContactRmInterface anInterface){
        this.anInterface = anInterface;
    }

    /**
     * Extra headers are fixed to null and caching to false here, while most sibling models take
     * both as parameters. taskId only travels on to executeTask.
     */
    public void getContactRM(int taskId){
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null,
                false, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        Call<ContactsRmResponse>  call = mobileApiInterface.getContactRM();
        executeTask(taskId,call, this, ContactsRmResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<ContactsRmResponse> call, Response<ContactsRmResponse> response) {
        // Forwards just the body, so status and headers are dropped before they reach the
        // listener.
        anInterface.onGetContactRmSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        anInterface.onGetContactRmFailed(error, errorObj);
    }

    public interface ContactRmInterface {
        void onGetContactRmSuccess(ContactsRmResponse response);

        void onGetContactRmFailed(String error, ErrorObj errorObj);

    }
}
