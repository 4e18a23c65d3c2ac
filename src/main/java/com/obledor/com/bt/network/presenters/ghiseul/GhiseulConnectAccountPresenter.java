/*
 * Queries the Ghiseul consent status and connects the Ghiseul account, each through its own model
 * and listener, then passes the results to the view. Each public method builds a fresh model with
 * the given component tag, while the two listeners are fields shared across calls.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.network.models.ghiseul.GhiseulConnectAccountModel;
import com.obledor.com.bt.network.models.ghiseul.GhiseulConsentStatusModel;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConnectAccountResponse;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulConsentStatusResponse;
import com.obledor.com.bt.network.views.ghiseul.GhiseulConnectAccountView;

import retrofit2.Response;

public class GhiseulConnectAccountPresenter  extends BasePresenter<GhiseulConnectAccountView> {

    private GhiseulConsentStatusModel.GhiseulConsentStatusModelListener ghiseulConsentStatusModelListener = new GhiseulConsentStatusModel.GhiseulConsentStatusModelListener() {
        @Override
        public void onSuccess(Response<GhiseulConsentStatusResponse> response) {
                // Only the consent value nested in the body's result reaches the view, not the
                // response itself.
                getViewState().onConsentStatusSuccess(response.body().getResult().getConsent());
        }

        @Override
        public void onFail(String errorMessage) {
            getViewState().onConsentStatusFail(errorMessage);
        }
    };

    private GhiseulConnectAccountModel.GhiseulConnectAccountModelListener ghiseulConnectAccountModelListener = new GhiseulConnectAccountModel.GhiseulConnectAccountModelListener() {
        @Override
        public void onSuccess(Response<GhiseulConnectAccountResponse> response) {
            // Unlike the consent call, the whole response body is handed to the view.
            getViewState().onConnectAccountSuccess(response.body());
        }

        @Override
        public void onFail(String errorMessage) {
            getViewState().onConnectAccountFail(errorMessage);
        }
    };

    public void getConsentStatus(int componentTag){
        new GhiseulConsentStatusModel(ghiseulConsentStatusModelListener).getConsentStatus(componentTag);
    }

    public void connectAccount(int componentTag){
        new GhiseulConnectAccountModel(ghiseulConnectAccountModelListener).connectAccount(componentTag);
    }
}
