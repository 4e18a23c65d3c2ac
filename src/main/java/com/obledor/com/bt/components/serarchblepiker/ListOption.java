package com.obledor.com.bt.components.serarchblepiker;

import com.obledor.com.bt.interfaces.SelectableListItem;

import java.io.Serializable;

/**
 * One entry of a searchable picker: the wrapped object, its position in the picker's full list
 * and whether it is selected. The row's click toggles the flag.
 */
public class ListOption implements Serializable, SelectableListItem {
    private final int globalPosition;
    private final Object object;
    private boolean selected;

    public ListOption(int globalPosition, Object object) {
        this.globalPosition = globalPosition;
        this.object = object;
    }

    public int getGlobalPosition() {
        return globalPosition;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
