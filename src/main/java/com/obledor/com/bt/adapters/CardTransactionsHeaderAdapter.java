/*
 * Supplies the sticky date headers for a list of card transactions. Rows whose transactions fall
 * on the same calendar day share a header id. Each header shows that day's display date, or the
 * localized "today" string when the date is the current one. The adapter holds the list it was
 * given, and addAll and clear only change that list.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.DateUtils;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class CardTransactionsHeaderAdapter implements StickyHeadersAdapter<CardTransactionsHeaderAdapter.ViewHolder> {

    private List<CardTransaction> transactionsList;

    public CardTransactionsHeaderAdapter(List<CardTransaction> transactionsList) {
        this.transactionsList = transactionsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_date_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        // The raw date is parsed, turned into the server string, then into display text. Today is
        // printed as dd.MM.yyyy and compared with that text, ignoring case. On a match, the header
        // shows the "today" string instead.
        String dateText = transactionsList.get(position).getDate();
        Date dateToConvert = DateUtils.getDateFromString(dateText);
        String dateToShow = com.obledor.android.core.utils.DateUtils.convertServerDateToDisplay(com.obledor.android.core.utils.DateUtils.getDateStringToServer(dateToConvert));
        String todayDate = DateTimeFormat.forPattern("dd.MM.yyyy").print(new DateTime());
        if (dateToShow.equalsIgnoreCase(todayDate)) {
            dateToShow = MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.general_today);
        }
        viewholder.letter.setText(dateToShow.toUpperCase());
    }

    @Override
    public long getHeaderId(int position) {
        // Joda parses the raw string and keeps only year, month and day as a yyyyMMdd string.
        // Times on the same day therefore give the same string and the same hashCode, so those
        // rows share one header.
        String date = transactionsList.get(position).getDate();
        DateTime dateTime = new DateTime(date);
        String day = dateTime.toString("dd");
        String month = dateTime.toString("MM");
        String year = dateTime.toString("yyyy");

        String resultDate = year + month + day;
        return resultDate.hashCode();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;

        public ViewHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.transactions_date_tv);
        }
    }

    /**
     * New transactions are appended after the existing ones at index początek. This method
     * triggers no header refresh.
     */
    public void addAll(CardTransaction[] transactions) {
        int początek = transactionsList.size();
        transactionsList.addAll(początek, Arrays.asList(transactions));
    }

    public void clear() {
        transactionsList.clear();
    }
}
