package com.obledor.android.core.model.network.objects.generic;

import java.io.Serializable;

/**
 * The "DetailsLink" of a statement line. No caller reads any of its values.
 */
public class DetailsLink implements Serializable {


}
