/*
 * Holds the fee reply for a new CIP request as a Gson-mapped object. The envelope goes to
 * ResponseObject, and the "Result" key fills a single CIPOnlineNewRequestFeeResponseResult with
 * the commission amount, its currency, a name, a cif and a commission type.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class CIPOnlineNewRequestFeeResponse extends ResponseObject {

    /**
     * Null until deserialization or setResult fills it, because the constructor does not touch it.
     */
    @SerializedName("Result")
    @Expose
    private CIPOnlineNewRequestFeeResponseResult result;

    public CIPOnlineNewRequestFeeResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String country, String language, ProgressObj progressObj, Boolean success, String validationId) {
        super(errorObj, apiMessages, metaInfoObj, country, language, progressObj, success, validationId);
    }

    public CIPOnlineNewRequestFeeResponseResult getResult() {
        return result;
    }

    public void setResult(CIPOnlineNewRequestFeeResponseResult result) {
        this.result = result;
    }

    public static class CIPOnlineNewRequestFeeResponseResult {
        /**
         * The key is the lower-case comision, unlike the Comission key of the request creation
         * reply, so the two result types need separate field mappings. BigDecimal keeps the
         * amount's exact scale.
         */
        @SerializedName("comision")
        @Expose
        private BigDecimal comision;
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("cif")
        @Expose
        private String cif;
        /**
         * tipComision arrives as a free string and is stored without being checked against any set
         * of values.
         */
        @SerializedName("tipComision")
        @Expose
        private String tipcomision;

        public String getTipcomision() {
            return tipcomision;
        }

        public void setTipcomision(String tipcomision) {
            this.tipcomision = tipcomision;
        }

        public BigDecimal getComision() {
            return comision;
        }

        public void setComision(BigDecimal comision) {
            this.comision = comision;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCif() {
            return cif;
        }

        public void setCif(String cif) {
            this.cif = cif;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
