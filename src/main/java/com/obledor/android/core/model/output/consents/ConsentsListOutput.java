/*
 * Holds a list of Consent together with base fields the caller supplies directly, rather than
 * pulling them from a response object.
 */
package com.obledor.android.core.model.output.consents;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Consents the customer is asked for or has given.
 */
public class ConsentsListOutput extends BaseOutput {

    private List<Consent> listConsents;

    /**
     * Uses the four-argument BaseOutput constructor, so error, status, extended properties and
     * headers are exactly what the caller passes, nulls included. The consent list reference is
     * stored without copying.
     */
    public ConsentsListOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<Consent> listConsents) {
        super(errorObj, status, extendedProperties, headers);
        this.listConsents = listConsents;
    }

    public List<Consent> getListConsents() {
        return listConsents;
    }

    @Override
    public String toString() {
        return "ConsentsListOutput{" +
                "listConsents=" + listConsents +
                '}';
    }
}
