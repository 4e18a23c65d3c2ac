/*
 * Declares the invoice-screen callbacks: a success that carries the screen model, and a failure
 * that carries a message and an error object.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.smartbill.invoices.InvoiceScreenModel;

public interface InvoicesSmartBillView extends BaseView {

    void onFetchInvoicesSuccess(InvoiceScreenModel invoiceScreenModel);

    void onFetchInvoicesFailed(String error, ErrorObj errorObj);

}
