/*
 * Carries the flow overview returned when a subscription process starts or resumes, together with
 * error, status, extended properties and headers supplied by the caller.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.FlowOverview;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Answer to the start (or resume) of a product subscription process: the process state it is in.
 */
public class ProductCreateOutput extends BaseOutput {

    private FlowOverview result;

    /**
     * The four base values are passed straight to the base constructor. The overview is kept as
     * given, so it is null when the caller had none.
     */
    public ProductCreateOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, FlowOverview result) {
        super(errorObj, status, extendedProperties, headers);
        this.result = result;
    }

    /**
     * Returns the stored reference directly, so any change made to it shows up in this output.
     */
    public FlowOverview getResult() {
        return result;
    }

    /**
     * Prints only the overview and none of the base fields.
     */
    @Override
    public String toString() {
        return "ProductCreateOutput{" +
                "result=" + result +
                '}';
    }
}
