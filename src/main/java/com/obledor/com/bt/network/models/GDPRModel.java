/*
 * Reads and saves the user's GDPR details through two independent calls that report to one shared
 * listener. Each method builds its own anonymous callback, so get and save outcomes land on
 * separate listener methods. Each then creates a service with no custom headers, caching off and
 * the session's project endpoint, and runs the call with executeTask under the caller's request
 * id. Apart from the listener, no state is kept between the two calls, so they can be made in any
 * order.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.GdprSaveDetailsRequest;
import com.obledor.com.bt.network.objects.responses.GdprGetDetailsResponse;
import com.obledor.com.bt.network.objects.responses.GdprSaveDetailsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GDPRModel extends BaseModel {

    /**
     * The only field. It is set by the constructor and used by all four callback branches.
     */
    private GDPRModelListener gdprModelListener;

    public GDPRModel(GDPRModelListener gdprModelListener) {
        this.gdprModelListener = gdprModelListener;
    }

    /**
     * requestId is passed through as the task id. The request takes no body.
     */
    public void getGDPRDetails(int requestId) {
        BaseModelInterface<GdprGetDetailsResponse> baseModelInterface = new BaseModelInterface<GdprGetDetailsResponse>() {
            @Override
            public void onTaskSuccess(Call<GdprGetDetailsResponse> call, Response<GdprGetDetailsResponse> response) {
                gdprModelListener.onGetSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                gdprModelListener.onGetFailed(message, errorObj);
            }
        };

        // The cache flag is fixed to false, so callers cannot ask for a cached read.
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        Call<GdprGetDetailsResponse> getDetailsCall = mobileApiInterface.getGDPRDetails();


        executeTask(requestId, getDetailsCall, baseModelInterface, GdprGetDetailsResponse.class);
    }

    /**
     * Follows the same steps as getGDPRDetails, but sends request as the body and reports through
     * the save callbacks.
     */
    public void saveGDPRDetails(int requestId, GdprSaveDetailsRequest request) {
        BaseModelInterface<GdprSaveDetailsResponse> baseModelInterface = new BaseModelInterface<GdprSaveDetailsResponse>() {
            @Override
            public void onTaskSuccess(Call<GdprSaveDetailsResponse> call, Response<GdprSaveDetailsResponse> response) {
                gdprModelListener.onSaveSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                gdprModelListener.onSaveFailed(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        Call<GdprSaveDetailsResponse> saveDetailsCall = mobileApiInterface.saveGDPRDetails(request);


        executeTask(requestId, saveDetailsCall, baseModelInterface, GdprSaveDetailsResponse.class);
    }


    public interface GDPRModelListener {
        void onGetSuccess(Response<GdprGetDetailsResponse> response);

        void onGetFailed(String message, ErrorObj error);

        void onSaveSuccess(Response<GdprSaveDetailsResponse> response);

        void onSaveFailed(String message, ErrorObj error);
    }

}
