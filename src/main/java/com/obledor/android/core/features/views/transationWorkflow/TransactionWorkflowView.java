/*
 * Callback contract for the transaction workflow screen, covering several separate steps: checking
 * the transaction id, loading the transaction configuration, transfer periodicities and operation
 * details, calling the authentication service, fetching matrix token positions and sending an SMS
 * token. Each step has its own success and failure methods, so the view can tell which step
 * answered. Every failure passes a message and an ErrorObj. Nothing here fixes the order in which
 * the steps run.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;

import java.util.ArrayList;

public interface TransactionWorkflowView extends BaseView {

    void onTransactionIdValidationFailed(String message, ErrorObj errorObj);

    void onSendSmsTokenFailed(String message, ErrorObj errorObj);

    void onGetTransferPeriodicitiesFailed(String message, ErrorObj errorObj);

    void onGetOperationDetailsFailed(String message, ErrorObj errorObj);

    void onMatrixTokenRequiredPositionsFailed(String message, ErrorObj errorObj);

    /**
     * The id check ends in one of two argument-free outcomes, available or not, kept apart from
     * onTransactionIdValidationFailed, which is the one that carries error details.
     */
    void onTransactionIdAvailable();

    void onTransactionIdNotAvailable();

    void onTransactionConfigurationFailed(String message, ErrorObj errorObj);

    void onTransactionConfigurationSuccess(TransactionConfigurationItem transactionConfigurationItem);

    /**
     * Same signature as in TransfersPeriodicitiesView, so a class implementing both interfaces
     * provides one method that serves both.
     */
    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter resTransferPeriodicities);

    void onTransactionAuthenticationServiceFailed(String message, ErrorObj errorObj);

    void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput output);

    /**
     * Positions arrive as a list of strings, the matrix token positions the user is asked for.
     */
    void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> positions);

    void onSendSmsTokenSuccess(ResponseSendSmsToken responseSendSmsToken);

    void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail);
}
