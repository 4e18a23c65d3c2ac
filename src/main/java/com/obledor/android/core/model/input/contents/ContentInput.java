/*
 * Holds the same five lookup strings as the group request but for a single content item, fixed at
 * construction and exposed only through getters, with the component tag and extended properties
 * given to BaseInput.
 */
package com.obledor.android.core.model.input.contents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one content item of a channel and module, optionally narrowed by key, language and page
 * title.
 */
public class ContentInput extends BaseInput {

    private String channel;
    private String contentModule;
    /**
     * Key, language and page title may be null to leave the lookup unnarrowed; no value is checked
     * here.
     */
    private String contentKey;
    private String language;
    private String pageTitle;

    /**
     * All parameters after the extended properties are strings in the order channel, module, key,
     * language, page title; swapping two compiles without error.
     */
    public ContentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String channel, String contentModule, String contentKey, String language, String pageTitle) {
        super(componentTag, extendedProperties);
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

    @Override
    public String toString() {
        // Prints only the five lookup strings; a request with language null reads language='null'
        // in the output.
        return "ContentInput{" +
                "channel='" + channel + '\'' +
                ", contentModule='" + contentModule + '\'' +
                ", contentKey='" + contentKey + '\'' +
                ", language='" + language + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                '}';
    }
}
