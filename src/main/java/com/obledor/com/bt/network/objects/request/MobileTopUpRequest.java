/*
 * Carries a mobile top-up order: the phone number, the chosen offer as an int id plus a details
 * string, one amount in RON and one in EUR, and the source transactional account number. The
 * extended-properties list is given to RequestObject. The constructor sets all six fields at once,
 * and the setters allow single changes before Gson writes the body.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MobileTopUpRequest extends RequestObject implements Serializable {

    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("OfferDetails")
    @Expose
    private String offerDetails;
    /**
     * A primitive int, so an unset offer id is sent as 0 rather than omitted.
     */
    @SerializedName("OfferID")
    @Expose
    private int offerId;
    /**
     * The two amounts are stored independently. Nothing here converts one into the other or checks
     * that they match, so the caller supplies both.
     */
    @SerializedName("RonAmount")
    @Expose
    private BigDecimal ronAmount;
    @SerializedName("EurAmount")
    @Expose
    private BigDecimal eurAmount;
    @SerializedName("SourceTransactionalAccountNumber")
    @Expose
    private String sourceTransactionalAccountNumber;

    /**
     * The two BigDecimal parameters sit side by side, so ronAmount and eurAmount can be swapped
     * without a compile error.
     */
    public MobileTopUpRequest(List<ExtendedPropertie> extendedProperties, String phoneNumber, String offerDetails, int offerId, BigDecimal ronAmount, BigDecimal eurAmount, String sourceTransactionalAccountNumber) {
        super(extendedProperties);
        this.phoneNumber = phoneNumber;
        this.offerDetails = offerDetails;
        this.offerId = offerId;
        this.ronAmount = ronAmount;
        this.eurAmount = eurAmount;
        this.sourceTransactionalAccountNumber = sourceTransactionalAccountNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(String offerDetails) {
        this.offerDetails = offerDetails;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public BigDecimal getRonAmount() {
        return ronAmount;
    }

    public void setRonAmount(BigDecimal ronAmount) {
        this.ronAmount = ronAmount;
    }

    public BigDecimal getEurAmount() {
        return eurAmount;
    }

    public void setEurAmount(BigDecimal eurAmount) {
        this.eurAmount = eurAmount;
    }

    public String getSourceTransactionalAccountNumber() {
        return sourceTransactionalAccountNumber;
    }

    public void setSourceTransactionalAccountNumber(String sourceTransactionalAccountNumber) {
        this.sourceTransactionalAccountNumber = sourceTransactionalAccountNumber;
    }
}
