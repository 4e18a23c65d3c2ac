/*
 * Supplies sticky date headers for a transactions list: each position gets a header id from its
 * transaction's calendar day, so rows of one day share a header, and the header shows that day as
 * dd.MM.yyyy or the localized today text. Type 12 reads the transaction's date time, any other
 * type its value date time.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class AccountsTransactionsHeaderAdapter implements StickyHeadersAdapter<AccountsTransactionsHeaderAdapter.ViewHolder> {

	private List<AccountTransaction> transactionsList;
	private final int type;

	public AccountsTransactionsHeaderAdapter(List<AccountTransaction> transactionsList, int type) {
		this.transactionsList = transactionsList;
		this.type = type;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_date_header, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		String dateObj;
		// Picks the same date field as getHeaderId, so the header text matches the grouping.
		if (type == 12) {
			dateObj = transactionsList.get(position).getDateTime();
		} else {
			dateObj = transactionsList.get(position).getValueDateTime();
		}
		String dateString;
		// Matches when the text, parsed by Joda, falls on today's date in "dd.MM.yyyy" form. Any
		// other date is parsed by Joda and reformatted.
		if (new DateTime(dateObj).toString("dd.MM.yyyy").equals(DateTimeFormat.forPattern("dd.MM.yyyy").print(new DateTime()))) {
			// The today text comes from the application context and, like a date, is upper-cased
			// below.
			dateString = MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.general_today);
		} else {
			DateTime dateTime = new DateTime(dateObj);

			String day = dateTime.toString("dd");
			String month = dateTime.toString("MM");
			String year = dateTime.toString("yyyy");

			dateString = day + "." + month + "." + year;
		}

		holder.letter.setText(dateString.toUpperCase());
	}

	@Override
	public long getHeaderId(int position) {
		String dateObj;
		if (type == 12) {
			dateObj = transactionsList.get(position).getDateTime();
		} else {
			dateObj = transactionsList.get(position).getValueDateTime();
		}

		// Joda parses the text as ISO and moves it into the default time zone, so the day can
		// differ from the one written in the text; text it cannot parse throws.
		DateTime dateTime = new DateTime(dateObj);

		String day = dateTime.toString("dd");
		String month = dateTime.toString("MM");
		String year = dateTime.toString("yyyy");

		// Hashing the year, month and day string gives every transaction of one calendar day the
		// same id whatever its time of day.
		return (year + month + day).hashCode();
	}

	/**
	 * Appends to the shared list without notifying anything; headers are looked up here by row
	 * position, so they line up with the rows only while both lists hold the same items.
	 */
	public void addAll(AccountTransaction[] accountsList) {
		int size = transactionsList.size();
		transactionsList.addAll(size, Arrays.asList(accountsList));
	}

	public void clear() {
		transactionsList.clear();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		TextView letter;

		public ViewHolder(View itemView) {
			super(itemView);
			letter = itemView.findViewById(R.id.transactions_date_tv);
		}
	}
}
