/*
 * Splits a deletion body into the execution Header under "header" and a DeleteInfo under "result".
 * Header resolves to the unlink-package class through the shared package.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.unlink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteConsentsResult implements Serializable {

    private static final long serialVersionUID = 5640259004565613190L;

    @SerializedName("header")
    @Expose
    private Header header;
    @SerializedName("result")
    @Expose
    private DeleteInfo deleteInfo;

    /**
     * Leaves both fields null, so getHeader and getDeleteInfo return null for any key absent from
     * the JSON.
     */
    public DeleteConsentsResult() {

    }

    public DeleteConsentsResult(Header header, DeleteInfo deleteInfo) {
        this.header = header;
        this.deleteInfo = deleteInfo;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public DeleteInfo getDeleteInfo() {
        return deleteInfo;
    }

    public void setDeleteInfo(DeleteInfo deleteInfo) {
        this.deleteInfo = deleteInfo;
    }

}
