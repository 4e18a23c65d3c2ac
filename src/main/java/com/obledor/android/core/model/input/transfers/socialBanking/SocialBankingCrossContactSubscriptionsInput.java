/*
 * Carries a list of social banking cross contacts together with the component tag, extended
 * properties and extra headers that the three-argument BaseInput constructor takes. The list is
 * stored as given and is handed back by its getter.
 */
package com.obledor.android.core.model.input.transfers.socialBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingCrossContacts;

import java.util.HashMap;
import java.util.List;

/**
 * Phone contacts to cross with the social banking subscriptions.
 */
public class SocialBankingCrossContactSubscriptionsInput extends BaseInput {

    private List<SocialBankingCrossContacts> socialBankingCrossContactsList;

    /**
     * Uses the BaseInput constructor that also accepts custom extra headers. The contacts list is
     * stored by reference and not copied, so later changes the caller makes to it show through the
     * getter and toString.
     */
    public SocialBankingCrossContactSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.socialBankingCrossContactsList = socialBankingCrossContactsList;
    }

    public List<SocialBankingCrossContacts> getSocialBankingCrossContactsList() {
        return socialBankingCrossContactsList;
    }

    @Override
    public String toString() {
        return "SocialBankingCrossContactSubscriptionsInput{" +
                "socialBankingCrossContactsList=" + socialBankingCrossContactsList +
                '}';
    }
}
