/*
 * Contract for adding, running, clearing and removing extra validations by position or tag, each
 * call returning a boolean.
 */
package com.obledor.com.bt.interfaces;

import com.obledor.com.bt.objects.ValidationObject;

public interface AutoValidation {

    boolean addExtraValidation(ValidationObject object);

    boolean executeValidations();

    boolean removeExtraValidation(int position);

    boolean removeExtraValidation(String validationTag);

    boolean clearExtraValidations();
}
