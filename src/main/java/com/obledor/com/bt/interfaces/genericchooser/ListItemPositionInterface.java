/*
 * Receives a clicked list item, either by its position or by a string value.
 */
package com.obledor.com.bt.interfaces.genericchooser;

public interface ListItemPositionInterface {

    void onItemClicked(int position);
    void onItemClickedValue(String value);
}
