/*
 * Asks for the limits of one card, identified by a card number and a plastic number, both written
 * by Gson under their SerializedName keys; the extended properties go to RequestObject, and
 * Serializable lets the object also be passed on as a Java object.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardLimitsRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;

    @Expose
    @SerializedName("PlasticNumber")
    private String plasticNumber;

    /**
     * Both identifiers are Strings placed side by side, so swapping them compiles but fills the
     * wrong field.
     */
    public CardLimitsRequest(List<ExtendedPropertie> extendedProperties, String cardNumber, String plasticNumber) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.plasticNumber = plasticNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPlasticNumber() {
        return plasticNumber;
    }

    public void setPlasticNumber(String plasticNumber) {
        this.plasticNumber = plasticNumber;
    }
}
