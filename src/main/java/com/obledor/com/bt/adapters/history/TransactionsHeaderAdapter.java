/*
 * Builds sticky month headers for the transactions history list, grouping operations by the
 * calendar month of their creation date. getHeaderId decides the grouping. onBindViewHolder fills
 * the header with either the app's "today" string or the full month name and year, in upper case.
 * The caller's operation list is held by reference. addAllAtTheEnd and clear edit that list
 * directly without notifying any adapter.
 */
package com.obledor.com.bt.adapters.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.FormatterClass;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class TransactionsHeaderAdapter implements StickyHeadersAdapter<TransactionsHeaderAdapter.ViewHolder> {

    private List<Operation> latestTransactionsList;

    public TransactionsHeaderAdapter(List<Operation> latestTransactionsList) {
        this.latestTransactionsList=latestTransactionsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_history_header_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        String header;
        // Chooses the "today" label when DateUtils' display form of the creation date equals the
        // current month printed as "MM-yyyy" (two-digit month, a dash, four-digit year). Otherwise
        // the header spells out the month and year.
        if(DateUtils.convertServerDateToDisplay(latestTransactionsList.get(position).getCreationDate()).equalsIgnoreCase(DateTimeFormat.forPattern("MM-yyyy").print(new DateTime()))){
           header=MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.general_today);
        }
        else{
            header=FormatterClass.formatDateToDisplay(latestTransactionsList.get(position).getCreationDate(), "MMMM yyyy");
        }
        // Upper-casing gives the localized "today" string and the month label the same
        // capital-letter look.
        viewholder.letter.setText(header.toUpperCase());
    }

    @Override
    public long getHeaderId(int position) {
        // Operations created in the same month hash to the same id and so share a header, even
        // though the label for the current month reads differently.
        return FormatterClass.formatDateToDisplay(latestTransactionsList.get(position).getCreationDate(), "MM-yyyy").hashCode();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView letter;

        public ViewHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.monthYearTv);
        }
    }

    public void addAllAtTheEnd(List<Operation> latestTransactionsList) {

        // Appending is skipped when the adapter was built with no list.
        if(this.latestTransactionsList!=null){
            int position = this.latestTransactionsList.size();
            this.latestTransactionsList.addAll(position, latestTransactionsList);
        }
    }


    public void clear() {
        this.latestTransactionsList.clear();
    }
}
