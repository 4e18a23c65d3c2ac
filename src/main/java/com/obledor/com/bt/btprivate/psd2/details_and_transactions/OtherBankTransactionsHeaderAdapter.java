/*
 * Supplies the sticky date headers shown above a RecyclerView list of bank transactions.
 * getHeaderId gives items on the same calendar day the same id, so they share one header.
 * onBindViewHolder fills that header with the localized "today" text, the formatted date, or " - "
 * when the date is missing. The adapter keeps the list reference it is given, so addAll and clear
 * change the caller's list as well.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.FormatterClass;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OtherBankTransactionsHeaderAdapter implements StickyHeadersAdapter<OtherBankTransactionsHeaderAdapter.ViewHolder> {

    private List<BankTransaction> transactionsList;
    DateTimeFormatter format = DateTimeFormat.forPattern(FormatterClass.DDMMYYYY);

    public OtherBankTransactionsHeaderAdapter(List<BankTransaction> transactionsList) {
        this.transactionsList = transactionsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transactions_date_header, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        BankTransaction transaction = transactionsList.get(position);

        // A null date shows " - "; a date whose formatted day equals today's shows the "today"
        // string; any other date is printed with the day pattern. The result is upper-cased for
        // display.
        String formatedDate = (transaction.getDateTime() == null) ?
                " - " :
                isToday(transaction.getDateTime()) ?
                        MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.general_today) :
                        format.print(transaction.getDateTime());

        viewholder.transactionDateTextView.setText(formatedDate.toUpperCase());

    }

    /**
     * Returns the header ID for the item at the given position.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            // For example, two transactions on the same day give the same "ddMMyyyy" text, so they
            // get the same hash and one header. A null date throws here and falls into the catch,
            // so every undated item shares id 0.
            return transactionsList.get(position).getDateTime().toString("ddMMyyyy").hashCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public void addAll(BankTransaction[] transactionsArray) {
        int initialSize = transactionsList.size();
        // Inserting at the current size appends the new transactions after the existing ones.
        transactionsList.addAll(initialSize, Arrays.asList(transactionsArray));
    }

    public void clear(){
        transactionsList.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView transactionDateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            transactionDateTextView = itemView.findViewById(R.id.transactions_date_tv);
        }
    }

    private boolean isToday(DateTime date) {
        // Compares the formatted strings rather than instants, so any time on the current calendar
        // day counts as today.
        return (format.print(date).equalsIgnoreCase(format.print(new DateTime())));
    }
}
