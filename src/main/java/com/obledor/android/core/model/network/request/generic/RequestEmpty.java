/*
 * Adds no fields of its own, so its JSON holds only the inherited ExtendedProperties key.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the calls that send nothing but the extended properties.
 */
public class RequestEmpty extends RequestObject implements Serializable {

    private static final long serialVersionUID = -2285093418707630244L;

    /**
     * Leaves the extended properties null; with Gson's default settings the body then serializes
     * as {}.
     */
    public RequestEmpty() {
    }

    public RequestEmpty(List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
    }

    @Override
    public String toString() {
        return "RequestEmpty{" +
                "extendedProperties=" + getExtendedProperties() +
                '}';
    }
}
