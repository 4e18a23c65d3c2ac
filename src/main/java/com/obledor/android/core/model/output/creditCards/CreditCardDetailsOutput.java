package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.output.BaseOutput;

public class CreditCardDetailsOutput extends BaseOutput {
}
