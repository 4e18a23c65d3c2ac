/*
 * Holds an alias String and a separate list of alias extended properties beside the BaseInput
 * fields; the constructor sets both once.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.List;

/**
 * Asks which credentials an alias (user name) can log in with; the alias extended properties go
 * with the request.
 */
public class AliasAvailableCredentialsInput extends BaseInput {

    private String aliasValue;
    /**
     * This list uses ExtendedProperty, a different type from the ExtendedPropertie list passed to
     * BaseInput, so the two cannot be swapped; it is kept by reference, not copied.
     */
    private List<ExtendedProperty> aliasExtendedProperties;

    public AliasAvailableCredentialsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String aliasValue, List<ExtendedProperty> aliasExtendedProperties) {
        super(componentTag, extendedProperties);
        this.aliasValue = aliasValue;
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    /**
     * Prints the alias and the alias property list through the list's own toString; the base
     * extended properties do not appear.
     */
    @Override
    public String toString() {
        return "AliasAvailableCredentialsInput{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}
