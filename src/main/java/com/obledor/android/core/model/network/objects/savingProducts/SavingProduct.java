package com.obledor.android.core.model.network.objects.savingProducts;

import java.io.Serializable;

/**
 * A saving product the customer may constitute. No caller reads any of its values.
 */
public class SavingProduct implements Serializable {


}
