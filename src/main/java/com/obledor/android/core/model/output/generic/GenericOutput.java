/*
 * Carries a Boolean outcome together with error, status, extended properties and headers, all
 * supplied by the caller instead of being read from a response.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Answer of a call that only says whether it went through.
 */
public class GenericOutput extends BaseOutput {

    private Boolean result;

    /**
     * The four base values go straight to the base constructor. The result is kept as given and
     * may be null, so three states (true, false, null) reach callers.
     */
    public GenericOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, Boolean result) {
        super(errorObj, status, extendedProperties, headers);
        this.result = result;
    }

    public Boolean getResult() {
        return result;
    }

    /**
     * Prints only the result flag and leaves out the base class fields.
     */
    @Override
    public String toString() {
        return "GenericOutput{" +
                "result=" + result +
                '}';
    }
}
