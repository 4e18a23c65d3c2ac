package com.obledor.android.core.model.network.objects.payments;

import java.io.Serializable;

public class PaymentEntityProduct implements Serializable {
}
