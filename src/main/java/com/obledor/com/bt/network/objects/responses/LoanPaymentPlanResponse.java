/*
 * Models the JSON body of a loan payment-plan reply so that Gson can map it onto Java objects,
 * adding a Result to the common status fields inherited from ResponseObject. Data nests as
 * LoanPaymentPlanResponse, then Result (success flag, message, list of Items), then Items (a
 * count, a more-pages flag, a property list and a list of LoanPayments), then one LoanPayments per
 * installment with its amounts and dates. Each nested class here also implements Serializable, as
 * Java serialization requires of every object it reaches. The classes only hold data: nothing here
 * validates, sorts or computes a value.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class LoanPaymentPlanResponse extends ResponseObject implements Serializable {

    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * Passes the eight common fields to ResponseObject unchanged and stores result as given. A
     * null result is accepted and is simply returned by getResult.
     */
    public LoanPaymentPlanResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String status, String statusMessage, ProgressObj progress, Boolean completed, String transactionId, LoanPaymentPlanResponse.Result result) {
        super(error, apiMessages, metaInfoObj, status, statusMessage, progress, completed, transactionId);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * One name/value entry from an Items property list. Value and DataType are both kept as plain
     * strings, so any conversion of the value to the type named in DataType is left to the caller.
     */
    public static class ExtendedProperties implements Serializable {

        @SerializedName("Value")
        @Expose
        private String value;
        @SerializedName("DataType")
        @Expose
        private String dataType;
        @SerializedName("DefaultName")
        @Expose
        private String defaultName;
        /**
         * The field is id but the JSON key is "ID", and the accessors are spelled getID and setID;
         * mapping depends only on the annotation string.
         */
        @SerializedName("ID")
        @Expose
        private String id;


        public ExtendedProperties(String value, String dataType, String defaultName, String id) {
            this.value = value;
            this.dataType = dataType;
            this.defaultName = defaultName;
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getDefaultName() {
            return defaultName;
        }

        public void setDefaultName(String defaultName) {
            this.defaultName = defaultName;
        }

        public String getID() {
            return id;
        }

        public void setID(String ID) {
            this.id = ID;
        }

    }

    /**
     * One block of plan entries. loanPayments holds the installments, while count and hasMorePages
     * are read from JSON and not worked out from the list, so count need not equal
     * loanPayments.size().
     */
    public static class Items implements Serializable {
        /**
         * The key here is lower-camel "extendedProperties", while LoanPayments uses
         * "ExtendedProperties". Gson matches keys exactly, so changing either spelling silently
         * stops that list from being filled.
         */
        @SerializedName("extendedProperties")
        @Expose
        private List<ExtendedProperties> extendedProperties;
        @SerializedName("LoanPayments")
        @Expose
        private List<LoanPayments> loanPayments;
        /**
         * An int cannot be null, so a missing "Count" key leaves 0, and callers cannot tell an
         * absent count from a real 0.
         */
        @SerializedName("Count")
        @Expose
        private int count;
        /**
         * Likewise defaults to false when the key is absent, which reads the same as "no more
         * pages".
         */
        @SerializedName("HasMorePages")
        @Expose
        private boolean hasMorePages;

        public Items(List<ExtendedProperties> extendedProperties, List<LoanPayments> loanPayments, int count, boolean hasMorePages) {
            this.extendedProperties = extendedProperties;
            this.loanPayments = loanPayments;
            this.count = count;
            this.hasMorePages = hasMorePages;
        }

        public List<ExtendedProperties> getExtendedProperties() {
            return extendedProperties;
        }

        public void setExtendedProperties(List<ExtendedProperties> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this object.
         */
        public List<LoanPayments> getLoanPayments() {
            return loanPayments;
        }

        public void setLoanPayments(List<LoanPayments> loanPayments) {
            this.loanPayments = loanPayments;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setHasMorePages(boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }
    }

    /**
     * One installment row. Amounts are BigDecimal, so a JSON number such as 1234.56 is kept
     * exactly, without the binary rounding a double would bring. Dates stay as raw strings and are
     * not parsed here.
     */
    public static class LoanPayments implements Serializable {
        @SerializedName("ExtendedProperties")
        @Expose
        private List<ExtendedPropertie> extendedProperties;
        @SerializedName("SituationDate")
        @Expose
        private String situationDate;
        @SerializedName("SituationDescription")
        @Expose
        private String situationDescription;
        @SerializedName("SituationId")
        @Expose
        private String situationId;
        @SerializedName("CurrencyId")
        @Expose
        private String currencyId;
        @SerializedName("PaymentDate")
        @Expose
        private String paymentDate;
        /**
         * Each BigDecimal stays null when its key is missing, so arithmetic such as
         * paymentValue.add(taxValue) needs a null check first. Nothing here ties PaymentValue to
         * the sum of principal, interest and tax.
         */
        @SerializedName("DebtValue")
        @Expose
        private BigDecimal debtValue;
        @SerializedName("TaxValue")
        @Expose
        private BigDecimal taxValue;
        @SerializedName("InterestValue")
        @Expose
        private BigDecimal interestValue;
        @SerializedName("PrincipalValue")
        @Expose
        private BigDecimal principalValue;
        @SerializedName("PaymentValue")
        @Expose
        private BigDecimal paymentValue;
        /**
         * A missing number reads as 0. Rows are neither sorted nor renumbered here, so list order
         * is the order in the JSON.
         */
        @SerializedName("InstallmentNumber")
        @Expose
        private int installmentNumber;
        @SerializedName("PaymentTypeDescription")
        @Expose
        private String paymentTypeDescription;
        @SerializedName("PaymentTypeId")
        @Expose
        private String paymentTypeId;
        @SerializedName("AccountTransactionId")
        @Expose
        private String accountTransactionId;

        /**
         * Stores every argument as given, lists included, without copying or checking for null.
         */
        public LoanPayments(List<ExtendedPropertie> extendedProperties, String situationDate, String situationDescription, String situationId, String currencyId, String paymentDate, BigDecimal debtValue, BigDecimal taxValue, BigDecimal interestValue, BigDecimal principalValue, BigDecimal paymentValue, int installmentNumber, String paymentTypeDescription, String paymentTypeId, String accountTransactionId) {
            this.extendedProperties = extendedProperties;
            this.situationDate = situationDate;
            this.situationDescription = situationDescription;
            this.situationId = situationId;
            this.currencyId = currencyId;
            this.paymentDate = paymentDate;
            this.debtValue = debtValue;
            this.taxValue = taxValue;
            this.interestValue = interestValue;
            this.principalValue = principalValue;
            this.paymentValue = paymentValue;
            this.installmentNumber = installmentNumber;
            this.paymentTypeDescription = paymentTypeDescription;
            this.paymentTypeId = paymentTypeId;
            this.accountTransactionId = accountTransactionId;
        }

        public List<ExtendedPropertie> getExtendedProperties() {
            return extendedProperties;
        }

        public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        public String getSituationDate() {
            return situationDate;
        }

        public void setSituationDate(String situationDate) {
            this.situationDate = situationDate;
        }

        public String getSituationDescription() {
            return situationDescription;
        }

        public void setSituationDescription(String situationDescription) {
            this.situationDescription = situationDescription;
        }

        public String getSituationId() {
            return situationId;
        }

        public void setSituationId(String situationId) {
            this.situationId = situationId;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public BigDecimal getDebtValue() {
            return debtValue;
        }

        public void setDebtValue(BigDecimal debtValue) {
            this.debtValue = debtValue;
        }

        public BigDecimal getTaxValue() {
            return taxValue;
        }

        public void setTaxValue(BigDecimal taxValue) {
            this.taxValue = taxValue;
        }

        public BigDecimal getInterestValue() {
            return interestValue;
        }

        public void setInterestValue(BigDecimal interestValue) {
            this.interestValue = interestValue;
        }

        public BigDecimal getPrincipalValue() {
            return principalValue;
        }

        public void setPrincipalValue(BigDecimal principalValue) {
            this.principalValue = principalValue;
        }

        public BigDecimal getPaymentValue() {
            return paymentValue;
        }

        public void setPaymentValue(BigDecimal paymentValue) {
            this.paymentValue = paymentValue;
        }

        public int getInstallmentNumber() {
            return installmentNumber;
        }

        public void setInstallmentNumber(int installmentNumber) {
            this.installmentNumber = installmentNumber;
        }

        public String getPaymentTypeDescription() {
            return paymentTypeDescription;
        }

        public void setPaymentTypeDescription(String paymentTypeDescription) {
            this.paymentTypeDescription = paymentTypeDescription;
        }

        public String getPaymentTypeId() {
            return paymentTypeId;
        }

        public void setPaymentTypeId(String paymentTypeId) {
            this.paymentTypeId = paymentTypeId;
        }

        public String getAccountTransactionId() {
            return accountTransactionId;
        }

        public void setAccountTransactionId(String accountTransactionId) {
            this.accountTransactionId = accountTransactionId;
        }
    }

    /**
     * Top level of the payload: success and message report the outcome, and items holds the blocks
     * of installments. success is primitive, so a missing "Success" key reads as false.
     */
    public static class Result implements Serializable {
        @SerializedName("Success")
        @Expose
        private boolean success;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Items")
        @Expose
        private List<Items> items;

        /**
         * Keeps a reference to the caller's list, so later changes to that list show through
         * getItems.
         */
        public Result(boolean success, String message, List<Items> items) {
            this.success = success;
            this.message = message;
            this.items = items;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
    }

}
