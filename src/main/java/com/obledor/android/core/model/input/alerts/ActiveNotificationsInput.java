package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the notifications active for one alert source; the source's type id goes into the
 * service path.
 */
public class ActiveNotificationsInput extends BaseInput {

    private AlertSourceType sourceType;

    public ActiveNotificationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, AlertSourceType sourceType) {
        super(componentTag, extendedProperties);
        this.sourceType = sourceType;
    }

    public AlertSourceType getSourceType() {
        return sourceType;
    }

    @Override
    public String toString() {
        return "ActiveNotificationsInput{" +
                "sourceType=" + sourceType +
                '}';
    }
}
