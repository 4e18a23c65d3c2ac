/*
 * Sends a card-limit change through ChangeCardLimitsModel with extra headers built from
 * authentication and sessionCookie, then reports the outcome to the view. The loading indicator is
 * shown only if no task for the tag is pending. Both callbacks first hide it under the same test
 * and then pass on the result.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ChangeCardLimitsModel;
import com.obledor.com.bt.network.objects.request.ChangeCardLimitsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.ChangeCardLimitsView;

import retrofit2.Response;

public class ChangeCardLimitsPresenter extends BaseExecutionPresenter<ChangeCardLimitsView> implements ChangeCardLimitsModel.ChangeContactListener {

    /**
     * Set by changeCardLimits and read by both callbacks to test for pending tasks.
     */
    private Integer componentTag;

    public void changeCardLimits(int componentTag, String authentication, String sessionCookie, ChangeCardLimitsRequest request) {
        ChangeCardLimitsModel changeCardLimitsModel = new ChangeCardLimitsModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        changeCardLimitsModel.changeCardLimits(componentTag, getExtraHeaders(authentication, sessionCookie), request);
    }

    @Override
    public void onChangeCardLimitsSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A delivered response whose body validateResponse rejects is reported through
        // onChangeLimitFailed with a null message and error.
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
            getViewState().onChangeLimitSuccess(response.body());
        } else {
            getViewState().onChangeLimitFailed(null, null);
        }
    }

    @Override
    public void onChangeCardLimitsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onChangeLimitFailed(message, error);
    }

}
