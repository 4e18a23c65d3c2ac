/*
 * Holds the data the invoices screen is drawn from: a total count, the list of invoice items and
 * the product picked in the chooser. Each value is read and written through plain getters and
 * setters with no checks or copying.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.ArrayList;
import java.util.List;

public class InvoiceScreenModel {
    /**
     * Starts at 0 and an empty list, so a fresh model reads as having no invoices instead of null.
     */
    int totalInvoices = 0;
    List<InvoiceItem> invoices = new ArrayList<>();
    private CustomerProduct selectedProduct;

    public int getTotalInvoices() {
        return totalInvoices;
    }

    public void setTotalInvoices(int totalInvoices) {
        this.totalInvoices = totalInvoices;
    }

    public List<InvoiceItem> getInvoices() {
        return invoices;
    }

    /**
     * Stores the given reference as is; a null here would make the fragment's getInvoices().size()
     * call throw.
     */
    public void setInvoices(List<InvoiceItem> invoices) {
        this.invoices = invoices;
    }

    public void setProductSelected(CustomerProduct product) {
        selectedProduct = product;
    }

    public CustomerProduct getSelectedProduct() {
        return selectedProduct;
    }
}
