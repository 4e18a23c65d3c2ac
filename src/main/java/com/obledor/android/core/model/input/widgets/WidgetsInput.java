package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.List;

/**
 * Asks for the pre-login product or favorite widgets; the alias extended properties go with the
 * alias credentials request made first.
 */
public class WidgetsInput extends BaseInput {

    private List<ExtendedProperty> aliasExtendedProperties;

    public WidgetsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<ExtendedProperty> aliasExtendedProperties) {
        super(componentTag, extendedProperties);
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    @Override
    public String toString() {
        return "WidgetsInput{" +
                "aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}
