/*
 * Searchable picker adapter whose rows show a delivery branch. The branch name is the title and,
 * beneath it, either the city or the full address.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.objects.SpinnerDictionary;

public class BranchesAdapter extends SearchableListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliveryBranchViewHolder(parent);
    }

    public class DeliveryBranchViewHolder extends ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.subTitleTv)
        TextView subTitleTv;

        public DeliveryBranchViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_item_delivery_branch_layout);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // Each entry of optionsFiltered is unwrapped from ListOption to SpinnerDictionary to
            // Branch. Any other object type at any step throws ClassCastException.
            BranchesAccountResponse.Branch branch = (BranchesAccountResponse.Branch) ((SpinnerDictionary) ((ListOption) optionsFiltered.get(position)).getObject()).getObject();
            titleTv.setText(branch.getBranchname());
            // The subtitle is made visible again first, because a recycled holder may have hidden
            // it. A structured address shows only its city. Otherwise a non-empty full address is
            // shown, and otherwise the subtitle is hidden.
            subTitleTv.setVisibility(View.VISIBLE);
            if (branch.getBranchaddress() != null) {
                subTitleTv.setText(branch.getBranchaddress().getCity());
            } else {
                if (!branch.getFulladdress().isEmpty()) {
                    subTitleTv.setText(branch.getFulladdress());
                } else {
                    subTitleTv.setVisibility(View.GONE);
                }
            }
        }
    }
}
