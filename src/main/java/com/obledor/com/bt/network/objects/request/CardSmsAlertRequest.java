/*
 * Carries the data for a card SMS alert request: card number, phone number, a numeric status, and
 * optionally a plastic number and expiry date, each written under the JSON key given by
 * @SerializedName. Three constructors cover the cases with and without the optional fields. Each
 * passes the extended property list up to RequestObject, and fields a constructor skips keep their
 * Java defaults.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardSmsAlertRequest extends RequestObject implements Serializable {


    /**
     * An int, so when a constructor skips it the value sent is 0 rather than an absent key.
     */
    @SerializedName("PlasticNumber")
    @Expose
    private int plasticNumber;
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Status")
    @Expose
    private int status;
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;


    public CardSmsAlertRequest(List<ExtendedPropertie> extendedPropertyList, int status, String phoneNumber, String expiryDate, int plasticNumber, String cardNumber) {
        super(extendedPropertyList);
        this.status = status;
        this.phoneNumber = phoneNumber;
        this.expiryDate = expiryDate;
        this.plasticNumber = plasticNumber;
        this.cardNumber = cardNumber;
    }

    /**
     * Leaves expiryDate null; unless the Gson instance is set to serialize nulls, the ExpiryDate
     * key is then left out of the JSON.
     */
    public CardSmsAlertRequest(List<ExtendedPropertie> extendedPropertyList, int status, String phoneNumber, int plasticNumber, String cardNumber) {
        super(extendedPropertyList);
        this.status = status;
        this.phoneNumber = phoneNumber;
        this.plasticNumber = plasticNumber;
        this.cardNumber = cardNumber;
    }

    /**
     * Leaves plasticNumber at 0 and expiryDate at null, so a request built here still sends
     * PlasticNumber with the value 0 but normally omits ExpiryDate.
     */
    public CardSmsAlertRequest(List<ExtendedPropertie> extendedPropertyList, int status, String phoneNumber, String cardNumber) {
        super(extendedPropertyList);
        this.status = status;
        this.phoneNumber = phoneNumber;
        this.cardNumber = cardNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getPlasticNumber() {
        return plasticNumber;
    }

    public void setPlasticNumber(int plasticNumber) {
        this.plasticNumber = plasticNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

}
