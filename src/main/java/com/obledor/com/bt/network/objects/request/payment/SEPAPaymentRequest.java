/*
 * SEPA payment request that adds a transaction date and a bank name to the SEPA fee fields.
 * Builder collects the values and the constructor copies them once, so later builder changes do
 * not touch a built request.
 */
package com.obledor.com.bt.network.objects.request.payment;

import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.SEPAFeeTypeRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SEPAPaymentRequest extends SEPAFeeTypeRequest {

    /**
     * These JSON names must not reappear in any superclass field, since Gson rejects a class
     * hierarchy that declares the same serialized name twice.
     */
    @Expose
    @SerializedName("TransactionDate")
    private String transactionDate;
    @Expose
    @SerializedName("BankName")
    private String bankName;

    public SEPAPaymentRequest(SEPAPaymentRequest.Builder builder) {
        super(builder);
        this.transactionDate = builder.transactionDate;
        this.bankName = builder.bankName;
    }

    public static class Builder extends SEPAFeeTypeRequest.Builder implements TransactionDateInterface {

        private String transactionDate, bankName;

        @Override
        public BasePaymentFeeRequest build() {
            return new SEPAPaymentRequest(this);
        }

        @Override
        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        /**
         * Lets callers read back the date set through TransactionDateInterface before build().
         */
        public String getTransactionDate() {
            return transactionDate;
        }

        public Builder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

    }

}
