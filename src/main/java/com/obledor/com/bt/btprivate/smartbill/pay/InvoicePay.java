package com.obledor.com.bt.btprivate.smartbill.pay;

import com.obledor.com.bt.btprivate.smartbill.invoices.Invoice;

import java.io.Serializable;

/**
 * The invoice being paid together with the EMS order number reserved for the payment ("-" when
 * none could be obtained).
 */
public class InvoicePay implements Serializable {
    private Invoice invoice;
    private String orderNumber;

    public InvoicePay(Invoice invoice, String orderNumber) {
        this.invoice = invoice;
        this.orderNumber = orderNumber;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
