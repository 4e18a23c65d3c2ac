/*
 * Shows the customer product chosen for a Ghiseul payment. It binds the views inside the given
 * view and fills them with the product's name, IBAN, available balance, currency and currency
 * logo. The main-account icon is shown only for the default product. The IBAN is read from the
 * product's extended properties, not from a direct field. destroy must be called once to clear the
 * bindings.
 */
package com.obledor.com.bt.btprivate.ghiseul;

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
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.List;

public class GhiseulSectionSelectedProduct {

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.numberTv)
    AutoResizeTextView numberTv;
    /**
     * Bound to the view with id operationTv, which shows the formatted available balance.
     */
    @BindView(R.id.operationTv)
    TextView amountTv;
    /**
     * Bound to the view with id typeTv, which shows the currency code.
     */
    @BindView(R.id.typeTv)
    TextView currencyTv;
    @BindView(R.id.iconCurrencyIv)
    ImageView iconCurrencyIv;
    @BindView(R.id.main_account_icon)
    ImageView mainAccountIcon;

    private Unbinder unbind;

    public GhiseulSectionSelectedProduct(View view, CustomerProduct customerProduct) {
        unbind = ButterKnife.bind(this, view);

        nameTv.setText(customerProduct.getName());
        numberTv.setText(extractIban(customerProduct.getExtendedProperties()));
        amountTv.setText(FormatterClass.formatNumberToDisplay(customerProduct.getAvaibleBalance()));
        currencyTv.setText(customerProduct.getCurrency());
        iconCurrencyIv.setImageResource(MobileCurrencyUtils
                .getLogoByCurrency(customerProduct.getCurrency()));
        // Uses GONE rather than INVISIBLE, so the icon takes no space for a product that is not
        // the default.
        mainAccountIcon.setVisibility(customerProduct.getDefault() ? View.VISIBLE : View.GONE);
    }

    private String extractIban(List<ExtendedPropertie> extendedPropertieList) {
        // Looks up the extended property named "IBAN"; what a missing entry yields is up to
        // AccountsHelper.
        return AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedPropertieList, "IBAN");
    }

    public void destroy(){unbind.unbind();}
}
