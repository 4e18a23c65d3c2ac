package com.obledor.com.bt.objects;

import java.io.Serializable;

/**
 * Pairs any object with the label a picker shows for it. Callers cast object back to its own
 * type.
 */
public class SpinnerDictionary implements Serializable {

    Object object;
    String displayValue;

    public SpinnerDictionary(Object object, String displayValue) {
        this.object = object;
        this.displayValue = displayValue;
    }

    public Object getObject() {
        return object;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * Returns only the label, so anything that renders items by toString shows displayValue.
     */
    @Override
    public String toString() {
        return displayValue;
    }
}
