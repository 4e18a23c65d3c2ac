/*
 * Maps an exchange-rate quote reply. Result holds a Success flag, a Message and one Item. Item
 * holds the source and destination currencies, base and calculated rates, the amount and
 * calculated amount, a rate date, a PaymentType object and further fields. Every value arrives
 * through Gson from the Result key. The constructor sets only the inherited envelope, and the
 * setters store values without checks or recalculation.
 */
package com.obledor.com.bt.network.objects.responses.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class GetExchangeRateResponse extends ResponseObject {


    @SerializedName("Result")
    @Expose
    private Result result;

    public GetExchangeRateResponse(ErrorObj errorObj, List<ApiMessages> messagesList, MetaInfoObj metaInfo, String status, String errorMessage, ProgressObj progressObj, Boolean cancelApiCall, String message) {
        super(errorObj, messagesList, metaInfo, status, errorMessage, progressObj, cancelApiCall, message);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("Message")
        @Expose
        private String message;

        /**
         * A single Item rather than a list. A missing Item key leaves it null, and this class does
         * not tie that to the Success flag.
         */
        @SerializedName("Item")
        @Expose
        private Item item;

        public boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public Item getItem() {
            return item;
        }

        @SerializedName("Success")
        @Expose
        private boolean success;
    }


    /**
     * Item keeps the service's figures as given. CalculatedRate and CalculatedAmount are read, not
     * computed from BaseRate and Amount, so changing the amount through setAmount does not update
     * calculatedAmount. All BigDecimal fields stay null when their keys are absent.
     */
    public static class Item {
        @SerializedName("SourceCurrency")
        @Expose
        private String sourceCurrency;

        public String getSourceCurrency() {
            return sourceCurrency;
        }

        public void setSourceCurrency(String sourceCurrency) {
            this.sourceCurrency = sourceCurrency;
        }

        public String getDestinationCurrency() {
            return destinationCurrency;
        }

        public void setDestinationCurrency(String destinationCurrency) {
            this.destinationCurrency = destinationCurrency;
        }

        public BigDecimal getBaseRate() {
            return baseRate;
        }

        public void setBaseRate(BigDecimal baseRate) {
            this.baseRate = baseRate;
        }

        public BigDecimal getCalculatedRate() {
            return calculatedRate;
        }

        public void setCalculatedRate(BigDecimal calculatedRate) {
            this.calculatedRate = calculatedRate;
        }

        public BigDecimal getCalculatedAmount() {
            return calculatedAmount;
        }

        public void setCalculatedAmount(BigDecimal calculatedAmount) {
            this.calculatedAmount = calculatedAmount;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getRateDate() {
            return rateDate;
        }

        public void setRateDate(String rateDate) {
            this.rateDate = rateDate;
        }

        public Integer getCrossSellCcy() {
            return crossSellCcy;
        }

        public void setCrossSellCcy(Integer crossSellCcy) {
            this.crossSellCcy = crossSellCcy;
        }

        public PaymentType getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
        }

        public BigDecimal getPibs() {
            return pibs;
        }

        public void setPibs(BigDecimal pibs) {
            this.pibs = pibs;
        }

        public String getInternalTransferPaymentType() {
            return internalTransferPaymentType;
        }

        public void setInternalTransferPaymentType(String internalTransferPaymentType) {
            this.internalTransferPaymentType = internalTransferPaymentType;
        }

        public boolean isExchangeRateChanged() {
            return isExchangeRateChanged;
        }

        public void setExchangeRateChanged(boolean exchangeRateChanged) {
            isExchangeRateChanged = exchangeRateChanged;
        }

        @SerializedName("DestinationCurrency")
        @Expose
        private String destinationCurrency;
        @SerializedName("BaseRate")
        @Expose
        private BigDecimal baseRate;
        @SerializedName("CalculatedRate")
        @Expose
        private BigDecimal calculatedRate;
        @SerializedName("CalculatedAmount")
        @Expose
        private BigDecimal calculatedAmount;
        @SerializedName("Amount")
        @Expose
        private BigDecimal amount;
        /**
         * RateDate is kept as raw text; no date format is parsed or checked here.
         */
        @SerializedName("RateDate")
        @Expose
        private String rateDate;
        /**
         * Integer, so a missing CrossSellCcy gives null rather than 0, and unboxing it without a
         * check throws a NullPointerException.
         */
        @SerializedName("CrossSellCcy")
        @Expose
        private Integer crossSellCcy;
        /**
         * PaymentType is a nested JSON object with an mID key, not a plain value. When the key is
         * absent, getPaymentType returns null, so reading getmID needs a null check first.
         */
        @SerializedName("PaymentType")
        @Expose
        private PaymentType paymentType;


        @SerializedName("Pibs")
        @Expose
        private BigDecimal pibs;
        /**
         * A separate string field, not derived from PaymentType; the two are not checked against
         * each other.
         */
        @SerializedName("InternalTransferPaymentType")
        @Expose
        private String internalTransferPaymentType;
        /**
         * Primitive boolean, so a missing key reads as false, the same as the rate being reported
         * unchanged.
         */
        @SerializedName("IsExchangeRateChanged")
        @Expose
        private boolean isExchangeRateChanged;
    }

    /**
     * Wraps one int read from the mID key, and a missing key leaves it 0. Besides the getter and
     * setter, the field itself has package access.
     */
    public static class PaymentType {

        @SerializedName("mID")
        @Expose
        int mID;

        public int getmID() {
            return mID;
        }

        public void setmID(int mID) {
            this.mID = mID;
        }
    }
}
