/*
 * Sends a tax payment. payTax stores the tag, shows loading when no task is pending for it, and
 * starts a new GhiseulPayTaxModel. That model is given extra headers built from the token and
 * device UID by getExtraHeaders from BaseExecutionPresenter. The shared listener hides loading
 * once no tasks remain for the stored tag, then forwards either the whole response or the error to
 * the view.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.ghiseul.GhiseulPayTaxModel;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulPayTaxRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.ghiseul.GhiseulPayTaxView;

import retrofit2.Response;

public class GhiseulPayTaxPresenter extends BaseExecutionPresenter<GhiseulPayTaxView> {
    // region fields
    private int componentTag;
    private GhiseulPayTaxModel.GhiseulPayTaxModelListener ghiseulPayTaxModelListener = new GhiseulPayTaxModel.GhiseulPayTaxModelListener() {
        @Override
        public void onSuccess(Response<GenericTransactionResponse> response) {
            if(!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            getViewState().onPaySuccess(response);
        }

        @Override
        public void onFail(String error, ErrorObj errorObj) {
            if(!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            getViewState().onPayFail(error, errorObj);
        }
    };
    //endregion

    //region service calls
    public void payTax(int id, GhiseulPayTaxRequest request, String token, String deviceUID) {
        // The tag is stored before the pending check and the model call so that the listener
        // checks the same tag. A later call replaces it for every reply still outstanding.
        this.componentTag = id;
        if(!BaseModel.existPendingTasks(id)) {
            getViewState().showLoading();
        }

        GhiseulPayTaxModel ghiseulPayTaxModel = new GhiseulPayTaxModel(ghiseulPayTaxModelListener);
        // The model receives the stored componentTag, which at this point equals id.
        ghiseulPayTaxModel.payTax(componentTag, request, getExtraHeaders(token, deviceUID));

    }
    //endregion
}
