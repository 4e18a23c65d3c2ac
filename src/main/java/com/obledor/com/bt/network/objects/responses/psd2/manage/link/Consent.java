/*
 * Holds one consent record as read from JSON: a status, created and last-update timestamps, and
 * the Originator that raised it, each mapped by its @SerializedName key. Values are kept as the
 * raw strings received, and nothing here parses or checks them. Because it implements
 * Serializable, Java serialization of a Consent also writes its Originator.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Consent implements Serializable {

    /**
     * Pinned so that the version id of the serialized form does not shift when the class is
     * recompiled or edited.
     */
    private static final long serialVersionUID = 414924556626279129L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("utcCreated")
    @Expose
    private String utcCreated;
    @SerializedName("utcLastUpdate")
    @Expose
    private String utcLastUpdate;
    @SerializedName("originator")
    @Expose
    private Originator originator;

    public Consent() {

    }

    public Consent(String status, String utcCreated, String utcLastUpdate, Originator originator) {
        this.status = status;
        this.utcCreated = utcCreated;
        this.utcLastUpdate = utcLastUpdate;
        this.originator = originator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUtcCreated() {
        return utcCreated;
    }

    public void setUtcCreated(String utcCreated) {
        this.utcCreated = utcCreated;
    }

    public String getUtcLastUpdate() {
        return utcLastUpdate;
    }

    public void setUtcLastUpdate(String utcLastUpdate) {
        this.utcLastUpdate = utcLastUpdate;
    }

    public Originator getOriginator() {
        return originator;
    }

    public void setOriginator(Originator originator) {
        this.originator = originator;
    }

}
