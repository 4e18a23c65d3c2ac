/*
 * Asks for the list of destination countries available for one currency.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WesternUnionCountriesRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("Currency")
    private String currency;

    /**
     * The currency is stored as given, and no extended properties are set.
     */
    public WesternUnionCountriesRequest(String currency) {
        this.currency = currency;
    }
}
