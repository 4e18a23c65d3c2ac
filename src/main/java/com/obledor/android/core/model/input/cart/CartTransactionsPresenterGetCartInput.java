/*
 * Filter values for fetching cart transactions: a from/until date range, transaction type,
 * channel, account and sort key, on top of the fields BaseInput keeps. The two full constructors
 * copy the six values in the same order and differ only in whether custom parameters go to
 * BaseInput. The no-argument constructor leaves all six null, to be filled through the setters.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CartTransactionsPresenterGetCartInput extends BaseInput {

    /**
     * All six filters are plain references with no default, so any left unset stays null.
     */
    private Date from;
    private Date until;
    private String transactionType;
    private String channel;
    private String account;
    private String sortBy;


    /**
     * Neither full constructor checks that from is before until or that any value is non-null;
     * each value is stored as given.
     */
    public CartTransactionsPresenterGetCartInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String,String> customParameters,Date from, Date until, String transactionType, String channel, String account, String sortBy) {
        super(componentTag, extendedProperties,customParameters);
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.sortBy = sortBy;
    }

    public CartTransactionsPresenterGetCartInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Date from, Date until, String transactionType, String channel, String account, String sortBy) {
        super(componentTag, extendedProperties);
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.sortBy = sortBy;
    }

    public CartTransactionsPresenterGetCartInput() {
    }


    public String getAccount() {
        return account;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returns the stored Date object itself, so changing it through this reference changes the
     * filter too.
     */
    public Date getFrom() {
        return from;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public Date getUntil() {
        return until;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUntil(Date until) {
        this.until = until;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString and strings print in single quotes. For example,
        // account "A1" with no sortBy gives ", account='A1', sortBy='null'".
        return "CartTransactionsPresenterGetCartInput{" +
                "from=" + from +
                ", until=" + until +
                ", transactionType='" + transactionType + '\'' +
                ", channel='" + channel + '\'' +
                ", account='" + account + '\'' +
                ", sortBy='" + sortBy + '\'' +
                '}';
    }
}
