/*
 * Models the answer that holds an account's alert subscriptions. Unlike the other alert responses
 * it has no nested result class: the "Result" object is read straight into an
 * AlertAccountSubscription, and the envelope fields are passed to the superclass.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The alert subscriptions of one account or contract.
 */
public class ResponseAlertSubscriptions extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -6604887240829964244L;

    /**
     * Holds the whole "Result" object; it is null when the key is missing or set to null.
     */
    @SerializedName("Result")
    private AlertAccountSubscription result;

    public ResponseAlertSubscriptions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, AlertAccountSubscription result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    /**
     * Returns the stored object itself, not a copy.
     */
    public AlertAccountSubscription getResult() {
        return result;
    }

    public void setResult(AlertAccountSubscription result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the subscription, not the inherited envelope.
        return "ResponseAlertSubscriptions{" +
                "result=" + result +
                '}';
    }
}
