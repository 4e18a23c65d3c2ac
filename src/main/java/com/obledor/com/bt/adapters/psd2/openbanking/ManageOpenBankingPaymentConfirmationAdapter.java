/*
 * Shows a list of key-value pairs, one KeyValueObject per row, setting the key and value texts and
 * an alternating background chosen from the row's position. The list is kept as passed in, so the
 * caller has to notify the adapter after changing it.
 */
package com.obledor.com.bt.adapters.psd2.openbanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.UiUtils;

import java.util.List;

public class ManageOpenBankingPaymentConfirmationAdapter extends RecyclerView.Adapter<ManageOpenBankingPaymentConfirmationAdapter.ViewHolder> {

    private List<KeyValueObject> items;
    /**
     * Kept for UiUtils to resolve the alternating background colours.
     */
    private Context context;

    public ManageOpenBankingPaymentConfirmationAdapter(List<KeyValueObject> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_open_banking_payment_confirmation_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyValueObject item = items.get(position);
        holder.headerKey.setText(item.getKey());
        holder.headerValue.setText(item.getValue());

        // Striping follows the row position, not the item, so inserting a row shifts the colours
        // of every later row once they are rebound.
        UiUtils.setAlternatingBackgroundColorByIndex(context, holder.container, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.key_tv)
        TextView headerKey;
        @BindView(R.id.value_tv)
        TextView headerValue;
        @BindView(R.id.key_value_adapter_main_layout_ll)
        LinearLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
