/*
 * Creates a Ghiseul account from one string value. createAccount wraps requestValue in a new
 * GhiseulCreateAccountRequest, sends it, and lets the inline callback decide the outcome. A body
 * accepted by validateResponse reaches onSuccess as the full Response. A rejected body or a
 * transport failure goes through getVisibleMessage and reaches onFail as a single string.
 */
package com.obledor.com.bt.network.models.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulCreateAccountRequest;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulCreateAccountResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GhiseulCreateAccountModel extends BaseModel<GhiseulCreateAccountResponse> {

    private GhiseulCreateAccountModelListener ghiseulCreateAccountModelListener;

    public GhiseulCreateAccountModel(GhiseulCreateAccountModelListener listener) {
        ghiseulCreateAccountModelListener = listener;
    }

    /**
     * requestValue is passed straight into the request constructor with no check here, so null or
     * empty values go to the server as given.
     */
    public void createAccount(int requestCode, String requestValue) {

        BaseModelInterface<GhiseulCreateAccountResponse> modelInterface = new BaseModelInterface<GhiseulCreateAccountResponse>() {
            @Override
            public void onTaskSuccess(Call<GhiseulCreateAccountResponse> call, Response<GhiseulCreateAccountResponse> response) {
                // response.body() is handed to validateResponse whatever it holds, including null,
                // and its verdict alone picks between success and failure.
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    ghiseulCreateAccountModelListener.onSuccess(response);
                } else {
                    // Reported with a null message and error, so the listener cannot tell a
                    // rejected body apart from a failure that also arrived with neither.
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                String validMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, error);
                ghiseulCreateAccountModelListener.onFail(validMessage);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false,
                MobileApiInterface.class, null);

        Call<GhiseulCreateAccountResponse> request = mobileApiInterface.ghiseulCreateAccount(new GhiseulCreateAccountRequest(requestValue));
        executeTask(requestCode, request, modelInterface, GhiseulCreateAccountResponse.class);
    }

    public interface GhiseulCreateAccountModelListener {

        void onSuccess(Response<GhiseulCreateAccountResponse> response);

        void onFail(String message);
    }
}
