/*
 * Sends one currency code, with the extended properties passed to RequestObject, under the
 * Currency key; the value is stored as given and may be null.
 */
package com.obledor.android.core.model.network.request.currencies;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCurrencies extends RequestObject implements Serializable {

    /**
     * Keep unchanged so that previously serialized instances stay readable.
     */
    private static final long serialVersionUID = -6730206748197165685L;

    @SerializedName("Currency")
    private String currency;

    public RequestCurrencies(List<ExtendedPropertie> extendedProperties, String currency) {
        super(extendedProperties);
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Prints only the currency; the superclass's extended properties are omitted.
     */
    @Override
    public String toString() {
        return "RequestCurrencies{" +
                "currency='" + currency + '\'' +
                '}';
    }
}
