package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a pending operation: its labelled values.
 */
public class OperationDetail implements Serializable {

    @SerializedName("ContactDetailValues")
    private List<ContactDetailValue> contactDetailValues;

    public List<ContactDetailValue> getContactDetailValues() {
        return contactDetailValues;
    }
}
