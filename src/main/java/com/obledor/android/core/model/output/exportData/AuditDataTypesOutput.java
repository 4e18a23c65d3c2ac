package com.obledor.android.core.model.output.exportData;

import com.obledor.android.core.model.output.BaseOutput;

public class AuditDataTypesOutput extends BaseOutput {
}
