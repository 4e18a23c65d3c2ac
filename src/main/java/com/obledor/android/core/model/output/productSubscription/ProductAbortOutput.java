/*
 * Carries the flow result of aborting a subscription process, together with error, status,
 * extended properties and headers that the caller has already pulled out.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.FlowResult;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Answer to the abort of a subscription process.
 */
public class ProductAbortOutput extends BaseOutput {

    private FlowResult result;

    /**
     * The four base values go to the base constructor unchanged, and the flow result is stored as
     * given, possibly null.
     */
    public ProductAbortOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, FlowResult result) {
        super(errorObj, status, extendedProperties, headers);
        this.result = result;
    }

    /**
     * Returns the same object passed to the constructor, not a copy.
     */
    public FlowResult getResult() {
        return result;
    }

    /**
     * Prints only the flow result and none of the base fields.
     */
    @Override
    public String toString() {
        return "ProductAbortOutput{" +
                "result=" + result +
                '}';
    }
}
