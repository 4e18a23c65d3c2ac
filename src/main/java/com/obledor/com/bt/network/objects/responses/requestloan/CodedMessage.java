package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message the server attaches to a loan step, with its code and display level.
 */
public class CodedMessage implements Serializable {

    @Expose
    @SerializedName("Code")
    private String code;
    @Expose
    @SerializedName("Level")
    private int level;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getCode() {
        return code;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }
}
