/*
 * Request body with a skill type string and an aggregation flag, sent under the JSON keys
 * "SkillType" and "ForAggregation".
 */
package com.obledor.com.bt.network.objects.request.psd2.transactions;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherBankFilteredBanksRequest extends RequestObject {

    @Expose
    @SerializedName("SkillType")
    private String skillType;

    @Expose
    @SerializedName("ForAggregation")
    private boolean forAggregation;

    public OtherBankFilteredBanksRequest(String skillType, boolean forAggregation) {
        this.skillType = skillType;
        this.forAggregation = forAggregation;
    }

    /**
     * The accessors are named getSkill and setSkill but work on skillType; forAggregation has no
     * accessor, so only the constructor sets it.
     */
    public String getSkill() {
        return skillType;
    }

    public void setSkill(String skillType) {
        this.skillType = skillType;
    }

}
