/*
 * Carries one label text from the "Text" key; getText returns null when that key is absent.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Labels implements Serializable {

    @Expose
    @SerializedName("Text")
    private String text;

    public String getText() {
        return text;
    }
}
