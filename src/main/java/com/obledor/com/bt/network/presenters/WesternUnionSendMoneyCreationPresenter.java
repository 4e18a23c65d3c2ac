/*
 * Starts the request that creates a send-money transaction and passes the outcome to the view.
 * create saves the component tag and shows loading only when no task for that tag is already
 * pending. It then gives a new model the shared listener field. The listener hides loading once no
 * tasks remain for the tag, then forwards either the response body or the failure message and
 * error object.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.WesternUnionSendMoneyCreationModel;
import com.obledor.com.bt.network.objects.request.WesternUnionSendMoneyCreationRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView;

import retrofit2.Response;

public class WesternUnionSendMoneyCreationPresenter  extends BaseExecutionPresenter<WesternUnionSendMoneyCreationView> {

    /**
     * Holds the tag of the latest create call. Both listener callbacks read it, so a second create
     * call replaces the tag that an earlier request's callbacks will check.
     */
    private Integer componentTag;

    private WesternUnionSendMoneyCreationModel.WesternUnionSendMoneyCreationModelListener modelListener =
            new WesternUnionSendMoneyCreationModel.WesternUnionSendMoneyCreationModelListener() {

                @Override
                public void onSuccess(Response<GenericTransactionResponse> model) {

                    // Loading stays visible while other tasks under the same tag are still
                    // pending, so only the last one to finish hides it.
                    if (!BaseModel.existPendingTasks(componentTag)){
                        getViewState().hideLoading();
                    }

                    getViewState().onWesternUnionSendMoneyCreationSuccess(model.body());
                }

                @Override
                public void onFail(String failMessage, ErrorObj errorObj) {

                    if (!BaseModel.existPendingTasks(componentTag)){
                        getViewState().hideLoading();
                    }

                    getViewState().onWesternUnionSendMoneyCreationFail(failMessage, errorObj);
                }
            };

    public void create(String transactionFocus, String servicesToCart, int componentTag, WesternUnionSendMoneyCreationRequest request) {

        WesternUnionSendMoneyCreationModel model = new WesternUnionSendMoneyCreationModel(modelListener);

        // The tag is saved before the pending check and before the request starts, so the listener
        // always sees this call's tag.
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(this.componentTag)){
            getViewState().showLoading();
        }

        // Extra headers are built from the transaction focus and cart strings and sent with the
        // request under the same tag.
        model.create(componentTag, false, getExtraHeaders(transactionFocus, servicesToCart), request);
    }

}
