package com.obledor.android.core.model.network.objects.operations.pendingOperations;

import java.io.Serializable;

/**
 * An account filter of the get operations request. No caller sets any of its values.
 */
public class AccountFilter implements Serializable {


}
