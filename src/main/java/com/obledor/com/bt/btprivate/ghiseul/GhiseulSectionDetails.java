/*
 * Fills one detail section for a Ghiseul debit. It binds the text views inside the given view,
 * then writes the label, the institution's name, CUI, IBAN and message, the tax name and the
 * amount. The amount is shown in the currency of the given customer product, not a currency taken
 * from the debit. Callers must call destroy once when the section is no longer used.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;
import com.obledor.com.bt.utils.FormatterClass;

public class GhiseulSectionDetails {

    @BindView(R.id.detailsLabelTv)
    TextView detailsLabelTv;
    @BindView(R.id.instNameTv)
    TextView instNameTv;
    @BindView(R.id.instCuiTv)
    TextView instCuiTv;
    @BindView(R.id.instAccountTv)
    TextView instAccountTv;
    @BindView(R.id.snepMessageTv)
    TextView snepMessageTv;
    @BindView(R.id.taxNameTv)
    TextView taxNameTv;
    @BindView(R.id.taxValueTv)
    TextView taxValueTv;

    private Unbinder unbind;

    /**
     * debitResult and customerProduct are both dereferenced, so neither may be null.
     */
    public GhiseulSectionDetails(View view, String detailsLabel, GhiseulGetDebitsResponse.Debit debitResult, CustomerProduct customerProduct) {
        unbind = ButterKnife.bind(this, view);

        detailsLabelTv.setText(detailsLabel);
        instNameTv.setText(debitResult.getInstitutionname());
        instCuiTv.setText(debitResult.getInstitutioncui());
        instAccountTv.setText(debitResult.getInstitutioniban());
        snepMessageTv.setText(debitResult.getInstitutionmessage());
        taxNameTv.setText(debitResult.getTaxname());
        // The amount is turned into its string form by String.valueOf before formatting, and the
        // product's currency is added at the end.
        taxValueTv.setText(FormatterClass.formatAmountAddCurrencyAtEnd(String.valueOf(debitResult.getAmount()), customerProduct.getCurrency()));
    }

    public void destroy() {
        // A second call throws IllegalStateException, because the binding has already cleared its
        // target.
        unbind.unbind();
    }

}
