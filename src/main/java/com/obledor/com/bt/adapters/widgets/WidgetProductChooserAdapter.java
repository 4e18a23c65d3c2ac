/*
 * Binds the rows of a searchable list used to choose a customer product. Each row shows the
 * product name, a logo picked by its currency, and its IBAN from the extended properties, or a
 * dash when that is empty. SearchableListAdapter builds and filters the rows, and this adapter
 * supplies only the row holder and its binding.
 */
package com.obledor.com.bt.adapters.widgets;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

public class WidgetProductChooserAdapter extends SearchableListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WidgetProductChooserViewHolder(parent);
    }

    public class WidgetProductChooserViewHolder extends ViewHolder {
        @BindView(R.id.item_text_tv)
        TextView title;
        @BindView(R.id.flagIv)
        ImageView imageView;
        @BindView(R.id.item_subtext_tv)
        TextView subTitle;

        public WidgetProductChooserViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_customer_products_widget);

            // Fills the @BindView fields from the inflated row, and they stay null until this
            // runs.
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // position indexes optionsFiltered, the list left after the search filter. Each option
            // must wrap a CustomerProduct, or the cast fails.
            ListOption listOption = (ListOption) optionsFiltered.get(position);
            CustomerProduct customerProduct = (CustomerProduct) listOption.getObject();

            title.setText(customerProduct.getName());

            imageView.setImageResource(MobileCurrencyUtils.getLogoByCurrency(customerProduct.getCurrency()));

            String beneficiaryAccount = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN");
            subTitle.setText(TextUtils.isEmpty(beneficiaryAccount) ? "-" : beneficiaryAccount);
        }
    }
}
