/*
 * Asks what commission a PIN request costs for one card, naming the card by its number and passing
 * the extended properties.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPinCommissionRequest extends RequestObject implements Serializable {
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;

    /**
     * The card number is stored as given, with no format or length check.
     */
    public GetPinCommissionRequest(List<ExtendedPropertie> extendedPropertyList, String cardNumber) {
        super(extendedPropertyList);
        this.cardNumber = cardNumber;
    }

}
