/*
 * Holds a versioned list of entries that each pair a NavigateId string with an
 * AndroidTransactionId string, as Gson reads them from the JSON keys named in @SerializedName. The
 * outer object can also be built in code from a version and a list, while Item has no constructor,
 * so its fields are filled only by deserialization.
 */
package com.obledor.com.bt.network.objects.responses.talvira;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Mapping between the module's navigation ids and the app's transactions, stored with the version it was fetched for.
 */
public class TalviraMappingResponse implements Serializable {

    @Expose
    @SerializedName("Version")
    private Integer version;
    @Expose
    @SerializedName("Items")
    private ArrayList<Item> items;

    public TalviraMappingResponse(Integer version, ArrayList<Item> items) {
        this.version = version;
        this.items = items;
    }

    public Integer getVersion() {
        return version;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    /**
     * Each item carries its own Version beside the outer one; nothing in this class relates or
     * compares the two.
     */
    public static class Item implements Serializable {

        @Expose
        @SerializedName("Version")
        private Integer version;
        @Expose
        @SerializedName("NavigateId")
        private String navigateId;
        @Expose
        @SerializedName("AndroidTransactionId")
        private String androidTransactionId;

        public Integer getVersion() {
            return version;
        }

        public String getNavigateId() {
            return navigateId;
        }

        public String getAndroidTransactionId() {
            return androidTransactionId;
        }
    }
}
