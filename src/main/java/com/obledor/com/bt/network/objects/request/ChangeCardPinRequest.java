/*
 * Bundles the card number, phone number, two card type codes and a commission value for a card PIN
 * change request, each sent under its @SerializedName key. The single constructor passes the
 * extended property list to RequestObject and sets every field, so a field holds null only if the
 * caller passes null.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChangeCardPinRequest extends RequestObject implements Serializable{
    @SerializedName("CardNumber")
    @Expose
	private String cardNumber;
    @SerializedName("PhoneNumber")
    @Expose
	private String phoneNumber;
    @SerializedName("ShortCardType")
    @Expose
	private String shortCardType;
    @SerializedName("VistaCardType")
    @Expose
	private String vistaCardType;
    /**
     * The JSON key is spelled Comission; the server receives that spelling whatever the field is
     * called.
     */
    @SerializedName("Comission")
    @Expose
	private String commission;

    /**
     * Arguments run in reverse of the field order, commission first and cardNumber last, and all
     * are Strings, so a swapped pair compiles without error.
     */
    public ChangeCardPinRequest(List<ExtendedPropertie> extendedPropertyList, String commission, String vistaCardType, String shortCardType, String phoneNumber, String cardNumber) {
		super(extendedPropertyList);
		this.commission = commission;
        this.vistaCardType = vistaCardType;
        this.shortCardType = shortCardType;
		this.phoneNumber = phoneNumber;
		this.cardNumber = cardNumber;
	}

	public String getCommission() {
		return commission;
	}

	/**
	 * Spelled setComission while the getter is getCommission; both read and write the same field.
	 */
	public void setComission(String commission) {
		this.commission = commission;
	}

    public String getVistaCardType() {
        return vistaCardType;
    }

    public void setVistaCardType(String vistaCardType) {
        this.vistaCardType = vistaCardType;
    }

    public String getShortCardType() {
        return shortCardType;
    }

    public void setShortCardType(String shortCardType) {
        this.shortCardType = shortCardType;
    }

    public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

}
