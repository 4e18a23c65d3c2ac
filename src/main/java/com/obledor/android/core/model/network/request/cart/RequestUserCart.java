/*
 * Sets the filters for a user's cart listing: a date range, a transaction type, a channel, an
 * account and a sort key, each under a capitalised JSON key. One constructor forwards extended
 * properties to RequestObject, and the other relies on RequestObject's no-argument constructor.
 * Both store the six filter values as given.
 */
package com.obledor.android.core.model.network.request.cart;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RequestUserCart extends RequestObject {

    @SerializedName("From")
    private Date from;
    @SerializedName("Until")
    private Date until;
    @SerializedName("TransactionType")
    private String transactionType;
    @SerializedName("Channel")
    private String channel;
    @SerializedName("Account")
    private String account;
    @SerializedName("SortBy")
    private String sortBy;

    /**
     * Nothing here checks that from precedes until or that any value is non-null; whatever is
     * passed is stored.
     */
    public RequestUserCart(Date from, Date until, String transactionType, String channel, String account, String sortBy) {
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.sortBy = sortBy;
    }

    public RequestUserCart(List<ExtendedPropertie> extendedProperties, Date from, Date until, String transactionType, String channel, String account, String sortBy) {
        super(extendedProperties);
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.sortBy = sortBy;
    }

    public String getAccount() {
        return account;
    }

    public String getChannel() {
        return channel;
    }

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
        // Dates print through Date.toString in the default time zone, while the four text fields
        // are wrapped in single quotes.
        return "RequestUserCart{" +
                "from=" + from +
                ", until=" + until +
                ", transactionType='" + transactionType + '\'' +
                ", channel='" + channel + '\'' +
                ", account='" + account + '\'' +
                ", sortBy='" + sortBy + '\'' +
                '}';
    }
}
