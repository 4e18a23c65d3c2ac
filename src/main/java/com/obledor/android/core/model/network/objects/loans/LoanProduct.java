/*
 * Joins a loan product's id, description and currency, filled by Gson from JSON, with display
 * content set afterwards through setters that has no JSON key. Until those setters run, the title,
 * description, text, HTML, link and image stay null.
 */
package com.obledor.android.core.model.network.objects.loans;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ContentImage;

import java.io.Serializable;

/**
 * A loan product the customer can simulate or ask for.
 */
public class LoanProduct implements Serializable {

    /**
     * Kept as text, so ids are compared as strings.
     */
    @SerializedName("ProductId")
    private String productId;

    @SerializedName("ProductDescription")
    private String productDescription;

    @SerializedName("CurrencyId")
    private String currencyId;

    /**
     * This and the fields below come from the product's content, set by the presenter.
     */
    private String title;

    /**
     * Separate from productDescription, which comes from the service; this field holds the
     * content's own text.
     */
    private String description;

    private String valueAsText;

    private String valueAsHtml;

    private String link;

    /**
     * The only content field with a getter; it is null until setContentImage is called.
     */
    private ContentImage contentImage;

    public String getProductId() {
        return productId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public ContentImage getContentImage() {
        return contentImage;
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
}
