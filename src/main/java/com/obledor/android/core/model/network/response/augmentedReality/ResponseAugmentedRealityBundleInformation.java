/*
 * Holds the bundle and trackable identifiers, each a String that Gson fills from its own JSON key.
 */
package com.obledor.android.core.model.network.response.augmentedReality;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Active bundle of the augmented reality server. That server answers with the bare object,
 * without the Status/Result envelope of the bank services.
 */
public class ResponseAugmentedRealityBundleInformation implements Serializable {

    private static final long serialVersionUID = -971851696569824834L;

    /**
     * Read from "IdBundle"; null if the key is missing.
     */
    @SerializedName("IdBundle")
    private String bundleID;

    /**
     * Read from "IdTrackable"; null if the key is absent.
     */
    @SerializedName("IdTrackable")
    private String trackableID;

    public ResponseAugmentedRealityBundleInformation(String bundleID, String trackableID) {
        this.bundleID = bundleID;
        this.trackableID = trackableID;
    }

    public String getBundleID() {
        return bundleID;
    }

    public String getTrackableID() {
        return trackableID;
    }

    public void setBundleID(String bundleID) {
        this.bundleID = bundleID;
    }

    public void setTrackableID(String trackableID) {
        this.trackableID = trackableID;
    }

    @Override
    public String toString() {
        // Wraps each id in single quotes, for example bundleID='b1', trackableID='t9'; a null id
        // prints as 'null'.
        return "ResponseAugmentedRealityBundleInformation{" +
                "bundleID='" + bundleID + '\'' +
                ", trackableID='" + trackableID + '\'' +
                '}';
    }
}
