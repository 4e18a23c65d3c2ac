/*
 * Holds an image's name, alternative text and a ContentUrl, filled by Gson or by the constructor.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image of a content item with its addresses.
 */
public class ContentImage implements Serializable {

    @SerializedName("Name")
    private String name;

    @SerializedName("AlternativeText")
    private String alternativeText;

    @SerializedName("Url")
    private ContentUrl url;

    public ContentImage(String name, String alternativeText, ContentUrl url) {
        this.name = name;
        this.alternativeText = alternativeText;
        this.url = url;
    }

    /**
     * Only the url has a getter. Name and alternative text are reachable only through
     * serialization.
     */
    public ContentUrl getUrl() {
        return url;
    }
}
