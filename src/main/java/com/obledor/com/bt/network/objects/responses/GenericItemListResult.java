/*
 * Result body that carries an "Items" array of GenericItem and a "Message" string. It does not
 * extend ResponseObject, so it holds no envelope fields and is read as a nested object; either
 * field is null when its key is absent.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenericItemListResult implements Serializable {

    @Expose
    @SerializedName("Items")
    private List<GenericItem> items;
    @Expose
    @SerializedName("Message")
    private String message;

    public List<GenericItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }
}
