package com.obledor.android.core.model.network.objects.accounts;

import java.io.Serializable;

/**
 * Detail of a saving account. No caller reads any of its values.
 */
public class SavingAccountDetail implements Serializable {


}
