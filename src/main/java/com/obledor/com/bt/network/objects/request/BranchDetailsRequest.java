/*
 * Request body naming a branch by its code together with a contact transaction id, both written by
 * Gson under their SerializedName keys; the extended properties pass straight to RequestObject,
 * and Serializable lets the object also be handed on as a Java object.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BranchDetailsRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("BranchCode")
    private String branchcode;

    /**
     * Boxed Integer, so it can stay null; with Gson's default settings a null field is left out of
     * the JSON rather than sent as 0.
     */
    @Expose
    @SerializedName("ContactTransactionId")
    private Integer contactTransactionId;

    public BranchDetailsRequest(List<ExtendedPropertie> extendedProperties, String branchcode, Integer contactTransactionId) {
        super(extendedProperties);
        this.branchcode = branchcode;
        this.contactTransactionId = contactTransactionId;
    }

    public String getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(String branchcode) {
        this.branchcode = branchcode;
    }

    public Integer getContactTransactionId() {
        return contactTransactionId;
    }

    public void setContactTransactionId(Integer contactTransactionId) {
        this.contactTransactionId = contactTransactionId;
    }
}
