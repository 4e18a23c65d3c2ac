/*
 * Asks for a generic lookup table by name; the name goes out under "TableName".
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenericItemsTableByNameRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("TableName")
    private String tableName;

    /**
     * The name is stored as given, and no extended properties are set on the base object.
     */
    public GenericItemsTableByNameRequest(String tableName) {
        this.tableName = tableName;
    }
}
