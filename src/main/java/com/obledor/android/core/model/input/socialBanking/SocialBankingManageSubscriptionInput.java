/*
 * Holds one account and two yes/no choices for its social banking subscription, set once by the
 * constructor and read back by getters.
 */
package com.obledor.android.core.model.input.socialBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Subscription to social banking of an account, with the customer's choices on number masking
 * (smashing) and on sharing sensitive data.
 */
public class SocialBankingManageSubscriptionInput extends BaseInput {

    private String account;
    /**
     * Both flags are boxed Booleans, so null is a third possible value besides true and false;
     * testing a getter directly in an if would unbox it and throw a NullPointerException on null.
     */
    private Boolean smashingFlag;
    private Boolean authorizeSensibleData;

    /**
     * The two Boolean parameters are adjacent, so passing them swapped compiles.
     */
    public SocialBankingManageSubscriptionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String account, Boolean smashingFlag, Boolean authorizeSensibleData) {
        super(componentTag, extendedProperties);
        this.account = account;
        this.smashingFlag = smashingFlag;
        this.authorizeSensibleData = authorizeSensibleData;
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

    @Override
    public String toString() {
        return "SocialBankingManageSubscriptionInput{" +
                "account='" + account + '\'' +
                ", smashingFlag=" + smashingFlag +
                ", authorizeSensibleData=" + authorizeSensibleData +
                '}';
    }
}
