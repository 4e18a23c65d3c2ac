/*
 * Holds one Key and Value pair read by Gson, where the value is a list of strings.
 */
package com.obledor.com.bt.network.objects.responses.internaltransfers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One currency and the currencies it can be exchanged into.
 */
public class ExchangePairItem implements Serializable {

    @Expose
    @SerializedName("Key")
    private String key;
    /**
     * Null when Value is absent. An empty array yields an empty list.
     */
    @Expose
    @SerializedName("Value")
    private List<String> value;

    public String getKey() {
        return key;
    }

    public List<String> getValue() {
        return value;
    }
}
