/*
 * Holds one invoice, filled by Gson from JSON and also able to travel between Android components
 * as a Parcelable or through Java serialization. The Parcel constructor reads the fields in the
 * exact order writeToParcel writes them, and CREATOR rebuilds instances from that stream. Fields
 * are public and have getters but no setters; after construction they change only by direct
 * assignment.
 */
package com.obledor.com.bt.network.objects.responses.smartbill.invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Invoice implements Serializable, Parcelable {

    /**
     * Fixed serial version, so Java serialization of older instances keeps working as long as
     * field changes stay compatible.
     */
    private static final long serialVersionUID = 7705679909753960504L;

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("seriesNumber")
    public String seriesNumber;
    /**
     * Dates are kept as the raw text from the reply; any parsing or date arithmetic happens in
     * calling code.
     */
    @Expose
    @SerializedName("issueDate")
    public String issueDate;
    @Expose
    @SerializedName("dueDate")
    public String dueDate;
    @Expose
    @SerializedName("currency")
    public String currency;
    @Expose
    @SerializedName("invoiceValue")
    public BigDecimal invoiceValue;
    /**
     * Exact decimal, separate from invoiceValue; null when the reply omits it.
     */
    @Expose
    @SerializedName("rest")
    public BigDecimal rest;
    @Expose
    @SerializedName("supplierIban")
    public String supplierIban;
    @Expose
    @SerializedName("supplierName")
    public String supplierName;
    @Expose
    @SerializedName("description")
    public String description;

    /**
     * Must read in the same order writeToParcel writes; swapping two String reads would silently
     * exchange their values rather than fail.
     */
    protected Invoice(Parcel in) {
        // writeValue boxed the int as an Integer, so readValue returns an Integer that is cast and
        // unboxed; it is never null because a primitive was written.
        id = (Integer) in.readValue(int.class.getClassLoader());
        seriesNumber = (String) in.readValue(String.class.getClassLoader());
        issueDate = (String) in.readValue(String.class.getClassLoader());
        dueDate = (String) in.readValue(String.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
        // BigDecimal is not a Parcel primitive, so writeValue stored it through Java serialization
        // and readValue restores it that way; a null written here reads back as null.
        invoiceValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        rest = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        supplierIban = (String) in.readValue(String.class.getClassLoader());
        supplierName = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No-arg constructor lets Gson build an instance and then set fields from JSON.
     */
    public Invoice() {}

    public Invoice(int id, String seriesNumber, String issueDate, String dueDate, String currency, BigDecimal invoiceValue,
                   BigDecimal rest, String supplierIban, String supplierName, String description) {
        this.id = id;
        this.seriesNumber = seriesNumber;
        this.issueDate = issueDate;
        this.dueDate = dueDate;
        this.currency = currency;
        this.invoiceValue = invoiceValue;
        this.rest = rest;
        this.supplierIban = supplierIban;
        this.supplierName = supplierName;
        this.description = description;
    }

    /**
     * Order here defines the wire layout read by the Parcel constructor; add a new field at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(seriesNumber);
        dest.writeValue(issueDate);
        dest.writeValue(dueDate);
        dest.writeValue(currency);
        dest.writeValue(invoiceValue);
        dest.writeValue(rest);
        dest.writeValue(supplierIban);
        dest.writeValue(supplierName);
        dest.writeValue(description);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this to rebuild Invoice objects and arrays from a Parcel, including elements of
     * the list in InvoicesResult.
     */
    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getInvoiceValue() {
        return invoiceValue;
    }

    public BigDecimal getRest() {
        return rest;
    }

    public String getSupplierIban() {
        return supplierIban;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getDescription() {
        return description;
    }

}
