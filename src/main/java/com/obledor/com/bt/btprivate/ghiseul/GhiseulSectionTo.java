/*
 * Fills the "to" part of a Ghiseul payment with a label plus the debit's institution name and
 * IBAN, using views bound inside the given view; destroy must be called once to release them.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;

public class GhiseulSectionTo {

    @BindView(R.id.toLabelTv)
    TextView toLabelTv;
    @BindView(R.id.institutionNameTv)
    TextView institutionNameTv;
    @BindView(R.id.institutionIbanTv)
    TextView institutionIbanTv;

    private Unbinder unbind;

    public GhiseulSectionTo(View view, String toLabel, GhiseulGetDebitsResponse.Debit debitResult) {
        unbind = ButterKnife.bind(this, view);

        toLabelTv.setText(toLabel);
        // Shows the same institution name and IBAN getters that the detail section uses, read from
        // the debit passed in.
        institutionNameTv.setText(debitResult.getInstitutionname());
        institutionIbanTv.setText(debitResult.getInstitutioniban());
    }

    public void destroy() {
        unbind.unbind();
    }
}
