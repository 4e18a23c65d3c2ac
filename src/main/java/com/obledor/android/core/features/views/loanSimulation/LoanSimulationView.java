/*
 * Callbacks for loan simulation with two requests: loading payment frequencies and running the
 * simulation. Each failure passes a message and ErrorObj; the successes carry
 * ResponseLoanPaymentFrequencies and ResponseLoanSimulation respectively.
 */
package com.obledor.android.core.features.views.loanSimulation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;

public interface LoanSimulationView extends BaseView {

    void onGetLoanPaymentFrequenciesFailed(String errorMessage, ErrorObj errorObj);

    void onLoanSimulationFailed(String errorMessage, ErrorObj errorObj);

    void onGetLoanPaymentFrequenciesSuccess(ResponseLoanPaymentFrequencies responseLoanPaymentFrequencies);

    void onLoanSimulationSuccess(ResponseLoanSimulation responseLoanSimulation);
}
