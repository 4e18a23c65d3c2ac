/*
 * Reply listing dealers for negotiated deposits. Its "Result" wraps a "Dealers" array whose
 * entries each hold only a "DealerName" string. Dealers overrides toString, so a collection of
 * them can be shown directly as names.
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

public class NegotiatedDepositDealersResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public NegotiatedDepositDealersResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /**
     * getDealers returns null when the "Dealers" key is missing and an empty list when the array
     * is empty.
     */
    public static class Result implements Serializable {

        @Expose
        @SerializedName("Dealers")
        private List<Dealers> dealers;

        public List<Dealers> getDealers() {
            return dealers;
        }
    }

    /**
     * Each Dealers instance is one dealer. It defines no equals or hashCode, so two entries with
     * the same name are still distinct objects in collections and lookups.
     */
    public static class Dealers implements Serializable {

        @Expose
        @SerializedName("DealerName")
        private String dealerName;

        public String getDealerName() {
            return dealerName;
        }

        /**
         * The dealer picker shows each entry through toString().
         */
        @Override
        public String toString() {
            // Returns null if the JSON gave no "DealerName".
            return dealerName;
        }
    }
}
