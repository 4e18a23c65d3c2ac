/*
 * Fetches the PIN commission for a request and reports it to GetPinCommissionView through
 * callbacks named for a card PIN change. getPinCommission creates a model with this presenter as
 * its listener, stores the tag, shows loading when no tasks are pending, and starts the call. Both
 * callbacks hide loading under the same check. On success the view gets the body, or null; on
 * failure it gets the NetworkErrorManagement text together with the raw error object.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.GetPinCommissionModel;
import com.obledor.com.bt.network.objects.request.GetPinCommissionRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.views.GetPinCommissionView;

import retrofit2.Response;

public class GetPinCommissionPresenter extends BasePresenter<GetPinCommissionView> implements GetPinCommissionModel.GetPinCommissionListener {
    /**
     * This is a boxed Integer, null until getPinCommission runs. Both callbacks unbox it, so they
     * depend on a request having been made first.
     */
    private Integer componentTag;
    private static final String TAG = "ChangeCardPinPresenter";

    public void getPinCommission(int componentTag, GetPinCommissionRequest value) {
        GetPinCommissionModel model = new GetPinCommissionModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.getPinCommission(componentTag, false, null, value);
    }

    @Override
    public void onGetPinCommissionSuccess(Response<GenericItemListResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response becomes a null body for the view, so response is never dereferenced.
        if (response != null)
            getViewState().onGetChangeCardPinSuccess(response.body());
        else
            getViewState().onGetChangeCardPinSuccess(null);
    }

    @Override
    public void onGetPinCommissionFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view receives both the mapped text and the original error object, so it can also act
        // on the error's details.
        getViewState().onGetChangeCardPinFailed(NetworkErrorManagement
                .getInstance()
                .getVisibleMessage(message, errorObj),
                errorObj);
    }
}
