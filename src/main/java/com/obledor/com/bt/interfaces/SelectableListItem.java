/*
 * Contract for list items that store and report their own selected state.
 */
package com.obledor.com.bt.interfaces;

public interface SelectableListItem {

    void setSelected(boolean selected);

    boolean isSelected();
}
