/*
 * Adapter callback reporting whether all items are selected, as a boxed Boolean that may be null.
 */
package com.obledor.com.bt.interfaces;

public interface MultiSelectionPickerAdapterInterface {

    void allItemsSelected(Boolean selected);
}
