/*
 * Pairs the execution Header of a consents call with the consent items read from the lowercase
 * "result" key. Header resolves to the link-package class through the shared package, not to the
 * same-named classes elsewhere.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsentsResult implements Serializable {

    private static final long serialVersionUID = 8263470703067435701L;

    @SerializedName("header")
    @Expose
    private Header header;
    @SerializedName("result")
    @Expose
    private List<ConsentItem> consentItems;

    /**
     * Starts with an empty list, so an instance built this way returns an empty list rather than
     * null until another list is set.
     */
    public ConsentsResult() {
        consentItems = new ArrayList<>();
    }

    public ConsentsResult(Header header, List<ConsentItem> consentItems) {
        this.header = header;
        this.consentItems = consentItems;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public List<ConsentItem> getConsentItems() {
        return consentItems;
    }

    public void setConsentItems(List<ConsentItem> consentItems) {
        this.consentItems = consentItems;
    }

}
