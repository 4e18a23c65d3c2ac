/*
 * Wraps the one transaction id whose configuration is asked for; the constructor sets it and it is
 * only read afterwards.
 */
package com.obledor.android.core.model.input.transactionConfiguration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the configuration of one transaction id.
 */
public class TransactionConfigurationInput extends BaseInput {

    /**
     * Boxed Integer with no range check, so null, zero or a negative id is stored as given.
     */
    private Integer transactionId;

    public TransactionConfigurationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer transactionId) {
        super(componentTag, extendedProperties);
        this.transactionId = transactionId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    @Override
    public String toString() {
        return "TransactionConfigurationInput{" +
                "transactionId=" + transactionId +
                '}';
    }
}
