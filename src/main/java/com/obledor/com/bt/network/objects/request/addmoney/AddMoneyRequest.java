/*
 * Collects every value of an add-money transfer for Gson serialization: source account and bank
 * details, target account details, amount with currency, payer, description, order number, fee,
 * transaction date, a Bank object, a PSU id, a target bank name and a nested Configurations object
 * with amount limits. The single constructor fills all twenty-one fields. Getters and setters
 * exist for most of them, but bank, psuId and targetBankName have no getter, and only
 * targetBankName has a setter, so bank and psuId stay as constructed. Configurations implements
 * Serializable itself and so can be serialized along with its parent.
 */
package com.obledor.com.bt.network.objects.request.addmoney;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.Bank;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class AddMoneyRequest extends RequestObject {
    /**
     * If RequestObject makes this class Serializable, this fixed id lets Java deserialization read
     * streams written before compatible field changes; altering the value makes those older
     * streams unreadable.
     */
    private static final long serialVersionUID = 5854653556688815347L;
    /**
     * Amount limits sent with the request as a nested JSON object under "Configurations".
     */
    @SerializedName("Configurations")
    @Expose
    private Configurations configurations;
    @SerializedName("SourceAccountName")
    @Expose
    private String sourceAccountName;
    @SerializedName("SourceAccountID")
    @Expose
    private String sourceAccountID;
    @SerializedName("SourceAccountIban")
    @Expose
    private String sourceAccountIban;
    @SerializedName("SourceBankName")
    @Expose
    private String sourceBankName;
    @SerializedName("SourceBankSkill")
    @Expose
    private String sourceBankSkill;
    @SerializedName("SourceImageBankSkill")
    @Expose
    private String sourceImageBankSkill;
    @SerializedName("TargetIBAN")
    @Expose
    private String targetIBAN;
    @SerializedName("TargetAccountNumber")
    @Expose
    private String targetAccountNumber;
    @SerializedName("TargetName")
    @Expose
    private String targetName;
    @SerializedName("TargetCurrency")
    @Expose
    private String targetCurrency;
    /**
     * Amount and fee are BigDecimal, so a value such as 0.10 keeps its exact decimal digits
     * instead of being rounded through double.
     */
    @SerializedName("Amount")
    @Expose
    private BigDecimal amount;
    /**
     * Kept separate from targetCurrency; nothing in this class checks that the two match or
     * converts between them.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("PayerName")
    @Expose
    private String payerName;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("OrderNumber")
    @Expose
    private String orderNumber;
    @SerializedName("Fee")
    @Expose
    private BigDecimal fee;
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    /**
     * A Bank object sent back as a nested JSON object under "Bank"; it cannot be read or replaced
     * after construction.
     */
    @SerializedName("Bank")
    @Expose
    private Bank bank;
    @SerializedName("PsuId")
    @Expose
    private String psuId;
    @Expose
    @SerializedName("TargetBankName")
    private String targetBankName;

    /**
     * The first ten parameters are all Strings, so the compiler cannot catch swapped source and
     * target values. The order also differs from field order, because configurations comes after
     * transactionDate here.
     */
    public AddMoneyRequest(String sourceAccountName, String sourceAccountID, String sourceAccountIban, String sourceBankName, String sourceBankSkill, String sourceImageBankSkill, String targetIBAN, String targetAccountNumber, String targetName, String targetCurrency, BigDecimal amount, String currency, String payerName, String description, String orderNumber, BigDecimal fee, String transactionDate, Configurations configurations, Bank bank, String psuId, String targetBankName) {
        this.sourceAccountName = sourceAccountName;
        this.sourceAccountID = sourceAccountID;
        this.sourceAccountIban = sourceAccountIban;
        this.sourceBankName = sourceBankName;
        this.sourceBankSkill = sourceBankSkill;
        this.sourceImageBankSkill = sourceImageBankSkill;
        this.targetIBAN = targetIBAN;
        this.targetAccountNumber = targetAccountNumber;
        this.targetName = targetName;
        this.targetCurrency = targetCurrency;
        this.amount = amount;
        this.currency = currency;
        this.payerName = payerName;
        this.description = description;
        this.orderNumber = orderNumber;
        this.fee = fee;
        this.transactionDate = transactionDate;
        this.configurations = configurations;
        this.bank = bank;
        this.psuId = psuId;
        this.targetBankName = targetBankName;
    }

    public String getSourceAccountName() {
        return sourceAccountName;
    }

    public void setSourceAccountName(String sourceAccountName) {
        this.sourceAccountName = sourceAccountName;
    }

    public String getSourceAccountID() {
        return this.sourceAccountID;
    }

    public void setSourceAccountID(String sourceAccountID) {
        this.sourceAccountID = sourceAccountID;
    }

    public String getSourceAccountIban() {
        return this.sourceAccountIban;
    }

    public void setSourceAccountIban(String sourceAccountIban) {
        this.sourceAccountIban = sourceAccountIban;
    }

    public String getSourceBankName() {
        return this.sourceBankName;
    }

    public void setSourceBankName(String sourceBankName) {
        this.sourceBankName = sourceBankName;
    }

    public String getSourceBankSkill() {
        return this.sourceBankSkill;
    }

    public void setSourceBankSkill(String sourceBankSkill) {
        this.sourceBankSkill = sourceBankSkill;
    }

    public String getSourceImageBankSkill() {
        return this.sourceImageBankSkill;
    }

    public void setSourceImageBankSkill(String sourceImageBankSkill) {
        this.sourceImageBankSkill = sourceImageBankSkill;
    }

    public String getTargetIBAN() {
        return this.targetIBAN;
    }

    public void setTargetIBAN(String targetIBAN) {
        this.targetIBAN = targetIBAN;
    }

    public String getTargetAccountNumber() {
        return this.targetAccountNumber;
    }

    public void setTargetAccountNumber(String targetAccountNumber) {
        this.targetAccountNumber = targetAccountNumber;
    }

    public String getTargetName() {
        return this.targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetCurrency() {
        return this.targetCurrency;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPayerName() {
        return this.payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public BigDecimal getFee() {
        return this.fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public String getTransactionDate() {
        return this.transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Configurations getConfigurations() {
        return this.configurations;
    }

    public void setConfigurations(Configurations configurations) {
        this.configurations = configurations;
    }
    /**
     * targetBankName is the only one of the last three fields that can be changed after
     * construction.
     */
    public void setTargetBankName(String targetBankName) {
        this.targetBankName = targetBankName;
    }

    /**
     * Has no constructor, so Gson or a caller fills the limits through setters or reflection, and
     * unset limits stay null. BigDecimal.equals tells 10.0 and 10.00 apart while compareTo treats
     * them as equal, which matters when these limits are compared with an amount.
     */
    public static class Configurations implements Serializable {
        /**
         * The nested class has its own id, because it is serialized as a separate class from its
         * parent.
         */
        private static final long serialVersionUID = 529691913853716757L;

        @SerializedName("MinAmount")
        @Expose
        private BigDecimal minAmount;

        @SerializedName("MaxAmount")
        @Expose
        private BigDecimal maxAmount;

        @SerializedName("InstantLimit")
        @Expose
        private BigDecimal instantLimit;

        public BigDecimal getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(BigDecimal minAmount) {
            this.minAmount = minAmount;
        }

        public BigDecimal getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(BigDecimal maxAmount) {
            this.maxAmount = maxAmount;
        }

        public BigDecimal getInstantLimit() {
            return instantLimit;
        }

        public void setInstantLimit(BigDecimal instantLimit) {
            this.instantLimit = instantLimit;
        }
    }
}
