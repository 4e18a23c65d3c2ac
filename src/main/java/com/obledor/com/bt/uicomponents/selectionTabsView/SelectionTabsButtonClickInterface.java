/*
 * Callback that runs when a selection tab button is clicked.
 */
package com.obledor.com.bt.uicomponents.selectionTabsView;

public interface SelectionTabsButtonClickInterface {
    void buttonClicked();
}
