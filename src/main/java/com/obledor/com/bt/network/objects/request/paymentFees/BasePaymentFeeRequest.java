/*
 * Holds the fields shared by the payment and fee request types built on it, and Gson serializes
 * them to JSON under the names in each @SerializedName. Callers fill a Builder with chained
 * setters, then build() passes the builder to the constructor, which copies each value once.
 * Subclasses repeat this pattern: their constructors call this one first and their builders extend
 * this Builder. Getters expose a subset of the fields for display and checks.
 */
package com.obledor.com.bt.network.objects.request.paymentFees;

import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class BasePaymentFeeRequest extends RequestObject {
    @Expose
    @SerializedName("SourceShortAccount")
    private String sourceShortAccount;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("BicCode")
    private String bicCode;
    @Expose
    @SerializedName("DestAccountIban")
    private String destAccountIban;
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Schedule")
    private Schedule schedule;
    /**
     * A boxed Boolean, so null stays distinct from false; it is also public, so code can change it
     * after build().
     */
    @Expose
    @SerializedName("NotificationScheduledActive")
    public Boolean notificationScheduledActive;
    @Expose
    @SerializedName("CreditCurrency")
    private String creditCurrency;
    @Expose
    @SerializedName("CreditAmount")
    private BigDecimal creditAmount;
    /**
     * Protected so subclasses can test it, as FTPaymentRequest.isNONSEPA does.
     */
    @Expose
    @SerializedName("PaymentType")
    protected String paymentType;
    @SerializedName("Alias")
    @Expose
    private String alias;
    /**
     * Primitive, so it is sent as false when never set.
     */
    @SerializedName("SaveBeneficiary")
    @Expose
    private boolean saveBeneficiary;
    @Expose
    @SerializedName("SelectedBeneficiaryBefore")
    private boolean selectedBeneficiaryBefore;
    @SerializedName("BeneficiaryShortName")
    @Expose
    private String beneficiaryShortName;

    protected BasePaymentFeeRequest(Builder builder) {
        // No extended properties are passed to RequestObject for any payment request.
        super(null);
        // Values are copied only here, so setter calls on the builder after build() do not change
        // this request; the Schedule object is shared by reference.
        sourceShortAccount = builder.sourceShortAccount;
        currency = builder.currency;
        amount = builder.amount;
        bicCode = builder.bicCode;
        destAccountIban = builder.destAccountIban;
        beneficiaryName = builder.beneficiaryName;
        description = builder.description;
        schedule = builder.schedule;
        notificationScheduledActive = builder.notificationScheduledActive;
        creditCurrency = builder.creditCurrency;
        creditAmount = builder.creditAmount;
        paymentType = builder.paymentType;
        alias = builder.alias;
        saveBeneficiary = builder.saveBeneficiary;
        selectedBeneficiaryBefore = builder.selectedBeneficiaryBefore;
        beneficiaryShortName = builder.beneficiaryShortName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryShortName() {
        return beneficiaryShortName;
    }

    public String getDestAccountIban() {
        return destAccountIban;
    }

    public String getSourceShortAccount() {
        return sourceShortAccount;
    }

    /**
     * String.valueOf yields the text "null" when amount is unset, and BigDecimal may render in
     * exponent form, such as 1E+3. For amount 1250.50 and currency RON, the formatter gets
     * "1250.50" and "RON", and " RON" is appended to its result.
     */
    public String getAmountFormattedWithCurrency() {
        return FormatterClass.formatAmount(String.valueOf(amount), currency) + " " + currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getBicCode() {
        return bicCode;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Subclass builders inherit these setters, whose return type is this Builder, so in a chain
     * the subclass setters must come before the base ones or the chain stops compiling.
     */
    public static class Builder {
        private String sourceShortAccount;
        private String currency;
        private BigDecimal amount;
        private String bicCode;
        private String destAccountIban;
        private String beneficiaryName;
        private String description;
        private Schedule schedule;
        /**
         * Public, like the request field it feeds.
         */
        public Boolean notificationScheduledActive;
        private String creditCurrency;
        private BigDecimal creditAmount;
        private String paymentType;
        private String alias;
        /**
         * Primitive flags default to false when never set.
         */
        private boolean saveBeneficiary;
        private boolean selectedBeneficiaryBefore;
        private String beneficiaryShortName;

        /**
         * Each subclass overrides this to construct its own type, but the return type stays
         * BasePaymentFeeRequest, so callers cast to use subtype members.
         */
        public BasePaymentFeeRequest build() {
            return new BasePaymentFeeRequest(this);
        }

        /**
         * paymentType has no default and stays null unless set, which makes
         * FTPaymentRequest.isNONSEPA throw.
         */
        public Builder setPaymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public Builder setSourceShortAccount(String sourceShortAccount) {
            this.sourceShortAccount = sourceShortAccount;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder setBicCode(String bicCode) {
            this.bicCode = bicCode;
            return this;
        }

        public Builder setDestAccountIban(String destAccountIban) {
            this.destAccountIban = destAccountIban;
            return this;
        }

        public Builder setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
            return this;
        }

        public Builder setBeneficiaryShortName(String beneficiaryShortName) {
            this.beneficiaryShortName = beneficiaryShortName;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setSchedule(Schedule schedule) {
            this.schedule = schedule;
            return this;
        }

        public Builder setNotificationScheduledActive(Boolean notificationScheduledActive) {
            this.notificationScheduledActive = notificationScheduledActive;
            return this;
        }

        public Builder setCreditCurrency(String creditCurrency) {
            this.creditCurrency = creditCurrency;
            return this;
        }

        public Builder setCreditAmount(BigDecimal creditAmount) {
            this.creditAmount = creditAmount;
            return this;
        }

        /**
         * The alias and the two beneficiary flags use plain setters that return nothing, so they
         * are set in separate statements rather than in a chain.
         */
        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isSaveBeneficiary() {
            return saveBeneficiary;
        }

        public void setSaveBeneficiary(boolean saveBeneficiary) {
            this.saveBeneficiary = saveBeneficiary;
        }

        public boolean isSelectedBeneficiaryBefore() {
            return selectedBeneficiaryBefore;
        }

        public void setSelectedBeneficiaryBefore(boolean selectedBeneficiaryBefore) {
            this.selectedBeneficiaryBefore = selectedBeneficiaryBefore;
        }
    }

}
