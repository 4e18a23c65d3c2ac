/*
 * Request body with a limit, an offset and an overdue flag. It is sent as JSON through Gson and
 * can also be passed between Android components as a Parcelable or a Serializable.
 */
package com.obledor.com.bt.network.objects.request.smartbill;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoicesRequest extends RequestObject implements Serializable, Parcelable {

    public static final Parcelable.Creator<InvoicesRequest> CREATOR =
            new Parcelable.Creator<InvoicesRequest>() {
                @Override
                public InvoicesRequest createFromParcel(Parcel source) {
                    return new InvoicesRequest(source);
                }

                @Override
                public InvoicesRequest[] newArray(int size) {
                    return new InvoicesRequest[size];
                }
            };
    private static final long serialVersionUID = 8307852529909806059L;
    @SerializedName("limit")
    @Expose
    public int limit;
    @SerializedName("offset")
    @Expose
    public int offset;
    /**
     * This is a boxed Boolean rather than a boolean, so the flag can be left null as a third state
     * besides true and false.
     */
    @SerializedName("overdue")
    @Expose
    public Boolean overdue;

    public InvoicesRequest(int limit, int offset, Boolean overdue) {
        this.limit = limit;
        this.offset = offset;
        this.overdue = overdue;
    }

    /**
     * Reads the three values in the same order that writeToParcel wrote them; adding a field means
     * changing both methods together, or values end up in the wrong fields.
     */
    protected InvoicesRequest(Parcel in) {
        // readValue returns an Object, which the cast turns back into an int for the field.
        this.limit = (int) in.readValue(int.class.getClassLoader());
        this.offset = (int) in.readValue(int.class.getClassLoader());
        this.overdue = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.limit);
        dest.writeValue(this.offset);
        dest.writeValue(this.overdue);
    }

}
