/*
 * Describes a content entry as sent by the server. The envelope base supplies the error, messages,
 * success and meta info. "Result" maps to the nested ResponseContentResult, which holds the
 * entry's id, texts, link and image. The nested type is public and static, so ResponseContentGroup
 * reuses it for its list of entries. It can be filled by Gson through its keys or built by hand
 * through its constructor.
 */
package com.obledor.android.core.model.network.response.contents;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContentImage;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A single content entry, looked up by channel, module and key.
 */
public class ResponseContent extends ResponseObject implements Serializable {

    /**
     * Version of the outer type's serialized form. Changing it breaks reading instances written
     * with the old value.
     */
    private static final long serialVersionUID = -7907800427978010184L;

    /**
     * Gson reads the "Result" object into this field. If the key is missing or null, getResult()
     * returns null.
     */
    @SerializedName("Result")
    private ResponseContentResult result;

    public ResponseContent(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseContentResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseContentResult getResult() {
        return result;
    }

    public void setResult(ResponseContentResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the nested result and delegates to its longer toString.
        return "ResponseContent{" +
                "result=" + result +
                '}';
    }

    /**
     * One content entry of the content manager: texts, link and image. The screens keep entries
     * around and pass them in bundles, so it stands on its own (static, Serializable).
     */
    public static class ResponseContentResult extends ResponseResultObject implements Serializable {

        /**
         * This class is also serialized inside the list of a ResponseContentGroup. Changing this
         * value makes earlier serialized forms unreadable, whether they were written alone or
         * inside a group.
         */
        private static final long serialVersionUID = 4409226799911158134L;

        @SerializedName("ContentId")
        private String contentId;

        @SerializedName("Title")
        private String title;

        @SerializedName("Description")
        private String description;

        /**
         * Gson reads the plain-text and HTML forms of the value from separate keys and sets them
         * independently, so one may be present while the other is null.
         */
        @SerializedName("ValueAsText")
        private String valueAsText;

        @SerializedName("ValueAsHtml")
        private String valueAsHtml;

        @SerializedName("Link")
        private String link;

        /**
         * Nested JSON object read from "ContentImage". It stays null when the server leaves it
         * out.
         */
        @SerializedName("ContentImage")
        private ContentImage contentImage;

        /**
         * Unlike the other result types, which take extended properties first, this constructor
         * takes them last. The first six parameters are all Strings, so swapping two of them still
         * compiles and puts the text in the wrong field.
         */
        public ResponseContentResult(String contentId, String title, String description, String valueAsText, String valueAsHtml, String link, ContentImage contentImage, List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
            this.contentId = contentId;
            this.title = title;
            this.description = description;
            this.valueAsText = valueAsText;
            this.valueAsHtml = valueAsHtml;
            this.link = link;
            this.contentImage = contentImage;
        }

        public String getContentId() {
            return contentId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getValueAsText() {
            return valueAsText;
        }

        public String getValueAsHtml() {
            return valueAsHtml;
        }

        public String getLink() {
            return link;
        }

        public ContentImage getContentImage() {
            return contentImage;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setValueAsText(String valueAsText) {
            this.valueAsText = valueAsText;
        }

        public void setValueAsHtml(String valueAsHtml) {
            this.valueAsHtml = valueAsHtml;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setContentImage(ContentImage contentImage) {
            this.contentImage = contentImage;
        }

        @Override
        public String toString() {
            // Wraps String fields in single quotes, so an empty value prints as '' and a null as
            // 'null'. The full HTML value is included, so the output can be long.
            return "ResponseContentResult{" +
                    "contentId='" + contentId + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", valueAsText='" + valueAsText + '\'' +
                    ", valueAsHtml='" + valueAsHtml + '\'' +
                    ", link='" + link + '\'' +
                    ", contentImage=" + contentImage +
                    '}';
        }
    }
}
