package com.obledor.android.core.model.network.objects.operations;

import java.io.Serializable;

/**
 * Authorization data of an operation detail. No caller reads any of its values.
 */
public class OperationAuthorizationsDetail implements Serializable {


}
