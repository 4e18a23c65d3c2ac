/*
 * List item that holds a string resource id for a load-more row. The no-argument constructor
 * stores -1 when no text is given.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices.adapter.items;

import com.obledor.com.bt.btprivate.smartbill.invoices.InvoiceItem;

public class LoadMoreButton extends InvoiceItem {

    private int stringRes;

    public LoadMoreButton() {
        this(-1);
    }

    public LoadMoreButton(int stringRes) {
        this.stringRes = stringRes;
    }

    public int getStringRes() {
        return stringRes;
    }

    public void setStringRes(int stringRes) {
        this.stringRes = stringRes;
    }
}
