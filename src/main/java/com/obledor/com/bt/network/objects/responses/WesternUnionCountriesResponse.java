/*
 * Lists countries as code and name pairs. Unlike the nested responses, Result here is a JSON array
 * mapped straight to a list, with no wrapper object in between.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WesternUnionCountriesResponse extends ResponseObject implements Serializable {

    /**
     * Gson fills this List field with an ArrayList, or leaves it null when Result is absent. An
     * empty array gives an empty list.
     */
    @Expose
    @SerializedName("Result")
    private List<WesternUnionSendMoneyCountriesResult> result;

    public WesternUnionCountriesResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, List<WesternUnionSendMoneyCountriesResult> result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public List<WesternUnionSendMoneyCountriesResult> getResult() {
        return result;
    }

    /**
     * One array element. Both fields are plain strings, and either may be null if the server
     * leaves it out.
     */
    public static class WesternUnionSendMoneyCountriesResult implements Serializable {

        /**
         * Stored exactly as sent, with no check that it is a code of any particular length or
         * form.
         */
        @Expose
        @SerializedName("CountryCode")
        private String countryCode;
        @Expose
        @SerializedName("CountryName")
        private String countryName;

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }
    }
}
