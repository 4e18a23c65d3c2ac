/*
 * Asks for the IBAN details of one country, named by the code put under "CountryCode".
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryIBANInfoRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("CountryCode")
    private String countryCode;

    /**
     * The code is stored as given, with no case or length check, and the base object gets no
     * extended properties.
     */
    public CountryIBANInfoRequest(String countryCode) {
        this.countryCode = countryCode;
    }
}
