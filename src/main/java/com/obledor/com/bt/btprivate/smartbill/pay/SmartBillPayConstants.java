/*
 * Key strings for invoice and product page data in the pay flow.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

public class SmartBillPayConstants {
    public static final String INVOICE_PAGE_DATA = "invoicePageData";
    public static final String PRODUCT_PAGE_DATA = "productPageData";
}
