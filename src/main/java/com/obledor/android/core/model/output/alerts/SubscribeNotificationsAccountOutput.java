/*
 * Turns a ResponseSubscribeNotification into presenter output. BaseOutput copies the error, status
 * and headers, and this class takes the result's extended properties and its operation-result
 * flag.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Whether the subscription change went through.
 */
public class SubscribeNotificationsAccountOutput extends BaseOutput {

    /**
     * A boxed Boolean that is null when the response or its result was null, so unboxing it
     * without a check throws NullPointerException.
     */
    private Boolean operationResult;

    public SubscribeNotificationsAccountOutput(ResponseSubscribeNotification response) {
        super(response);
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            this.operationResult = response.getResult().getOperationResult();
        }
    }

    public Boolean getOperationResult() {
        return operationResult;
    }

    @Override
    public String toString() {
        return "SubscribeNotificationsAccountOutput{" +
                "operationResult=" + operationResult +
                '}';
    }
}
