/*
 * Holds one international code entry, made up of an id, a code value and a country. Each is a
 * string mapped from a PascalCase JSON key through Gson, and the extended-properties list is
 * handed up to ResponseResultObject.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InternationalCode extends ResponseResultObject implements Serializable {

    private static final long serialVersionUID = -5336303761754008251L;

    /**
     * The id is kept as a string rather than a number, so a value with leading zeros or letters
     * survives unchanged.
     */
    @SerializedName("InternationalCodeId")
    private String internationalCodeId;


    @SerializedName("InternationalCodeValue")
    private String internationalCodeValue;


    @SerializedName("Country")
    private String country;

    /**
     * Hands extendedProperties to the parent constructor first, then stores the three strings as
     * given, with no trimming or null checks.
     */
    public InternationalCode(List<ExtendedPropertie> extendedProperties, String internationalCodeId, String internationalCodeValue, String country) {
        super(extendedProperties);
        this.internationalCodeId = internationalCodeId;
        this.internationalCodeValue = internationalCodeValue;
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public String getInternationalCodeId() {
        return internationalCodeId;
    }

    public String getInternationalCodeValue() {
        return internationalCodeValue;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setInternationalCodeId(String internationalCodeId) {
        this.internationalCodeId = internationalCodeId;
    }

    public void setInternationalCodeValue(String internationalCodeValue) {
        this.internationalCodeValue = internationalCodeValue;
    }

    @Override
    public String toString() {
        // Values are printed without quotes, so a null field and the text null look the same, for
        // example country=null.
        return "CheckCustomer{" +
                "internationalCodeId=" + internationalCodeId +
                ", internationalCodeValue=" + internationalCodeValue +
                ", country=" + country +
                '}';
    }
}
