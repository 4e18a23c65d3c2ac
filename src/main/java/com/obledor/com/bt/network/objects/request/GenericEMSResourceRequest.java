/*
 * Sends a list of resource items under the Items key, reusing the response item type as the
 * request element. The list is stored without copying, and no extended properties are passed.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenericEMSResourceRequest extends RequestObject {

    @Expose
    @SerializedName("Items")
    private List<GenericEMSResourceItem> items;

    public GenericEMSResourceRequest(List<GenericEMSResourceItem> items) {
        this.items = items;
    }

    public List<GenericEMSResourceItem> getItems() {
        return items;
    }

    public void setItems(List<GenericEMSResourceItem> items) {
        this.items = items;
    }
}
