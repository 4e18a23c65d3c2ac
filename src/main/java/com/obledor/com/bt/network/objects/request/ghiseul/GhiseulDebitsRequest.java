/*
 * Builds the body of a debits query around one nested filter object, which Gson writes as
 * "Filters" holding "ValueAmount" and "InstitutionTaxName". Callers fill it through the
 * constructors or setters before it is sent.
 */
package com.obledor.com.bt.network.objects.request.ghiseul;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GhiseulDebitsRequest implements Serializable {
    @Expose
    @SerializedName("Filters")
    private Filters filters;

    public GhiseulDebitsRequest(Filters filters) {

        this.filters = filters;
    }

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    /**
     * A static nested type, so it can be created without an outer instance. The amount is a
     * String, so it is sent exactly as the caller formatted it.
     */
    public static class Filters {

        @Expose
        @SerializedName("ValueAmount")
        private String valueamount;
        @Expose
        @SerializedName("InstitutionTaxName")
        private String InstitutionTaxName;

        public Filters(String valueamount, String institutionTaxName) {
            this.valueamount = valueamount;
            InstitutionTaxName = institutionTaxName;
        }

        public String getValueamount() {
            return valueamount;
        }

        public void setValueamount(String valueamount) {
            this.valueamount = valueamount;
        }

        public String getInstitutionTaxName() {
            return InstitutionTaxName;
        }

        public void setInstitutionTaxName(String institutionTaxName) {
            InstitutionTaxName = institutionTaxName;
        }


    }
}
