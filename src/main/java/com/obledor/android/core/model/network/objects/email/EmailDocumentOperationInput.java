package com.obledor.android.core.model.network.objects.email;

import java.io.Serializable;

public class EmailDocumentOperationInput implements Serializable {
}
