/*
 * Loads and saves GDPR details for GDPRView through one GDPRModel that the presenter keeps for its
 * whole life. Both public methods only pass the component tag, plus the request when saving, to
 * that model. The anonymous listener handles all four outcomes. On success it sends the response
 * body to the view, and on failure it sends the message from NetworkErrorManagement. No loading
 * indicator is shown or hidden here.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.GDPRModel;
import com.obledor.com.bt.network.objects.request.GdprSaveDetailsRequest;
import com.obledor.com.bt.network.objects.responses.GdprGetDetailsResponse;
import com.obledor.com.bt.network.objects.responses.GdprSaveDetailsResponse;
import com.obledor.com.bt.network.views.GDPRView;

import retrofit2.Response;

public class GDPRPresenter extends BasePresenter<GDPRView> {

    /**
     * Acts as the model's only listener. Each method maps one model outcome to the matching view
     * command.
     */
    private GDPRModel.GDPRModelListener gdprModelListener = new GDPRModel.GDPRModelListener() {
        @Override
        public void onGetSuccess(Response<GdprGetDetailsResponse> response) {
            // Retrofit's body() is null for a non-2xx response, so in that case the view receives
            // null.
            getViewState().onGetGDPRSuccess(response.body());
        }

        @Override
        public void onGetFailed(String visibleMessage, ErrorObj errorObj) {
            getViewState().onGetGDPRFailed(NetworkErrorManagement.getInstance().getVisibleMessage(visibleMessage, errorObj));
        }

        @Override
        public void onSaveSuccess(Response<GdprSaveDetailsResponse> response) {
            getViewState().onSaveGDPRSuccess(response.body());
        }

        @Override
        public void onSaveFailed(String visibleMessage, ErrorObj errorObj) {
            getViewState().onSaveGDPRFailed(NetworkErrorManagement.getInstance().getVisibleMessage(visibleMessage, errorObj));
        }
    };

    /**
     * Java runs field initializers in the order they are declared, so the listener is already set
     * when the model is built. If this line were moved above the listener, the model would receive
     * null.
     */
    private GDPRModel model = new GDPRModel(gdprModelListener);

    public void getGDPRDetails(int componentTag) {
        model.getGDPRDetails(componentTag);
    }

    public void saveGDPRDetails(int componentTag, GdprSaveDetailsRequest gdprSaveDetailsRequest) {
        model.saveGDPRDetails(componentTag, gdprSaveDetailsRequest);
    }
}
