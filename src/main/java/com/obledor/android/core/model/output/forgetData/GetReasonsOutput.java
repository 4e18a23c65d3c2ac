/*
 * Holds the list of reasons for forgetting data, built from parts the caller has already pulled
 * out of the response rather than from a response object.
 */
package com.obledor.android.core.model.output.forgetData;

import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Reasons a customer can give for asking the bank to forget their data.
 */
public class GetReasonsOutput extends BaseOutput {

    private List<ForgetReason> forgetReasonList;

    /**
     * Error, status, extended properties and headers are handed to the base constructor unchanged.
     * The reason list is stored by reference exactly as given, null included, so later changes to
     * the caller's list show through here.
     */
    public GetReasonsOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<ForgetReason> forgetReasonList) {
        super(errorObj, status, extendedProperties, headers);
        this.forgetReasonList = forgetReasonList;
    }

    public List<ForgetReason> getForgetReasonList() {
        return forgetReasonList;
    }

    /**
     * Prints only the reason list and leaves out the error, status and headers held by the base
     * class.
     */
    @Override
    public String toString() {
        return "GetReasonsOutput{" +
                "forgetReasonList=" + forgetReasonList +
                '}';
    }
}
