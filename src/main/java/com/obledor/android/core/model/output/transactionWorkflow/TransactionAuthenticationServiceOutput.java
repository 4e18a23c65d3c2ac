package com.obledor.android.core.model.output.transactionWorkflow;

import com.obledor.android.core.model.output.BaseOutput;

public class TransactionAuthenticationServiceOutput extends BaseOutput {
}
