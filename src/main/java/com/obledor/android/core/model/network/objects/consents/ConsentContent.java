package com.obledor.android.core.model.network.objects.consents;

import java.io.Serializable;

/**
 * The content of a consent. No caller reads any of its values.
 */
public class ConsentContent implements Serializable {


}
