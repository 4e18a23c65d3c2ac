/*
 * Gson model for a list of configuration entries returned under Result, with named getters that
 * pick out payment limits and maximum field lengths by key. Each getter passes a fixed key string
 * to getNumericValueForKey, which scans the list for the first entry whose key equals it and
 * returns that entry's numeric value. A key absent from the list yields BigDecimal.ZERO, so
 * callers cannot tell a missing limit from one configured as zero.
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
import java.util.ArrayList;
import java.util.List;

public class PaymentLimitsResponse extends ResponseObject {
    /**
     * These strings must match the configuration keys in the response exactly, since lookup uses
     * case-sensitive equals. For example, instantlimit would not find InstantLimit.
     */
    private static final String MAXLENGTH_DESCRIPTION_TREASURY = "MAXLENGTH_DescriptionTreasury";
    private static final String MAXLENGTH_BENEFICIARY_NAME_NON_SEPA = "MAXLENGTH_BeneficiaryNameNonSepa";
    private static final String MAXLENGTH_BENEFICIARY_NAME_SEPA = "MAXLENGTH_BeneficiaryNameSepa";
    private static final String TRHANSFER_TO_LOCAL_BANK_LIMIT = "TransferToLocalBankLimit";
    private static final String TREASURY_INTER_LIMIT = "TreasuryInterLimit";
    private static final String INSTANT_LIMIT_RON_INDIVIDUAL = "InstantLimitRonIndividual";
    private static final String INSTANT_LIMIT_RON_CORPORATE = "InstantLimitRonCorporate";
    private static final String INSTANT_LIMIT_EUR_INDIVIDUAL = "InstantLimitEurIndividual";
    private static final String INSTANT_LIMIT_EUR_CORPORATE = "InstantLimitEurCorporate";
    private static final String INSTANT_LIMIT = "InstantLimit";
    //region api arguments

    @Expose
    @SerializedName("Result")
    private ArrayList<BTConfiguration> result;

    /**
     * No result is taken here and there is no setter, so Result is filled only by deserialization.
     */
    public PaymentLimitsResponse(ErrorObj error,
                                 List<ApiMessages> messages,
                                 MetaInfoObj metaInfoObj,
                                 String message, String statusCode, ProgressObj progress, Boolean success, String sessionId) {
        super(error, messages, metaInfoObj, message, statusCode, progress, success, sessionId);
    }
    //endregion

    //region getters
    public List<BTConfiguration> getResult() {
        return this.result;
    }

    public BigDecimal getInstantLimit() {
        return getNumericValueForKey(INSTANT_LIMIT);
    }

    public BigDecimal getInstantLimitEurCorporate() {
        return getNumericValueForKey(INSTANT_LIMIT_EUR_CORPORATE);
    }

    public BigDecimal getInstantLimitEurIndividual() {
        return getNumericValueForKey(INSTANT_LIMIT_EUR_INDIVIDUAL);
    }

    public BigDecimal getInstantLimitRonCorporate() {
        return getNumericValueForKey(INSTANT_LIMIT_RON_CORPORATE);
    }

    public BigDecimal getInstantLimitRonIndividual() {
        return getNumericValueForKey(INSTANT_LIMIT_RON_INDIVIDUAL);
    }

    public BigDecimal getTreasuryInterLimit() {
        return getNumericValueForKey(TREASURY_INTER_LIMIT);
    }

    public BigDecimal getTransferToLocalBankLimit() {
        return getNumericValueForKey(TRHANSFER_TO_LOCAL_BANK_LIMIT);
    }
    //endregion

    public BigDecimal getMaxLengthBeneficiaryNameSepa() {
        return getNumericValueForKey(MAXLENGTH_BENEFICIARY_NAME_SEPA);
    }

    public BigDecimal getMaxLengthBeneficiaryNameNonSepa() {
        return getNumericValueForKey(MAXLENGTH_BENEFICIARY_NAME_NON_SEPA);
    }

    public BigDecimal getMaxLengthDescriptionTreasury() {
        return getNumericValueForKey(MAXLENGTH_DESCRIPTION_TREASURY);
    }

    /**
     * Scans in list order, so when two entries share a key the first one wins. With a result
     * holding only InstantLimit=500, getInstantLimit returns 500 and getTreasuryInterLimit returns
     * 0.
     */
    private BigDecimal getNumericValueForKey(String key) {
        for (BTConfiguration configuration : result) {
            if (configuration.getKey().equals(key)) {
                return configuration.getNumericValue();
            }
        }
        return BigDecimal.ZERO;
    }
}
