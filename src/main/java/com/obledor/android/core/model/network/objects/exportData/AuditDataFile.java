package com.obledor.android.core.model.network.objects.exportData;

import java.io.Serializable;

/**
 * A file of the customer's exported data. No caller reads any of its values.
 */
public class AuditDataFile implements Serializable {


}
