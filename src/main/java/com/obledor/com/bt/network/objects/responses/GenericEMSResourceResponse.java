/*
 * Wraps a list of description/value items under "Result" → "Items", without the shared
 * ResponseObject envelope. The convenience constructor builds the whole tree from one pair, so an
 * instance made by hand always holds exactly one item until the list is replaced.
 */
package com.obledor.com.bt.network.objects.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands alone rather than extending ResponseObject, so it has no error or status fields.
 */
public class GenericEMSResourceResponse implements Serializable {

    @Expose
    @SerializedName("Result")
    private GenericEMSResourceResult result;

    /**
     * Builds a one-element mutable ArrayList holding a GenericEMSResourceItem made from
     * `description` and `value`, then wraps it in a new result; null arguments are stored as
     * given.
     */
    public GenericEMSResourceResponse(String description, String value) {
        List<GenericEMSResourceItem> items = new ArrayList<>();
        GenericEMSResourceItem itemEntity = new GenericEMSResourceItem(description, value);
        items.add(itemEntity);
        GenericEMSResourceResult result = new GenericEMSResourceResult(items);
        this.result = result;
    }

    public GenericEMSResourceResult getResult() {
        return result;
    }

    public void setResult(GenericEMSResourceResult result) {
        this.result = result;
    }

    /**
     * Holds the items list; `setItems` replaces the whole list and the constructor stores whatever
     * list it receives, including null.
     */
    public static class GenericEMSResourceResult implements Serializable {

        @Expose
        @SerializedName("Items")
        private List<GenericEMSResourceItem> items;

        public GenericEMSResourceResult(List<GenericEMSResourceItem> items) {
            this.items = items;
        }

        public List<GenericEMSResourceItem> getItems() {
            return items;
        }

        public void setItems(List<GenericEMSResourceItem> items) {
            this.items = items;
        }

    }

}
