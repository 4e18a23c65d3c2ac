/*
 * Shows key/value pairs one per row, using the layout resource passed to the constructor; that
 * layout needs views with ids key_tv and value_tv. The adapter keeps the caller's list itself, not
 * a copy. The add, insert, remove, clear and addAll methods change that list and then send the
 * matching RecyclerView change notification.
 */
package com.obledor.com.bt.adapters.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.KeyValueObject;

import java.util.ArrayList;
import java.util.Arrays;

public class GenericTransactionKeyValueAdapter extends RecyclerView.Adapter<GenericTransactionKeyValueAdapter.ViewHolder> {
    private static final String TAG = GenericTransactionKeyValueAdapter.class.getSimpleName();
    private ArrayList<Object> detailsList;
    private int layout;

    public GenericTransactionKeyValueAdapter(int layout, ArrayList<Object> details, boolean isStatusRequest, int transactionStatusRequest) {
        this.layout = layout;
        this.detailsList = details;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * Initialize the layout - this is passed in the constructor
         */
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every element must be a KeyValueObject, or this cast throws ClassCastException.
        KeyValueObject model = (KeyValueObject) detailsList.get(position);

        holder.keyTv.setText(model.getKey());
        holder.valueTv.setText(model.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but the mutating methods below dereference the list
        // and need it non-null.
        return detailsList == null ? 0 : detailsList.size();
    }

    public void add(KeyValueObject item) {
        // Appends by inserting at index size, so the new row takes the last position.
        insert(item, detailsList.size());
    }

    public void insert(KeyValueObject item, int position) {
        detailsList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        detailsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing, because afterwards it would be 0 and the removal
        // notice would cover no rows.
        final int size = detailsList.size();
        detailsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(KeyValueObject[] details) {
        // Example: with 3 rows and 2 new details, insertion starts at index 3 and rows 3 and 4 are
        // notified.
        final int size = detailsList.size();
        detailsList.addAll(size, Arrays.asList(details));
        notifyItemRangeInserted(size, details.length);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when rows are inserted or removed before it.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView keyTv;
        TextView valueTv;
        LinearLayout mainLayoutLl;

        public ViewHolder(View itemView) {
            super(itemView);

            mainLayoutLl = itemView.findViewById(R.id.key_value_adapter_main_layout_ll);
            keyTv = itemView.findViewById(R.id.key_tv);
            valueTv = itemView.findViewById(R.id.value_tv);

        }
    }

}
