package com.obledor.android.core.features.constants;

/**
 * Identifiers of the product subscriptions that come with the selected profile
 * (SubscriptionIdentifier).
 */
public enum ProductSubscriptionsIdentifier {

    SOCIAL_BANKING(1);

    private final int identifier;

    ProductSubscriptionsIdentifier(int identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns the constant with the given identifier, or null when none has it (or it is null).
     */
    public static ProductSubscriptionsIdentifier getValueOf(Integer identifier) {
        if (identifier != null) {
            for (ProductSubscriptionsIdentifier value : values()) {
                if (value.identifier == identifier) {
                    return value;
                }
            }
        }
        return null;
    }
}
