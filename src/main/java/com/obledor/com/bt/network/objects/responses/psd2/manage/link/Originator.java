/*
 * Describes where a consent came from with three string fields, country, servicer and skill, read
 * from the JSON keys of the same names. It is reached through Consent.getOriginator and must stay
 * Serializable for a Consent to be written with Java serialization.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Originator implements Serializable {

    private static final long serialVersionUID = -5799519028790566663L;

    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("servicer")
    @Expose
    private String servicer;
    @SerializedName("skill")
    @Expose
    private String skill;

    /**
     * Leaves all three fields null, which is also their state for keys missing from the JSON.
     */
    public Originator() {

    }

    public Originator(String country, String servicer, String skill) {
        this.country = country;
        this.servicer = servicer;
        this.skill = skill;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getServicer() {
        return servicer;
    }

    public void setServicer(String servicer) {
        this.servicer = servicer;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

}
