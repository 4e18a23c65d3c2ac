/*
 * Pairs an enabled flag with a list of widgets of one type, so both can travel in a single update.
 */
package com.obledor.com.bt.btprivate.wizard.widgets;

import java.util.ArrayList;
import java.util.List;

public class WidgetWrapper<T> {

    private boolean isEnabled;
    private List<T> widgetsList;

    public WidgetWrapper(boolean isEnabled, ArrayList<T> widgetsList) {
        this.isEnabled = isEnabled;
        this.widgetsList = widgetsList;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public List<T> getWidgetsList() {
        // A null list gives a new empty list, so callers never see null; changes to that empty
        // list are not kept.
        return widgetsList == null ? new ArrayList<>() : widgetsList;
    }

    public void setWidgetsList(List<T> widgetsList) {
        this.widgetsList = widgetsList;
    }

    @Override
    public String toString() {
        // String.valueOf prints a null list as "null" instead of throwing.
        return "isEnabled: " + Boolean.toString(isEnabled) + ", list: " + String.valueOf(widgetsList);
    }
}
