/*
 * Reads the Ghiseul consent status. getConsentStatus sends the parameterless
 * ghiseulGetConsentStatus call with no headers and caching off. Its inline callback checks the
 * body with validateResponse before reporting success. A body that fails the check takes the same
 * onTaskFailed path as a transport error, where getVisibleMessage reduces message and error to one
 * string for the listener.
 */
package com.obledor.com.bt.network.models.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConsentStatusResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GhiseulConsentStatusModel extends BaseModel<GhiseulConsentStatusResponse> {

    private GhiseulConsentStatusModelListener ghiseulConsentStatusModelListener;

    public GhiseulConsentStatusModel(GhiseulConsentStatusModelListener listener) {
        ghiseulConsentStatusModelListener = listener;
    }

    public void getConsentStatus(int requestCode) {

        // Created per call; its onTaskFailed is reached both from executeTask and from its own
        // onTaskSuccess.
        BaseModelInterface<GhiseulConsentStatusResponse> modelInterface = new BaseModelInterface<GhiseulConsentStatusResponse>() {
            @Override
            public void onTaskSuccess(Call<GhiseulConsentStatusResponse> call, Response<GhiseulConsentStatusResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    ghiseulConsentStatusModelListener.onSuccess(response);
                } else {
                    // Example: a response whose body fails validateResponse arrives here, goes to
                    // getVisibleMessage(null, null), and ends in onFail with that result.
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                String validMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, error);
                ghiseulConsentStatusModelListener.onFail(validMessage);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false,
                MobileApiInterface.class, null);

        Call<GhiseulConsentStatusResponse> request = mobileApiInterface.ghiseulGetConsentStatus();
        executeTask(requestCode, request, modelInterface, GhiseulConsentStatusResponse.class);
    }

    /**
     * onFail takes a single String, so callers cannot branch on the error object.
     */
    public interface GhiseulConsentStatusModelListener {

        void onSuccess(Response<GhiseulConsentStatusResponse> response);

        void onFail(String message);
    }
}
