/*
 * Asks for the payment entities of one payment type. That single integer is sent as PaymentType,
 * alongside extended properties given to RequestObject.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestPaymentEntities extends RequestObject implements Serializable {

    private static final long serialVersionUID = 5875169482870159348L;

    /**
     * The value is boxed, so it may be null. This class does not check which numbers are valid.
     */
    @SerializedName("PaymentType")
    private Integer paymentType;

    public RequestPaymentEntities(List<ExtendedPropertie> extendedProperties, Integer paymentType) {
        super(extendedProperties);
        this.paymentType = paymentType;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        // For example, paymentType 3 gives RequestPaymentEntities{paymentType=3}.
        return "RequestPaymentEntities{" +
                "paymentType=" + paymentType +
                '}';
    }
}
