/*
 * Contract for one bank transaction as the screens read it: amount, balance, currency, rate,
 * status, parties, time and identifiers. Implementations must be both Serializable and Parcelable.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.os.Parcelable;

import java.io.Serializable;

import org.joda.time.DateTime;

public interface BankTransaction extends Serializable, Parcelable {
    String getAmount();

    String getBalance();

    boolean isCredit();

    String getCurrency();

    String getExchangeRate();

    String getInfo();

    String getStatus();

    String transactionId();

    DateTime getDateTime();

    String getDebtorAccount();

    String getCreditorAccount();

    String accountId();

    String getDetails();
}
