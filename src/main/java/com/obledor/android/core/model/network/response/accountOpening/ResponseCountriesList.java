/*
 * Models the answer to the country list request. The shared envelope fields (error, messages,
 * success flag, meta info, message) go to the superclass constructor. The payload sits under
 * "Result" as a nested object whose "Countries" array holds GenericItem entries. A caller reads it
 * with getResult().getCountries() and must check each step for null, since Gson leaves a missing
 * key null.
 */
package com.obledor.android.core.model.network.response.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Countries offered by the account opening flow.
 */
public class ResponseCountriesList extends ResponseObject implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5242691670231754147L;

    @SerializedName("Result")
    private ResponseCountriesListResult result;

    public ResponseCountriesList(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCountriesListResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCountriesListResult getResult() {
        return result;
    }

    public void setResult(ResponseCountriesListResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCountriesList{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCountriesListResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 1612362792590289115L;

        /**
         * Expected JSON shape: {"Result": {"Countries": [ ... ]}}; an empty array gives an empty
         * list, while a missing key gives null.
         */
        @SerializedName("Countries")
        private List<GenericItem> countries;

        public ResponseCountriesListResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> countries) {
            super(extendedProperties);
            this.countries = countries;
        }

        /**
         * Returns the stored list itself, so edits made by the caller change this object.
         */
        public List<GenericItem> getCountries() {
            return countries;
        }

        public void setCountries(List<GenericItem> countries) {
            this.countries = countries;
        }

        @Override
        public String toString() {
            return "ResponseCountriesListResult{" +
                    "countries=" + countries +
                    '}';
        }
    }
}
