/*
 * Holds one content page as plain strings read by Gson. It does not extend the shared response
 * envelope that the other responses extend, and it has no constructor arguments, so only
 * deserialization fills it.
 */
package com.obledor.com.bt.network.objects.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page content managed in the CMS: texts, HTML body and images.
 */
public class UmbracoResponse implements Serializable {

    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Markup is returned as a string, and nothing here escapes or parses it.
     */
    @Expose
    @SerializedName("Html")
    private String html;
    /**
     * Each image field is an opaque string. This field, like every field in the class, stays null
     * when its key is missing.
     */
    @Expose
    @SerializedName("ImageLarge")
    private String imagelarge;
    @Expose
    @SerializedName("ImageLandscape")
    private String imagelandscape;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHtml() {
        return html;
    }

    public String getImagelarge() {
        return imagelarge;
    }

    public String getImagelandscape() {
        return imagelandscape;
    }
}
