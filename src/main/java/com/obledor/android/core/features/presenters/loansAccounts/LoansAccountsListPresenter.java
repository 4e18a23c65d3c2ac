/*
 * Loads the list of loans accounts for LoansAccountsListView. getLoansAccounts takes a plain
 * BaseInput, rejects null with an invalid-input error, records the component tag and starts the
 * request on a new LoansAccountsModel. The success and failure callbacks hide loading when
 * BaseModel reports nothing pending for that tag and pass the body or error to the view.
 * cleanCacheLoansAccounts clears the cached accounts response.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.loansAccounts.LoansAccountsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import retrofit2.Response;

public class LoansAccountsListPresenter extends BasePresenter<LoansAccountsListView> implements LoansAccountsModel.LoansAccountsCallback {
    private static final String TAG = LoansAccountsListPresenter.class.getSimpleName();

    /**
     * Tag of the latest request; both callbacks test pending tasks against it.
     */
    private Integer componentTag;

    /**
     * Delegates to NetworkService with the accounts endpoint path.
     */
    public void cleanCacheLoansAccounts() {
        NetworkService.cleanResponseFromCache("private/loans/accounts");
    }

    /**
     * Null input goes straight to onGetLoansAccountsFailed with an invalid-input ErrorObj built
     * from error_invalid_presenter_input; otherwise the request proceeds.
     */
    public void getLoansAccounts(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLoansAccountsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        // A model is built per call with this presenter as callback, as in the other loans account
        // presenters.
        LoansAccountsModel loansAccountsModel = new LoansAccountsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        loansAccountsModel.getLoansAccounts(true, null, input);
    }

    @Override
    public void onGetLoansAccountsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Errors are passed to the view unchanged.
        getViewState().onGetLoansAccountsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetLoansAccountsSuccess(Response<ResponseGenericAccounts> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response reaches the view as a success with a null body.
        if (response != null)
            getViewState().onGetLoansAccountsSuccess(response.body());
        else
            getViewState().onGetLoansAccountsSuccess(null);
    }
}
