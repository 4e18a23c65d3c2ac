/*
 * Shows a list of label/value pairs as rows with alternating backgrounds. It is used as the inner
 * list of an expanded scheduled-payment row. Each row's holder gets its label and value views
 * through ButterKnife, and onBindViewHolder copies the pair at that position into them.
 */
package com.obledor.com.bt.adapters.payments.scheduledpaymentsbt24;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.UiUtils;

import java.util.List;

public class ScheduledPaymentsBt24DetailsAdapter extends RecyclerView.Adapter<ScheduledPaymentsBt24DetailsAdapter.ViewHolder> {


    /**
     * Kept as passed in, not copied. Changes to the list show only once the adapter is notified,
     * and a null list fails on the first size call.
     */
    private List<KeyValueObject> items;

    public ScheduledPaymentsBt24DetailsAdapter(List<KeyValueObject> keyValueObjectList) {
        this.items = keyValueObjectList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduled_payment_bt24_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ScheduledPaymentsBt24DetailsAdapter.ViewHolder holder, int position) {
        KeyValueObject keyValueObject = items.get(position);
        Context context = holder.itemView.getContext();

        holder.headerKey.setText(keyValueObject.getKey());
        holder.headerValue.setText(keyValueObject.getValue());

        // The background is chosen from the row index alone, so rows 0, 1, 2 alternate whatever
        // their content.
        UiUtils.setAlternatingBackgroundColorByIndex(context, holder.container, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its three fields are filled by the matching
     * generated binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.key_value_adapter_main_layout_ll)
        LinearLayout container;
        @BindView(R.id.key_tv)
        TextView headerKey;
        @BindView(R.id.value_tv)
        TextView headerValue;

        public ViewHolder(View itemView) {
            super(itemView);

            // Must run before any bind call touches the fields, which are null until then.
            ButterKnife.bind(this, itemView);
        }
    }
}
