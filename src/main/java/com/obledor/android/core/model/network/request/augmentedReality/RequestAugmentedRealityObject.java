/*
 * Holds the bundle and trackable identifiers for an augmented-reality request, sent under the keys
 * IdBundle and IdTrackable. One constructor takes extended properties and passes them to
 * RequestObject. The other leaves them to RequestObject's no-argument constructor.
 */
package com.obledor.android.core.model.network.request.augmentedReality;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestAugmentedRealityObject extends RequestObject {
    @SerializedName("IdBundle")
    private String bundleID;

    @SerializedName("IdTrackable")
    private String trackableID;

    /**
     * Calls RequestObject's no-argument constructor implicitly, so no extended properties are
     * supplied here.
     */
    public RequestAugmentedRealityObject(String bundleID, String trackableID) {
        this.bundleID = bundleID;
        this.trackableID = trackableID;
    }

    public RequestAugmentedRealityObject(List<ExtendedPropertie> extendedProperties, String bundleID, String trackableID) {
        super(extendedProperties);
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
        // Both ids are wrapped in single quotes; a null id prints as 'null'.
        return "RequestAugmentedRealityObject{" +
                "bundleID='" + bundleID + '\'' +
                ", trackableID='" + trackableID + '\'' +
                '}';
    }


}
