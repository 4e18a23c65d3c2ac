/*
 * Wraps one order number, sent under OrderNumber as a JSON number. The one-argument constructor
 * passes null extended properties, so RequestObject's handling of null decides what that form
 * carries.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EMSOrderNumberRequest extends RequestObject {


    @Expose
    @SerializedName("OrderNumber")
    private long orderNumber;

    public EMSOrderNumberRequest(List<ExtendedPropertie> extendedProperties, long orderNumber) {
        super(extendedProperties);
        this.orderNumber = orderNumber;
    }

    /**
     * Convenience form for callers that have no extended properties.
     */
    public EMSOrderNumberRequest(long orderNumber) {
        this(null, orderNumber);
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }
}
