/*
 * Models the loan-categories reply and lets its parts be passed between Android components. Gson
 * fills a Result with a success flag, a message and a list of Items. Each Item has a name, a
 * SubCategory and LoanCurrencyItem entries. Each currency entry holds amount, period and
 * initial-percentage limits as string-backed ValueItems, plus interest-rate labels in a
 * ValueItemList. Every type from Item down implements Parcelable, reading and writing its fields
 * in one fixed order and nesting the next level through writeParcelable or writeTypedList. Two
 * helpers turn a currency name and an interest-rate label into short codes.
 */
package com.obledor.com.bt.network.objects.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class LoanCategoriesResponse extends ResponseObject {
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Result is not a constructor argument; it is set by Gson or through setResult.
     */
    public LoanCategoriesResponse(ErrorObj error, List<ApiMessages> apiMessage, MetaInfoObj metaInfo, String externalRef, String endpointId, ProgressObj progress, Boolean success, String compressContent) {
        super(error, apiMessage, metaInfo, externalRef, endpointId, progress, success, compressContent);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Not Parcelable, unlike the nested types below it, so only an Item and what it holds can be
     * written to a Parcel.
     */
    public static class Result {

        @Expose
        @SerializedName("Success")
        private boolean success;

        @Expose
        @SerializedName("Message")
        private String message;

        @Expose
        @SerializedName("Items")
        private List<Item> items;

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

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

    }

    /**
     * One loan category: a name, one SubCategory and a list of LoanCurrencyItem entries.
     */
    public static class Item implements Parcelable {
        @Expose
        @SerializedName("Name")
        private String name;

        @Expose
        @SerializedName("SubCategory")
        private SubCategory subCategory;

        @Expose
        @SerializedName("LoanCurrency")
        private List<LoanCurrencyItem> loanCurrency;

        public Item(String name, SubCategory subCategory, List<LoanCurrencyItem> loanCurrency) {
            this.name = name;
            this.subCategory = subCategory;
            this.loanCurrency = loanCurrency;
        }

        public String getName() {
            return name;
        }

        public SubCategory getSubCategory() {
            return subCategory;
        }

        public List<LoanCurrencyItem> getLoanCurrency() {
            return loanCurrency;
        }

        public void setLoanCurrency(List<LoanCurrencyItem> loanCurrency) {
            this.loanCurrency = loanCurrency;
        }

        /**
         * Reads fields in the same order writeToParcel writes them: name, subCategory, then
         * loanCurrency. Changing one order without the other shifts every later field. A null
         * subCategory or list that was written comes back as null.
         */
        protected Item(Parcel in) {
            name = in.readString();
            subCategory = in.readParcelable(SubCategory.class.getClassLoader());
            loanCurrency = in.createTypedArrayList(LoanCurrencyItem.CREATOR);
        }

        /**
         * Used by Android to rebuild an Item from a Parcel, and to size arrays of Items.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes each LoanCurrencyItem without its class name, so the reading
            // side must use LoanCurrencyItem.CREATOR, as the Parcel constructor does.
            dest.writeString(name);
            dest.writeParcelable(subCategory, flags);
            dest.writeTypedList(loanCurrency);
        }
    }

    public static class SubCategory implements Parcelable {
        @Expose
        @SerializedName("Name")
        private String name;

        @Expose
        @SerializedName("LoanCurrency")
        private List<LoanCurrencyItem> loanCurrency;

        /**
         * Uses the reverse of Item's order, the currency list first and then the name;
         * writeToParcel below matches it.
         */
        protected SubCategory(Parcel in) {
            loanCurrency = in.createTypedArrayList(LoanCurrencyItem.CREATOR);
            name = in.readString();
        }

        public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
            @Override
            public SubCategory createFromParcel(Parcel in) {
                return new SubCategory(in);
            }

            @Override
            public SubCategory[] newArray(int size) {
                return new SubCategory[size];
            }
        };

        public List<LoanCurrencyItem> getLoanCurrency() {
            return loanCurrency;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(loanCurrency);
            dest.writeString(name);
        }
    }

    /**
     * One currency option for a loan: its name, limits for amount and period, an initial
     * percentage and the interest-rate choices.
     */
    public static class LoanCurrencyItem implements Parcelable {
        /**
         * The two codes getCurrencyAssignedValue can return.
         */
        private static final int RON_ASSIGNED_VALUE = 1;
        private static final int EUR_ASSIGNED_VALUE = 2;
        private static final String LEI = "LEI";

        @Expose
        @SerializedName("Name")
        private String name;

        @Expose
        @SerializedName("MinValue")
        private ValueItem minValue;

        @Expose
        @SerializedName("MaxValue")
        private ValueItem maxValue;

        @Expose
        @SerializedName("MinPeriod")
        private ValueItem minPeriod;

        @Expose
        @SerializedName("MaxPeriod")
        private ValueItem maxPeriod;

        @Expose
        @SerializedName("InitialPercentage")
        private ValueItem initialPercentage;

        @Expose
        @SerializedName("InterestRate")
        private ValueItemList interestRate;

        /**
         * Reads the seven fields in exactly the order writeToParcel writes them. Each ValueItem is
         * read with ValueItem's class loader and interestRate with ValueItemList's.
         */
        protected LoanCurrencyItem(Parcel in) {
            name = in.readString();
            minValue = in.readParcelable(ValueItem.class.getClassLoader());
            maxValue = in.readParcelable(ValueItem.class.getClassLoader());
            minPeriod = in.readParcelable(ValueItem.class.getClassLoader());
            maxPeriod = in.readParcelable(ValueItem.class.getClassLoader());
            initialPercentage = in.readParcelable(ValueItem.class.getClassLoader());
            interestRate = in.readParcelable(ValueItemList.class.getClassLoader());
        }

        public static final Creator<LoanCurrencyItem> CREATOR = new Creator<LoanCurrencyItem>() {
            @Override
            public LoanCurrencyItem createFromParcel(Parcel in) {
                return new LoanCurrencyItem(in);
            }

            @Override
            public LoanCurrencyItem[] newArray(int size) {
                return new LoanCurrencyItem[size];
            }
        };

        public String getName() {
            return name;
        }

        public ValueItem getMinValue() {
            return minValue;
        }

        public ValueItem getMaxValue() {
            return maxValue;
        }

        public ValueItem getMinPeriod() {
            return minPeriod;
        }

        public ValueItem getMaxPeriod() {
            return maxPeriod;
        }

        public ValueItem getInitialPercentage() {
            return initialPercentage;
        }

        public ValueItemList getInterestRate() {
            return interestRate;
        }

        /**
         * Uses an exact, case-sensitive comparison: a name of "LEI" gives 1, while any other text,
         * such as "EUR" or "lei", gives 2. The name must not be null, since equals is called on
         * it.
         */
        public @Currency int getCurrencyAssignedValue() {
            return getName().equals(LEI) ? RON_ASSIGNED_VALUE : EUR_ASSIGNED_VALUE;
        }

        /**
         * Source-only marker with no members; it only labels the int returned above and leaves
         * nothing at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Currency {
        }

        /**
         * Shows the currency name, so it returns null if "Name" was absent.
         */
        @Override
        public String toString() {
            return getName();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeParcelable records each object's class before its data, so any of these fields may
         * be null and reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeParcelable(minValue, flags);
            dest.writeParcelable(maxValue, flags);
            dest.writeParcelable(minPeriod, flags);
            dest.writeParcelable(maxPeriod, flags);
            dest.writeParcelable(initialPercentage, flags);
            dest.writeParcelable(interestRate, flags);
        }
    }

    public static class ValueItemList implements Parcelable {
        /**
         * The two labels that getInterestRateAssignedValue treats as a fixed rate.
         */
        private static final String FIXED_INTEREST_RO = "Dobanda fixa";
        private static final String FIXED_INTEREST_EN = "Fixed interest";
        private static final String VARIABLE_INTEREST_RATE_ASSIGNED_VALUE = "1";
        private static final String FIXED_INTEREST_RATE_ASSIGNED_VALUE = "2";

        @Expose
        @SerializedName("Value")
        private List<String> values;

        /**
         * Reads the list written by writeStringList; a null list that was written reads back as
         * null.
         */
        protected ValueItemList(Parcel in) {
            values = in.createStringArrayList();
        }

        public static final Creator<ValueItemList> CREATOR = new Creator<ValueItemList>() {
            @Override
            public ValueItemList createFromParcel(Parcel in) {
                return new ValueItemList(in);
            }

            @Override
            public ValueItemList[] newArray(int size) {
                return new ValueItemList[size];
            }
        };

        public List<String> getValues() {
            return values;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(values);
        }

        /**
         * Returns "2" only when value exactly equals one of the two fixed-rate labels, and "1"
         * otherwise. For example, "Fixed interest" gives "2", while "fixed interest" or "Variable"
         * gives "1". value must not be null.
         */
        public static @InterestRate String getInterestRateAssignedValue(String value) {
            return value.equals(FIXED_INTEREST_EN) || value.equals(FIXED_INTEREST_RO)
                    ? FIXED_INTEREST_RATE_ASSIGNED_VALUE
                    : VARIABLE_INTEREST_RATE_ASSIGNED_VALUE;
        }

        /**
         * Package-private, source-only marker with no members that labels the returned code.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface InterestRate {
        }
    }

    /**
     * Wraps one value sent as a string under "Value"; the amount, period and percentage limits all
     * use it.
     */
    public static class ValueItem implements Parcelable {
        @Expose
        @SerializedName("Value")
        private String value;

        protected ValueItem(Parcel in) {
            value = in.readString();
        }

        public static final Creator<ValueItem> CREATOR = new Creator<ValueItem>() {
            @Override
            public ValueItem createFromParcel(Parcel in) {
                return new ValueItem(in);
            }

            @Override
            public ValueItem[] newArray(int size) {
                return new ValueItem[size];
            }
        };

        /**
         * Parses value as a base-10 int, so "60" gives 60. A null, empty or non-integer string
         * such as "7.5" throws NumberFormatException. Integer.valueOf returns a boxed Integer,
         * which is unboxed for the int result.
         */
        public int getIntValue() {
            return Integer.valueOf(value);
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the single string that the Parcel constructor above reads back.
            dest.writeString(value);
        }
    }
}
