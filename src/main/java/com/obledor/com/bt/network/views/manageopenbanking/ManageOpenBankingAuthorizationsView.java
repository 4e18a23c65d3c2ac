/*
 * Declares the callbacks a presenter uses to report five requests on the authorizations screen:
 * required authorizations, account information, payment confirmation details, payment commission
 * and balance check. Each request has a success method with its response data and a fail method
 * with a message. The loading calls the state class overrides come from BaseView.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentCommissionsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The annotation makes every method of this interface use the one-shot strategy, so a result
 * queued while detached is delivered once on attach and not repeated.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface ManageOpenBankingAuthorizationsView extends BaseView {
    void getRequiredAuthorizationsManageOpenBankingSuccess(ManageOpenBankingAuthorizationsResponse.Result result);
    void getRequiredAuthorizationsManageOpenBankingFail(String message);

    void getAccountInformationInfoSuccess(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result result);
    void getAccountInformationInfoFail(String message);

    void getPaymentConfirmationInfoSuccess(ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result result);
    void getPaymentConfirmationInfoFail(String message);

    /**
     * The commission success takes the whole response rather than its nested Result, unlike the
     * other success callbacks.
     */
    void getPaymentConfirmationCommissionSuccess(ManageOpenBankingDeeplinkGetPaymentCommissionsResponse response);
    void getPaymentConfirmationCommissionFail(String message);

    void getBalanceCheckInfoSuccess(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result result);
    /**
     * Fail callbacks carry only a text message, leaving any error display to the view.
     */
    void getBalanceCheckInfoFail(String message);
}
