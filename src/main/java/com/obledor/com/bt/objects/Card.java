/*
 * Holds one card product. Three fields map to JSON keys through @SerializedName, while the five
 * display fields carry no such annotation and are meant to be filled through setters afterwards.
 * Every field has a getter and a setter, and each setter replaces the value in place, so the same
 * instance is mutated as its data is completed.
 */
package com.obledor.com.bt.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A card product the customer can request. code, description and cardType come from the server's
 * card product list; the display fields, image, link and button text are joined in from the
 * content service by code.
 */
public class Card implements Serializable {
    @SerializedName("Code")
    private String code;
    @SerializedName("Description")
    private String description;
    @SerializedName("CardType")
    private String cardType;
    /**
     * The display fields start null, so any code that reads them before they are set gets null and
     * must handle that.
     */
    private String displayTitle;
    private String displayDescription;
    private String imgUrl;
    private String link;
    private String buttonText;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public void setDisplayDescription(String displayDescription) {
        this.displayDescription = displayDescription;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
