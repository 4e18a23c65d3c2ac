/*
 * Holds the state the pay screen works with: the chosen paying product, the invoice being paid,
 * the entered amount as text and the commission as a BigDecimal. The getters and setters are plain
 * and do no checks.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.math.BigDecimal;

public class PayScreenDataModel {

    private CustomerProduct selectedProduct;

    private InvoicePay invoicePay;

    /**
     * Stored as text, unlike commission, which is numeric.
     */
    private String amount;

    private BigDecimal commission;

    public CustomerProduct getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(CustomerProduct selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public InvoicePay getInvoicePay() {
        return invoicePay;
    }

    public void setInvoicePay(InvoicePay invoicePay) {
        this.invoicePay = invoicePay;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }
}
