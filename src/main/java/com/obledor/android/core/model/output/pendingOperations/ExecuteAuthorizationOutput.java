package com.obledor.android.core.model.output.pendingOperations;

import com.obledor.android.core.model.output.BaseOutput;

public class ExecuteAuthorizationOutput extends BaseOutput {
}
