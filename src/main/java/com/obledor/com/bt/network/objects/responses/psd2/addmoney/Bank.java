/*
 * Describes a bank as delivered in the BankInfo node of an add-money result: name, skill, two
 * image strings (Image and ImageDarkMode), skill type, a code, a list of Step entries and a
 * RequiresPsuId flag. Name, skill and image have setters. The other fields only have getters, so
 * deserialization is their only source.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Bank implements Serializable {
    private static final long serialVersionUID = 312426833737165974L;

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Skill")
    @Expose
    private String skill;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("ImageDarkMode")
    @Expose
    private String imageDarkMode;
    @SerializedName("SkillType")
    @Expose
    private String skillType;
    @SerializedName("SwiftCode")
    @Expose
    private String swiftCode;
    /**
     * The null initializer only matches the default. An absent "Steps" key leaves it null, so
     * loops over getSteps() must guard against null as well as an empty list.
     */
    @SerializedName("Steps")
    @Expose
    private List<Step> steps = null;
    /**
     * Boolean, so an absent key yields null, and unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("RequiresPsuId")
    @Expose
    private Boolean requiresPsuId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageDarkMode() {
        return imageDarkMode;
    }

    public String getSkillType() {
        return skillType;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public Boolean getRequiresPsuId() {
        return requiresPsuId;
    }
}
