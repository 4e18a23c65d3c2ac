/*
 * Supplies rows for a searchable currency picker. Each row holder inflates list_item_currency and
 * binds its three views through ButterKnife. On bind, it reads the currency at that position of
 * the filtered option list and shows its code, description and flag.
 */
package com.obledor.com.bt.adapters.exchange;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.objects.BTCurrencies;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

public class CurrencySearchSpinnerAdapter extends SearchableListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CurrencyViewHolder(parent);
    }

    public class CurrencyViewHolder extends ViewHolder {
        @BindView(R.id.flagIv)
        ImageView flagIv;
        @BindView(R.id.currencyCode)
        TextView currencyCode;
        @BindView(R.id.currencyFullName)
        TextView currencyFullName;

        public CurrencyViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_currency);
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // The position indexes the filtered options, not the full list. Each option's object
            // must be a BTCurrencies, or this cast throws ClassCastException.
            BTCurrencies currency = (BTCurrencies) ((ListOption) optionsFiltered.get(position)).getObject();
            currencyCode.setText(currency.getCurrencyid());
            currencyFullName.setText(currency.getCurrencydescription());

            // The flag image is the resource id looked up from the currency code.
            flagIv.setImageResource(MobileCurrencyUtils.getLogoByCurrency(currency.getCurrencyid()));
        }
    }
}
