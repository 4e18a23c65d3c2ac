/*
 * Carries one destination country code to the server as a Gson-serialized request body under the
 * key "DestinationCountryCode"; the constructor sets it and the accessors read or replace it
 * before sending.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WesternUnionStatesRequest extends RequestObject {

    @Expose
    @SerializedName("DestinationCountryCode")
    private String destinationCountryCode;


    /**
     * No extended-property list is passed here, so the implicit call to RequestObject's
     * no-argument constructor runs first.
     */
    public WesternUnionStatesRequest(String destinationCountryCode) {
        this.destinationCountryCode = destinationCountryCode;
    }

    public String getDestinationCountryCode() {
        return destinationCountryCode;
    }

    public void setDestinationCountryCode(String destinationCountryCode) {
        this.destinationCountryCode = destinationCountryCode;
    }
}
