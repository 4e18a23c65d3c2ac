/*
 * Extends a tagged ValidationObject with a list of RadioButtonWithObject children. The list is
 * kept by reference, and the getter swaps a null list for a new empty ArrayList that it stores, so
 * later calls and additions share that same list.
 */
package com.obledor.com.bt.objects;

import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.interfaces.Validation;

import java.util.ArrayList;
import java.util.List;

public class ValidationObjectRadioGroupWithObjects extends ValidationObject{

    private List<RadioButtonWithObject> childrenToSetError;

    public ValidationObjectRadioGroupWithObjects(Validation validation, String errorMessage, String tag,
                                                 List<RadioButtonWithObject> childrenToSetError) {
        super(validation, errorMessage, tag);
        this.childrenToSetError = childrenToSetError;
    }

    public List<RadioButtonWithObject> getChildrenToSetError() {
        // A null from the constructor or the setter is replaced here, so callers never get null
        // back.
        if(childrenToSetError == null){
            childrenToSetError = new ArrayList<>();
        }
        return childrenToSetError;
    }

    public void setChildrenToSetError(List<RadioButtonWithObject> children) {
        this.childrenToSetError = children;
    }
}
