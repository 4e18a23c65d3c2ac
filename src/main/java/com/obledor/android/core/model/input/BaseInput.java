package com.obledor.android.core.model.input;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * Common part of every presenter input: the tag of the component that asked for the call (models
 * key their pending tasks on it), the extended properties sent in the request body and the extra
 * headers merged into the call's headers.
 */
public class BaseInput {

    private Integer componentTag;
    private List<ExtendedPropertie> extendedProperties;
    private HashMap<String, String> customExtraHeaders;

    public BaseInput() {
    }

    public BaseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties) {
        this.componentTag = componentTag;
        this.extendedProperties = extendedProperties;
    }

    public BaseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders) {
        this.componentTag = componentTag;
        this.extendedProperties = extendedProperties;
        this.customExtraHeaders = customExtraHeaders;
    }

    public Integer getComponentTag() {
        return componentTag;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public HashMap<String, String> getCustomExtraHeaders() {
        return customExtraHeaders;
    }

    public void setComponentTag(Integer componentTag) {
        this.componentTag = componentTag;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "BaseInput{" +
                "componentTag=" + componentTag +
                ", extendedProperties=" + extendedProperties +
                ", customExtraHeaders=" + customExtraHeaders +
                '}';
    }
}
