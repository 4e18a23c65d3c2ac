/*
 * Names one subscription by key and account and carries two boolean flags for a social banking
 * subscription change, with the extended properties passed to RequestObject. Every value is set in
 * the constructor and sent by Gson under its @SerializedName key.
 */
package com.obledor.android.core.model.network.request.socialBanking;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestSocialBankingManageSubscription extends RequestObject implements Serializable {

    private static final long serialVersionUID = 1077380805263407914L;

    /**
     * Integer rather than int, so a missing key is null instead of 0 and can be told apart from a
     * real zero key.
     */
    @SerializedName("SubscriptionKey")
    private Integer subscriptionKey;

    @SerializedName("Account")
    private String account;

    /**
     * Both flags are boxed Boolean, which gives three states: true, false and null. Callers
     * reading them through the getters must check for null before unboxing, or a
     * NullPointerException follows.
     */
    @SerializedName("SmashingFlag")
    private Boolean smashingFlag;

    @SerializedName("AuthorizeSensibleData")
    private Boolean authorizeSensibleData;

    public RequestSocialBankingManageSubscription(List<ExtendedPropertie> extendedProperties, Integer subscriptionKey, String account, Boolean smashingFlag, Boolean authorizeSensibleData) {
        super(extendedProperties);
        this.subscriptionKey = subscriptionKey;
        this.account = account;
        this.smashingFlag = smashingFlag;
        this.authorizeSensibleData = authorizeSensibleData;
    }

    public Integer getSubscriptionKey() {
        return subscriptionKey;
    }

    public String getAccount() {
        return account;
    }

    public Boolean getSmashingFlag() {
        return smashingFlag;
    }

    public Boolean getAuthorizeSensibleData() {
        return authorizeSensibleData;
    }

    public void setSubscriptionKey(Integer subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSmashingFlag(Boolean smashingFlag) {
        this.smashingFlag = smashingFlag;
    }

    public void setAuthorizeSensibleData(Boolean authorizeSensibleData) {
        this.authorizeSensibleData = authorizeSensibleData;
    }

    @Override
    public String toString() {
        // account is quoted but the key and flags are not, for example subscriptionKey=7,
        // account='X', smashingFlag=true, authorizeSensibleData=null.
        return "RequestSocialBankingManageSubscription{" +
                "subscriptionKey=" + subscriptionKey +
                ", account='" + account + '\'' +
                ", smashingFlag=" + smashingFlag +
                ", authorizeSensibleData=" + authorizeSensibleData +
                '}';
    }
}
