/*
 * Callback the invoice list uses to report which invoice the user tapped.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices.adapter;

import com.obledor.com.bt.btprivate.smartbill.invoices.Invoice;

public interface InvoiceAdapterCallBack {
    void onInvoiceSelected(Invoice invoice);
}
