/*
 * Carries a single CustomerNumber string beside the inherited ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestWithCustomerNumber extends RequestObject implements Serializable {

    private static final long serialVersionUID = 7237914269002022814L;

    /**
     * A string rather than a number, so the value is sent exactly as given and appears quoted in
     * the JSON.
     */
    @SerializedName("CustomerNumber")
    private String customerNumber;

    /**
     * Does no validation: a null, empty or malformed number is stored and sent as it is.
     */
    public RequestWithCustomerNumber(List<ExtendedPropertie> extendedProperties, String customerNumber) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    @Override
    public String toString() {
        return "RequestWithCustomerNumber{" +
                "customerNumber='" + customerNumber + '\'' +
                '}';
    }
}
