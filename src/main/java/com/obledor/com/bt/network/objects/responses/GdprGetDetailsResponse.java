/*
 * Maps a server response, through Gson, that carries a list of selectable options, a footer, two
 * text blocks, an introduction and a set of user details. All of these sit under the JSON key
 * "Result", on top of the shared envelope fields inherited from ResponseObject. Gson fills the
 * private fields directly, so most nested classes expose only getters. Callers read `getResult()`
 * first and then walk into the nested objects, any of which is null when its key is missing from
 * the payload.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the "Result" payload to the ResponseObject envelope; error, messages, status and the
 * other envelope values are handled by the superclass.
 */
public class GdprGetDetailsResponse extends ResponseObject {

    /**
     * Passes every envelope value to the superclass and leaves `Result` null, so code that builds
     * this object by hand must call `setResult` before anything reads the payload.
     */
    public GdprGetDetailsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
    }

    /**
     * The field is named like its nested type; Java resolves the two separately, so `Result` here
     * is the instance data and `Result` in the declaration is the class.
     */
    @Expose
    @SerializedName("Result")
    private Result Result;

    /**
     * Returns null when the JSON had no "Result" key or when `setResult` was never called after
     * construction.
     */
    public com.obledor.com.bt.network.objects.responses.GdprGetDetailsResponse.Result getResult() {
        return Result;
    }

    /**
     * The only way to attach or replace the payload after construction, since the constructor
     * leaves it unset.
     */
    public void setResult(com.obledor.com.bt.network.objects.responses.GdprGetDetailsResponse.Result Result) {
        this.Result = Result;
    }

    /**
     * Groups every section of the payload; each getter returns null when its JSON key is absent,
     * so callers must check each section separately.
     */
    public static class Result implements Serializable {

        /**
         * Stays null rather than empty when "Options" is missing, so iterating over `getOptions()`
         * without a check throws NullPointerException.
         */
        @Expose
        @SerializedName("Options")
        private List<Option> options;

        public List<Option> getOptions() {
            return options;
        }

        @Expose
        @SerializedName("Footer")
        private Footer footer;

        public Footer getFooter() {
            return footer;
        }

        /**
         * "Text_Info_2" and "Text_Info_1" map to separate classes with the same three string
         * fields; only the second of these, TextInfo1, has setters.
         */
        @Expose
        @SerializedName("Text_Info_2")
        private TextInfo2 textInfo2;

        public TextInfo2 getTextInfo2() {
            return textInfo2;
        }

        @Expose
        @SerializedName("Text_Info_1")
        private TextInfo1 textInfo1;

        public TextInfo1 getTextInfo1() {
            return textInfo1;
        }

        /**
         * Bound to the JSON key "Introdution" exactly as spelled, so renaming the key string would
         * stop Gson from filling this field.
         */
        @Expose
        @SerializedName("Introdution")
        private Introdution introdution;

        public Introdution getIntrodution() {
            return introdution;
        }

        /**
         * Holds user values together with their "Resource…" counterparts; each pair is read from
         * separate keys and is never combined here.
         */
        @Expose
        @SerializedName("DetailsUser")
        private Detailsuser detailsuser;

        public Detailsuser getDetailsuser() {
            return detailsuser;
        }


    }

    /**
     * One selectable entry of the "Options" list; nothing here sorts the list, so any ordering by
     * `order` is up to the caller.
     */
    public static class Option implements Serializable {
        @Expose
        @SerializedName("WordOfCollapse")
        private String wordOfCollapse;

        public String getWordOfCollapse() {
            return wordOfCollapse;
        }

        @Expose
        @SerializedName("ExtraContent")
        private String extraContent;

        public String getExtraContent() {
            return extraContent;
        }

        @Expose
        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }

        @Expose
        @SerializedName("Code")
        private String code;

        public String getCode() {
            return code;
        }

        @Expose
        @SerializedName("ID")
        private String id;

        public String getId() {
            return id;
        }


        /**
         * Primitive booleans default to false when their key is missing, so an absent
         * "IsSelectedAll" cannot be told apart from an explicit false.
         */
        @Expose
        @SerializedName("IsSelectedAll")
        private boolean isSelectedAll;

        public boolean isSelectedAll() {
            return isSelectedAll;
        }


        /**
         * Defaults to false on a missing key, the same as `isSelectedAll`; the class does not stop
         * both flags being true at once.
         */
        @Expose
        @SerializedName("IsUnSelectedAll")
        private boolean isUnSelectedAll;

        public boolean isUnSelectedAll() {
            return isUnSelectedAll;
        }


        /**
         * Defaults to 0 when "Order" is absent, so entries without the key tie with any entry
         * whose order really is 0.
         */
        @Expose
        @SerializedName("Order")
        private int order;

        public int getOrder() {
            return order;
        }

        /**
         * Per-option selection flag read straight from "IsSelected"; like the other primitives it
         * is false when the key is missing.
         */
        @Expose
        @SerializedName("IsSelected")
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

    }

    /**
     * Footer text in three strings; each one is null when its key is absent.
     */
    public static class Footer implements Serializable {
        @Expose
        @SerializedName("WordOfCollapse")
        private String wordOfCollapse;

        public String getWordOfCollapse() {
            return wordOfCollapse;
        }


        @Expose
        @SerializedName("ExtraContent")
        private String extraContent;

        public String getExtraContent() {
            return extraContent;
        }

        @Expose
        @SerializedName("Content")
        private String content;

        public String getContent() {
            return content;
        }

    }

    /**
     * Same three keys as Footer and TextInfo1 but read-only, so once parsed its values cannot be
     * changed through this class.
     */
    public static class TextInfo2 implements Serializable {
        @Expose
        @SerializedName("WordOfCollapse")
        private String wordOfCollapse;

        public String getWordOfCollapse() {
            return wordOfCollapse;
        }


        @Expose
        @SerializedName("ExtraContent")
        private String extraContent;

        public String getExtraContent() {
            return extraContent;
        }

        @Expose
        @SerializedName("Content")
        private String content;

        public String getContent() {
            return content;
        }

    }

    /**
     * The only text block with setters, so its strings can be replaced after parsing without
     * rebuilding the whole Result.
     */
    public static class TextInfo1 implements Serializable {

        @Expose
        @SerializedName("WordOfCollapse")
        private String wordOfCollapse;

        public String getWordOfCollapse() {
            return wordOfCollapse;
        }

        /**
         * Overwrites the parsed value with no check, so passing null clears it.
         */
        public void setWordOfCollapse(String wordOfCollapse) {
            this.wordOfCollapse = wordOfCollapse;
        }

        @Expose
        @SerializedName("ExtraContent")
        private String extraContent;

        public String getExtraContent() {
            return extraContent;
        }

        public void setExtraContent(String extraContent) {
            this.extraContent = extraContent;
        }

        @Expose
        @SerializedName("Content")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Three strings read from "TooltipText", "TextAfterImage" and "TextBeforImage"; the last key
     * must match the server spelling exactly.
     */
    public static class Introdution implements Serializable {
        @Expose
        @SerializedName("TooltipText")
        private String tooltipText;

        public String getTooltipText() {
            return tooltipText;
        }


        @Expose
        @SerializedName("TextAfterImage")
        private String textAfterImage;

        public String getTextAfterImage() {
            return textAfterImage;
        }


        /**
         * Maps the JSON key "TextBeforImage" as written; a key spelled any other way leaves this
         * field null.
         */
        @Expose
        @SerializedName("TextBeforImage")
        private String textBeforImage;

        public String getTextBeforImage() {
            return textBeforImage;
        }

    }

    /**
     * Read-only user details; every field is a String and is null when its key is absent.
     */
    public static class Detailsuser implements Serializable {

        /**
         * Each "Resource…" field has its own getter and key, separate from the matching value
         * field such as "PhoneNumber".
         */
        @Expose
        @SerializedName("ResourcePhoneNumber")
        private String resourcePhoneNumber;

        public String getResourcePhoneNumber() {
            return resourcePhoneNumber;
        }


        @Expose
        @SerializedName("PhoneNumber")
        private String phoneNumber;

        public String getPhoneNumber() {
            return phoneNumber;
        }


        @Expose
        @SerializedName("ResourceEmail")
        private String resourceEmail;

        public String getResourceEmail() {
            return resourceEmail;
        }


        @Expose
        @SerializedName("Email")
        private String email;

        public String getEmail() {
            return email;
        }


        @Expose
        @SerializedName("ResourceLastName")
        private String resourceLastName;

        public String getResourceLastName() {
            return resourceLastName;
        }


        @Expose
        @SerializedName("LastName")
        private String lastName;

        public String getLastName() {
            return lastName;
        }


        /**
         * Bound to "ResouceFirstName" exactly as spelled, unlike its siblings that use "Resource";
         * the key string must keep this form.
         */
        @Expose
        @SerializedName("ResouceFirstName")
        private String resouceFirstName;

        public String getResouceFirstName() {
            return resouceFirstName;
        }


        @Expose
        @SerializedName("FirstName")
        private String firstName;

        public String getFirstName() {
            return firstName;
        }

        @Expose
        @SerializedName("ResourceTitle")
        private String resourceTitle;

        public String getResourceTitle() {
            return resourceTitle;
        }

    }
}
