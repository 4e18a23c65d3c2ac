package com.obledor.android.core.model.network.objects.generic;

import java.io.Serializable;

/**
 * A proof template of a transaction configuration. No caller reads any of its values.
 */
public class ProofTemplate implements Serializable {


}
