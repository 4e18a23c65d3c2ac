/*
 * Passes a ResponseChangeAccessCode to BaseTransactionOutput and adds only the result's extended
 * properties, declaring no fields of its own.
 */
package com.obledor.android.core.model.output.changeAccessCode;

import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of an access code change.
 */
public class ChangeAccessCodeOutput extends BaseTransactionOutput {

    public ChangeAccessCodeOutput(ResponseChangeAccessCode response) {
        super(response);
        // A null response or result skips this step, leaving the extended properties unset.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
