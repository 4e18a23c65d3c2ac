/*
 * Connects a Ghiseul account and adds a second check on top of the transport result.
 * connectAccount sends an empty request, and the inline callback runs the body through
 * NetworkErrorManagement.validateResponse. A body that passes goes to onSuccess as the full
 * Response. A rejected body and any transport failure both end in onTaskFailed, which turns the
 * message and error into one displayable string via getVisibleMessage.
 */
package com.obledor.com.bt.network.models.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConnectAccountResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GhiseulConnectAccountModel extends BaseModel<GhiseulConnectAccountResponse> {

    private GhiseulConnectAccountModelListener ghiseulConnectAccountModelListener;

    public GhiseulConnectAccountModel(GhiseulConnectAccountModelListener listener) {
        ghiseulConnectAccountModelListener = listener;
    }

    public void connectAccount(int requestCode) {

        BaseModelInterface<GhiseulConnectAccountResponse> modelInterface = new BaseModelInterface<GhiseulConnectAccountResponse>() {
            @Override
            public void onTaskSuccess(Call<GhiseulConnectAccountResponse> call, Response<GhiseulConnectAccountResponse> response) {
                // A call can succeed at the HTTP level yet be rejected here, in which case it is
                // reported exactly like a network failure.
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    ghiseulConnectAccountModelListener.onSuccess(response);
                } else {
                    // Calls this callback's own onTaskFailed with no message or error, so
                    // getVisibleMessage(null, null) decides the text the listener receives.
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                String validMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, error);
                // The ErrorObj is not passed on, so listeners see only the string;
                // GhiseulGetCommissionModel passes the error along as well.
                ghiseulConnectAccountModelListener.onFail(validMessage);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false,
                MobileApiInterface.class, null);

        Call<GhiseulConnectAccountResponse> request = mobileApiInterface.ghiseulConnectAccount(new RequestEmpty());
        executeTask(requestCode, request, modelInterface, GhiseulConnectAccountResponse.class);
    }

    public interface GhiseulConnectAccountModelListener {

        void onSuccess(Response<GhiseulConnectAccountResponse> response);

        void onFail(String message);
    }
}
