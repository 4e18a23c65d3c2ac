/*
 * Submits the Western Union receive-money creation request and relays the result to its view.
 * create stores the component tag, shows loading when nothing for that tag is pending, and hands
 * the request and token headers to a new model wired to the shared modelListener. The listener
 * hides loading under the same rule, then forwards either the response body or the raw error to
 * the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.WesternUnionReceiveMoneyCreationModel;
import com.obledor.com.bt.network.objects.request.WesternUnionReceiveMoneyCreationRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyCreationView;

import retrofit2.Response;

public class WesternUnionReceiveMoneyCreationPresenter extends BaseExecutionPresenter<WesternUnionReceiveMoneyCreationView> {

    /**
     * One listener instance serves every model that create builds. It reads componentTag when the
     * callback runs, so a later create call changes the tag an earlier request's callback checks.
     */
    private WesternUnionReceiveMoneyCreationModel.WesternUnionReceiveMoneyCreationModelListener modelListener =
            new WesternUnionReceiveMoneyCreationModel.WesternUnionReceiveMoneyCreationModelListener() {
                @Override
                public void onSuccess(Response<GenericTransactionResponse> response) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }

                    // The body goes to the view without validation. Retrofit returns null here for
                    // an unsuccessful HTTP response.
                    getViewState().onWesternUnionReceiveMoneyCreationSuccess(response.body());
                }

                @Override
                public void onFail(String apiModelId, ErrorObj errorObj) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }

                    getViewState().onWesternUnionReceiveMoneyCreationFail(apiModelId, errorObj);
                }
            };

    /**
     * Set on each create call. It is an Integer, so it is null until create first runs.
     */
    private Integer componentTag;

    public void create(String encryptedToken, String reAuthToken,
                       int componentTag, WesternUnionReceiveMoneyCreationRequest request) {
        WesternUnionReceiveMoneyCreationModel model = new WesternUnionReceiveMoneyCreationModel(modelListener);

        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Headers come from the inherited getExtraHeaders. The model receives the tag, false, the
        // headers and the request, in that order.
        model.create(componentTag, false, getExtraHeaders(encryptedToken, reAuthToken), request);
    }
}
