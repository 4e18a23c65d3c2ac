/*
 * Supplies month-and-year sticky headers for a list of operations, grouping rows by the calendar
 * month of each operation's creation date. FormatterClass formats that date twice: the header id
 * comes from a numeric month-year string, and the label comes from a short month name and year.
 * The caller's list is kept by reference. addAll and clear edit that list directly and do not
 * notify any adapter, so the adapter that shows the same rows has to be refreshed on its own.
 */
package com.obledor.com.bt.adapters.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.FormatterClass;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.List;

public class TimelineHeaderAdapter implements StickyHeadersAdapter<TimelineHeaderAdapter.ViewHolder> {

    private List<Operation> latestTransactionsList;

    public TimelineHeaderAdapter(List<Operation> latestTransactionsList) {
        this.latestTransactionsList=latestTransactionsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_timeline_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        // The label uses the abbreviated month name, which differs from the numeric pattern used
        // for the id but names the same month.
        String monthyear=FormatterClass.formatDateToDisplay(latestTransactionsList.get(position).getCreationDate(), "MMM yyyy");
        viewholder.monthyear.setText(monthyear);
    }

    @Override
    public long getHeaderId(int position) {
        // Hashing the "MM-yyyy" string gives every operation in the same calendar month the same
        // id, so they share one header.
        return FormatterClass.formatDateToDisplay(latestTransactionsList.get(position).getCreationDate(), "MM-yyyy").hashCode();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView monthyear;

        public ViewHolder(View itemView) {
            super(itemView);
            monthyear = itemView.findViewById(R.id.monthYearTv);
        }
    }

    public void addAll(List<Operation> latestTransactionsList) {
        // Inserting at the current size appends the new operations after the existing ones.
        int position = this.latestTransactionsList.size();
        this.latestTransactionsList.addAll(position, latestTransactionsList);
    }


    public void clear() {
        this.latestTransactionsList.clear();
    }
}
