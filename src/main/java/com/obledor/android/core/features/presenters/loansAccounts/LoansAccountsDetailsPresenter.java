/*
 * Requests the details of one loans account and relays them to LoansAccountsDetailsView. The
 * request method validates input, stores the component tag and shows loading when no tasks are
 * pending for it. It then asks a freshly built LoansAccountsModel for the details. The model's
 * callbacks come back here, hide loading under the same check and hand the body or error to the
 * view, while a separate method clears the cached details response.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.loansAccounts.LoansAccountsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountsDetailsView;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

import retrofit2.Response;

public class LoansAccountsDetailsPresenter extends BasePresenter<LoansAccountsDetailsView> implements LoansAccountsModel.LoansAccountDetailsCallback {
    private static final String TAG = LoansAccountsDetailsPresenter.class.getSimpleName();

    /**
     * Set by each request and read by both callbacks; a second request made before the first
     * returns replaces it.
     */
    private Integer componentTag;

    /**
     * Delegates to NetworkService with the account detail endpoint path; it does not depend on
     * getLoansAccountDetails having been called.
     */
    public void cleanCacheLoansAccountDetails() {
        NetworkService.cleanResponseFromCache("private/loans/accountDetail");
    }

    public void getLoansAccountDetails(LoansAccountsDetailsInput input) {
        // Null input short-circuits to onGetLoansAccountDetailsFailed with an invalid-input
        // ErrorObj, and nothing is requested.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLoansAccountDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        // Each call creates its own model instead of reusing one from a field.
        LoansAccountsModel loansAccountsModel = new LoansAccountsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        loansAccountsModel.getLoansAccountDetails(true, null, input);
    }

    @Override
    public void onGetLoansAccountDetailsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoansAccountDetailsFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetLoansAccountDetailsSuccess(Response<ResponseLoansAccountDetails> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // When the response is null the view still gets onGetLoansAccountDetailsSuccess, with
        // null.
        if (response != null)
            getViewState().onGetLoansAccountDetailsSuccess(response.body());
        else
            getViewState().onGetLoansAccountDetailsSuccess(null);
    }
}
