package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import java.io.Serializable;

/**
 * An item of the data that identifies a user recovering the password. No caller reads any of its values.
 */
public class RecoverDataItem implements Serializable {


}
