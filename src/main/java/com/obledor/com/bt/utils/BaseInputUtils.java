package com.obledor.com.bt.utils;

import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.ArrayList;
import java.util.List;

public class BaseInputUtils {

    /**
     * Appends the properties to the input's select-profile extended properties (creating the list
     * when there is none) and returns the same input.
     */
    public static SelectProfileInput addExtendedProperty(SelectProfileInput input, List<ExtendedProperty> extendedProperties) {
        List<ExtendedProperty> merged = new ArrayList<>();
        if (input.getSelectProfileExtendedProperties() != null) {
            merged.addAll(input.getSelectProfileExtendedProperties());
        }
        if (extendedProperties != null) {
            merged.addAll(extendedProperties);
        }
        input.setSelectProfileExtendedProperties(merged);
        return input;
    }
}
