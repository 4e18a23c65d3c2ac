/*
 * Fills one invoice row. bind runs one helper per text field; most helpers show their view only
 * when the invoice value is non-empty and set it to GONE otherwise. bind then attaches a click
 * listener that reports the invoice to the callback. ButterKnife looks up the views in the
 * constructor, so they must exist in the row layout.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices.adapter.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.smartbill.invoices.Invoice;
import com.obledor.com.bt.btprivate.smartbill.invoices.adapter.InvoiceAdapterCallBack;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.StringUtils;

public class InvoiceViewHolder extends InvoiceItemViewHolder<Invoice> {

    @BindView(R.id.beneficiaryTv)
    TextView beneficiaryTv;

    @BindView(R.id.numberTv)
    TextView numberTv;

    @BindView(R.id.dateTv)
    TextView dateTv;

    @BindView(R.id.amountTv)
    TextView amountTv;

    @BindView(R.id.currencyTv)
    TextView currencyTv;

    /**
     * Set once in the constructor and called from every row click.
     */
    InvoiceAdapterCallBack onClick;

    public InvoiceViewHolder(@NonNull View itemView, InvoiceAdapterCallBack onClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.onClick = onClick;
    }

    /**
     * Holders are recycled, so each helper sets visibility in both branches. A view hidden for one
     * invoice is shown again for the next.
     */
    @Override
    public void bind(Invoice invoice) {
        bindBeneficiary(invoice);
        bindSerialNumber(invoice);
        bindDueDate(invoice);
        bindAndFormatAmount(invoice);
        bindCurrency(invoice);
        bindOnClick(invoice);
    }

    private void bindBeneficiary(Invoice invoice) {
        if (!TextUtils.isEmpty(invoice.getBeneficiaryName())) {
            beneficiaryTv.setVisibility(View.VISIBLE);
            beneficiaryTv.setText(invoice.getBeneficiaryName());
        } else {
            beneficiaryTv.setVisibility(View.GONE);
        }
    }

    private void bindSerialNumber(Invoice invoice) {
        // Serial number and initial date are joined through StringUtils.concatStringBaseOnEmpty
        // with " / " as the separator. This view is never hidden.
        numberTv.setText(StringUtils.concatStringBaseOnEmpty(invoice.getSerialNumber(), " / ", invoice.getInitialDate()));
    }

    private void bindDueDate(Invoice invoice) {
        if (!TextUtils.isEmpty(invoice.getDueDate())) {
            dateTv.setVisibility(View.VISIBLE);
            dateTv.setText(invoice.getDueDate());
        } else {
            dateTv.setVisibility(View.GONE);
        }
    }

    private void bindCurrency(Invoice invoice) {
        if (!TextUtils.isEmpty(invoice.getCurrency())) {
            currencyTv.setVisibility(View.VISIBLE);
            currencyTv.setText(invoice.getCurrency());
        } else {
            currencyTv.setVisibility(View.GONE);
        }
    }

    private void bindAndFormatAmount(Invoice invoice) {
        // The amount is formatted with the currency, so it is hidden when either is empty. For
        // example, amount "12.5" with an empty currency hides amountTv, and bindCurrency hides
        // currencyTv too.
        if (!TextUtils.isEmpty(invoice.getAmount()) && !TextUtils.isEmpty(invoice.getCurrency())) {
            amountTv.setVisibility(View.VISIBLE);
            amountTv.setText(FormatterClass.formatAmount(invoice.getAmount(), invoice.getCurrency()));
        } else {
            amountTv.setVisibility(View.GONE);
        }
    }

    private void bindOnClick(Invoice invoice) {
        // Replacing the listener on each bind keeps the click tied to the invoice now shown in a
        // recycled holder.
        itemView.setOnClickListener(view -> {
            onClick.onInvoiceSelected(invoice);
        });
    }
}
