/*
 * Callback that reports the adapter position of a tapped list row.
 */
package com.obledor.com.bt.uicomponents.interfaces;

public interface ListItemPositionInterface {
    void onItemClicked(int position);
}
