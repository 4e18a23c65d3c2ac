/*
 * Describes a money transfer whose fee is being requested: the principal, an added message, a
 * promotion code, the origin country and currency, and the destination city, state, country and
 * currency. The single constructor sets every field. Each getter and setter then returns or
 * assigns its field directly. Gson writes each field under its annotated key.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class WesternUnionFeeInquiryRequest extends RequestObject {


    @Expose
    @SerializedName("AddMessage")
    private String addmessage;

    public String getAddmessage() {
        return addmessage;
    }

    public void setAddmessage(String addmessage) {
        this.addmessage = addmessage;
    }

    /**
     * The principal as an exact decimal, kept as passed with no scaling or rounding.
     */
    @Expose
    @SerializedName("Principal")
    private BigDecimal principal;

    public BigDecimal getPrincipal() {
        return principal;
    }

    public void setPrincipal(BigDecimal _principal) {
        this.principal = _principal;
    }

    @Expose
    @SerializedName("DestinationCity")
    private String destinationcity;

    public String getDestinationcity() {
        return destinationcity;
    }

    public void setDestinationcity(String _destinationcity) {
        this.destinationcity = _destinationcity;
    }

    @Expose
    @SerializedName("DestinationStateCode")
    private String destinationstatecode;

    public String getDestinationstatecode() {
        return destinationstatecode;
    }

    public void setDestinationstatecode(String _destinationstatecode) {
        this.destinationstatecode = _destinationstatecode;
    }
    @Expose
    @SerializedName("DestinationStateName")
    private String destinationstatename;

    public String getDestinationstatename() {
        return destinationstatename;
    }

    public void setDestinationstatename(String _destinationstatename) {
        this.destinationstatename = _destinationstatename;
    }


    @Expose
    @SerializedName("OriginatingCountryCode")
    private String originatingcountrycode;

    public String getOriginatingcountrycode() {
        return originatingcountrycode;
    }

    public void setOriginatingcountrycode(String _originatingcountrycode) {
        this.originatingcountrycode = _originatingcountrycode;
    }

    @Expose
    @SerializedName("DestinationCountryCode")
    private String destinationcountrycode;

    public String getDestinationcountrycode() {
        return destinationcountrycode;
    }

    public void setDestinationcountrycode(String _destinationcountrycode) {
        this.destinationcountrycode = _destinationcountrycode;
    }


    /**
     * Currencies and country codes are free-form strings; nothing here checks their format or that
     * origin and destination differ.
     */
    @Expose
    @SerializedName("OriginatingCurrency")
    private String originatingcurrency;

    public String getOriginatingcurrency() {
        return originatingcurrency;
    }

    public void setOriginatingcurrency(String _originatingcurrency) {
        this.originatingcurrency = _originatingcurrency;
    }

    @Expose
    @SerializedName("DestinationCurrency")
    private String destinationcurrency;

    public String getDestinationcurrency() {
        return destinationcurrency;
    }

    public void setDestinationcurrency(String _destinationcurrency) {
        this.destinationcurrency = _destinationcurrency;
    }


    @Expose
    @SerializedName("PromoCode")
    private String promocode;

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String _promocode) {
        this.promocode = _promocode;
    }



    /**
     * Parameter order differs from field order: destinationstatename comes before
     * destinationstatecode. Both are Strings, so a caller that swaps them still compiles and sends
     * the name and the code under each other's keys.
     */
    public WesternUnionFeeInquiryRequest(String promocode, String addmessage, BigDecimal principal,
                                         String destinationcity, String destinationstatename, String destinationstatecode,
                                         String originatingcountrycode, String destinationcountrycode,
                                         String originatingcurrency, String destinationcurrency) {

        // With no explicit super call, RequestObject's no-argument constructor runs first and no
        // extended properties are supplied. The fields are then assigned by name, so their order
        // in this body does not matter.
        this.promocode = promocode;
        this.addmessage = addmessage;
        this.principal = principal;
        this.destinationcity = destinationcity;
        this.destinationstatecode = destinationstatecode;
        this.destinationstatename = destinationstatename;
        this.originatingcountrycode = originatingcountrycode;
        this.destinationcountrycode = destinationcountrycode;
        this.originatingcurrency = originatingcurrency;
        this.destinationcurrency = destinationcurrency;

    }

}
