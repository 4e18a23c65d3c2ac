/*
 * Holds the address and customer details for an account-opening step as a request body, each field
 * sent under the lower-case JSON key its Gson annotation names. The constructor passes the
 * extended properties up to RequestObject and stores the other eight values as given. The setters
 * can replace any of them before the object is serialized.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RequestAddress extends RequestObject implements Serializable {
    /**
     * Fixes the Java serialization version so a stored instance still reads back after compatible
     * changes to the class; RequestResumeDetails uses the same number without conflict because the
     * value is checked per class.
     */
    private static final long serialVersionUID = -6711278771967755713L;

    @SerializedName("postcode")
    private String postcode;
    @SerializedName("streetAddress")
    private String streetAddress;
    @SerializedName("city")
    private String city;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("customerName")
    private String customerName;
    @SerializedName("customerIdNumber")
    private String customerIdNumber;
    @SerializedName("processId")
    private BigDecimal processId;
    @SerializedName("type")
    private String type;

    /**
     * Every argument is stored unchanged, so a null stays null; with Gson's default settings that
     * key is then left out of the JSON.
     */
    public RequestAddress(List<ExtendedPropertie> extendedProperties,
                          String postcode,
                          String streetAddress,
                          String city,
                          String customerId,
                          String customerName,
                          String customerIdNumber,
                          BigDecimal processId,
                          String type) {
        super(extendedProperties);
        this.postcode = postcode;
        this.streetAddress = streetAddress;
        this.city = city;
        this.customerId = customerId;
        this.customerName = customerName;
        this.customerIdNumber = customerIdNumber;
        this.processId = processId;
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdNumber() {
        return customerIdNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPostcode() {
        return postcode;
    }

    public BigDecimal getProcessId() {
        return processId;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getType() {
        return type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerIdNumber(String customerIdNumber) {
        this.customerIdNumber = customerIdNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProcessId(BigDecimal processId) {
        this.processId = processId;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds a debug string of all eight fields; the text fields are wrapped in single quotes,
        // processId is printed bare, and a null field prints as null.
        return "{" +
                "postcode='" + postcode + "'" +
                "streetAddress='" + streetAddress + "'" +
                "city='" + city + "'" +
                "customerId='" + customerId + "'" +
                "customerName='" + customerName + "'" +
                "customerIdNumber='" + customerIdNumber + "'" +
                "processId=" + processId +
                "type='" + type + "'" +
                '}';
    }


}
