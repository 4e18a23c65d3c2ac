package com.obledor.com.bt.adapters.pending;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.TransactionDetailsInterface;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

/**
 * Shows one row per operation. The list is kept by reference, not copied, so clear() also empties
 * the caller's list.
 */
public class PendingOperationsListAdapter extends RecyclerView.Adapter<PendingOperationsListAdapter.ViewHolder> {

    private List<Operation> pendingOperationsList;
    private int layoutId;
    private TransactionDetailsInterface detailsInterface;

    public PendingOperationsListAdapter(BaseActivity activity, int layoutId, List<Operation> items,
                                        TransactionDetailsInterface detailsInterface) {
        this.layoutId = layoutId;
        this.pendingOperationsList = items;
        this.detailsInterface = detailsInterface;
    }

    @Override
    public PendingOperationsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Operation item = pendingOperationsList.get(position);
        holder.pendingOperationItemNameTv.setText(item.getTransactionDescription());
        // The amount is set only when the operation has an account number. For a null or empty
        // one, the amount view is cleared.
        if (!TextUtils.isEmpty(item.getAccountNumber())) {
            String value = FormatterClass.formatNumberToDisplay(item.getTransactionValue());
            String currency = item.getTransactionCurrency();
            // Formatted value, one space, then the currency code. String.concat throws on a null
            // currency, so that field must be present.
            String amountText = value
                    .concat(" ")
                    .concat(currency);

            holder.pendingOperationItemAmountTv.setText(amountText);
        } else {
            holder.pendingOperationItemAmountTv.setText("");
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return pendingOperationsList.size();
    }

    public void clear() {
        // Size is read before clearing, because afterwards it would be 0 and the removal notice
        // would cover no rows.
        int size = this.pendingOperationsList.size();
        this.pendingOperationsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView pendingOperationItemNameTv;
        TextView pendingOperationItemAmountTv;


        public ViewHolder(View v) {
            super(v);
            pendingOperationItemNameTv = v.findViewById(R.id.pending_operation_item_name_tv);
            pendingOperationItemAmountTv = v.findViewById(R.id.pending_operation_item_amount_tv);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed; it is passed on unchecked.
            detailsInterface.getTransactionPosition(getAdapterPosition());
        }
    }
}
