/*
 * Holds one alias String beside the BaseInput fields; the constructor sets it and its getter
 * exposes it.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks whether an alias is still free.
 */
public class AliasAvailableInput extends BaseInput {

    private String alias;

    public AliasAvailableInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String alias) {
        super(componentTag, extendedProperties);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Shows only the alias, quoted; a null alias prints as alias='null'.
     */
    @Override
    public String toString() {
        return "AliasAvailableInput{" +
                "alias='" + alias + '\'' +
                '}';
    }
}
