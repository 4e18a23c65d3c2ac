/*
 * Runs two requests for a loan simulation screen, fetching payment frequencies and performing a
 * simulation, through one LoanSimulationModel that reports both kinds of result back to this
 * presenter. Each public method rejects a null input with an invalid-input error, records the
 * input's component tag, lazily creates the shared model and starts the request. The callbacks
 * hide the loading indicator and forward the response body, or null, to the view. Both requests
 * write the single componentTag field, so callbacks check pending tasks against whichever request
 * began last.
 */
package com.obledor.android.core.features.presenters.loanSimulation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.loanSimulation.LoanSimulationModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loanSimulation.LoanSimulationView;
import com.obledor.android.core.model.input.loanSimulation.LoanPaymentFrequenciesInput;
import com.obledor.android.core.model.input.loanSimulation.MakeLoanSimulationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;

import retrofit2.Response;

public class LoanSimulationPresenter extends BasePresenter<LoanSimulationView> implements LoanSimulationModel.LoanPaymentFrequenciesCallback, LoanSimulationModel.LoanSimulationCallback {
    private static final String TAG = LoanSimulationPresenter.class.getSimpleName();

    /**
     * Created on the first request by either method and reused afterwards; this presenter is
     * passed twice, once for each callback interface.
     */
    private LoanSimulationModel loanSimulationModel;

    private Integer componentTag;

    /**
     * Delegates to NetworkService with the payment frequencies endpoint path; no simulation path
     * is cleaned here.
     */
    public void cleanCacheLoanPaymentFrequencies() {
        NetworkService.cleanResponseFromCache("private/loans/getloanpaymentfrequencies");
    }

    /**
     * A null input yields onGetLoanPaymentFrequenciesFailed with an invalid-input ErrorObj built
     * from the error_invalid_presenter_input string, and no request is made.
     */
    public void getLoanPaymentFrequencies(LoanPaymentFrequenciesInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLoanPaymentFrequenciesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        if (loanSimulationModel == null) {
            loanSimulationModel = new LoanSimulationModel(this, this);
        }

        // The loading indicator appears only if BaseModel reports no pending tasks for this tag;
        // the callbacks apply the same check before hiding it.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Passes true as the first argument, whereas makeLoanSimulation passes false.
        loanSimulationModel.getLoanPaymentFrequencies(true, null, input);
    }

    /**
     * Same guard and setup as getLoanPaymentFrequencies, but failures go to
     * onLoanSimulationFailed.
     */
    public void makeLoanSimulation(MakeLoanSimulationInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoanSimulationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        if (loanSimulationModel == null) {
            loanSimulationModel = new LoanSimulationModel(this, this);
        }

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        loanSimulationModel.makeLoanSimulation(false, null, input);
    }

    @Override
    public void onGetLoanPaymentFrequenciesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoanPaymentFrequenciesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetLoanPaymentFrequenciesSuccess(Response<ResponseLoanPaymentFrequencies> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is passed on as a null body rather than treated as a failure, so the
        // view must handle null on the success path.
        if (response != null)
            getViewState().onGetLoanPaymentFrequenciesSuccess(response.body());
        else
            getViewState().onGetLoanPaymentFrequenciesSuccess(null);
    }

    @Override
    public void onLoanSimulationFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onLoanSimulationFailed(errorMessage, errorObj);
    }

    @Override
    public void onLoanSimulationSuccess(Response<ResponseLoanSimulation> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // As with frequencies, a null response reaches the view as a success with null.
        if (response != null)
            getViewState().onLoanSimulationSuccess(response.body());
        else
            getViewState().onLoanSimulationSuccess(null);
    }
}
