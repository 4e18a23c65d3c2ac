package com.obledor.android.core.model.input.registration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Registration request; account, card and birth date are handed to the model separately, so this
 * carries only BaseInput values.
 */
public class RegistrationInput extends BaseInput {

    public RegistrationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties) {
        super(componentTag, extendedProperties);
    }
}
