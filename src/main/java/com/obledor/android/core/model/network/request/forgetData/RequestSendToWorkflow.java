/*
 * Carries a free-text Reason and a CustomerId, both strings, beside the inherited
 * ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.forgetData;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestSendToWorkflow extends RequestObject implements Serializable {

    private static final long serialVersionUID = 6527273585270766850L;

    /**
     * Sent as given. An empty reason and a null one are not told apart here, though Gson's default
     * settings leave a null field out of the JSON while an empty string is written as "".
     */
    @SerializedName("Reason")
    private String reason;

    @SerializedName("CustomerId")
    private String customerId;

    /**
     * The reason comes before the customer id, and both are String, so the argument order must be
     * kept by hand.
     */
    public RequestSendToWorkflow(List<ExtendedPropertie> extendedProperties, String reason, String customerId) {
        super(extendedProperties);
        this.reason = reason;
        this.customerId = customerId;
    }

    public String getReason() {
        return reason;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        return "RequestSendToWorkflow{" +
                "reason='" + reason + '\'' +
                ", customerId='" + customerId + '\'' +
                '}';
    }
}
