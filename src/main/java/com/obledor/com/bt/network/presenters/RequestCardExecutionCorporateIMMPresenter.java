/*
 * Sends a corporate card execution request through RequestCardExecutionCorporateIMMModel with
 * access-code, token and simulation headers, then forwards the response or error code to the view.
 * Loading is shown and hidden only for real runs. A simulated run sends the simulation header and
 * shows no loading.
 */
package com.obledor.com.bt.network.presenters;

import android.text.TextUtils;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.network.models.RequestCardExecutionCorporateIMMModel;
import com.obledor.com.bt.network.objects.request.RequestCardExecutionCorporateIMMRequest;
import com.obledor.com.bt.network.objects.responses.RequestCardExecutionCorporateIMMResponse;
import com.obledor.com.bt.network.views.RequestCardExecutionCorporateIMMView;

import java.util.HashMap;

public class RequestCardExecutionCorporateIMMPresenter extends BasePresenter<RequestCardExecutionCorporateIMMView> implements RequestCardExecutionCorporateIMMModel.RequestCardExecutionCorporateIMMListener {

    /**
     * Set on each request and read by both callbacks, so if a second request starts before the
     * first answers, the later flag decides whether loading is hidden.
     */
    private boolean simulation;

    public void requestCardExecutionCorporateIMM(int tag, String accessCodeType, String token, RequestCardExecutionCorporateIMMRequest requestCardExecutionCorporateIMMRequest, boolean simulation) {
        this.simulation = simulation;
        if (!simulation)
            getViewState().showLoading();

        HashMap<String, String> headers = new HashMap<String, String>() {{
            // Both access headers are sent together or not at all: if either value is null or
            // empty, neither is added.
            if (!TextUtils.isEmpty(accessCodeType) && !TextUtils.isEmpty(token)) {
                put("OBLEDOR-ACCESSCODETYPE", accessCodeType);
                put("ITSAPP-TOKEN", token);
            }
            if (simulation) put("ITSAPP-ISSIMULATION", "true");
        }};

        RequestCardExecutionCorporateIMMModel requestCardExecutionCorporateIMMModel = new RequestCardExecutionCorporateIMMModel(this);
        requestCardExecutionCorporateIMMModel.requestCardExecutionCorporateIMM(tag, false, headers, requestCardExecutionCorporateIMMRequest);
    }

    @Override
    public void requestCardExecutionCorporateIMMSuccess(RequestCardExecutionCorporateIMMResponse requestCardExecutionCorporateIMMResponse) {
        if (!simulation)
            getViewState().hideLoading();
        getViewState().onRequestCardExecutionCorporateIMMSuccess(requestCardExecutionCorporateIMMResponse);
    }

    @Override
    public void requestCardExecutionCorporateIMMFailed(String errorCode) {
        if (!simulation)
            getViewState().hideLoading();
        // The error code arrives already formed from the model and is passed on unchanged, unlike
        // the presenters that build it with getVisibleMessage.
        getViewState().onRequestCardExecutionCorporateIMMFailed(errorCode);
    }
}
