/*
 * Represents one transaction of another bank's account, read by Gson and passed between Android
 * components through a Parcel. The outer object keeps the ids and info; amount, balance, currency,
 * status, date and parties live in the nested Data. Each BankTransaction getter reads from Data
 * and returns null, or false for isCredit, when Data is missing.
 */
package com.obledor.com.bt.network.objects.responses.psd2.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.com.bt.btprivate.psd2.details_and_transactions.BankTransaction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.io.Serializable;

/**
 * One transaction of an account held with another bank. The movement itself sits under "data";
 * "creditDebitIndicator" is "credit" or "debit", the same values the transactions filter sends.
 */
public class Transaction implements BankTransaction {

    /**
     * Compared ignoring case, so "credit" and "Credit" both make isCredit true, while "debit" or
     * any other value makes it false.
     */
    private static final String CREDIT = "credit";

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("accountId")
    @Expose
    private String accountId;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Reads fields in the order writeToParcel writes them: transactionId, accountId, info, then
     * Data. Reordering one side without the other puts values in the wrong fields. The cast holds
     * because Data is written as a Serializable.
     */
    protected Transaction(Parcel in) {
        transactionId = in.readString();
        accountId = in.readString();
        info = in.readString();
        data = (Data) in.readSerializable();
    }

    /**
     * Android rebuilds transactions from a Parcel through CREATOR. newArray returns an array of
     * the requested size holding only nulls.
     */
    public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    public Data getData() {
        return data;
    }

    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public String transactionId() {
        return transactionId;
    }

    @Override
    public String accountId() {
        return accountId;
    }

    @Override
    public String getAmount() {
        // Amount and balance stay the strings the bank sent; nothing is parsed or rounded here.
        return data != null ? data.amount : null;
    }

    @Override
    public String getBalance() {
        return data != null ? data.balance : null;
    }

    @Override
    public boolean isCredit() {
        // A null Data or a missing indicator gives false, so such a transaction reads as not
        // credit.
        return data != null && CREDIT.equalsIgnoreCase(data.creditDebitIndicator);
    }

    @Override
    public String getCurrency() {
        return data != null ? data.currency : null;
    }

    @Override
    public String getExchangeRate() {
        return data != null ? data.exchangeRate : null;
    }

    @Override
    public String getStatus() {
        return data != null ? data.status : null;
    }

    /**
     * The booking date and time, or null when the bank sent none.
     */
    @Override
    public DateTime getDateTime() {
        // Joda parses the string as ISO-8601. A string in another format makes the DateTime
        // constructor throw IllegalArgumentException instead of returning null.
        return data != null && data.bookingDateTime != null ? new DateTime(data.bookingDateTime) : null;
    }

    @Override
    public String getDebtorAccount() {
        return data != null ? data.debtorAccount : null;
    }

    @Override
    public String getCreditorAccount() {
        return data != null ? data.creditorAccount : null;
    }

    @Override
    public String getDetails() {
        return data != null ? data.details : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(accountId);
        dest.writeString(info);
        dest.writeSerializable(data);
    }

    /**
     * The outer class's getters read these private fields directly; only bookingDateTime has its
     * own getter.
     */
    public static class Data implements Serializable {

        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("creditDebitIndicator")
        @Expose
        private String creditDebitIndicator;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("exchangeRate")
        @Expose
        private String exchangeRate;
        @SerializedName("bookingDateTime")
        @Expose
        private String bookingDateTime;
        @SerializedName("debtorAccount")
        @Expose
        private String debtorAccount;
        @SerializedName("creditorAccount")
        @Expose
        private String creditorAccount;
        @SerializedName("details")
        @Expose
        private String details;

        public String getBookingDateTime() {
            return bookingDateTime;
        }
    }
}
