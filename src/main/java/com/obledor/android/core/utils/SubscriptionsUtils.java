/*
 * Finds the social banking entry in a list of subscriptions and converts its subscription data
 * into a typed object with Gson, returning null when no entry matches.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.features.constants.ProductSubscriptionsIdentifier;
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingSubscriptionData;
import com.google.gson.Gson;

import java.util.List;

public class SubscriptionsUtils {

    /**
     * Scans the whole list and keeps the last matching entry, so with duplicates the later one
     * wins. The list must not be null.
     */
    private static SubscriptionObject findSubscriptionByIdentifier(List<SubscriptionObject> subscriptionsList, ProductSubscriptionsIdentifier identifier){

        SubscriptionObject subscriptionObjectFound = null;
        for (SubscriptionObject subscription : subscriptionsList) {
            if (ProductSubscriptionsIdentifier.getValueOf(subscription.getSubscriptionIdentifier())
                    == identifier)
                subscriptionObjectFound = subscription;
        }

        return subscriptionObjectFound;
    }

    public static SocialBankingSubscriptionData getSocialBankingSubscriptionData(List<SubscriptionObject> subscriptionsList) {

        SubscriptionObject subscriptionSBObject = findSubscriptionByIdentifier(subscriptionsList, ProductSubscriptionsIdentifier.SOCIAL_BANKING);

        if (subscriptionSBObject != null) {

            Gson gson = new Gson();
            // The matched entry's subscription data is deserialized by Gson into
            // SocialBankingSubscriptionData, field by field.
            return gson.fromJson(subscriptionSBObject.getSubscriptionData(), SocialBankingSubscriptionData.class);
        }

        return null;
    }
}
