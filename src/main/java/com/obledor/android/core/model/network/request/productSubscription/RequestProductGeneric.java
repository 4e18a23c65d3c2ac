/*
 * Wraps a single process id, sent by Gson under the ProcessId key, together with the extended
 * properties passed up to RequestObject.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestProductGeneric extends RequestObject implements Serializable {

    private static final long serialVersionUID = -4480522291024914751L;

    /**
     * Boxed Integer, so it can be null; nothing here requires it to be set.
     */
    @SerializedName("ProcessId")
    private Integer processId;

    public RequestProductGeneric(List<ExtendedPropertie> extendedProperties, Integer processId) {
        super(extendedProperties);
        this.processId = processId;
    }

    public Integer getProcessId() {
        return processId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    /**
     * Shows only processId, not the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestProductGeneric{" +
                "processId=" + processId +
                '}';
    }
}
