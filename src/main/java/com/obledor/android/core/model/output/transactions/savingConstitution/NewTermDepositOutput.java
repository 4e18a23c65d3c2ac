/*
 * BaseTransactionOutput copies the operation id, progress, messages and next security token from
 * the response; the result's extended properties are set only when the response has a result.
 */
package com.obledor.android.core.model.output.transactions.savingConstitution;

import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of the constitution of a term deposit.
 */
public class NewTermDepositOutput extends BaseTransactionOutput {

    public NewTermDepositOutput(ResponseNewTermDeposit response) {
        super(response);
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
