/*
 * Request body that pairs an Invoice with an account string, a commission and a list of error
 * strings, sent under "Invoice", "Account", "Commission" and "Errors". It can also move between
 * Android components as a Parcelable. In that case writeToParcel and the Parcel constructor must
 * handle the four fields in the same order.
 */
package com.obledor.com.bt.network.objects.request.smartbill;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.smartbill.invoices.Invoice;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SmartBillPayRequest extends RequestObject implements Serializable, Parcelable {

    public static final Parcelable.Creator<SmartBillPayRequest> CREATOR =
            new Parcelable.Creator<SmartBillPayRequest>() {
                @Override
                public SmartBillPayRequest createFromParcel(Parcel source) {
                    return new SmartBillPayRequest(source);
                }

                @Override
                public SmartBillPayRequest[] newArray(int size) {
                    return new SmartBillPayRequest[size];
                }
            };
    private static final long serialVersionUID = 8625652556364295539L;
    @SerializedName("Invoice")
    @Expose
    public Invoice invoice;
    @SerializedName("Account")
    @Expose
    public String account;
    @SerializedName("Commission")
    @Expose
    public BigDecimal commission;
    @SerializedName("Errors")
    @Expose
    public List<String> errors;

    public SmartBillPayRequest(Invoice invoice, String account, BigDecimal commission, List<String> errors) {
        this.invoice = invoice;
        this.account = account;
        this.commission = commission;
        this.errors = errors;
    }

    /**
     * errors is read into a newly created ArrayList, so after unparcelling it is never null and
     * can be changed, whatever list the public constructor was given.
     */
    protected SmartBillPayRequest(Parcel in) {

        this.invoice = (Invoice) in.readValue(Invoice.class.getClassLoader());
        this.account = (String) in.readValue(String.class.getClassLoader());
        this.commission = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.errors = new ArrayList<String>();
        in.readList(this.errors, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value so that readValue can rebuild it, which
        // means the Invoice held here has to be of a type writeValue supports.
        dest.writeValue(this.invoice);
        dest.writeValue(this.account);
        dest.writeValue(this.commission);
        dest.writeList(this.errors);
    }
}
