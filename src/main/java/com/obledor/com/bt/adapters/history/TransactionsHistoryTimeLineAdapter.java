/*
 * Behaves like TransactionsHistoryListViewAdapter in every respect: the same operation rows,
 * loading row, tooltip toggling and list methods. The row layout comes from the layout argument
 * given to the constructor.
 */
package com.obledor.com.bt.adapters.history;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.interfaces.TransactionDetailsInterface;

import java.util.List;

public class TransactionsHistoryTimeLineAdapter extends TransactionsHistoryListViewAdapter {

    public TransactionsHistoryTimeLineAdapter(BaseActivity baseactivity, int layout, List<Operation> operationList, TransactionDetailsInterface detailsInterface, String waitingForApprovalTooltipText) {
        super(baseactivity, layout, operationList, detailsInterface,waitingForApprovalTooltipText);
    }


    /**
     * The override only delegates to the parent, so binding here is identical to the list
     * adapter's.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
    }
}
