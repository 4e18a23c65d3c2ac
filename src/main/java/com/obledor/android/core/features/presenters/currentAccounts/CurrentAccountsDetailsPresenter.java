/*
 * Loads the details of one current account through CurrentAccountsModel and relays the result to
 * CurrentAccountsDetailsView. getCurrentAccountDetails stores the input's componentTag, may show
 * loading and hands this presenter to the model as its listener. The success and failure callbacks
 * may hide loading, then pass the body or error to the view. A null input goes directly to the
 * view's failure callback. A separate method clears the cached details response.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.currentAccounts.CurrentAccountsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsDetailsView;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

import retrofit2.Response;

public class CurrentAccountsDetailsPresenter extends BasePresenter<CurrentAccountsDetailsView> implements CurrentAccountsModel.CurrentAccountDetailsListener {
    private static final String TAG = "CurrentAccountsDetailsPresenter";
    /**
     * Set from each non-null input and read by both callbacks. Overlapping requests share it, so
     * the last call decides which tag the callbacks check. It is null before the first valid call.
     */
    private Integer componentTag;

    @Override
    public void onGetCurrentAccountDetailsFailed(String message, ErrorObj error) {
        // The pending-task check runs before the view is told, so the error arrives after any
        // loading indicator has been hidden.
        if (!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onGetCurrentAccountDetailsFailed(message,error);
    }

    @Override
    public void onGetCurrentAccountDetailsSuccess(Response<ResponseCurrentAccountDetails> response) {
        if (!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // Unwraps the Retrofit response. A missing Response and a missing body both reach the view
        // as null, and the view cannot tell them apart.
        if (response!= null){
            getViewState().onGetCurrentAccountDetailsSuccess(response.body());
        }else {
            getViewState().onGetCurrentAccountDetailsSuccess(null);
        }


    }
    public void getCurrentAccountDetails(CurrentAccountsDetailsInput input){
        // Invalid input is reported through the same view callback as a network failure. It uses
        // InvalidInputErrorCode with the localized invalid-input string as both the error text and
        // the message, and it returns before the tag or loading state is touched.
        if(input==null){
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,null,
                    CoreApplicationClass.getInstance().getApplicationContext()
                            .getResources().getString(R.string.error_invalid_presenter_input)
                    ,null,false);
            String errorMessage=CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCurrentAccountDetailsFailed(errorMessage, error);
            return;
        }
        this.componentTag = input.getComponentTag();
        // The model is created per request; this presenter keeps no reference to it after the
        // call.
        CurrentAccountsModel currentAccountsModel = new CurrentAccountsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        // The first argument here is true, as in the list and currencies presenters; the
        // transactions presenter passes false.
        currentAccountsModel.loadAccountDetails(true, null, input);

    }

    /**
     * Clears the cached response stored under the fixed account-detail path, whatever componentTag
     * is current.
     */
    public void cleanCacheCurrentAccountDetails() {
        NetworkService.cleanResponseFromCache("private/currentAccount/accountDetail");
    }
}
