/*
 * Carries the interest rate of a saving deposit account: ResponseObject holds the envelope fields,
 * and the Result key decodes into a nested object with one InterestRate value.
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

public class SavingDepositAccountInterestRateResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private SavingDepositAccountInterestRateResult result;

    /**
     * Passes the five envelope values to the base constructor and stores the result as given, null
     * included.
     */
    public SavingDepositAccountInterestRateResponse(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String reference, SavingDepositAccountInterestRateResult result) {
        super(error, messages, success, meta, reference);
        this.result = result;
    }

    public SavingDepositAccountInterestRateResult getResult() {
        return result;
    }

    public void setResult(SavingDepositAccountInterestRateResult result) {
        this.result = result;
    }

    public static class SavingDepositAccountInterestRateResult{

        /**
         * BigDecimal lets Gson keep the JSON number's decimal digits exactly instead of rounding
         * through double; it is null when the key is absent.
         */
        @SerializedName("InterestRate")
        @Expose
        private BigDecimal interestRate;

        public BigDecimal getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(BigDecimal interestRate) {
            this.interestRate = interestRate;
        }
    }
}
