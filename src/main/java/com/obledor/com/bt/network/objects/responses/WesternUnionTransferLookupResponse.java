/*
 * Describes a transfer found by lookup: who sent it, the originating amount and currency, and the
 * amount expected to be paid out. Gson builds Result and its nested Sender object.
 * OriginatingAmount pairs with OriginatingCurrency, while the payout amount has no currency field
 * of its own in this class.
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
import java.math.BigDecimal;
import java.util.List;

public class WesternUnionTransferLookupResponse extends ResponseObject implements Serializable {

    /**
     * Null when the server sends no Result.
     */
    @Expose
    @SerializedName("Result")
    private WesternUnionTransferLookupResult result;

    public WesternUnionTransferLookupResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, WesternUnionTransferLookupResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public WesternUnionTransferLookupResult getResult() {
        return result;
    }

    public static class WesternUnionTransferLookupResult implements Serializable {

        /**
         * Null when the Sender key is missing, so reading the names needs a check on this object
         * before its getters are called.
         */
        @Expose
        @SerializedName("Sender")
        private Sender sender;
        /**
         * A BigDecimal parsed from the exact JSON digits. It is null rather than zero when absent.
         */
        @Expose
        @SerializedName("ExpectedActualPayoutAmount")
        private BigDecimal expectedActualPayoutAmount;
        /**
         * The currency is a plain string, and nothing here checks it against any list of codes.
         */
        @Expose
        @SerializedName("OriginatingCurrency")
        private String originatingCurrency;
        /**
         * Same parsing as the payout amount: exact digits, or null when missing.
         */
        @Expose
        @SerializedName("OriginatingAmount")
        private BigDecimal originatingAmount;

        public Sender getSender() {
            return sender;
        }

        public BigDecimal getExpectedActualPayoutAmount() {
            return expectedActualPayoutAmount;
        }

        public String getOriginatingCurrency() {
            return originatingCurrency;
        }

        public BigDecimal getOriginatingAmount() {
            return originatingAmount;
        }
    }

    /**
     * Nested sender details. Only first and last name are read, and Gson ignores any other keys.
     */
    public static class Sender implements Serializable {

        @Expose
        @SerializedName("FirstName")
        private String firstName;
        @Expose
        @SerializedName("LastName")
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
