/*
 * Holds one period option: category and availability ids, duration fields, amounts in a reference
 * and a local currency, an exchange rate and two flags. It is built through the nested Builder and
 * passed between Android components as a Parcelable. build() copies the Builder's values into a
 * new model, and writeToParcel and the Parcel constructor serialize the same fifteen fields in one
 * fixed order. The PeriodInterface methods supply the display strings: translationTimeUnits serves
 * as the day label and the local amount as the price.
 */
package com.obledor.com.bt.btprivate.vignettes.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.com.bt.utils.FormatterClass;

public class PeriodSelectorModel implements PeriodInterface, Parcelable {
    /**
     * Android uses this static CREATOR to rebuild models from a Parcel. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<PeriodSelectorModel> CREATOR = new Creator<PeriodSelectorModel>() {
        @Override
        public PeriodSelectorModel createFromParcel(Parcel in) {
            return new PeriodSelectorModel(in);
        }

        @Override
        public PeriodSelectorModel[] newArray(int size) {
            return new PeriodSelectorModel[size];
        }
    };
    private static final String DAY_RO = "zi";
    private static final String MONTH_RO = "luna";
    private static final String YEAR_RO = "an";
    private int categoryId;
    private int availabilityId;
    private String pricesLink;
    private String daysNumber;
    private int availabilityTimeUnits;
    private String availabilityTimeUnitsType;
    private String histDate;
    private double refCurrencyAmount;
    private String refCurrency;
    private double currencyAmount;
    private String currency;
    private double exchangeRate;
    private boolean isChassisNumberRequired;
    private String translationTimeUnits;
    private boolean showNotification;

    /**
     * Copies every Builder field, so later changes to the Builder do not reach this model. Fields
     * never set on the Builder arrive as 0, 0.0, false or null.
     */
    public PeriodSelectorModel(Builder builder) {
        categoryId = builder.categoryId;
        availabilityId = builder.availabilityId;
        pricesLink = builder.pricesLink;
        daysNumber = builder.daysNumber;
        availabilityTimeUnits = builder.availabilityTimeUnits;
        availabilityTimeUnitsType = builder.availabilityTimeUnitsType;
        histDate = builder.histDate;
        refCurrencyAmount = builder.refCurrencyAmount;
        refCurrency = builder.refCurrency;
        currencyAmount = builder.currencyAmount;
        currency = builder.currency;
        exchangeRate = builder.exchangeRate;
        isChassisNumberRequired = builder.isChassisNumberRequired;
        showNotification = builder.showNotification;
        translationTimeUnits = builder.translationTimeUnits;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including translationTimeUnits
     * before showNotification. A change to one order must be mirrored in the other, or values
     * shift into the wrong fields. Booleans are read back from a byte, where any non-zero value
     * means true.
     */
    protected PeriodSelectorModel(Parcel in) {
        categoryId = in.readInt();
        availabilityId = in.readInt();
        pricesLink = in.readString();
        daysNumber = in.readString();
        availabilityTimeUnits = in.readInt();
        availabilityTimeUnitsType = in.readString();
        histDate = in.readString();
        refCurrencyAmount = in.readDouble();
        refCurrency = in.readString();
        currencyAmount = in.readDouble();
        currency = in.readString();
        exchangeRate = in.readDouble();
        isChassisNumberRequired = in.readByte() != 0;
        translationTimeUnits = in.readString();
        showNotification = in.readByte() != 0;
    }

    @Override
    public String getNumberOfDays() {
        return translationTimeUnits;
    }

    @Override
    public String getPrice() {
        // Plain conversion of the double, with no currency or rounding: 50.0 gives "50.0" and 12.5
        // gives "12.5". The formatted getters below add the currency.
        return String.valueOf(currencyAmount);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getAvailabilityId() {
        return availabilityId;
    }

    public String getPricesLink() {
        return pricesLink;
    }

    public String getDaysNumber() {
        return daysNumber;
    }

    public int getAvailabilityTimeUnits() {
        return availabilityTimeUnits;
    }

    public String getAvailabilityTimeUnitsType() {
        return availabilityTimeUnitsType;
    }

    public String getHistDate() {
        return histDate;
    }

    public double getRefCurrencyAmount() {
        return refCurrencyAmount;
    }

    public String getRefCurrency() {
        return refCurrency;
    }

    public double getCurrencyAmount() {
        return currencyAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyAmountFormattedDecimals() {
        // Hands the local amount, as a String, to FormatterClass together with its own currency.
        // The reference variant pairs refCurrencyAmount with refCurrency, so each amount stays
        // with its currency.
        return FormatterClass.formatAmountDefaultCurrencyToDisplay(String.valueOf(currencyAmount), currency);
    }

    public String getRefCurrencyAmountFormattedDecimals() {
        return FormatterClass.formatAmountDefaultCurrencyToDisplay(String.valueOf(refCurrencyAmount), refCurrency);
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public boolean isChassisNumberRequired() {
        return isChassisNumberRequired;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format and must match the Parcel constructor field by
        // field. Booleans are written as byte 1 or 0.
        dest.writeInt(categoryId);
        dest.writeInt(availabilityId);
        dest.writeString(pricesLink);
        dest.writeString(daysNumber);
        dest.writeInt(availabilityTimeUnits);
        dest.writeString(availabilityTimeUnitsType);
        dest.writeString(histDate);
        dest.writeDouble(refCurrencyAmount);
        dest.writeString(refCurrency);
        dest.writeDouble(currencyAmount);
        dest.writeString(currency);
        dest.writeDouble(exchangeRate);
        dest.writeByte((byte) (isChassisNumberRequired ? 1 : 0));
        dest.writeString(translationTimeUnits);
        dest.writeByte((byte) (showNotification ? 1 : 0));
    }

    /**
     * Mutable collector of model values whose setters return this for chaining. Any value left
     * unset reaches the model as its Java default.
     */
    public static class Builder {
        private int categoryId;
        private int availabilityId;
        private String pricesLink;
        private String daysNumber;
        private int availabilityTimeUnits;
        private String availabilityTimeUnitsType;
        private String histDate;
        private double refCurrencyAmount;
        private String refCurrency;
        private double currencyAmount;
        private String currency;
        private double exchangeRate;
        private boolean isChassisNumberRequired;
        private String translationTimeUnits;
        private boolean showNotification;

        public Builder() {

        }

        /**
         * Each call creates a new model from the Builder's current values, so one Builder can
         * produce several models.
         */
        public PeriodSelectorModel build() {
            return new PeriodSelectorModel(this);
        }

        public Builder setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setAvailabilityId(int availabilityId) {
            this.availabilityId = availabilityId;
            return this;
        }

        public Builder setPricesLink(String pricesLink) {
            this.pricesLink = pricesLink;
            return this;
        }

        public Builder setDaysNumber(String daysNumber) {
            this.daysNumber = daysNumber;
            return this;
        }

        public Builder setHistDate(String histDate) {
            this.histDate = histDate;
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

        public Builder setRefCurrencyAmount(double refCurrencyAmount) {
            this.refCurrencyAmount = refCurrencyAmount;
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

        public Builder setExchangeRate(double exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        public Builder setChassisNumberRequired(boolean chassisNumberRequired) {
            isChassisNumberRequired = chassisNumberRequired;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it must be called as its own statement rather
         * than in the middle of a chain that ends in build().
         */
        public void setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
        }

        public Builder setTranslationTimeUnits(String translationTimeUnits) {
            this.translationTimeUnits = translationTimeUnits;
            return this;
        }
    }
}
