/*
 * Asks for a scheduled order to be cancelled by its id, sent under ScheduledId, along with the
 * extended properties passed up to RequestObject.
 */
package com.obledor.android.core.model.network.request.scheduled;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RequestCancelScheduledOrders extends RequestObject implements Serializable {

    private static final long serialVersionUID = -6925128452571917909L;

    /**
     * BigDecimal lets Gson write the id as a JSON number, not a quoted string, and an id of any
     * size fits without int or long overflow.
     */
    @SerializedName("ScheduledId")
    private BigDecimal scheduledId;

    /**
     * The id is stored as given; a null id is not rejected here.
     */
    public RequestCancelScheduledOrders(List<ExtendedPropertie> extendedProperties, BigDecimal scheduledId) {
        super(extendedProperties);
        this.scheduledId = scheduledId;
    }

    public BigDecimal getScheduledId() {
        return scheduledId;
    }

    public void setScheduledId(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }

    /**
     * Shows only the scheduled id, not the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestCancelScheduledOrders{" +
                "scheduledId=" + scheduledId +
                '}';
    }
}
