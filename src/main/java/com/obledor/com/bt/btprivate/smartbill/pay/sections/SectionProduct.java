/*
 * Fills a product row of an inflated view from a CustomerProduct: its name, the IBAN taken from
 * its extended properties, its available balance, its currency with a logo, and a main-account
 * marker. destroy releases the ButterKnife bindings.
 */
package com.obledor.com.bt.btprivate.smartbill.pay.sections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.List;

public class SectionProduct {
    private Unbinder unbind;

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.numberTv)
    AutoResizeTextView numberTv;
    /**
     * amountTv is bound to the operationTv id and currencyTv to the typeTv id, and the binding
     * class uses the same pairs.
     */
    @BindView(R.id.operationTv)
    TextView amountTv;
    @BindView(R.id.typeTv)
    TextView currencyTv;
    @BindView(R.id.iconCurrencyIv)
    ImageView iconCurrencyIv;
    @BindView(R.id.main_account_icon)
    ImageView mainAccountIcon;

    public SectionProduct(View view, CustomerProduct product) {
        unbind = ButterKnife.bind(this, view);
        nameTv.setText(product.getName());
        numberTv.setText(extractIban(product.getExtendedProperties()));
        amountTv.setText(product.getAvaibleBalance());
        currencyTv.setText(product.getCurrency());
        iconCurrencyIv.setImageResource(MobileCurrencyUtils.getLogoByCurrency(product.getCurrency()));
        // The marker shows only for a product whose getDefault is true. GONE also removes its
        // space from the layout.
        mainAccountIcon.setVisibility(product.getDefault()?View.VISIBLE:View.GONE);
    }

    /**
     * Returns whatever AccountsHelper finds under the name IBAN in the given properties.
     */
    private String extractIban(List<ExtendedPropertie> extendedProperties) {
        return  AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "IBAN");
    }

    public void destroy() {
        unbind.unbind();
    }
}
