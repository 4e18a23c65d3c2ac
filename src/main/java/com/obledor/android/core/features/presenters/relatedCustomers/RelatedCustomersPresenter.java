/*
 * Loads the customer's related customers and clears their cached response on request.
 * getRelatedCustomers checks the input, records its componentTag, shows loading, and starts a new
 * RelatedCustomersModel with this presenter as callback. The two callbacks hide loading and
 * forward the result to the view. Loading is shown and hidden only when
 * BaseModel.existPendingTasks reports nothing pending for the stored tag, which the callbacks read
 * from the shared field.
 */
package com.obledor.android.core.features.presenters.relatedCustomers;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.relatedCustomers.RelatedCustomersModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.relatedCustomers.RelatedCustomersView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

import retrofit2.Response;

public class RelatedCustomersPresenter extends BasePresenter<RelatedCustomersView> implements RelatedCustomersModel.RelatedCustomersCallback {

    private static final String TAG = RelatedCustomersPresenter.class.getSimpleName();
    /**
     * Holds the tag of the last request; an overlapping request replaces it before earlier
     * callbacks arrive.
     */
    private Integer componentTag;

    public void cleanCacheRelatedCustomers(){
        // Clears the cache entry keyed by this endpoint path, so the next load is not served the
        // old stored response.
        NetworkService.cleanResponseFromCache("private/customer/relatedCustomers");
    }

    public void getRelatedCustomers(BaseInput input){
        if (input == null) {
            // Null input is reported through the view's failure callback with
            // InvalidInputErrorCode, and the method returns before loading is shown.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetRelatedCustomersFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        RelatedCustomersModel relatedCustomersModel = new RelatedCustomersModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The first argument is true here, unlike the alias activation call, which passes false.
        relatedCustomersModel.loadRelatedCustomers(true, null, input);
    }

    @Override
    public void onGetRelatedCustomersFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetRelatedCustomersFailed(error,errorObj);
    }

    @Override
    public void onGetRelatedCustomersSuccess(Response<ResponseRelatedCustomers> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response gives the view null; otherwise it gets the body, which Retrofit leaves
        // null for unsuccessful HTTP responses.
        if (response != null) {
            getViewState().onGetRelatedCustomersSuccess(response.body());
        } else {
            getViewState().onGetRelatedCustomersSuccess(null);
        }
    }
}
