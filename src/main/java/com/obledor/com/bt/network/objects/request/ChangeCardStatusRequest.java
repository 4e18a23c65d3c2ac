/*
 * Describes a card status change: the holder, the linked account, the card and plastic numbers,
 * the expiration date, and the current and new numeric statuses. The constructor hands the
 * extended property list to RequestObject and sets all seven fields, which Gson writes under their
 * @SerializedName keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChangeCardStatusRequest extends RequestObject implements Serializable {
    @SerializedName("HolderName")
    @Expose
    private String holderName;
    @SerializedName("AssociatedAccountNumber")
    @Expose
    private String associatedAccountNumber;
    /**
     * Sent alongside NewStatus, so the old and the requested status travel in one request; both
     * are ints and neither is range-checked here.
     */
    @SerializedName("CurrentStatus")
    @Expose
    private int currentStatus;
    @SerializedName("NewStatus")
    @Expose
    private int newStatus;
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    /**
     * A String here, unlike the int PlasticNumber in CardSmsAlertRequest, so the value goes out as
     * a JSON string.
     */
    @SerializedName("PlasticNumber")
    @Expose
    private String plasticNumber;
    @SerializedName("ExpirationDate")
    @Expose
    private String expirationDate;

    /**
     * Parameter order differs from field order: plasticNumber comes first, and the list ends with
     * the two ints as newStatus then currentStatus. Passing them as (current, new) compiles but
     * swaps the statuses; for example (..., 1, 2) sets newStatus to 1 and currentStatus to 2.
     */
    public ChangeCardStatusRequest(List<ExtendedPropertie> extendedPropertyList, String plasticNumber, String expirationDate, String associatedAccountNumber, String cardNumber, String holderName, int newStatus, int currentStatus) {
        super(extendedPropertyList);
        this.holderName = holderName;
        this.associatedAccountNumber = associatedAccountNumber;
        this.cardNumber = cardNumber;
        this.plasticNumber = plasticNumber;
        this.expirationDate = expirationDate;
        this.currentStatus = currentStatus;
        this.newStatus = newStatus;
    }

    public String getPlasticNumber() {
        return plasticNumber;
    }

    public void setPlasticNumber(String plasticNumber) {
        this.plasticNumber = plasticNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getAssociatedAccountNumber() {
        return associatedAccountNumber;
    }

    public void setAssociatedAccountNumber(String associatedAccountNumber) {
        this.associatedAccountNumber = associatedAccountNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

}
