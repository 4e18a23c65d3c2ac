package com.obledor.android.core.model.output.changeAccessCode;

import com.obledor.android.core.model.output.BaseOutput;

public class ChangeAccessCodeOutput extends BaseOutput {
}
