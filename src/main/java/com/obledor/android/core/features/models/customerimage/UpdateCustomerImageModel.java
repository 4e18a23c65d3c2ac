/*
 * Sends a customer image update to the server and passes the result to one listener.
 * requestUpdateCustomerImage builds the request body from the input and opens the service with the
 * caller's headers merged with the input's extra headers. It then hands the call to executeTask
 * with this object as the callback. The outcome comes back through onTaskFailed or onTaskSuccess,
 * and each forwards straight to the listener given at construction, so every request made on one
 * instance reports to that same listener.
 */
package com.obledor.android.core.features.models.customerimage;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerImage.RequestUpdateCustomerImage;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateCustomerImageModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {

    private UpdateCustomerImageListener listener;

    public UpdateCustomerImageModel(UpdateCustomerImageListener listener) {
        this.listener = listener;
    }

    public void requestUpdateCustomerImage(boolean forceCache, HashMap<String, String> headers,
                                           UpdateCustomerImageInput input) {

        // The middle constructor argument is always null; only the extended properties and the
        // Base64 image come from the input.
        RequestUpdateCustomerImage requestUpdateCustomerImage = new RequestUpdateCustomerImage(input.getExtendedProperties(), null,
                input.getImageBase64());

        Call<ResponseGeneric> call = NetworkService.create(mergeMaps(headers,input.getCustomExtraHeaders()), forceCache)
                .updateCustomerImage(requestUpdateCustomerImage);

        executeTask(input.getComponentTag(), call, this, ResponseGeneric.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.onUpdateCustomerImageFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        listener.onUpdateCustomerImageSuccess(response);
    }

    public interface UpdateCustomerImageListener {
        void onUpdateCustomerImageFailed(String errorMessage, ErrorObj error);
        void onUpdateCustomerImageSuccess(Response<ResponseGeneric> response);
    }
}
