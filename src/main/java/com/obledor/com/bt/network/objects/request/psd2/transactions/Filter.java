/*
 * Holds the optional criteria for a transaction query, and Gson maps each field to the JSON key
 * named in its annotation. You can build it with only an account id and leave every other
 * criterion null. You can also pass all nine values at once and then change single fields through
 * the setters before serialization. OtherBankTransactionsRequest embeds one instance under its
 * "filter" key.
 */
package com.obledor.com.bt.network.objects.request.psd2.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Filter {
    @SerializedName("accountId")
    @Expose
    private String accountId;
    @SerializedName("creditDebitIndicator")
    @Expose
    private String creditDebitIndicator;
    /**
     * The two amount bounds are BigDecimal, so decimal amounts keep their exact value and scale
     * through serialization, which a double would not.
     */
    @SerializedName("amountLte")
    @Expose
    private BigDecimal amountLte;
    @SerializedName("amountGte")
    @Expose
    private BigDecimal amountGte;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Booking dates are plain strings, and nothing here checks their format or that
     * bookingDateFrom comes before bookingDateTo, so the caller decides the exact text that is
     * sent.
     */
    @SerializedName("bookingDateTo")
    @Expose
    private String bookingDateTo;
    @SerializedName("bookingDateFrom")
    @Expose
    private String bookingDateFrom;
    @SerializedName("info")
    @Expose
    private String info;

    /**
     * Only the account id is set, and every other criterion stays null.
     */
    public Filter(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Here accountId comes last, while the other constructor takes it alone; the first eight
     * parameters are positional and mostly String, so swapping two of them still compiles.
     */
    public Filter(String creditDebitIndicator, BigDecimal amountLte, BigDecimal amountGte, String currency,
                  String type, String bookingDateTo, String bookingDateFrom, String info, String accountId) {
        this.creditDebitIndicator = creditDebitIndicator;
        this.amountLte = amountLte;
        this.amountGte = amountGte;
        this.currency = currency;
        this.type = type;
        this.bookingDateTo = bookingDateTo;
        this.bookingDateFrom = bookingDateFrom;
        this.info = info;
        this.accountId = accountId;
    }

    public String getCreditDebitIndicator() {
        return creditDebitIndicator;
    }

    public void setCreditDebitIndicator(String creditDebitIndicator) {
        this.creditDebitIndicator = creditDebitIndicator;
    }

    public BigDecimal getAmountLte() {
        return amountLte;
    }

    public void setAmountLte(BigDecimal amountLte) {
        this.amountLte = amountLte;
    }

    public BigDecimal getAmountGte() {
        return amountGte;
    }

    public void setAmountGte(BigDecimal amountGte) {
        this.amountGte = amountGte;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBookingDateTo() {
        return bookingDateTo;
    }

    public void setBookingDateTo(String bookingDateTo) {
        this.bookingDateTo = bookingDateTo;
    }

    public String getBookingDateFrom() {
        return bookingDateFrom;
    }

    public void setBookingDateFrom(String bookingDateFrom) {
        this.bookingDateFrom = bookingDateFrom;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
