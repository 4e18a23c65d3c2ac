package com.obledor.android.core.model.network.objects.generic;

/**
 * An entry of an operation's "ExtendedPropertyList": an ExtendedProperty under the name its users give it.
 */
public class ExtendedPropertyList extends ExtendedProperty {

    public ExtendedPropertyList(Integer extendedPropertyId, String extendedPropertyDescription, String extendedPropertyValue, String extendedPropertyImageUrl, String extendedPropertyDataType, String extendedPropertyDefaultName) {
        super(extendedPropertyId, extendedPropertyDescription, extendedPropertyValue, extendedPropertyImageUrl, extendedPropertyDataType, extendedPropertyDefaultName);
    }
}
