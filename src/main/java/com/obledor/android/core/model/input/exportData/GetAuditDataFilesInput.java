package com.obledor.android.core.model.input.exportData;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the audit data export files; with an id only that file is asked for, with null all of
 * them.
 */
public class GetAuditDataFilesInput extends BaseInput {

    private Integer idExportDataFile;

    public GetAuditDataFilesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer idExportDataFile) {
        super(componentTag, extendedProperties);
        this.idExportDataFile = idExportDataFile;
    }

    public Integer getIdExportDataFile() {
        return idExportDataFile;
    }

    @Override
    public String toString() {
        return "GetAuditDataFilesInput{" +
                "idExportDataFile=" + idExportDataFile +
                '}';
    }
}
