/*
 * Searchable list adapter whose rows show one line of text. Each holder inflates
 * adapter_single_text_layout through the base holder and binds its text view with ButterKnife. It
 * then fills that view from the filtered options.
 */
package com.obledor.com.bt.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;

public class SingleTextAdapter extends SearchableListAdapter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Viewholder class for the list options that the adapter displays
     */
    public class ViewHolder extends SearchableListAdapter.ViewHolder {

        @BindView(R.id.name)
        TextView itemTextTv;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_single_text_layout);
            // Must run after super, which supplies itemView from the given layout.
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // Reads from optionsFiltered, so positions refer to the current search result rather
            // than the full list; the text is the wrapped object's toString.
            String itemText = ((ListOption) optionsFiltered.get(position)).getObject().toString();
            itemTextTv.setText(itemText);
        }
    }
}
