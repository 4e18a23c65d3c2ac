package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the alert groups of one alert source; the source's type id goes into the service path.
 */
public class AlertGroupsInput extends BaseInput {

    private AlertSourceType sourceType;

    public AlertGroupsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, AlertSourceType sourceType) {
        super(componentTag, extendedProperties);
        this.sourceType = sourceType;
    }

    public AlertSourceType getSourceType() {
        return sourceType;
    }

    @Override
    public String toString() {
        return "AlertGroupsInput{" +
                "sourceType=" + sourceType +
                '}';
    }
}
