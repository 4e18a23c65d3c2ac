/*
 * Runs two separate loan requests and sends each outcome to its own callback: one lists the
 * payment frequencies for a loan product, the other submits a loan simulation. Both methods follow
 * the same steps. Each builds a BaseModelInterface adapter, keeps it in its own field and turns
 * the input into a request object. It then creates the service from the merged headers and the
 * cache flag, and passes the Call to executeTask with the input's component tag and response
 * class. Neither method reads the other's fields, and nothing in this class requires calling one
 * before the other.
 */
package com.obledor.android.core.features.models.loanSimulation;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.loanSimulation.LoanPaymentFrequenciesInput;
import com.obledor.android.core.model.input.loanSimulation.MakeLoanSimulationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies.RequestLoanPaymentFrequencies;
import com.obledor.android.core.model.network.request.loans.loanSimulation.RequestLoanSimulation;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoanSimulationModel extends BaseModel {

    private LoanPaymentFrequenciesCallback paymentFrequenciesCallback;
    private LoanSimulationCallback simulationCallback;
    /**
     * Replaced on each getLoanPaymentFrequencies call; executeTask receives the newly created
     * instance.
     */
    private BaseModelInterface<ResponseLoanPaymentFrequencies> paymentFrequenciesInterface;
    /**
     * Replaced on each makeLoanSimulation call, in the same way as the frequencies adapter.
     */
    private BaseModelInterface<ResponseLoanSimulation> simulationInterface;

    /**
     * The only constructor takes both callbacks. Each adapter calls its callback without a null
     * check, so the callback for whichever method is used must be non-null.
     */
    public LoanSimulationModel(LoanPaymentFrequenciesCallback paymentFrequenciesCallback,
                               LoanSimulationCallback simulationCallback) {
        this.paymentFrequenciesCallback = paymentFrequenciesCallback;
        this.simulationCallback = simulationCallback;
    }

    public void getLoanPaymentFrequencies(boolean useCache, HashMap<String, String> extraHeaders,
                                          LoanPaymentFrequenciesInput paymentFrequenciesInput) {
        paymentFrequenciesInterface = new BaseModelInterface<ResponseLoanPaymentFrequencies>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                paymentFrequenciesCallback.onGetLoanPaymentFrequenciesFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseLoanPaymentFrequencies> call, Response<ResponseLoanPaymentFrequencies> response) {
                paymentFrequenciesCallback.onGetLoanPaymentFrequenciesSuccess(response);
            }
        };
        // Only the loan product id and the extended properties are sent for this lookup.
        RequestLoanPaymentFrequencies requestPaymentFrequencies = new RequestLoanPaymentFrequencies(paymentFrequenciesInput.getExtendedProperties(), paymentFrequenciesInput.getLoanProductId());
        // The caller's headers and the input's custom headers both go through mergeMaps before the
        // service is created.
        Call<ResponseLoanPaymentFrequencies> loanPaymentFrequenciesCall = NetworkService.create(mergeMaps(extraHeaders,
                paymentFrequenciesInput.getCustomExtraHeaders()), useCache).getLoanPaymentFrequencies(requestPaymentFrequencies);

        executeTask(paymentFrequenciesInput.getComponentTag(), loanPaymentFrequenciesCall, paymentFrequenciesInterface, ResponseLoanPaymentFrequencies.class);

    }

    public void makeLoanSimulation(boolean useCache, HashMap<String, String> extraHeaders,
                                   MakeLoanSimulationInput makeLoanSimulationInput) {
        simulationInterface = new BaseModelInterface<ResponseLoanSimulation>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                simulationCallback.onLoanSimulationFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseLoanSimulation> call, Response<ResponseLoanSimulation> response) {
                simulationCallback.onLoanSimulationSuccess(response);
            }
        };

        // After the extended properties, thirteen input values are passed by position in the order
        // the constructor declares: loan type, currency, product, account, amount, duration,
        // frequency, interest-only period, collateral, initial payment, balloon payment, start
        // date and current payment index. If two getters of the same type swapped places, the code
        // would still compile and would send the wrong values.
        RequestLoanSimulation requestLoanSimulation = new RequestLoanSimulation(makeLoanSimulationInput.getExtendedProperties(),
                makeLoanSimulationInput.getLoanTypeId(), makeLoanSimulationInput.getCurrencyId(), makeLoanSimulationInput.getProductId(),
                makeLoanSimulationInput.getAccountNumber(), makeLoanSimulationInput.getLoanAmount(), makeLoanSimulationInput.getLoanDuration(),
                makeLoanSimulationInput.getPaymentFrequency(), makeLoanSimulationInput.getInterestOnlyPeriodDuration(), makeLoanSimulationInput.getCollateralValue(),
                makeLoanSimulationInput.getInitialPayment(), makeLoanSimulationInput.getBalloonPayment(), makeLoanSimulationInput.getStartDate(),
                makeLoanSimulationInput.getCurrentPaymentIndex());
        // Builds the simulation Call from the merged headers and the cache flag, just as the
        // frequencies call does.
        Call<ResponseLoanSimulation> call = NetworkService.create(mergeMaps(extraHeaders, makeLoanSimulationInput.getCustomExtraHeaders()), useCache).makeLoanSimulation(requestLoanSimulation);
        executeTask(makeLoanSimulationInput.getComponentTag(), call, simulationInterface, ResponseLoanSimulation.class);

    }

    /**
     * Success hands over the whole Response, so checking the status and body is left to the
     * implementer.
     */
    public interface LoanPaymentFrequenciesCallback {

        void onGetLoanPaymentFrequenciesSuccess(Response<ResponseLoanPaymentFrequencies> response);

        void onGetLoanPaymentFrequenciesFailed(String errorMessage, ErrorObj error);

    }

    public interface LoanSimulationCallback {

        void onLoanSimulationSuccess(Response<ResponseLoanSimulation> response);

        void onLoanSimulationFailed(String errorMessage, ErrorObj error);

    }

}
