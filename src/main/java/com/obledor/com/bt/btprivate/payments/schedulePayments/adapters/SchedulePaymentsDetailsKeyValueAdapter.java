/*
 * Shows a list of label and value pairs as rows with alternating backgrounds; the parent payments
 * adapter builds one for each expanded payment. Each bind copies the key and value of one
 * KeyValueObject into its row and shades the row container according to its index. The list is
 * held as given and not copied, so it is read at bind time and getItemCount reports its current
 * size.
 */
package com.obledor.com.bt.btprivate.payments.schedulePayments.adapters;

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

public class SchedulePaymentsDetailsKeyValueAdapter extends RecyclerView.Adapter<SchedulePaymentsDetailsKeyValueAdapter.SchedulePaymentsDetailsKeyValueViewHolder> {
    private List<KeyValueObject> items;
    private Context context;

    public SchedulePaymentsDetailsKeyValueAdapter(List<KeyValueObject> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Static nested holder; its three fields are filled by ButterKnife.bind in the constructor,
     * which throws when any of the ids is missing from the row layout.
     */
    public static class SchedulePaymentsDetailsKeyValueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.key_tv)
        TextView headerKey;
        @BindView(R.id.value_tv)
        TextView headerValue;
        @BindView(R.id.key_value_adapter_main_layout_ll)
        LinearLayout container;

        public SchedulePaymentsDetailsKeyValueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public SchedulePaymentsDetailsKeyValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_payment_keyvalue_details_item_adapter, parent, false);
        return new SchedulePaymentsDetailsKeyValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchedulePaymentsDetailsKeyValueViewHolder holder, int position) {
        final KeyValueObject item = items.get(position);
        holder.headerKey.setText(item.getKey());
        holder.headerValue.setText(item.getValue());
        // The background depends only on the row index, so neighbouring rows differ in shade
        // whatever their content.
        UiUtils.setAlternatingBackgroundColorByIndex(context, holder.container, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
