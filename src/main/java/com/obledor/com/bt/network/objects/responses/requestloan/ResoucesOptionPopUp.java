/*
 * Holds one option label and its sort position. The position is a boxed Integer, so a comparator
 * sorting on it must handle null.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of the insurance pop-up, shown in ascending order.
 */
public class ResoucesOptionPopUp implements Serializable {

    @Expose
    @SerializedName("Order")
    private Integer order;
    @Expose
    @SerializedName("Label")
    private String label;

    public Integer getOrder() {
        return order;
    }

    public String getLabel() {
        return label;
    }
}
