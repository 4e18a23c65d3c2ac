/*
 * RadioGroup that takes part in auto-validation by holding an ordered list of ValidationObjects.
 * executeValidations runs them against the group and stops at the first failure. A failure appends
 * one tagged error TextView as the last child and, for the radio-specific validation type, puts
 * the listed buttons into their error state. A full pass removes the text, and hasError keeps the
 * error views to at most one.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.AutoValidation;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.objects.ValidationObjectRadioGroupWithObjects;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupWithObjects extends RadioGroup implements AutoValidation {
    private static final String TEXT_VIEW_ERROR_TAG = "TEXT_VIEW_ERROR_TAG";

    private final List<ValidationObject> validationObjects = new ArrayList<>();
    private boolean hasError = false;

    public RadioGroupWithObjects(Context context) {
        super(context);
    }

    public RadioGroupWithObjects(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getSelectedRadioObject() {

        // Returns the checked child view itself, not its payload; -1 is RadioGroup's value for no
        // selection and gives null.
        return getCheckedRadioButtonId() == -1 ? null : findViewById(getCheckedRadioButtonId());
    }

    @Override
    public boolean addExtraValidation(ValidationObject validateObject) {
        return validationObjects.add(validateObject);
    }

    @Override
    public boolean removeExtraValidation(int index) {
        // List.remove throws IndexOutOfBoundsException for an index outside zero to size minus
        // one; the result is false only when the stored element was null.
        ValidationObject remove = validationObjects.remove(index);
        return remove != null;
    }

    @Override
    public boolean removeExtraValidation(String tag) {
        // Removes the first stored element equal to a probe that carries only the tag, so whether
        // anything matches depends on how ValidationObject defines equality.
        ValidationObject validationObject = new ValidationObject(null, null);
        validationObject.setTag(tag);
        return validationObjects.remove(validationObject);
    }

    @Override
    public boolean clearExtraValidations() {
        validationObjects.clear();
        return true;
    }

    @Override
    public boolean executeValidations() {
        for (ValidationObject eachValidateObj : validationObjects) {
            if (!eachValidateObj.getValidation().singleValidation(this)) {

                // Clearing first lets the new message replace an earlier one, because setError
                // adds nothing while hasError is set.
                clearError();
                setError(eachValidateObj.getErrorMessage());

                // SetErrorOnChild
                if (eachValidateObj instanceof ValidationObjectRadioGroupWithObjects) {
                    List<RadioButtonWithObject> childrenToSetError = ((ValidationObjectRadioGroupWithObjects) eachValidateObj).getChildrenToSetError();
                    if (!childrenToSetError.isEmpty()) {
                        for (RadioButtonWithObject button : childrenToSetError) {
                            button.setErrorState(true);
                        }
                    }
                }
                return false;
            }
        }
        clearError();
        return true;
    }

    public void setError(String errorMessage) {
        //Add error message only if it is not null and there isn't an error text view already there
        if (errorMessage != null && !hasError) {
            hasError = true;
            TextView textViewError = new TextView(this.getContext());
            textViewError.setTextAppearance(R.style.error_pts_regular_lightBlueGray);
            textViewError.setText(errorMessage);
            //Add Tag to find it later
            textViewError.setTag(TEXT_VIEW_ERROR_TAG);
            //Params and position
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin of 20 is in pixels, since setMargins takes raw pixel values.
            params.setMargins(0, 20, 0, 0);
            textViewError.setLayoutParams(params);
            // Index getChildCount places the error text after every radio button already in the
            // group.
            addView(textViewError, this.getChildCount());
        }
    }

    public void clearError() {
        //Remove error message if one is shown
        if (hasError) {
            View v = this.findViewWithTag(TEXT_VIEW_ERROR_TAG);
            this.removeView(v);
            // Reset so the next failing validation can add its message again.
            hasError = false;
        }
    }

}
