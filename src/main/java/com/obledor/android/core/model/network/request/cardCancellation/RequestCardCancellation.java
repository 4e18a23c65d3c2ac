/*
 * Asks for a card to be cancelled, giving its number and an integer reason, sent under the keys
 * CardNumber and Reason. The constructor takes the extended properties last, unlike the other
 * requests here, and forwards them to RequestObject.
 */
package com.obledor.android.core.model.network.request.cardCancellation;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCardCancellation extends RequestObject implements Serializable {
    private static final long serialVersionUID = -5379243070873003007L;

    @SerializedName("CardNumber")
    private String cardNumber;
    /**
     * Integer so the reason can be null; this class attaches no meaning to the number and accepts
     * any value.
     */
    @SerializedName("Reason")
    private Integer reason;


    public RequestCardCancellation(String cardNumber, Integer reason, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.reason = reason;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getReason() {
        return reason;
    }


    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // The card number is printed in full in the debug string.
        return
                "RequestCardCancellation{" +
                        "cardNumber='" + cardNumber + "'" +
                        ", reason=" + reason +
                        '}';
    }

}
