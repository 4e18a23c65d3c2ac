/*
 * Extends the list item position contract with deleting the item at a given position.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces;

import com.obledor.com.bt.uicomponents.interfaces.ListItemPositionInterface;

public interface DeleteItemAction extends ListItemPositionInterface {

    void deleteItem(int position);

}
