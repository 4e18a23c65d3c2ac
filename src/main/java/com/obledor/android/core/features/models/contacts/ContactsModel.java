/*
 * Fetches contacts through NetworkService and reports the result to the GetContactsCallback given
 * at construction. getContacts wraps the input's extended properties in a RequestEmpty and builds
 * a service from the caller's headers merged with the input's custom extra headers. It then hands
 * the call to BaseModel.executeTask, and an anonymous adapter forwards the outcome to the
 * listener.
 */
package com.obledor.android.core.features.models.contacts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ContactsModel extends BaseModel {

    private GetContactsCallback contactsListener;

    public ContactsModel(GetContactsCallback contactsListener) {
        this.contactsListener = contactsListener;
    }

    /**
     * The result is typed as ResponseContentGroup from the contents package, so contacts arrive in
     * the content-group shape. forceCache is passed straight to NetworkService.create, and the
     * input's component tag goes to executeTask.
     */
    public void getContacts(boolean forceCache, HashMap<String, String> headers, BaseInput getContactsInput) {
        BaseModelInterface<ResponseContentGroup> baseModelInterface = new BaseModelInterface<ResponseContentGroup>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                contactsListener.onGetContactsFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseContentGroup> call, Response<ResponseContentGroup> response) {
                contactsListener.onGetContactsSuccess(response);
            }
        };

        RequestEmpty request = new RequestEmpty(getContactsInput.getExtendedProperties());
        Call<ResponseContentGroup> call = NetworkService.create(mergeMaps(headers, getContactsInput.getCustomExtraHeaders()), forceCache).getContacts(request);
        executeTask(getContactsInput.getComponentTag(), call, baseModelInterface, ResponseContentGroup.class);
    }

    public interface GetContactsCallback {

        void onGetContactsSuccess(Response<ResponseContentGroup> getContactsResponse);

        void onGetContactsFailed(String error, ErrorObj errorObj);
    }
}
