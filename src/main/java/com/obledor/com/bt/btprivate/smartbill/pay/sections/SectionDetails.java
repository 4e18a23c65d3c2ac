/*
 * Fills a payment-details section of an inflated view from an InvoicePay. The constructor binds
 * the TextView fields to that view, then writes the invoice id, issue and due dates, description,
 * amount with currency and order number into them. destroy releases the bindings and must follow
 * the constructor exactly once.
 */
package com.obledor.com.bt.btprivate.smartbill.pay.sections;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.smartbill.invoices.Invoice;
import com.obledor.com.bt.btprivate.smartbill.pay.InvoicePay;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;

public class SectionDetails {
    private Unbinder unbind;


    @BindView(R.id.detailsLabelTv)
    TextView detailsLabelTv;
    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.orderNumberTv)
    TextView orderNumberTv;
    @BindView(R.id.issueDateTv)
    TextView issueDateTv;
    @BindView(R.id.dueDateTv)
    TextView dueDateTv;
    @BindView(R.id.descriptionTv)
    TextView descriptionTv;
    @BindView(R.id.valueTv)
    TextView valueTv;

    public SectionDetails(View view, InvoicePay pay) {
        // Binding must run first: until it does, every view field is null and the setText calls
        // below would fail.
        unbind = ButterKnife.bind(this, view);
        Invoice invoice = pay.getInvoice();
        idTv.setText(invoice.getId());
        // Each date is written only when it is non-empty, so an empty date leaves the view's
        // layout text in place. The date is read as day.month.year and shown as weekday name, day,
        // month name and year.
        if(!TextUtils.isEmpty(pay.getInvoice().getInitialDate()))
            issueDateTv.setText(DateUtils.formatDate(pay.getInvoice().getInitialDate(),"dd.MM.yyyy", "EEEE, dd MMMM yyyy"));
        if(!TextUtils.isEmpty(pay.getInvoice().getDueDate()))
            dueDateTv.setText(DateUtils.formatDate(pay.getInvoice().getDueDate(),"dd.MM.yyyy", "EEEE, dd MMMM yyyy"));
        descriptionTv.setText(invoice.getDescription());
        valueTv.setText(FormatterClass.formatAmountAddCurrencyAtEnd(invoice.getAmount(),invoice.getCurrency()));
        orderNumberTv.setText(pay.getOrderNumber());
    }

    public void destroy() {
        unbind.unbind();
    }
}
