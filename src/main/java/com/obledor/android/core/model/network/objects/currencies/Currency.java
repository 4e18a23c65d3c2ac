/*
 * Describes one currency as delivered in JSON, binding each field to a key through SerializedName
 * and allowing the object to be stored or passed with Java serialization. The constructor, getters
 * and setters copy values in and out with no checks, so any field may be null.
 */
package com.obledor.android.core.model.network.objects.currencies;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Currency implements Serializable {

    /**
     * Fixed so that serialized Currency objects stay readable after the class is recompiled, as
     * long as the field set stays compatible; changing this number makes earlier serialized data
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 5353699556368836352L;

    /**
     * The numeric "Code" is separate from the string "Id" below; both come straight from the JSON,
     * and no link between them is enforced.
     */
    @SerializedName("Code")
    private Integer code;

    @SerializedName("Country")
    private String country;

    @SerializedName("Description")
    private String description;

    @SerializedName("CurrencyDescription")
    private String currencyDescription;

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    /**
     * Boxed, so a missing "DecimalPlaces" key leaves it null, and callers that unbox it must check
     * for null first.
     */
    @SerializedName("DecimalPlaces")
    private Integer decimalPlaces;


    public Currency(Integer code, String country, String description, String currencyDescription, String id, String name, Integer decimalPlaces) {
        this.code = code;
        this.country = country;
        this.description = description;
        this.currencyDescription = currencyDescription;
        this.id = id;
        this.name = name;
        this.decimalPlaces = decimalPlaces;
    }

    public Integer getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencyDescription(String currencyDescription) {
        this.currencyDescription = currencyDescription;
    }

    public void setDecimalPlaces(Integer decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Currency{" +
                "code=" + code +
                ", country='" + country + '\'' +
                ", description='" + description + '\'' +
                ", currencyDescription='" + currencyDescription + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", decimalPlaces=" + decimalPlaces +
                '}';
    }
}
