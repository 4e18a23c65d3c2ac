/*
 * Gets the commission for a Ghiseul tax payment. getCommission sends the caller's
 * GhiseulPayTaxRequest and checks the returned key-value body with validateResponse. Accepted
 * bodies go to onSuccess as the full Response, while rejected bodies and transport failures both
 * go through onTaskFailed. Unlike the other Ghiseul models, the failure callback keeps the
 * ErrorObj alongside the display message.
 */
package com.obledor.com.bt.network.models.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulPayTaxRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemsKeyValueNotDefinedResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GhiseulGetCommissionModel extends BaseModel<GenericItemsKeyValueNotDefinedResponse> {

    private GhiseulGetCommissionModelListener ghiseulGetCommissionModelListener;

    public GhiseulGetCommissionModel(GhiseulGetCommissionModelListener listener) {
        ghiseulGetCommissionModelListener = listener;
    }

    /**
     * The pay-tax request type is used for the commission query and is sent as given, with no
     * check or copy here.
     */
    public void getCommission(int requestCode, GhiseulPayTaxRequest request) {

        BaseModelInterface<GenericItemsKeyValueNotDefinedResponse> modelInterface = new BaseModelInterface<GenericItemsKeyValueNotDefinedResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericItemsKeyValueNotDefinedResponse> call, Response<GenericItemsKeyValueNotDefinedResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    ghiseulGetCommissionModelListener.onSuccess(response);
                } else {
                    // On this path the error is null, so onFail receives getVisibleMessage(null,
                    // null) and a null ErrorObj; listeners must allow for a null error.
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                String validMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, error);
                // message is replaced by its visible form while error passes through untouched, so
                // the listener gets both the processed text and the raw error.
                ghiseulGetCommissionModelListener.onFail(validMessage, error);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false,
                MobileApiInterface.class, null);

        Call<GenericItemsKeyValueNotDefinedResponse> getCommission = mobileApiInterface.ghiseulGetCommission(request);
        executeTask(requestCode, getCommission, modelInterface, GenericItemsKeyValueNotDefinedResponse.class);
    }

    public interface GhiseulGetCommissionModelListener {

        void onSuccess(Response<GenericItemsKeyValueNotDefinedResponse> response);

        void onFail(String message, ErrorObj error);
    }
}
