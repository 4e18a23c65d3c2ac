/*
 * Holds a list of InputPreLoginWidgets next to the component tag and extended properties passed to
 * the two-argument BaseInput constructor. It carries several widgets in one object, where the
 * single-widget input carries one.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;

import java.util.List;

/**
 * Pre-login widgets to change or delete.
 */
public class ModifyDeleteWidgetsInput extends BaseInput {

    private List<InputPreLoginWidgets> widgets;

    /**
     * The list is stored by reference and not copied, so changes the caller makes to it afterwards
     * are seen through getWidgets and toString.
     */
    public ModifyDeleteWidgetsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<InputPreLoginWidgets> widgets) {
        super(componentTag, extendedProperties);
        this.widgets = widgets;
    }

    public List<InputPreLoginWidgets> getWidgets() {
        return widgets;
    }

    @Override
    public String toString() {
        return "ModifyDeleteWidgetsInput{" +
                "widgets=" + widgets +
                '}';
    }
}
