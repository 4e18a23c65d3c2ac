/*
 * Response model for the status of add-money payments. Gson maps "Result" to a wrapper that holds
 * a "PaymentList" of Payment entries and a message, on top of the ResponseObject envelope. Each
 * Payment gives the completion and success flags, the textual status, the ids, the amount and
 * currency, and the debit and credit IBANs and currencies. The result is filled only by
 * deserialization, since neither the constructor nor any setter sets it.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AddMoneyGetPaymentStatusResponse extends ResponseObject {

    private static final long serialVersionUID = 596252999340343501L;

    /**
     * Typed as the nested OtherBankGetPaymentStatusResult. It stays null when "Result" is absent.
     */
    @SerializedName("Result")
    @Expose
    private OtherBankGetPaymentStatusResult paymentStatusResult;


    /**
     * Takes only the envelope values. The status result is left null when the response is built
     * here rather than by Gson.
     */
    public AddMoneyGetPaymentStatusResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String code, String description, ProgressObj progress, Boolean success, String id) {
        super(error, messages, metaInfo, code, description, progress, success, id);
    }

    public OtherBankGetPaymentStatusResult getPaymentStatusResult() {
        return paymentStatusResult;
    }

    /**
     * One payment entry. It implements Serializable with a fixed version id, so it can be passed
     * through Java serialization independently of the enclosing response.
     */
    public static class Payment implements Serializable {

        private static final long serialVersionUID = -6815443480613941492L;

        @SerializedName("Status")
        @Expose
        private String status;

        /**
         * The two flags are primitive booleans, so a missing key reads as false. A response
         * without "PaymentCompleted" therefore looks like a payment that is not completed, not
         * like unknown.
         */
        @SerializedName("PaymentCompleted")
        @Expose
        private boolean paymentCompleted;

        @SerializedName("PaymentSuccess")
        @Expose
        private boolean paymentSuccess;

        /**
         * An Integer, unlike the text ids below, so Gson requires a JSON number or null here. A
         * missing key gives null, and unboxing that into an int would throw.
         */
        @SerializedName("PaymentId")
        @Expose
        private Integer paymentId;

        @SerializedName("InstructionId")
        @Expose
        private String instructionId;

        @SerializedName("EndtoEndId")
        @Expose
        private String endtoEndId;

        @SerializedName("Description")
        @Expose
        private String description;

        @SerializedName("PayerName")
        @Expose
        private String payerName;

        @SerializedName("Currency")
        @Expose
        private String currency;

        /**
         * A BigDecimal keeps the exact decimal amount. The separate debit and credit currency
         * fields allow for a payment whose two sides are in different currencies from the
         * top-level currency.
         */
        @SerializedName("Amount")
        @Expose
        private BigDecimal amount;

        @SerializedName("CreditCurrency")
        @Expose
        private String creditCurrency;

        @SerializedName("CreditIBAN")
        @Expose
        private String creditIBAN;

        @SerializedName("DebitCurrency")
        @Expose
        private String debitCurrency;

        @SerializedName("DebitIBAN")
        @Expose
        private String debitIBAN;

        public Integer getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(Integer paymentId) {
            this.paymentId = paymentId;
        }

        public boolean getPaymentCompleted() {
            return paymentCompleted;
        }

        public void setPaymentCompleted(boolean paymentCompleted) {
            this.paymentCompleted = paymentCompleted;
        }

        public boolean getPaymentSuccess() {
            return paymentSuccess;
        }

        public void setPaymentSuccess(boolean paymentSuccess) {
            this.paymentSuccess = paymentSuccess;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDebitIBAN() {
            return debitIBAN;
        }

        public void setDebitIBAN(String debitIBAN) {
            this.debitIBAN = debitIBAN;
        }

        public String getDebitCurrency() {
            return debitCurrency;
        }

        public void setDebitCurrency(String debitCurrency) {
            this.debitCurrency = debitCurrency;
        }

        public String getCreditIBAN() {
            return creditIBAN;
        }

        public void setCreditIBAN(String creditIBAN) {
            this.creditIBAN = creditIBAN;
        }

        public String getCreditCurrency() {
            return creditCurrency;
        }

        public void setCreditCurrency(String creditCurrency) {
            this.creditCurrency = creditCurrency;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getPayerName() {
            return payerName;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndtoEndId() {
            return endtoEndId;
        }

        public void setEndtoEndId(String endtoEndId) {
            this.endtoEndId = endtoEndId;
        }

        public String getInstructionId() {
            return instructionId;
        }

        public void setInstructionId(String instructionId) {
            this.instructionId = instructionId;
        }
    }

    /**
     * The payload under "Result". It extends ResponseResultObject, which receives the extended
     * properties through the constructor.
     */
    public static class OtherBankGetPaymentStatusResult extends ResponseResultObject {

        private static final long serialVersionUID = -7082860415253886329L;

        /**
         * Null when "PaymentList" is absent. An empty JSON array gives an empty list, so callers
         * must handle both cases.
         */
        @SerializedName("PaymentList")
        @Expose
        private List<Payment> paymentList = null;

        @SerializedName("Message")
        @Expose
        private String message;

        public OtherBankGetPaymentStatusResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public List<Payment> getPaymentList() {
            return paymentList;
        }

        public void setPaymentList(List<Payment> paymentList) {
            this.paymentList = paymentList;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
