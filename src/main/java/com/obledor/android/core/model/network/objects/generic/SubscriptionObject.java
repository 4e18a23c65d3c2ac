package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product subscription of the customer ("ProductSubscriptions").
 */
public class SubscriptionObject implements Serializable {

    @SerializedName("SubscriptionIdentifier")
    private Integer subscriptionIdentifier;

    /**
     * JSON text whose shape depends on the subscription.
     */
    @SerializedName("SubscriptionData")
    private String subscriptionData;

    public Integer getSubscriptionIdentifier() {
        return subscriptionIdentifier;
    }

    public String getSubscriptionData() {
        return subscriptionData;
    }
}
