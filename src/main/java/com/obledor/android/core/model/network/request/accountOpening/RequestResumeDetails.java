/*
 * Carries one process id, an exact BigDecimal sent under the JSON key processId, as a request body
 * whose extended properties go to RequestObject. A setter lets the id be changed before
 * serialization.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RequestResumeDetails extends RequestObject implements Serializable {
    /**
     * Same number as in RequestAddress; Java checks it per class, so the two do not conflict.
     */
    private static final long serialVersionUID = -6711278771967755713L;

    @SerializedName("processId")
    private BigDecimal processId;


    public RequestResumeDetails(List<ExtendedPropertie> extendedProperties,
                                BigDecimal processId) {
        super(extendedProperties);
        this.processId = processId;
    }


    public BigDecimal getProcessId() {
        return processId;
    }


    public void setProcessId(BigDecimal processId) {
        this.processId = processId;
    }

    @Override
    public String toString() {
        // Prints for example {processId=7}, or {processId=null} when unset.
        return "{" +
                "processId=" + processId +
                '}';
    }
}
