/*
 * Loads and replaces the customer image for a view. Both request methods follow the same steps.
 * Each stores the input's component tag, builds a new model with this presenter as its listener,
 * shows loading unless BaseModel reports pending tasks for that tag, and starts the request. The
 * model answers through one of the four listener methods. Each of these hides loading under the
 * same pending-task check and passes the result to the view state. A null input never reaches a
 * model and is reported at once as an invalid-input failure.
 */
package com.obledor.android.core.features.presenters.customerImageManagement;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.customerimage.CustomerImageModel;
import com.obledor.android.core.features.models.customerimage.UpdateCustomerImageModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.customerImageManagement.CustomerImageManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class CustomerImageManagementPresenter extends BasePresenter<CustomerImageManagementView> implements CustomerImageModel.CustomerImageListener, UpdateCustomerImageModel.UpdateCustomerImageListener {

    private static final String TAG = "CustomerImageManagementPresenter";
    /**
     * Shared by the get and update flows and overwritten by each call, so every callback checks
     * the tag of the most recent request, not necessarily the one that finished.
     */
    private Integer componentTag;

    public CustomerImageManagementPresenter() {

    }


    // GET CUSTOMER IMAGE
    public void getCustomerImage(BaseInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            // A new model per call; passing this makes the result come back through the listener
            // methods below.
            CustomerImageModel customerImage = new CustomerImageModel(this);
            // Loading is only shown when no other task for the same tag is pending, so a component
            // with several requests in flight turns it on once.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            customerImage.requestCustomerImage(false, null, input);
        } else {
            // The same localized invalid-input text goes into the ErrorObj and the user message;
            // no loading was shown on this path, so none is hidden.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCustomerImageFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().
                    getString(R.string.error_invalid_presenter_input),
                    errorObj);
        }
    }

    @Override
    public void onCustomerImageFailed(String userMessage, ErrorObj errorService) {
        // Loading is hidden only after the last pending task for the tag is gone, matching the
        // check used when it was shown.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCustomerImageFailed(userMessage, errorService);
    }

    @Override
    public void onCustomerImageSuccess(Response<ResponseBase64> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view always receives a call, with null when there is no response; response.body()
        // may itself be null for an unsuccessful Retrofit response.
        if (response != null) {
            getViewState().onCustomerImageSuccess(response.body());
        } else {
            getViewState().onCustomerImageSuccess(null);
        }
    }

    //UPDATE CUSTOMER IMAGE
    @Override
    public void onUpdateCustomerImageFailed(String userMessage, ErrorObj errorService) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUpdateCustomerImageFailed(userMessage, errorService);
    }

    @Override
    public void onUpdateCustomerImageSuccess(Response<ResponseGeneric> response) {
        // The cache entry for this path is cleared through NetworkService before the view hears of
        // the success.
        NetworkService.cleanResponseFromCache("private/favorits/insertCustomerImage");
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onUpdateCustomerImageSuccess(response.body());
        } else {
            getViewState().onUpdateCustomerImageSuccess(null);
        }
    }

    // UPDATE CUSTOMER IMAGE
    public void updateCustomerImage(UpdateCustomerImageInput input) {
        if (input != null) {
            componentTag = input.getComponentTag();
            UpdateCustomerImageModel imageUpdate = new UpdateCustomerImageModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            imageUpdate.requestUpdateCustomerImage(false, null, input);
        } else {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUpdateCustomerImageFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().
                    getString(R.string.error_invalid_presenter_input),
                    errorObj);
        }
    }
}
