/*
 * Describes a payment entity that Gson reads from JSON or a caller builds through the full
 * constructor. After that, only the code and name can change, through their setters.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An entity that payments and top-ups are made to.
 */
public class Entity implements Serializable {

    @SerializedName("Code")
    private Integer code;

    @SerializedName("Name")
    private String name;

    @SerializedName("Abbreviation")
    private String abbreviation;

    @SerializedName("Description")
    private String description;

    @SerializedName("Image")
    private String image;

    @SerializedName("Category")
    private String category;

    /**
     * Null when the JSON omits the key, so unboxing it to int throws NullPointerException.
     */
    @SerializedName("ReferenceLength")
    private Integer referenceLength;

    @SerializedName("HasProducts")
    private Boolean hasProducts;

    @SerializedName("HasOptions")
    private Boolean hasOptions;

    @SerializedName("AllowsCustomAmount")
    private Boolean allowsCustomAmount;

    /**
     * Leaves every field null; only code and name can then be filled, through the setters.
     */
    public Entity() {
    }

    /**
     * Takes the ten values in field order and stores them without checks, so null or mismatched
     * values pass through unchanged.
     */
    public Entity(Integer code, String name, String abbreviation, String description, String image, String category, Integer referenceLength, Boolean hasProducts, Boolean hasOptions, Boolean allowsCustomAmount) {
        this.code = code;
        this.name = name;
        this.abbreviation = abbreviation;
        this.description = description;
        this.image = image;
        this.category = category;
        this.referenceLength = referenceLength;
        this.hasProducts = hasProducts;
        this.hasOptions = hasOptions;
        this.allowsCustomAmount = allowsCustomAmount;
    }

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
