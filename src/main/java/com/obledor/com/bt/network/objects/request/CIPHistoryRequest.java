/*
 * Asks for one page of CIP request history for a customer identifier (CIF), filtered by a date
 * range, a status code and a type code; Gson writes each field under its SerializedName key. It
 * takes no extended properties and relies on RequestObject's no-argument constructor.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CIPHistoryRequest extends RequestObject {
    /**
     * Dates travel as plain strings under RequestsDateTo and RequestsDateFrom; nothing here checks
     * their format or that from comes before to.
     */
    @Expose
    @SerializedName("RequestsDateTo")
    private String requestto;

    @Expose
    @SerializedName("RequestsDateFrom")
    private String requestfrom;

    /**
     * Status and type are raw int codes and are always sent, since primitives cannot be null; a
     * value never set goes out as 0.
     */
    @Expose
    @SerializedName("ReqStatus")
    private int reqstatus;

    @Expose
    @SerializedName("ReqType")
    private int reqtype;

    /**
     * Paging values pass through unchecked, so a page size or number of 0 or below reaches the
     * server as given.
     */
    @Expose
    @SerializedName("PageSize")
    private int pagesize;

    @Expose
    @SerializedName("PageNumber")
    private int pagenumber;

    @Expose
    @SerializedName("CIF")
    private String cif;

    /**
     * Arguments take the end date first, then the start date; the status and type ints also sit
     * beside two paging ints of the same type, so order mistakes compile silently.
     */
    public CIPHistoryRequest(String requestto, String requestfrom, int reqstatus, int reqtype, int pagesize, int pagenumber, String cif) {
        this.requestto = requestto;
        this.requestfrom = requestfrom;
        this.reqstatus = reqstatus;
        this.reqtype = reqtype;
        this.pagesize = pagesize;
        this.pagenumber = pagenumber;
        this.cif = cif;
    }

    public String getRequestto() {
        return requestto;
    }

    public void setRequestto(String requestto) {
        this.requestto = requestto;
    }

    public String getRequestfrom() {
        return requestfrom;
    }

    public void setRequestfrom(String requestfrom) {
        this.requestfrom = requestfrom;
    }

    public int getReqstatus() {
        return reqstatus;
    }

    public void setReqstatus(int reqstatus) {
        this.reqstatus = reqstatus;
    }

    public int getReqtype() {
        return reqtype;
    }

    public void setReqtype(int reqtype) {
        this.reqtype = reqtype;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPagenumber() {
        return pagenumber;
    }

    public void setPagenumber(int pagenumber) {
        this.pagenumber = pagenumber;
    }

    public String getCif() {
        return cif;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

}
