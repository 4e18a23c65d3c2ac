/*
 * Carries one on/off flag together with the component tag and extended properties passed to the
 * two-argument BaseInput constructor.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Turns the product or favorite widgets on or off.
 */
public class WidgetsEnabledInput extends BaseInput {

    /**
     * A primitive boolean, so it is never null and defaults to false. Its getter follows the isX
     * naming, which gives isState.
     */
    private boolean state;

    public WidgetsEnabledInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, boolean state) {
        super(componentTag, extendedProperties);
        this.state = state;
    }

    public boolean isState() {
        return state;
    }

    @Override
    public String toString() {
        return "WidgetsEnabledInput{" +
                "state=" + state +
                '}';
    }
}
