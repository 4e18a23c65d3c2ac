/*
 * Asks for the products of one entity within a payment type, sending PaymentType and Entity. The
 * extended properties go to RequestObject.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestPaymentEntitiesProducts extends RequestObject implements Serializable {

    private static final long serialVersionUID = -6832760517196027726L;

    @SerializedName("PaymentType")
    private Integer paymentType;

    /**
     * The entity is sent as a plain string code, and null is stored without any check.
     */
    @SerializedName("Entity")
    private String entity;

    public RequestPaymentEntitiesProducts(List<ExtendedPropertie> extendedProperties, Integer paymentType, String entity) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.entity = entity;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getEntity() {
        return entity;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        // For example, paymentType 2 and entity "X" give
        // RequestPaymentEntitiesProducts{paymentType=2, entity='X'}.
        return "RequestPaymentEntitiesProducts{" +
                "paymentType=" + paymentType +
                ", entity='" + entity + '\'' +
                '}';
    }
}
