/*
 * Carries the data for buying a vignette for a vehicle: a caller fills a Builder through chained
 * setters and calls build(), which copies each builder field into a new request. Fields marked
 * @Expose are sent under their @SerializedName keys when Gson is set to honour @Expose. The five
 * unmarked fields (category name, days number, period and the two currency codes) stay on the
 * object and are only read back through getters. The two amounts are held as doubles and turned
 * into display text by FormatterClass, each paired with its own currency code.
 */
package com.obledor.com.bt.network.objects.request.vignettes;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request itself has no setters, so its values are fixed by the Builder that made it; to
 * change one, build a new request.
 */
public class VignettePurchaseRequest extends RequestObject {
    @Expose
    @SerializedName("VehicleId")
    private int vehicleId;
    private String categoryName;
    @Expose
    @SerializedName("AvailabilityId")
    private int availabilityId;
    @Expose
    @SerializedName("ChassisNumber")
    private String chassisNumber;
    @Expose
    @SerializedName("RegistrationCountry")
    private String registrationCountry;
    @Expose
    @SerializedName("RegistrationNumber")
    private String registrationNumber;
    /**
     * Dates travel as plain strings and nothing here checks their format, so the caller must
     * supply the form the server expects.
     */
    @Expose
    @SerializedName("ExchangeRateDate")
    private String exchangeRateDate;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    private String daysNumber;
    private String period;
    @Expose
    @SerializedName("AvailabilityTimeUnits")
    private int availabilityTimeUnits;
    @Expose
    @SerializedName("AvailabilityTimeUnitType")
    private String availabilityTimeUnitsType;
    @Expose
    @SerializedName("SourceAccountNumber")
    private String sourceAccountNumber;
    /**
     * Sent under the key "Amount", not "RefAmount"; its currency code refCurrency is not exposed
     * and only feeds getRefAmountFormattedDecimals.
     */
    @Expose
    @SerializedName("Amount")
    private double refAmount;
    private String refCurrency;
    /**
     * Sent as "CurrencyAmount"; the matching currency code below is not exposed and only feeds
     * getAmountFormattedDecimals.
     */
    @Expose
    @SerializedName("CurrencyAmount")
    private double currencyAmount;
    private String currency;
    @Expose
    @SerializedName("NotificationByEmail")
    private boolean notificationByEmail;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("ShowNotification")
    private boolean showNotification;

    /**
     * Copies each of the twenty builder fields one for one and keeps no link to the builder, so
     * later setter calls on the same builder do not change requests already built.
     */
    public VignettePurchaseRequest(Builder builder) {
        this.vehicleId = builder.vehicleId;
        this.categoryName = builder.categoryName;
        this.availabilityId = builder.availabilityId;
        this.chassisNumber = builder.chassisNumber;
        this.registrationCountry = builder.registrationCountry;
        this.registrationNumber = builder.registrationNumber;
        this.exchangeRateDate = builder.exchangeRateDate;
        this.startDate = builder.startDate;
        this.daysNumber = builder.daysNumber;
        this.period = builder.period;
        this.availabilityTimeUnits = builder.availabilityTimeUnits;
        this.availabilityTimeUnitsType = builder.availabilityTimeUnitsType;
        this.sourceAccountNumber = builder.sourceAccountNumber;
        this.refAmount = builder.refAmount;
        this.refCurrency = builder.refCurrency;
        this.currencyAmount = builder.currencyAmount;
        this.currency = builder.currency;
        this.notificationByEmail = builder.notificationByEmail;
        this.email = builder.email;
        this.showNotification = builder.showNotification;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getAvailabilityId() {
        return availabilityId;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getRegistrationCountry() {
        return registrationCountry;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getExchangeRateDate() {
        return exchangeRateDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDaysNumber() {
        return daysNumber;
    }

    public String getPeriod() {
        return period;
    }

    public int getAvailabilityTimeUnits() {
        return availabilityTimeUnits;
    }

    public String getAvailabilityTimeUnitsType() {
        return availabilityTimeUnitsType;
    }

    public String getSourceAccountNumber() {
        return sourceAccountNumber;
    }

    public double getRefAmount() {
        return refAmount;
    }

    public double getCurrencyAmount() {
        return currencyAmount;
    }

    /**
     * String.valueOf turns the double into text first, so 12.5 becomes "12.5" and 100 becomes
     * "100.0"; that text and refCurrency then go to FormatterClass, which decides the final
     * rounding and display form.
     */
    public String getRefAmountFormattedDecimals() {
        return FormatterClass.formatAmountDefaultCurrencyToDisplay(String.valueOf(refAmount), refCurrency);
    }

    public String getRefCurrency() {
        return refCurrency;
    }

    /**
     * Same path as getRefAmountFormattedDecimals, but with currencyAmount and currency in place of
     * refAmount and refCurrency.
     */
    public String getAmountFormattedDecimals() {
        return FormatterClass.formatAmountDefaultCurrencyToDisplay(String.valueOf(currencyAmount), currency);
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public boolean isNotificationByEmail() {
        return notificationByEmail;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /**
     * Fields left unset keep Java defaults: 0 for ints and doubles, false for booleans and null
     * for strings, so building without setVehicleId sends VehicleId 0. Null strings are dropped
     * from the JSON under Gson's default settings.
     */
    public static class Builder {
        private int vehicleId;
        private String categoryName;
        private int availabilityId;
        private String chassisNumber;
        private String registrationCountry;
        private String registrationNumber;
        private String exchangeRateDate;
        private String startDate;
        private String daysNumber;
        private String period;
        private int availabilityTimeUnits;
        private String availabilityTimeUnitsType;
        private String sourceAccountNumber;
        private double refAmount;
        private String refCurrency;
        private double currencyAmount;
        private String currency;
        private boolean notificationByEmail;
        private String email;
        private boolean showNotification;

        /**
         * Can be called more than once; each call makes a new, separate request from the builder's
         * current values.
         */
        public VignettePurchaseRequest build() {
            return new VignettePurchaseRequest(this);
        }

        /**
         * Each setter stores its value and returns this builder, so calls chain and end in
         * build(); the order of the setter calls does not matter.
         */
        public Builder setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setAvailabilityId(int availabilityId) {
            this.availabilityId = availabilityId;
            return this;
        }

        public Builder setChassisNumber(String chassisNumber) {
            this.chassisNumber = chassisNumber;
            return this;
        }

        public Builder setRegistrationCountry(String registrationCountry) {
            this.registrationCountry = registrationCountry;
            return this;
        }

        public Builder setRegistrationNumber(String registrationNumber) {
            this.registrationNumber = registrationNumber;
            return this;
        }

        public Builder setExchangeRateDate(String exchangeRateDate) {
            this.exchangeRateDate = exchangeRateDate;
            return this;
        }

        public Builder setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setDaysNumber(String daysNumber) {
            this.daysNumber = daysNumber;
            return this;
        }

        public Builder setPeriod(String period) {
            this.period = period;
            return this;
        }

        public Builder setAvailabilityTimeUnits(int availabilityTimeUnits) {
            this.availabilityTimeUnits = availabilityTimeUnits;
            return this;
        }

        public Builder setAvailabilityTimeUnitsType(String availabilityTimeUnitsType) {
            this.availabilityTimeUnitsType = availabilityTimeUnitsType;
            return this;
        }

        public Builder setSourceAccountNumber(String sourceAccountNumber) {
            this.sourceAccountNumber = sourceAccountNumber;
            return this;
        }

        public Builder setRefAmount(double refAmount) {
            this.refAmount = refAmount;
            return this;
        }

        public Builder setRefCurrency(String refCurrency) {
            this.refCurrency = refCurrency;
            return this;
        }

        public Builder setCurrencyAmount(double currencyAmount) {
            this.currencyAmount = currencyAmount;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setNotificationByEmail(boolean notificationByEmail) {
            this.notificationByEmail = notificationByEmail;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }
    }
}
