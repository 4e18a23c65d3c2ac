/*
 * Builds the request body for saving a vehicle as a favourite: category, template name,
 * registration number and country, and chassis number, each sent under its @SerializedName key.
 * Instances come only from Builder.build(), and the request has no getters, so its values are read
 * only by serialization.
 */
package com.obledor.com.bt.network.objects.request.vignettes;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VignetteSaveFavoriteCarRequest extends RequestObject {
    @Expose
    @SerializedName("CarCategory")
    private int carCategory;
    @Expose
    @SerializedName("TemplateName")
    private String templateName;
    @Expose
    @SerializedName("RegistrationNumber")
    private String registrationNumber;
    @Expose
    @SerializedName("RegistrationCountry")
    private String registrationCountry;
    @Expose
    @SerializedName("ChassisNumber")
    private String chassisNumber;

    /**
     * Private, so every instance comes from the Builder; it copies the five builder values, and
     * changes made to the builder afterwards do not reach it.
     */
    private VignetteSaveFavoriteCarRequest(Builder builder) {
        this.carCategory = builder.carCategory;
        this.templateName = builder.templateName;
        this.registrationNumber = builder.registrationNumber;
        this.registrationCountry = builder.registrationCountry;
        this.chassisNumber = builder.chassisNumber;
    }

    /**
     * Unset values stay 0 for carCategory and null for the strings, and null strings are dropped
     * from the JSON under Gson's default settings. Each setter returns this so calls can be
     * chained before build().
     */
    public static class Builder {
        private int carCategory;
        private String templateName;
        private String registrationNumber;
        private String registrationCountry;
        private String chassisNumber;

        public VignetteSaveFavoriteCarRequest build() {
            return new VignetteSaveFavoriteCarRequest(this);
        }

        public Builder setCarCategory(int carCategory) {
            this.carCategory = carCategory;
            return this;
        }

        public Builder setTemplateName(String templateName) {
            this.templateName = templateName;
            return this;
        }

        public Builder setRegistrationNumber(String registrationNumber) {
            this.registrationNumber = registrationNumber;
            return this;
        }

        public Builder setRegistrationCountry(String registrationCountry) {
            this.registrationCountry = registrationCountry;
            return this;
        }

        public Builder setChassisNumber(String chassisNumber) {
            this.chassisNumber = chassisNumber;
            return this;
        }
    }
}
