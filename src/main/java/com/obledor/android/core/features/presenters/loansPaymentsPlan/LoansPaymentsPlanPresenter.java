/*
 * Sends a loan payments plan request from the view to a new LoansPaymentsPlanModel and passes the
 * model's success or failure back to the view state. The component tag read from the input is
 * stored on the presenter and used by the request and both callbacks. Loading is shown on request
 * and hidden on completion only when BaseModel reports no pending tasks for that tag. A null input
 * never reaches the model and is answered at once with an invalid-input error. Separately, the
 * cached response for the payment plan path can be cleared.
 */
package com.obledor.android.core.features.presenters.loansPaymentsPlan;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.loansPaymentsPlan.LoansPaymentsPlanModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView;
import com.obledor.android.core.model.input.loansPaymentsPlan.LoansPaymentsPlanInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import retrofit2.Response;

public class LoansPaymentsPlanPresenter extends BasePresenter<LoansPaymentsPlanView> implements LoansPaymentsPlanModel.LoansPaymentsPlanListener {
    private static final String TAG = "LoansAccountsListPresenter";

    /**
     * Tag of the component that made the latest request; each call to getLoansPaymentsPlan
     * overwrites it, so with overlapping requests both callbacks check pending tasks for the most
     * recent tag.
     */
    private Integer componentTag;

    /**
     * Cleaning the Loans Payments Plan request cache
     */
    public void cleanCacheLoanPaymentPlan() {
        NetworkService.cleanResponseFromCache("private/loans/paymentPlan");
    }

    /**
     * @param loansPaymentsPlanInput The object that represents the input information required to call this operation
     *                               <p>
     *                               Loans Payments Plan operation
     */
    public void getLoansPaymentsPlan(LoansPaymentsPlanInput loansPaymentsPlanInput) {
        if (loansPaymentsPlanInput != null) {

            componentTag = loansPaymentsPlanInput.getComponentTag();
            LoansPaymentsPlanModel loansPaymentsPlanModel = new LoansPaymentsPlanModel(this);
            // Loading is shown only when no other task for this tag is pending, so an indicator
            // already shown by an earlier request is not shown a second time.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            // The model gets this presenter as its listener, so its result comes back through
            // onGetLoansPaymentsPlanFailed or onGetLoansPaymentsPlanSuccess below.
            loansPaymentsPlanModel.requestLoansPaymentsPlan(true, null, loansPaymentsPlanInput);

        } else {//invalid input
            // The same localized invalid-input text is the error message and goes into the
            // ErrorObj with the invalid-input code; no loading was shown on this path, so none is
            // hidden.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLoansPaymentsPlanFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onGetLoansPaymentsPlanFailed(String errorMessage, ErrorObj errorObj) {
        // The failure reaches the view whether or not loading was hidden; hiding waits until
        // BaseModel reports no pending tasks for the stored tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoansPaymentsPlanFailed(errorMessage, errorObj);

    }

    @Override
    public void onGetLoansPaymentsPlanSuccess(Response<ResponsePaymentsPlan> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null Response is still reported as a success, with a null body, so the view's success
        // callback must accept null.
        if (response != null) {
            getViewState().onGetLoansPaymentsPlanSuccess(response.body());
        } else {
            getViewState().onGetLoansPaymentsPlanSuccess(null);
        }
    }

}
