/*
 * Pairs a display text with a value, which Gson writes as a JSON object with "Text" and "Value"
 * keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.google.gson.annotations.SerializedName;

public class MessageDetailElements {

    public MessageDetailElements(String text, String value) {
        this.Value = value;
        this.Text = text;
    }

    @SerializedName("Value")
    private String Value;

    @SerializedName("Text")
    private String Text;
}
