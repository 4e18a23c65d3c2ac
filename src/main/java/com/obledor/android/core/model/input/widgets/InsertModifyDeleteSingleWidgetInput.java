/*
 * Wraps one InputPreLoginWidgets value next to the component tag and extended properties passed to
 * the two-argument BaseInput constructor. It has no setter, so the widget can only be read through
 * its getter and toString.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;

import java.util.List;

/**
 * One pre-login widget to insert, change or delete.
 */
public class InsertModifyDeleteSingleWidgetInput extends BaseInput {

    private InputPreLoginWidgets inputPreLoginWidget;

    /**
     * The widget is stored as passed, and nothing here checks it, so a null widget is kept as
     * null.
     */
    public InsertModifyDeleteSingleWidgetInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, InputPreLoginWidgets inputPreLoginWidget) {
        super(componentTag, extendedProperties);
        this.inputPreLoginWidget = inputPreLoginWidget;
    }

    public InputPreLoginWidgets getInputPreLoginWidget() {
        return inputPreLoginWidget;
    }

    @Override
    public String toString() {
        return "InsertModifyDeleteSingleWidgetInput{" +
                "inputPreLoginWidget=" + inputPreLoginWidget +
                '}';
    }
}
