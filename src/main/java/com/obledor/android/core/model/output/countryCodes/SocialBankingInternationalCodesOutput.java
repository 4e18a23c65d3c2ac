package com.obledor.android.core.model.output.countryCodes;

import com.obledor.android.core.model.output.BaseOutput;

public class SocialBankingInternationalCodesOutput extends BaseOutput {
}
