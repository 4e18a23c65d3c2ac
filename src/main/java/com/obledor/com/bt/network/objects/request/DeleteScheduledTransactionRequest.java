/*
 * Names one scheduled transaction by its integer ID under the ScheduledID key. No extended
 * properties are passed, so the no-argument RequestObject constructor runs.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteScheduledTransactionRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("ScheduledID")
    private int ScheduledID;

    public DeleteScheduledTransactionRequest(int scheduledID) {
        ScheduledID = scheduledID;
    }

    public int getScheduledID() {
        return ScheduledID;
    }

    public void setScheduledID(int scheduledID) {
        ScheduledID = scheduledID;
    }
}
