package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks to clear the stored user and session data; it carries nothing beyond BaseInput.
 */
public class ResetUserInfoInput extends BaseInput {

    public ResetUserInfoInput(Integer componentTag, List<ExtendedPropertie> extendedProperties) {
        super(componentTag, extendedProperties);
    }
}
