/*
 * Lists menu options in a RecyclerView, each a pair of an integer id and a label. Tapping a row's
 * layout passes that pair to the OnItemClick listener. The adapter keeps the caller's list object
 * itself, so a caller that changes the list must also notify the adapter.
 */
package com.obledor.com.bt.adapters.payments;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;

import java.util.List;

public class UtilityPaymentsMenuAdapter extends RecyclerView.Adapter<UtilityPaymentsMenuAdapter.ViewHolder> {

    /**
     * Not copied and package-visible; first is the row's id and second its shown text.
     */
    List<Pair<Integer, String>> items;
    private OnItemClick onItemClick;

    public UtilityPaymentsMenuAdapter(List<Pair<Integer, String>> items, OnItemClick onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.menu_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Pair<Integer, String> item = items.get(position);
        viewHolder.menuOptionTv.setText(item.second);

        // The whole layout is the click target. With a null listener a tap only runs the Callback
        // bracketing, and the finally makes onClick_exit run even if the listener throws.
        viewHolder.menuOptionCl.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                if (onItemClick != null)
                    onItemClick.onItemClick(item);
            } finally {
                Callback.onClick_exit();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Returns the pair's integer, so a pair with first 7 gives id 7; unboxing throws if first
        // is null.
        return items.get(position).first;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_option_tv)
        TextView menuOptionTv;
        @BindView(R.id.menu_option_cl)
        ConstraintLayout menuOptionCl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's pair exactly as held in items.
     */
    public interface OnItemClick {
        void onItemClick(Pair<Integer, String> item);
    }
}
