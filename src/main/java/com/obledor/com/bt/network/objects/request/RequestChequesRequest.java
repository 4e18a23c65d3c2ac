/*
 * Holds the body of a request for a quantity of documents of one type on an account, with a
 * contact phone and a branch code. The constructor sets every field and passes the
 * extended-property list to RequestObject. Gson then writes the fields under their @SerializedName
 * keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestChequesRequest extends RequestObject implements Serializable {
    @Expose
    @SerializedName(value = "AccountNumber")
    private String accountnumber;
    @Expose
    @SerializedName(value = "DocumentType")
    private String documenttype;
    /**
     * Primitive int: it defaults to 0 and is always sent. This class does not check the value, so
     * zero or negative counts pass through as given.
     */
    @Expose
    @SerializedName(value = "Quantity")
    private int quantity;
    @Expose
    @SerializedName(value = "PhoneNumber")
    private String phonenumber;
    @Expose
    @SerializedName(value = "BranchCode")
    private String branchcode;

    /**
     * The argument order (phone, account, branch, document type, quantity) differs from field
     * order. The first four are Strings, so mixing them up still compiles; only quantity is
     * type-checked.
     */
    public RequestChequesRequest(List<ExtendedPropertie> extendedPropertie, String phonenumber, String accountnumber, String branchcode, String documenttype, int quantity) {
        super(extendedPropertie);
        this.phonenumber = phonenumber;
        this.accountnumber = accountnumber;
        this.branchcode = branchcode;
        this.documenttype = documenttype;
        this.quantity = quantity;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(String branchcode) {
        this.branchcode = branchcode;
    }

    public String getDocumenttype() {
        return documenttype;
    }

    public void setDocumenttype(String documenttype) {
        this.documenttype = documenttype;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
