package com.obledor.android.core.model.network.objects.productSubscription;

import java.io.Serializable;

/**
 * The step a product subscription flow is at. No caller reads any of its values.
 */
public class FlowStepInstance implements Serializable {


}
