/*
 * Holds one release note as Gson reads it: a title, a description and an image string for phones.
 * Each field is read-only and null when its key is absent.
 */
package com.obledor.android.core.model.network.objects.releaseNotes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A note on what a version of the app brings.
 */
public class ReleaseNote implements Serializable {

    @SerializedName("Title")
    private String title;

    @SerializedName("Description")
    private String description;

    @SerializedName("ImagePhone")
    private String imagePhone;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePhone() {
        return imagePhone;
    }
}
