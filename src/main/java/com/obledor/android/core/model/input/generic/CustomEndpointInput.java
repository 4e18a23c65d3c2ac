package com.obledor.android.core.model.input.generic;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * Call to an endpoint outside the bank's API, given by its full URL; without a URL nothing is sent.
 */
public class CustomEndpointInput extends BaseInput {

    private String serviceURL;

    public CustomEndpointInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String serviceURL) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.serviceURL = serviceURL;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    @Override
    public String toString() {
        return "CustomEndpointInput{" +
                "serviceURL='" + serviceURL + '\'' +
                '}';
    }
}
