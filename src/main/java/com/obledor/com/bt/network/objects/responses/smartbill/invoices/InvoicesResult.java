/*
 * Holds one page of invoices with a flag for more data and a total count, filled by Gson and able
 * to cross component boundaries as a Parcelable or through Java serialization. writeToParcel
 * writes the list, the flag and the count in that order, and the Parcel constructor reads them
 * back in the same order, using Invoice's class loader for the list elements.
 */
package com.obledor.com.bt.network.objects.responses.smartbill.invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoicesResult implements Serializable, Parcelable {

    private static final long serialVersionUID = 6255743917102355625L;

    /**
     * Null unless the JSON has the key or a constructor supplies a list.
     */
    @Expose
    @SerializedName("invoices")
    public List<Invoice> invoices = null;

    @Expose
    @SerializedName("moreInvoices")
    public boolean moreInvoices;

    @Expose
    @SerializedName("totalCount")
    public int totalCount;

    public InvoicesResult() {
    }

    protected InvoicesResult(Parcel in) {
        invoices = new ArrayList<>();
        // Reading into a fresh ArrayList means a null list written by writeToParcel comes back
        // empty rather than null, so null and empty are indistinguishable after a round trip.
        in.readList(invoices, Invoice.class.getClassLoader());
        // The boolean was boxed by writeValue, so readValue returns a Boolean that is cast and
        // unboxed here.
        moreInvoices = (boolean) in.readValue(boolean.class.getClassLoader());
        totalCount = (Integer) in.readValue(int.class.getClassLoader());

    }

    public InvoicesResult(List<Invoice> invoices, boolean moreInvoices, int totalCount) {
        this.invoices = invoices;
        this.moreInvoices = moreInvoices;
        this.totalCount = totalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Invoice is written as a Parcelable with its class name, which is why the reader
        // must pass Invoice's class loader.
        dest.writeList(invoices);
        dest.writeValue(moreInvoices);
        dest.writeValue(totalCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InvoicesResult> CREATOR = new Parcelable.Creator<InvoicesResult>() {
        @Override
        public InvoicesResult createFromParcel(Parcel in) {
            return new InvoicesResult(in);
        }

        @Override
        public InvoicesResult[] newArray(int size) {
            return new InvoicesResult[size];
        }
    };

    public List<Invoice> getInvoices() {
        return invoices;
    }

    public boolean isMoreInvoices() {
        return moreInvoices;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
