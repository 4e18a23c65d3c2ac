/*
 * Turns the transaction authentication service's answer into an output: BaseOutput receives the
 * whole response, and only when that response carries a result are the result's extended
 * properties, execution flag and credential list copied onto this object.
 */
package com.obledor.android.core.model.output.transactionWorkflow;

import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Whether a transaction may be executed and which credentials it asks for. Built even without an
 * answer: execution is then not allowed and no credentials are listed.
 */
public class TransactionAuthenticationServiceOutput extends BaseOutput {

    private boolean allowExecution;
    private List<TransactionCredential> requestedCredentials;

    public TransactionAuthenticationServiceOutput(ResponseTransactionAuthenticationService response) {
        super(response);
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            // A null flag and a FALSE flag both give false; only an explicit TRUE allows
            // execution, and comparing from the TRUE constant avoids unboxing a null.
            this.allowExecution = Boolean.TRUE.equals(response.getResult().getAllowExecution());
            this.requestedCredentials = response.getResult().getRequestedCredentials();
        }
    }

    public boolean isAllowExecution() {
        return allowExecution;
    }

    public List<TransactionCredential> getRequestedCredentials() {
        // The result's list is returned as stored; it is null when the response or its result was
        // null.
        return requestedCredentials;
    }

    @Override
    public String toString() {
        return "TransactionAuthenticationServiceOutput{" +
                "allowExecution=" + allowExecution +
                ", requestedCredentials=" + requestedCredentials +
                '}';
    }
}
