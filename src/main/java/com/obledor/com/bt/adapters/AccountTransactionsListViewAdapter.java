/*
 * Lists account transactions in a caller-chosen row layout, with the int type deciding each row's
 * amount, description, credit icon and tap behaviour. Types 12 and 18 read values from a
 * transaction's extended properties through AccountsHelper and open GenericDetailsActivity on tap,
 * while any other type shows the raw value and description and ignores taps. The add, insert,
 * remove, clear and addAll methods change the list the caller passed in and send the matching
 * RecyclerView notifications.
 */
package com.obledor.com.bt.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.generic.details.GenericDetailsActivity;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class AccountTransactionsListViewAdapter extends RecyclerView.Adapter<AccountTransactionsListViewAdapter.ViewHolder> {

	private final static String TAG = "AccountTransactionsListViewAdapter";

	private List<AccountTransaction> statementsList;
	private BaseActivity baseActivity;
	/**
	 * Layout resource inflated for every row; it has to contain the ids that ViewHolder looks up.
	 */
	private int layout;
	private final int type;
	/**
	 * Left null by the shorter constructor, in which case the details screen receives a null
	 * objectExtraInfo.
	 */
	private CustomerProduct selectedProduct;

	public AccountTransactionsListViewAdapter(BaseActivity baseActivity, int layout, List<AccountTransaction> listData, int type) {
		this.baseActivity = baseActivity;
		this.layout = layout;
		this.statementsList = listData;
		this.type = type;
	}

	public AccountTransactionsListViewAdapter(BaseActivity baseActivity, int layout, List<AccountTransaction> listData, int type, CustomerProduct selectedProduct) {
		this.baseActivity = baseActivity;
		this.layout = layout;
		this.statementsList = listData;
		this.type = type;
		this.selectedProduct = selectedProduct;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
		return new ViewHolder(view);
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		ImageView accountTransactionThumbnailIv, imagArrow;
		TextView accountTransactionDescriptionTv, accountTransactionAmountTv, accountTransactionCurrencyTv,
				accountTransactionDateTv, accountTransactionBalanceTv;
		View bottomBarMarginView;

		public ViewHolder(View v) {
			super(v);

			accountTransactionThumbnailIv = v.findViewById(R.id.account_transaction_thumbnail_iv);

			accountTransactionDescriptionTv = v.findViewById(R.id.account_transaction_description_tv);
			accountTransactionAmountTv = v.findViewById(R.id.account_transaction_amount_tv);
			accountTransactionCurrencyTv = v.findViewById(R.id.account_transaction_currency_tv);

			imagArrow = v.findViewById(R.id.imgArrow);

			bottomBarMarginView = v.findViewById(R.id.bottom_bar_margin_view);

			v.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			Callback.onClick_enter(v);
			try {
				int position = getAdapterPosition();
				// A holder whose row was removed while its click was still pending has no
				// position, so the click is dropped instead of reading a wrong index.
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				switch (type) {
					// Type 12 also passes the type itself; type 18 sends only the transaction and
					// product, and any other type opens nothing.
					case 12:
						Intent mIntent = new Intent(baseActivity, GenericDetailsActivity.class);
						mIntent.putExtra("objectDetails", (Serializable) statementsList.get(position));
						mIntent.putExtra("objectExtraInfo", selectedProduct);
						mIntent.putExtra("type", type);
						baseActivity.startActivity(mIntent);
						break;
					case 18:

						Intent creditCIntent = new Intent(baseActivity, GenericDetailsActivity.class);
						creditCIntent.putExtra("objectDetails", (Serializable) statementsList.get(position));
						creditCIntent.putExtra("objectExtraInfo", selectedProduct);
						baseActivity.startActivity(creditCIntent);

						break;


				}
			} finally {
				Callback.onClick_exit();
			}


		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		String concept, amount;

		AccountTransaction statement = statementsList.get(position);

		boolean isCredit = true;

		switch (type) {
			case 12:

				// For type 12 the shown amount is the RepaymentAmountDue extended property and the
				// description is a fixed resource string, not the transaction's own text.
				concept = AccountsHelper.getValuefromExtendedPropertiesDefaultName(statement.getExtendedProperties(), "RepaymentAmountDue");
				amount = concept;
				concept = baseActivity.getResources().getString(R.string.loans_details_repayment_amount_due);
				// A minus sign anywhere in the text marks a debit: "-12.50" gets the outcome icon,
				// "12.50" the income icon.
				isCredit = !amount.contains("-");
				loadIconBalance(holder, isCredit);

				break;
			case 18:
				//this is visible beacause we have the extended properties item TransactionType
				holder.imagArrow.setVisibility(View.VISIBLE);

				// Type 18 decides credit from the TransactionType extended property instead of the
				// sign: "C" or "c" is credit, any other value is debit.
				isCredit = AccountsHelper.getValuefromExtendedPropertiesDefaultName(statement.getExtendedProperties(), "TransactionType").equalsIgnoreCase("C");
				loadIconBalance(holder, isCredit);

				amount = statement.getValue();
				concept = statement.getDescription();
				break;
			default:
				amount = statement.getValue();
				concept = statement.getDescription();
				isCredit = !amount.contains("-");
				loadIconBalance(holder, isCredit);
				break;
		}


		MobileCurrencyUtils.formatBalanceTextColor(holder.accountTransactionAmountTv, amount, null, statement.getCurrency());
		holder.accountTransactionCurrencyTv.setText(statement.getCurrency());
		holder.accountTransactionDescriptionTv.setText(concept);

		// Only the last row shows the bottom margin view; every other row hides it again, which
		// matters because holders are recycled.
		if (position == getItemCount() - 1) {
			holder.bottomBarMarginView.setVisibility(View.VISIBLE);
		} else {
			holder.bottomBarMarginView.setVisibility(View.GONE);
		}
	}

	/**
	 * Load the icon for a given Balance amount
	 */
	private void loadIconBalance(ViewHolder holder, boolean isCredit) {
		int pictureObj;
		pictureObj = isCredit ? R.drawable.tr_other_income : R.drawable.tr_other_outcome;
		holder.accountTransactionThumbnailIv.setImageResource(pictureObj);
	}


	@Override
	public int getItemCount() {
		// A null list counts as empty, though the mutating methods below still need a non-null
		// list.
		return statementsList == null ? 0 : statementsList.size();
	}

	public void add(AccountTransaction object) {
		insert(object, statementsList.size());
	}

	public void insert(AccountTransaction object, int index) {
		statementsList.add(index, object);
		notifyItemInserted(index);
	}

	public void remove(int index) {
		statementsList.remove(index);
		notifyItemRemoved(index);
	}

	public void clear() {
		// Size is read before clearing so the notice covers the old rows: with 5 rows it reports
		// positions 0 to 4 removed.
		int size = statementsList.size();
		statementsList.clear();
		notifyItemRangeRemoved(0, size);
	}

	public void addAll(AccountTransaction[] accountsList) {
		// The old size is both the insert index and the first new position: 10 rows plus an array
		// of 3 reports positions 10 to 12 inserted.
		int size = statementsList.size();
		statementsList.addAll(size, Arrays.asList(accountsList));
		notifyItemRangeInserted(size, accountsList.length);
	}

	@Override
	public long getItemId(int position) {
		// Ids follow positions, so an item's id changes when rows before it are inserted or
		// removed.
		return position;
	}
}
