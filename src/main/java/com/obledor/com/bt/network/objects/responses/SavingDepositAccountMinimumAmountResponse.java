/*
 * Carries the minimum amount for a saving deposit account: the base ResponseObject holds the
 * envelope fields, and the Result key decodes into a nested object holding a single MinimumAmount.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class SavingDepositAccountMinimumAmountResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private SavingDepositAccountMinimumAmountResult result;

    /**
     * Takes the same five envelope arguments as the other deposit responses, plus the result,
     * stored as passed, which may be null.
     */
    public SavingDepositAccountMinimumAmountResponse(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String reference, SavingDepositAccountMinimumAmountResult result) {
        super(error, messages, success, meta, reference);
        this.result = result;
    }

    public SavingDepositAccountMinimumAmountResult getResult() {
        return result;
    }

    public void setResult(SavingDepositAccountMinimumAmountResult result) {
        this.result = result;
    }

    public static class SavingDepositAccountMinimumAmountResult{
        /**
         * Read as BigDecimal, so a value such as 500.10 keeps its exact digits; compare with
         * compareTo, since equals also checks scale and treats 500.1 and 500.10 as different.
         */
        @SerializedName("MinimumAmount")
        @Expose
        private BigDecimal minimumAmount;

        public BigDecimal getMinimumAmount() {
            return minimumAmount;
        }

        public void setMinimumAmount(BigDecimal minimumAmount) {
            this.minimumAmount = minimumAmount;
        }
    }
}
