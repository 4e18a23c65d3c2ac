/*
 * Carries one export data file id under the IdExportDataFile key beside the inherited
 * ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.exportData;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestGetAuditDataFiles extends RequestObject implements Serializable {

    private static final long serialVersionUID = -8418384560536394257L;

    /**
     * Boxed Integer, so it may be null. Gson writes a set value as a JSON number, e.g. 7 becomes
     * "IdExportDataFile":7.
     */
    @SerializedName("IdExportDataFile")
    private Integer idExportDataFile;

    public RequestGetAuditDataFiles(List<ExtendedPropertie> extendedProperties, Integer idExportDataFile) {
        super(extendedProperties);
        this.idExportDataFile = idExportDataFile;
    }

    public Integer getIdExportDataFile() {
        return idExportDataFile;
    }

    public void setIdExportDataFile(Integer idExportDataFile) {
        this.idExportDataFile = idExportDataFile;
    }

    /**
     * Prints the id unquoted, so 7 shows as idExportDataFile=7 and a missing id as
     * idExportDataFile=null.
     */
    @Override
    public String toString() {
        return "RequestGetAuditDataFiles{" +
                "idExportDataFile=" + idExportDataFile +
                '}';
    }
}
