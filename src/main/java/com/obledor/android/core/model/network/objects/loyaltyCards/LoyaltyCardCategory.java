package com.obledor.android.core.model.network.objects.loyaltyCards;

import java.io.Serializable;

public class LoyaltyCardCategory implements Serializable {
}
