/*
 * Narrows an options lookup by payment type, entity code and product code, each written under its
 * own JSON key. It has the same fields as RequestPaymentEntitiesProducts plus ProductCode.
 */
package com.obledor.android.core.model.network.request.payments;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestPaymentEntitiesOptions extends RequestObject implements Serializable {

    private static final long serialVersionUID = 1637481449479923798L;

    @SerializedName("PaymentType")
    private Integer paymentType;

    /**
     * Entity here is a plain string code, unlike the Entity object sent by
     * RequestConfigurablePayments and the top-up requests.
     */
    @SerializedName("Entity")
    private String entity;

    @SerializedName("ProductCode")
    private String productCode;

    /**
     * Entity and productCode are both strings, so callers must keep their order.
     */
    public RequestPaymentEntitiesOptions(List<ExtendedPropertie> extendedProperties, Integer paymentType, String entity, String productCode) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.entity = entity;
        this.productCode = productCode;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getEntity() {
        return entity;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String toString() {
        // For example, paymentType 1, entity "A" and productCode "B" give
        // RequestPaymentEntitiesOptions{paymentType=1, entity='A', productCode='B'}.
        return "RequestPaymentEntitiesOptions{" +
                "paymentType=" + paymentType +
                ", entity='" + entity + '\'' +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}
