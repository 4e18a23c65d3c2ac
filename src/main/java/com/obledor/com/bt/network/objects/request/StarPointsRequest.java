/*
 * Carries the data for moving star points from one card to another, which Gson writes as JSON
 * under the keys given in the @SerializedName annotations. All four values are set in the
 * constructor. Outside code can change the two card numbers through public setters. The points and
 * customer ID setters are private, so outside code can only read those two values.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class StarPointsRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("SourceCardNumber")
    private String sourceCardNumber;

    @Expose
    @SerializedName("TargetCardNumber")
    private String targetCardNumber;

    @Expose
    @SerializedName("StarPoints")
    private BigDecimal starPoints;

    @Expose
    @SerializedName("CustomerID")
    private String customerId;

    public StarPointsRequest(List<ExtendedPropertie> extendedProperties, String sourceCardNumber,
                             String targetCardNumber, BigDecimal starPoints, String customerID) {
        super(extendedProperties);
        this.sourceCardNumber = sourceCardNumber;
        this.targetCardNumber = targetCardNumber;
        // The points value is a BigDecimal, so a fractional amount keeps its exact decimal digits
        // in the JSON number; a null is stored as given, with no check.
        this.starPoints = starPoints;
        this.customerId = customerID;
    }

    public String getSourceCardNumber() {
        return sourceCardNumber;
    }

    public void setSourceCardNumber(String sourceCardNumber) {
        this.sourceCardNumber = sourceCardNumber;
    }

    public String getTargetCardNumber() {
        return targetCardNumber;
    }

    public void setTargetCardNumber(String targetCardNumber) {
        this.targetCardNumber = targetCardNumber;
    }

    public BigDecimal getStarPoints() {
        return starPoints;
    }

    /**
     * Private and returns this for chaining, so only code inside this class can call it; outside
     * callers fix the points through the constructor.
     */
    private StarPointsRequest setStarPoints(BigDecimal starPoints) {
        this.starPoints = starPoints;
        return this;
    }

    public String getCustomerId() {
        return customerId;
    }

    private StarPointsRequest setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }
}
