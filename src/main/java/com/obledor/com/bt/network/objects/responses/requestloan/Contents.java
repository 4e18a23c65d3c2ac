/*
 * Holds one content block from the server: title, description, HTML body, link, and large and
 * landscape images. Gson fills the six strings by their capitalized keys. Nothing is parsed or
 * checked, so the HTML and URL come back as sent, and any absent key returns null.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One CMS content block: texts, HTML body, link and images.
 */
public class Contents implements Serializable {

    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Html")
    private String html;
    @Expose
    @SerializedName("ContentUrl")
    private String contentUrl;
    @Expose
    @SerializedName("ImageLarge")
    private String imageLarge;
    @Expose
    @SerializedName("ImageLandscape")
    private String imageLandscape;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHtml() {
        return html;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public String getImageLandscape() {
        return imageLandscape;
    }
}
