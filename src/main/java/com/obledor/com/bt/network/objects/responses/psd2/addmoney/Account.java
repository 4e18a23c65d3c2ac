/*
 * Maps one JSON object to an account's identity, IBAN, currency, available balance, bank name and
 * two images, one for dark mode. There is no constructor or setter, so Gson fills the fields by
 * reflection. Any key absent from the JSON leaves its field null.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An account held with another bank that money can be pulled from.
 */
public class Account implements Serializable {

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Iban")
    private String iban;
    @Expose
    @SerializedName("Bicfi")
    private String bicfi;
    @Expose
    @SerializedName("Currency")
    private String currency;
    /**
     * BigDecimal keeps the balance exactly as sent, with no binary rounding. It is null when the
     * key is missing, so check it before comparing or adding.
     */
    @Expose
    @SerializedName("AvailableBalance")
    private BigDecimal availableBalance;
    @Expose
    @SerializedName("Skill")
    private String skill;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    /**
     * "Image" and "ImageDarkMode" are separate keys, and either can be absent, and so null, on its
     * own.
     */
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("ImageDarkMode")
    private String imageDarkMode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIban() {
        return iban;
    }

    public String getBicfi() {
        return bicfi;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public String getSkill() {
        return skill;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImage() {
        return image;
    }

    public String getImageDarkMode() {
        return imageDarkMode;
    }
}
