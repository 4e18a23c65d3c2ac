/*
 * Reply giving an interest rate and a minimum amount as two BigDecimal values under "Result".
 * Unlike the sibling replies, the field mapped to "Result" is named item and read through getItem.
 * The key holds one object directly, with no Items list in between.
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

public class KidDepositAccountInterestRateMinimumAmountResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Item item;

    public KidDepositAccountInterestRateMinimumAmountResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Item item) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public static class Item implements Serializable {

        /**
         * Both values are BigDecimal, so a rate such as 3.25 or a minimum such as 500.00 keeps its
         * exact digits and scale. Either value is null if its key is missing from the reply.
         */
        @Expose
        @SerializedName("InterestRate")
        private BigDecimal interestRate;
        @Expose
        @SerializedName("MinimumAmount")
        private BigDecimal minimumAmount;

        public BigDecimal getInterestRate() {
            return interestRate;
        }

        public BigDecimal getMinimumAmount() {
            return minimumAmount;
        }
    }
}
