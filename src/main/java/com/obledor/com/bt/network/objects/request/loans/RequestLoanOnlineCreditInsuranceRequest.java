/*
 * Records the customer's four answers to the insurance questions of the online loan flow:
 * acceptance of the conditions plus three needs or capacities. Gson sends these as JSON under the
 * keys given in @SerializedName. The single constructor requires all four answers, and the setters
 * can change them afterwards.
 */
package com.obledor.com.bt.network.objects.request.loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestLoanOnlineCreditInsuranceRequest implements Serializable {

    /**
     * All four fields are primitive booleans, so each is always present in the JSON, with false
     * for a no answer or an unset value. A question cannot be sent as unanswered.
     */
    @Expose
    @SerializedName("AgreeAndAcceptInsuranceConditions")
    private boolean agreeAndAcceptInsuranceConditions;
    @Expose
    @SerializedName("NeedExtraBudgetIfDeath")
    private boolean needExtraBudgetIfDeath;
    /**
     * Both annotations sit on one line here but apply exactly as they do on the other fields.
     */
    @Expose@SerializedName("CanSupportCostDuringInsurancePeriod")
    private boolean canSupportCostDuringInsurancePeriod;
    @Expose
    @SerializedName("NeedExtraBudgetIfNotWorking")
    private boolean needExtraBudgetIfNotWorking;

    /**
     * Four booleans in a row mean the compiler cannot catch swapped arguments. The order must
     * stay: agree, death, support cost, not working.
     */
    public RequestLoanOnlineCreditInsuranceRequest(boolean agreeAndAcceptInsuranceConditions, boolean needExtraBudgetIfDeath, boolean canSupportCostDuringInsurancePeriod, boolean needExtraBudgetIfNotWorking) {
        this.agreeAndAcceptInsuranceConditions = agreeAndAcceptInsuranceConditions;
        this.needExtraBudgetIfDeath = needExtraBudgetIfDeath;
        this.canSupportCostDuringInsurancePeriod = canSupportCostDuringInsurancePeriod;
        this.needExtraBudgetIfNotWorking = needExtraBudgetIfNotWorking;
    }

    public boolean getAgreeAndAcceptInsuranceConditions() {
        return agreeAndAcceptInsuranceConditions;
    }

    public void setAgreeAndAcceptInsuranceConditions(boolean agreeAndAcceptInsuranceConditions) {
        this.agreeAndAcceptInsuranceConditions = agreeAndAcceptInsuranceConditions;
    }

    public boolean getNeedExtraBudgetIfDeath() {
        return needExtraBudgetIfDeath;
    }

    public void setNeedExtraBudgetIfDeath(boolean needExtraBudgetIfDeath) {
        this.needExtraBudgetIfDeath = needExtraBudgetIfDeath;
    }

    public boolean getCanSupportCostDuringInsurancePeriod() {
        return canSupportCostDuringInsurancePeriod;
    }

    public void setCanSupportCostDuringInsurancePeriod(boolean canSupportCostDuringInsurancePeriod) {
        this.canSupportCostDuringInsurancePeriod = canSupportCostDuringInsurancePeriod;
    }

    public boolean getNeedExtraBudgetIfNotWorking() {
        return needExtraBudgetIfNotWorking;
    }

    public void setNeedExtraBudgetIfNotWorking(boolean needExtraBudgetIfNotWorking) {
        this.needExtraBudgetIfNotWorking = needExtraBudgetIfNotWorking;
    }
}
