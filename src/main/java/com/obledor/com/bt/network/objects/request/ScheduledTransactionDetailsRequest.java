/*
 * Carries one scheduled transaction id, which Gson reads from the field by reflection. The
 * constructor implicitly runs RequestObject's no-arg constructor.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduledTransactionDetailsRequest extends RequestObject {

    @Expose
    @SerializedName("ScheduledID")
    private Long scheduledID;

    public ScheduledTransactionDetailsRequest(Long scheduledID) {
        this.scheduledID = scheduledID;
    }

    public void setScheduledID(Long scheduledID) {
        this.scheduledID = scheduledID;
    }
}
