package com.obledor.android.core.model.output.payments;

import com.obledor.android.core.model.output.BaseOutput;

public class MobileTopUpOutput extends BaseOutput {
}
