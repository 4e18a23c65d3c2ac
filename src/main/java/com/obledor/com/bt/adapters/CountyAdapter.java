/*
 * Searchable picker adapter whose rows show a branch's county as the title and its full address as
 * the subtitle. It reuses the delivery-branch row layout.
 */
package com.obledor.com.bt.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.objects.SpinnerDictionary;

public class CountyAdapter extends SearchableListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountyAdapterViewHolder(parent);
    }

    public class CountyAdapterViewHolder extends ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.subTitleTv)
        TextView subTitleTv;

        public CountyAdapterViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_item_delivery_branch_layout);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // Each entry of optionsFiltered is unwrapped from ListOption to SpinnerDictionary to
            // Branch, and any other type throws ClassCastException. The subtitle's visibility is
            // never changed here, so it keeps whatever the layout sets.
            Object option = ((SpinnerDictionary) ((ListOption) optionsFiltered.get(position)).getObject()).getObject();
            BranchesAccountResponse.Branch branch = (BranchesAccountResponse.Branch) option;
            titleTv.setText(branch.getCounty());
            subTitleTv.setText(branch.getFulladdress());
        }
    }
}
