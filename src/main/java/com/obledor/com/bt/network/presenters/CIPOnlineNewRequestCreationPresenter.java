/*
 * Submits new CIP online requests and passes each answer to a CIPOnlineNewRequestCreationView.
 * Unlike the other presenters here, it builds one model in the constructor with an anonymous
 * listener, and every create call reuses it. create stores the tag, may show loading and starts
 * the call with extra headers; the listener hides loading once no tasks remain for the tag.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.CIPOnlineNewRequestCreationModel;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestCreationRequest;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestCreationResponse;
import com.obledor.com.bt.network.views.CIPOnlineNewRequestCreationView;

import retrofit2.Response;

public class CIPOnlineNewRequestCreationPresenter extends BaseExecutionPresenter<CIPOnlineNewRequestCreationView> {

    private Integer componentTag;

    private CIPOnlineNewRequestCreationModel cipOnlineNewRequestCreationModel;

    public CIPOnlineNewRequestCreationPresenter() {
        // The anonymous listener reads the presenter's componentTag field at callback time, so it
        // sees the tag of the latest create call.
        CIPOnlineNewRequestCreationModel.CIPOnlineNewRequestCreationModelListener listener = new CIPOnlineNewRequestCreationModel.CIPOnlineNewRequestCreationModelListener() {
            @Override
            public void onCIPOnlineNewRequestCreationSuccess(Response<CIPOnlineNewRequestCreationResponse> response) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                // Retrofit's body() is null for an unsuccessful HTTP response, so the view can get
                // null here instead of a failure callback.
                getViewState().onCIPOnlineNewRequestCreationSuccess(response.body());
            }

            @Override
            public void onCIPOnlineNewRequestCreationFail(String msg, ErrorObj errorObj) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onCIPOnlineNewRequestCreationFail(msg, errorObj);
            }
        };
        cipOnlineNewRequestCreationModel = new CIPOnlineNewRequestCreationModel(listener);
    }

    public void create(int componentTag, CIPOnlineNewRequestCreationRequest request, String token, String language) {
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        cipOnlineNewRequestCreationModel.create(componentTag, request, getExtraHeaders(token, language));
    }

}
