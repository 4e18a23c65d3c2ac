package com.obledor.com.bt.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One balloon message, read by Gson from the JSON in extended property 123 of the selected
 * profile. anchor is the resource name of the view the balloon points at; isDismissed is set
 * locally once the user closes it.
 */
public class BalloonViewMapping implements Serializable {
    @SerializedName("Id")
    private int id;
    @SerializedName("Anchor")
    private String anchor;
    @SerializedName("Title")
    private String title;
    @SerializedName("Message")
    private String message;
    @SerializedName("BtnText")
    private String btnText;
    @SerializedName("IsDismissed")
    private boolean isDismissed;

    public int getId() {
        return id;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getBtnText() {
        return btnText;
    }

    public boolean isDismissed() {
        return isDismissed;
    }

    public void setIsDismissed(boolean isDismissed) {
        this.isDismissed = isDismissed;
    }
}
