/*
 * Element type for the invoice lists held by InvoiceScreenModel, shown by the adapter and passed
 * to the pay screen.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices;

public class InvoiceItem {
}
