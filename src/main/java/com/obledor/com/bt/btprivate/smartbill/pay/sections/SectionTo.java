/*
 * Shows an invoice's beneficiary name and IBAN in the bound TextViews of an inflated view; destroy
 * releases the bindings and can run only once, because the binding throws on a second unbind.
 */
package com.obledor.com.bt.btprivate.smartbill.pay.sections;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.smartbill.invoices.Invoice;

public class SectionTo {
    private Unbinder unbind;

    @BindView(R.id.toLabelTv)
    TextView toLabelTv;
    @BindView(R.id.beneficiaryNameTv)
    TextView beneficiaryNameTv;
    @BindView(R.id.beneficiaryIbanTv)
    TextView beneficiaryIbanTv;

    public SectionTo(View view,Invoice invoice) {
        unbind = ButterKnife.bind(this, view);
        beneficiaryNameTv.setText(invoice.getBeneficiaryName());
        beneficiaryIbanTv.setText(invoice.getBeneficiaryIban());
    }

    public void destroy() {
        unbind.unbind();
    }
}
