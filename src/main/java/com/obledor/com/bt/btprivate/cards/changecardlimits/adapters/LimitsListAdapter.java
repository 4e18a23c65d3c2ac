/*
 * RecyclerView adapter that shows card limit items through data binding. The base adapter holds
 * the list and returns items by position. Each row binds its item and reports a tap on its
 * container to the listener passed in.
 */
package com.obledor.com.bt.btprivate.cards.changecardlimits.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.changecardlimits.base.BaseRecyclerViewAdapter;
import com.obledor.com.bt.databinding.RecyclerLimitListItemBinding;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;

import java.util.List;

public class LimitsListAdapter extends BaseRecyclerViewAdapter<CardLimitsResponse.Item, LimitsListAdapter.Holder> {

    private OnListItemInteraction listener;

    public LimitsListAdapter(List<CardLimitsResponse.Item> data, OnListItemInteraction listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        RecyclerLimitListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recycler_limit_list_item,
                parent,
                false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(getItem(position));
    }

    public class Holder extends RecyclerView.ViewHolder {
        private RecyclerLimitListItemBinding binding;

        public Holder(RecyclerLimitListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CardLimitsResponse.Item item) {
            binding.setItem(item);
            // The lambda captures the item of this bind, and rebinding a recycled row replaces the
            // listener, so a tap always reports the item currently shown. The listener must not be
            // null.
            binding.listItemContainer.setOnClickListener(v -> listener.onItemClicked(item));
        }
    }


    /**
     * Called with the tapped row's item.
     */
    public interface OnListItemInteraction {
        void onItemClicked(CardLimitsResponse.Item item);
    }

}
