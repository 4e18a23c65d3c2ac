/*
 * Fetches the customer's current accounts with CurrentAccountsModel and sends the outcome to
 * CurrentAccountsListView. getCurrentAccounts accepts any BaseInput, records its componentTag, may
 * show loading and starts the load with this presenter as the listener. The callbacks may hide
 * loading, then forward the response body or the error. A null input is reported as a failure
 * without contacting the model.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.currentAccounts.CurrentAccountsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import retrofit2.Response;

public class CurrentAccountsListPresenter  extends BasePresenter<CurrentAccountsListView> implements CurrentAccountsModel.CurrentAccountsListener{
    private static final String TAG = "CurrentAccountsListPresenter";
    /**
     * Holds the tag of the most recent getCurrentAccounts call. Both callbacks use it for the
     * pending-task check, so a newer call changes what an older in-flight request checks against.
     */
    private Integer componentTag;

    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj error) {
        // Hiding happens first, so the view receives the error with the loading state already
        // settled.
        if (!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onGetCurrentAccountsFailed(message,error);
    }

    @Override
    public void onGetCurrentAccountsSuccess(Response<ResponseGenericAccounts> response) {
        if (!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        // The view always receives ResponseGenericAccounts or null. Null covers both a missing
        // Response and a Retrofit response with no body, such as an HTTP error.
        if (response!= null){
            getViewState().onGetCurrentAccountsSuccess(response.body());
        }else {
            getViewState().onGetCurrentAccountsSuccess(null);
        }
    }

    public void getCurrentAccounts(BaseInput input){
        // Null input yields an ErrorObj with InvalidInputErrorCode and the localized invalid-input
        // text, sent with that same text as the message. No tag is stored and loading is never
        // shown.
        if(input==null){
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,null,
                    CoreApplicationClass.getInstance().getApplicationContext()
                            .getResources().getString(R.string.error_invalid_presenter_input)
                    ,null,false);
            String errorMessage=CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCurrentAccountsFailed(errorMessage, error);
            return;
        }
        this.componentTag = input.getComponentTag();
        CurrentAccountsModel currentAccountsModel = new CurrentAccountsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)){
            // Loading appears only when no task is already pending for the tag, so concurrent
            // requests on one component do not show it twice.
            getViewState().showLoading();
        }
        currentAccountsModel.loadCurrentAccounts(true, null, input);

    }

    public void cleanCacheCurrentAccounts() {
        // Drops the cached response for the fixed current-accounts path, independent of any
        // request in progress.
        NetworkService.cleanResponseFromCache("private/currentAccount/currentAccounts");
    }
}
