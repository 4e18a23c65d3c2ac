/*
 * Sends a branch code and a contact transaction id under the "BranchCode" and
 * "ContactTransactionId" keys, together with the extended-properties list passed to RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestAccountBranchesRequest extends RequestObject implements Serializable {

    @SerializedName("BranchCode")
    @Expose
    private String branchCode;
    /**
     * A boxed Integer, so a null value is left out of the JSON under default Gson settings, while
     * a value set through the constructor or setter is written.
     */
    @SerializedName("ContactTransactionId")
    @Expose
    private Integer contactTransactionId;

    public RequestAccountBranchesRequest(List<ExtendedPropertie> extendedProperties, String branchCode, Integer contactTransactionId) {
        super(extendedProperties);
        this.branchCode = branchCode;
        this.contactTransactionId = contactTransactionId;
    }

    /**
     * The accessor names spell Branchcode with a lowercase c, unlike the field.
     */
    public String getBranchcode() {
        return branchCode;
    }

    public void setBranchcode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setContactTransactionId(Integer contactTransactionId){
        this.contactTransactionId = contactTransactionId;
    }
}
