/*
 * Shows simulator details as a list of title and value rows, one row per
 * LoanSimulatorResponse.LabelsSimulate item. The item list is kept by BaseRecyclerViewAdapter, and
 * each row's layout is inflated through data binding. On every bind, the row's ViewHolder copies
 * the item's name and value into that layout.
 */
package com.obledor.com.bt.btprivate.loan.simulator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.changecardlimits.base.BaseRecyclerViewAdapter;
import com.obledor.com.bt.databinding.ListItemSimulatorDetailsBinding;
import com.obledor.com.bt.network.objects.responses.LoanSimulatorResponse;

public class LoanSimulatorDetailsAdapter extends BaseRecyclerViewAdapter<LoanSimulatorResponse.LabelsSimulate, LoanSimulatorDetailsAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last argument is false because RecyclerView attaches the row itself; the parent is
        // passed only so the layout parameters of the row's root resolve.
        ListItemSimulatorDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_simulator_details, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemSimulatorDetailsBinding binding;

        public ViewHolder(ListItemSimulatorDetailsBinding binding) {
            super(binding.getRoot());
            // The binding is kept so bind can reach the row's views on every rebind of a recycled
            // holder.
            this.binding = binding;
        }

        /**
         * Both texts are overwritten on each call, so a recycled row never keeps the previous
         * item's name or value.
         */
        public void bind(LoanSimulatorResponse.LabelsSimulate labelSimulated){
            binding.title.setText(labelSimulated.getName());
            binding.value.setText(labelSimulated.getValue());
        }
    }
}
