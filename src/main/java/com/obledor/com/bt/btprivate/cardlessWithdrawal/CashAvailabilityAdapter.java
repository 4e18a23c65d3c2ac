/*
 * Shows a list of CashAvailability entries as single-choice rows built from CustomRadioLabel
 * views, on top of BaseSelectorAdapter, which holds the items. Binding sets each row's text from
 * the item's description and sends taps on the row's container to onItemClick with that row's
 * position. The base class reports selection state back through onItemStateSelector, which draws a
 * border around the selected row and removes it from the others.
 */
package com.obledor.com.bt.btprivate.cardlessWithdrawal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cardlessWithdrawal.views.CustomRadioLabel;
import com.obledor.com.bt.btprivate.vignettes.ui.adapters.BaseSelectorAdapter;
import com.obledor.com.bt.objects.CashAvailability;

import java.util.List;

public class CashAvailabilityAdapter extends BaseSelectorAdapter<CashAvailability, CashAvailabilityAdapter.ViewHolder> {

    protected CashAvailabilityAdapter(List<CashAvailability> items) {
        super(items);
    }

    /**
     * setSelected keeps the view's selected state in step with the border. Setting the background
     * to null removes a border left on a recycled row from an earlier binding.
     */
    @Override
    protected void onItemStateSelector(final ViewHolder holder, final boolean isSelected) {
        holder.itemContainer.setSelected(isSelected);
        if (isSelected) {
            holder.itemContainer.setBackground(holder.itemContainer.getResources().getDrawable(R.drawable.selected_item_border));
        } else
            holder.itemContainer.setBackground(null);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final CustomRadioLabel view = new CustomRadioLabel(parent.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base binding runs first, then this method adds the label text and the click
        // handling.
        super.onBindViewHolder(holder, position);
        holder.label.setText(getItemAtPosition(position).getDescription());

        holder.itemContainer.setOnClickListener(view -> onItemClick(position));
    }

    /**
     * Holds the label text and the clickable container, found by id inside the CustomRadioLabel
     * layout; if the layout lacks either id, that field is null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View itemContainer;
        public final TextView label;

        public ViewHolder(CustomRadioLabel view) {
            super(view);
            label = view.findViewById(R.id.label_text);
            itemContainer = view.findViewById(R.id.item_container);
        }
    }
}
