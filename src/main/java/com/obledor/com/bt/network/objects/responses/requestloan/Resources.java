/*
 * Holds three lookup tables read from JSON objects under "Contents", "LabelValues" and "Labels",
 * each mapping the JSON object's property names to an entry of the matching class. Gson builds
 * each HashMap from the JSON, and a key absent from the response leaves its map null rather than
 * empty.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class Resources implements Serializable {

    /**
     * Gson rejects a JSON object that repeats a key inside one of these maps, throwing
     * JsonSyntaxException instead of keeping one value.
     */
    @SerializedName("Contents")
    @Expose
    private HashMap<String, Contents> contents;
    @SerializedName("LabelValues")
    @Expose
    private HashMap<String, LabelValues> labelValues;
    @SerializedName("Labels")
    @Expose
    private HashMap<String, Labels> labels;

    /**
     * 
     * @return
     *     The labels
     */
    public HashMap<String, Labels> getLabels() {
        // Returns the stored map itself, so entries added or removed through it change this
        // object.
        return labels;
    }

    /**
     * 
     * @param labels
     *     The Labels
     */
    public void setLabels(HashMap<String, Labels> labels) {
        this.labels = labels;
    }

    /**
     * 
     * @return
     *     The labelValues
     */
    public HashMap<String, LabelValues> getLabelValues() {
        return labelValues;
    }

    /**
     * 
     * @param labelValues
     *     The LabelValues
     */
    public void setLabelValues(HashMap<String, LabelValues> labelValues) {
        this.labelValues = labelValues;
    }

    /**
     * 
     * @return
     *     The contents
     */
    public HashMap<String, Contents> getContents() {
        return contents;
    }

    /**
     * 
     * @param contents
     *     The Contents
     */
    public void setContents(HashMap<String, Contents> contents) {
        this.contents = contents;
    }


}
