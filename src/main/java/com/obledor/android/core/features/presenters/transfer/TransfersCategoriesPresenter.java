/*
 * Loads the transfer categories for a view: it asks a TransferParametersModel for them, with
 * itself as listener, and passes the result or the failure on to the view state. The loading
 * indicator is shown and hidden only when BaseModel reports no pending tasks for the component tag
 * taken from the request input, so requests still running under that tag leave the indicator as it
 * is.
 */
package com.obledor.android.core.features.presenters.transfer;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.transferParameters.TransferParametersModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.TransfersCategoriesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import retrofit2.Response;

public class TransfersCategoriesPresenter extends BasePresenter<TransfersCategoriesView> implements TransferParametersModel.TransferCategoriesListener {

    private static final String TAG = TransfersCategoriesPresenter.class.getSimpleName();
    /**
     * Tag of the latest request, read again by both callbacks; a second request made before the
     * first answers overwrites it.
     */
    private Integer componentTag;

    public TransfersCategoriesPresenter() {
    }

    public void cleanCacheTransferCategories() {
        // Asks NetworkService to drop the cached response stored under this path key.
        NetworkService.cleanResponseFromCache("private/transfers/categories");
    }

    public void getTransfersCategories(BaseInput input) {
        // input must be non-null, since its tag is read here.
        componentTag = input.getComponentTag();
        TransferParametersModel transferParametersModel = new TransferParametersModel(this);
        // Checked before the request starts, so it sees only tasks that were already pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        transferParametersModel.requestTransferCategories(true, null, input);
    }

    @Override
    public void onGetTransferCategoriesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferCategoriesFailed(message, errorObj);
    }

    @Override
    public void onGetTransferCategoriesSuccess(Response<ResponseGenericParameter> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // response must be non-null here; only its body is handed to the view.
        getViewState().onGetTransferCategoriesSuccess(response.body());
    }
}
