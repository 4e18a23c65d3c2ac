/*
 * Wraps the area name for a consents query, set once in the constructor, with the component tag
 * and extended properties passed to BaseInput.
 */
package com.obledor.android.core.model.input.consents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the consents of one area; the area is mandatory.
 */
public class GetConsentsInput extends BaseInput {

    /**
     * Not checked for null or empty here, so the mandatory rule in the class comment is not
     * enforced by this class.
     */
    private String defaultArea;

    public GetConsentsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String defaultArea) {
        super(componentTag, extendedProperties);
        this.defaultArea = defaultArea;
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    @Override
    public String toString() {
        // Prints the area in quotes, so a null area shows as defaultArea='null'.
        return "GetConsentsInput{" +
                "defaultArea='" + defaultArea + '\'' +
                '}';
    }
}
