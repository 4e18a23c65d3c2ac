/*
 * PC fee request that adds an order number, a fiscal code, a payment reference and an urgency flag
 * to the base payment fields. The builder stores them and build() calls the protected constructor,
 * which lets the base constructor copy the shared fields before copying these. PCPaymentRequest
 * extends both the class and its builder.
 */
package com.obledor.com.bt.network.objects.request.paymentFees;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PCFeeTypeRequest extends BasePaymentFeeRequest {

    /**
     * Sent as OrderNumber but has no getter, unlike the other three fields.
     */
    @Expose
    @SerializedName("OrderNumber")
    private String orderNumber;
    @Expose
    @SerializedName("FiscalCode")
    private String fiscalCode;
    @Expose
    @SerializedName("PaymentReference")
    private String paymentReference;
    /**
     * Primitive, so it is sent as false unless setUrgent(true) was called.
     */
    @Expose
    @SerializedName("IsUrgent")
    private boolean isUrgent;

    protected PCFeeTypeRequest(PCFeeTypeRequest.Builder builder) {
        super(builder);
        orderNumber = builder.orderNumber;
        fiscalCode = builder.fiscalCode;
        paymentReference = builder.paymentReference;
        isUrgent = builder.isUrgent;
    }

    public String getFiscalCode() {
        return fiscalCode;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public boolean isUrgent() {
        return isUrgent;
    }

    /**
     * Its setters return this Builder, so call them before base setters in a chain.
     */
    public static class Builder extends BasePaymentFeeRequest.Builder {

        private String orderNumber;
        private String fiscalCode;
        private String paymentReference;
        private boolean isUrgent;

        /**
         * PCPaymentRequest.Builder overrides this to build its own type.
         */
        @Override
        public BasePaymentFeeRequest build() {
            return new PCFeeTypeRequest(this);
        }

        public Builder setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder setFiscalCode(String fiscalCode) {
            this.fiscalCode = fiscalCode;
            return this;
        }

        public Builder setPaymentReference(String paymentReference) {
            this.paymentReference = paymentReference;
            return this;
        }

        public Builder setUrgent(boolean urgent) {
            isUrgent = urgent;
            return this;
        }
    }
}
