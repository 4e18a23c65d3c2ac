package com.obledor.android.core.model.input.forgetData;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Request to forget the customer's data for the given reason. Credentials, favorite, cart and
 * store-and-forward values come from BaseTransactionInput.
 */
public class SendToWorkflowInput extends BaseTransactionInput {

    private String reason;

    public SendToWorkflowInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String reason) {
        super(componentTag, extendedProperties);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "SendToWorkflowInput{" +
                "reason='" + reason + '\'' +
                '}';
    }
}
