/*
 * Holds two lists of the customer's own operations, one awaiting third-party authorization and one
 * canceled, built from parts the caller has already extracted. Error, status, extended properties
 * and headers go to the base class.
 */
package com.obledor.android.core.model.output.ownPendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The customer's own pending operations: those waiting for third-party authorization and those
 * canceled.
 */
public class OwnPendingOperationsOutput extends BaseOutput {

    /**
     * Stored exactly as passed in, so it may be null, and it shares the caller's list object.
     */
    private List<Operation> thirdPartyAuthorizationsList;
    /**
     * Same handling as the authorization list above: kept as given, possibly null, with no copy
     * made.
     */
    private List<Operation> canceledList;

    /**
     * The two lists are independent, so either one can be null or empty while the other holds
     * entries.
     */
    public OwnPendingOperationsOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<Operation> thirdPartyAuthorizationsList, List<Operation> canceledList) {
        super(errorObj, status, extendedProperties, headers);
        this.thirdPartyAuthorizationsList = thirdPartyAuthorizationsList;
        this.canceledList = canceledList;
    }

    public List<Operation> getThirdPartyAuthorizationsList() {
        return thirdPartyAuthorizationsList;
    }

    public List<Operation> getCanceledList() {
        return canceledList;
    }

    /**
     * Prints both lists but none of the base class fields.
     */
    @Override
    public String toString() {
        return "OwnPendingOperationsOutput{" +
                "thirdPartyAuthorizationsList=" + thirdPartyAuthorizationsList +
                ", canceledList=" + canceledList +
                '}';
    }
}
