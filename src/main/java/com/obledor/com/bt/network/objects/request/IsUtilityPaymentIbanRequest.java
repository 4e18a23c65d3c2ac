/*
 * Wraps one IBAN string under the "Iban" key of a request body; only the constructors set it,
 * because there is no setter.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IsUtilityPaymentIbanRequest extends RequestObject {

    @SerializedName("Iban")
    @Expose
    private String iban;

    /**
     * Shortcut that passes a null extended-properties list to the two-argument constructor.
     */
    public IsUtilityPaymentIbanRequest(String iban) {
        this(null,iban);
    }

    public IsUtilityPaymentIbanRequest(List<ExtendedPropertie> extendedProperties, String iban) {
        super(extendedProperties);
        this.iban = iban;
    }

    public String getIban() {
        return iban;
    }
}
