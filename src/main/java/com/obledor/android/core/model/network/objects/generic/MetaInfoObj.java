package com.obledor.android.core.model.network.objects.generic;

import java.io.Serializable;

/**
 * The "MetaInfo" part of a response. No caller reads any of its values.
 */
public class MetaInfoObj implements Serializable {


}
