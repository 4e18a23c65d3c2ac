/*
 * Carries the addresses of one image in three sizes, mapped by Gson from the JSON keys Large,
 * Landscape and Small. The constructor can build one directly, and the getters return the large
 * and landscape addresses unchanged.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The addresses of one content image in its sizes.
 */
public class ContentUrl implements Serializable {

    @SerializedName("Large")
    private String large;

    @SerializedName("Landscape")
    private String landscape;

    @SerializedName("Small")
    private String small;

    public ContentUrl(String large, String landscape, String small) {
        this.large = large;
        this.landscape = landscape;
        this.small = small;
    }

    public String getLarge() {
        return large;
    }

    public String getLandscape() {
        return landscape;
    }
}
