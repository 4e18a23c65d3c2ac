/*
 * Carries the lookup criteria as five independent strings (channel, module, key, language and page
 * title) next to the extended properties handed to RequestObject. No combination is enforced: any
 * of them may be null, and the constructor and setters store values unchanged. Gson sends each one
 * under its annotated key.
 */
package com.obledor.android.core.model.network.request.contents;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Looks up content entries: a single entry by its key, or a whole module or page.
 */
public class RequestContent extends RequestObject implements Serializable {

    private static final long serialVersionUID = -1494281250504888615L;

    @SerializedName("Channel")
    private String channel;

    @SerializedName("ContentModule")
    private String contentModule;

    @SerializedName("ContentKey")
    private String contentKey;

    /**
     * Passed as given; no locale normalization happens here.
     */
    @SerializedName("Language")
    private String language;

    @SerializedName("PageTitle")
    private String pageTitle;

    /**
     * All five criteria are positional String arguments, so a caller that swaps, for example,
     * contentModule and contentKey gets no compile error, only a different query.
     */
    public RequestContent(List<ExtendedPropertie> extendedProperties, String channel, String contentModule, String contentKey, String language, String pageTitle) {
        super(extendedProperties);
        this.channel = channel;
        this.contentModule = contentModule;
        this.contentKey = contentKey;
        this.language = language;
        this.pageTitle = pageTitle;
    }

    public String getChannel() {
        return channel;
    }

    public String getContentModule() {
        return contentModule;
    }

    public String getContentKey() {
        return contentKey;
    }

    public String getLanguage() {
        return language;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContentModule(String contentModule) {
        this.contentModule = contentModule;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Lists all five criteria but not the extended properties from the superclass.
     */
    @Override
    public String toString() {
        return "RequestContent{" +
                "channel='" + channel + '\'' +
                ", contentModule='" + contentModule + '\'' +
                ", contentKey='" + contentKey + '\'' +
                ", language='" + language + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                '}';
    }
}
