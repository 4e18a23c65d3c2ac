package com.obledor.android.core.model.input.exportData;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Request to export the customer's audit data: the data types chosen and whether all types were
 * chosen. Credentials, favorite, cart and store-and-forward values come from BaseTransactionInput.
 */
public class SendDataToWorkflowInput extends BaseTransactionInput {

    private List<Integer> auditDataTypeList;
    private Boolean allDataTypesTotal;

    public SendDataToWorkflowInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<Integer> auditDataTypeList, Boolean allDataTypesTotal) {
        super(componentTag, extendedProperties);
        this.auditDataTypeList = auditDataTypeList;
        this.allDataTypesTotal = allDataTypesTotal;
    }

    public List<Integer> getAuditDataTypeList() {
        return auditDataTypeList;
    }

    public Boolean getAllDataTypesTotal() {
        return allDataTypesTotal;
    }

    @Override
    public String toString() {
        return "SendDataToWorkflowInput{" +
                "auditDataTypeList=" + auditDataTypeList +
                ", allDataTypesTotal=" + allDataTypesTotal +
                '}';
    }
}
