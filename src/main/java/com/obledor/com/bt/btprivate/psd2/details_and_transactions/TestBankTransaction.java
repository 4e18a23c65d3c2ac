/*
 * Provides a BankTransaction whose values are all derived from one int, delta. It is parcelled as
 * that single int and rebuilt from it by CREATOR.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class TestBankTransaction implements BankTransaction {

    int delta = 0;

    public TestBankTransaction(int delta){
        this.delta = delta;
    }

    public TestBankTransaction(Parcel in) {
        // Reads back the single int that writeToParcel writes.
        delta = in.readInt();
    }

    public static final Parcelable.Creator<TestBankTransaction> CREATOR = new Parcelable.Creator<TestBankTransaction>() {
        @Override
        public TestBankTransaction createFromParcel(Parcel in) {
            return new TestBankTransaction(in);
        }

        @Override
        public TestBankTransaction[] newArray(int size) {
            return new TestBankTransaction[size];
        }
    };

    @Override
    public String transactionId() {
        // Delta 3 gives "3223".
        return delta + "22" + delta;
    }

    @Override
    public String accountId() {
        // Delta 3 gives "3003".
        return delta + "00" + delta;
    }

    @Override
    public String getAmount() {
        return delta + "";
    }

    @Override
    public DateTime getDateTime() {
        // Delta is used as both the hour and the minute, so Joda-Time only accepts values 0 to 23
        // and throws for others. Delta 7 gives 2019-02-01 07:07, while delta 3 gives 2020-02-01
        // 03:03 and sorts ahead of it when sorted newest first.
        return new DateTime(delta > 5 ? 2019 : 2020, 2, 1, delta, delta);
    }

    @Override
    public boolean isCredit() {
        // Even values are credits and odd values are debits.
        return delta % 2 == 0 ? true : false;
    }

    @Override
    public String getInfo() {
        return "This is Transaction moke test " + delta;
    }

    @Override
    public String getDebtorAccount() {
        return null;
    }

    @Override
    public String getCreditorAccount() {
        return null;
    }

    @Override
    public String getBalance() {
        return null;
    }

    @Override
    public String getDetails() {
        return null;
    }

    @Override
    public String getCurrency() {
        return "ron";
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getExchangeRate() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(delta);
    }
}
