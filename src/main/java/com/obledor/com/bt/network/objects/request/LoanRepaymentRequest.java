/*
 * Holds the values for submitting a loan repayment: the refund account, the credit account, a
 * contact email, the fee and the refunded amount as BigDecimal, and four reimbursement descriptors
 * as strings. The long constructor fills every field in one step after passing the
 * extended-properties list to RequestObject. The setters let a caller change single fields before
 * Gson writes the body under the PascalCase keys from the annotations.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class LoanRepaymentRequest extends RequestObject implements Serializable {

    @SerializedName("RefundAccount")
    @Expose
    private String refundaccount;
    /**
     * The email is stored and sent as given, with no format check in this class.
     */
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * Fee and refunded amount are separate values; this class does not check that they relate to
     * each other, are positive or are non-null.
     */
    @SerializedName("Fee")
    @Expose
    private BigDecimal fee;
    /**
     * The four reimbursement fields are plain strings, so the allowed values are decided outside
     * this class.
     */
    @SerializedName("ReimbursementReason")
    @Expose
    private String reimbursementreason;
    @SerializedName("ReimbursementMethod")
    @Expose
    private String reimbursementmethod;
    @SerializedName("ReimbursementOption")
    @Expose
    private String reimbursementoption;
    @SerializedName("ReimbursementType")
    @Expose
    private String reimbursementtype;
    @SerializedName("AmountRefunded")
    @Expose
    private BigDecimal amountrefunded;
    @SerializedName("CreditAccount")
    @Expose
    private String creditaccount;

    /**
     * Argument order matters because neighbours share types: several parameters are String and
     * both fee and amountrefunded are BigDecimal. Swapped arguments therefore compile but send
     * values under the wrong keys.
     */
    public LoanRepaymentRequest(List<ExtendedPropertie> extendedProperties, String refundaccount, String email, BigDecimal fee, String reimbursementreason, String reimbursementmethod, String reimbursementoption, String reimbursementtype, BigDecimal amountrefunded, String creditaccount) {
        super(extendedProperties);
        this.refundaccount = refundaccount;
        this.email = email;
        this.fee = fee;
        this.reimbursementreason = reimbursementreason;
        this.reimbursementmethod = reimbursementmethod;
        this.reimbursementoption = reimbursementoption;
        this.reimbursementtype = reimbursementtype;
        this.amountrefunded = amountrefunded;
        this.creditaccount = creditaccount;
    }

    public String getRefundaccount() {
        return refundaccount;
    }

    public void setRefundaccount(String refundaccount) {
        this.refundaccount = refundaccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public String getReimbursementreason() {
        return reimbursementreason;
    }

    public void setReimbursementreason(String reimbursementreason) {
        this.reimbursementreason = reimbursementreason;
    }

    public String getReimbursementmethod() {
        return reimbursementmethod;
    }

    public void setReimbursementmethod(String reimbursementmethod) {
        this.reimbursementmethod = reimbursementmethod;
    }

    public String getReimbursementoption() {
        return reimbursementoption;
    }

    public void setReimbursementoption(String reimbursementoption) {
        this.reimbursementoption = reimbursementoption;
    }

    public String getReimbursementtype() {
        return reimbursementtype;
    }

    public void setReimbursementtype(String reimbursementtype) {
        this.reimbursementtype = reimbursementtype;
    }

    public BigDecimal getAmountrefunded() {
        return amountrefunded;
    }

    public void setAmountrefunded(BigDecimal amountrefunded) {
        this.amountrefunded = amountrefunded;
    }

    public String getCreditaccount() {
        return creditaccount;
    }

    public void setCreditaccount(String creditaccount) {
        this.creditaccount = creditaccount;
    }
}
