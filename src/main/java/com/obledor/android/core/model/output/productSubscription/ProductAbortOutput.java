package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.output.BaseOutput;

public class ProductAbortOutput extends BaseOutput {
}
