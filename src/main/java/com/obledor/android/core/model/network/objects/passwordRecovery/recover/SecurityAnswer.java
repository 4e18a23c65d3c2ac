package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import java.io.Serializable;

/**
 * An answer to a security question. No caller reads any of its values.
 */
public class SecurityAnswer implements Serializable {


}
