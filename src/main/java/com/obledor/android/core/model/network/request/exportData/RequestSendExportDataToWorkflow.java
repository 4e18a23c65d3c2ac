/*
 * Carries a list of integer audit data types and a Boolean flag under AuditDataTypeList and
 * AllDataTypesTotal, beside the inherited ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.exportData;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestSendExportDataToWorkflow extends RequestObject implements Serializable {

    private static final long serialVersionUID = 2925554667222915099L;

    /**
     * Held by reference from the constructor or setter, so a caller that changes the list
     * afterwards changes what is sent. Gson writes it as a JSON array of numbers, e.g. [1,3].
     */
    @SerializedName("AuditDataTypeList")
    private List<Integer> auditDataTypeList;

    /**
     * Boxed Boolean, so besides true and false it can also be null.
     */
    @SerializedName("AllDataTypesTotal")
    private Boolean allDataTypesTotal;

    public RequestSendExportDataToWorkflow(List<ExtendedPropertie> extendedProperties, List<Integer> auditDataTypeList, Boolean allDataTypesTotal) {
        super(extendedProperties);
        this.auditDataTypeList = auditDataTypeList;
        this.allDataTypesTotal = allDataTypesTotal;
    }

    public List<Integer> getAuditDataTypeList() {
        return auditDataTypeList;
    }

    public Boolean getAllDataTypesTotal() {
        return allDataTypesTotal;
    }

    public void setAuditDataTypeList(List<Integer> auditDataTypeList) {
        this.auditDataTypeList = auditDataTypeList;
    }

    public void setAllDataTypesTotal(Boolean allDataTypesTotal) {
        this.allDataTypesTotal = allDataTypesTotal;
    }

    /**
     * Relies on List.toString for the array, e.g. auditDataTypeList=[1, 3], and omits the extended
     * properties.
     */
    @Override
    public String toString() {
        return "RequestSendExportDataToWorkflow{" +
                "auditDataTypeList=" + auditDataTypeList +
                ", allDataTypesTotal=" + allDataTypesTotal +
                '}';
    }
}
