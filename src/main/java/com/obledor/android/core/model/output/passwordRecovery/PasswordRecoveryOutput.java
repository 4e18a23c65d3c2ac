/*
 * Wraps a password-recovery response: the response goes to BaseTransactionOutput, and its result
 * is reduced to one success flag read through isOk.
 */
package com.obledor.android.core.model.output.passwordRecovery;

import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public class PasswordRecoveryOutput extends BaseTransactionOutput {
    private Boolean operationResult;

    public PasswordRecoveryOutput(ResponsePasswordRecovery response) {
        super(response);
        // A response with no result counts as failed, so isOk gives false rather than null here;
        // only the setter can make it null.
        operationResult = response.getResult() != null ? response.getResult().isOk() : Boolean.valueOf(false);
    }

    public Boolean isOk() {
        return operationResult;
    }

    public void setOperationResult(Boolean operationResult) {
        this.operationResult = operationResult;
    }
}
