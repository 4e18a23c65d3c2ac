/*
 * Binds a list of BankTransaction items to rows from a given layout. Each row gets an income or
 * outcome icon, a formatted amount, a currency and a description, and a bottom margin view that is
 * visible only on the last row. Tapping a row opens GenericDetailsActivity with that transaction
 * and the account. The mutation methods change the backing list in place and send the matching
 * RecyclerView notifications, so callers must change the data through them and not through the
 * list directly.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.generic.details.GenericDetailsActivity;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.Arrays;
import java.util.List;

public class OtherBanksTransactionsListViewAdapter extends RecyclerView.Adapter<OtherBanksTransactionsListViewAdapter.ViewHolder> {

    private List<BankTransaction> transactionList;
    private int layout;
    private OtherBanksAccount selectedProduct;

    public OtherBanksTransactionsListViewAdapter(int layout, List<BankTransaction> transactionList, OtherBanksAccount selectedProduct) {
        this.layout = layout;
        // The list is kept by reference, so changes made by the owner of the list show up here
        // without any notification.
        this.transactionList = transactionList;
        this.selectedProduct = selectedProduct;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankTransaction accountTransaction = transactionList.get(position);

        // Empty or null text is shown as "-".
        String description = getStringOrDefaultFormant(accountTransaction.getInfo());
        String amount = getStringOrDefaultFormant(accountTransaction.getAmount());
        String currency = getStringOrDefaultFormant(accountTransaction.getCurrency());

        setBalanceIcon(holder, accountTransaction.isCredit());

        // The amount is formatted together with its currency, and an empty result from the
        // formatter also falls back to "-".
        holder.accountTransactionAmountTv.setText(getStringOrDefaultFormant(FormatterClass.formatAmount(amount, currency)));
        holder.accountTransactionCurrencyTv.setText(currency);
        holder.accountTransactionDescriptionTv.setText(description);

        // Only the last row shows the bottom margin view, and any other row hides it again when a
        // recycled view is reused.
        if (position == getItemCount() - 1) {
            holder.bottomBarMarginView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomBarMarginView.setVisibility(View.GONE);
        }
    }

    private String getStringOrDefaultFormant(String auxString) {
        return TextUtils.isEmpty(auxString) ? "-" : auxString;
    }

    private void setBalanceIcon(ViewHolder holder, boolean isCredit) {
        // Debits get the outcome icon and credits get the income icon.
        if (!isCredit) {
            holder.accountTransactionThumbnailIv.setImageResource(R.drawable.tr_other_outcome);
        } else {
            holder.accountTransactionThumbnailIv.setImageResource(R.drawable.tr_other_income);

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (transactionList == null) {
            return 0;
        }
        return transactionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView accountTransactionThumbnailIv;
        TextView accountTransactionDescriptionTv;
        TextView accountTransactionAmountTv;
        TextView accountTransactionCurrencyTv;
        ImageView arrowImageView;
        View bottomBarMarginView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            accountTransactionThumbnailIv = itemView.findViewById(R.id.account_transaction_thumbnail_iv);
            accountTransactionDescriptionTv = itemView.findViewById(R.id.account_transaction_description_tv);
            accountTransactionAmountTv = itemView.findViewById(R.id.account_transaction_amount_tv);
            accountTransactionCurrencyTv = itemView.findViewById(R.id.account_transaction_currency_tv);
            arrowImageView = itemView.findViewById(R.id.imgArrow);
            bottomBarMarginView = itemView.findViewById(R.id.bottom_bar_margin_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row has no current adapter position, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent goToDetailsIntent = new Intent(MobileApplicationClass.getInstance().getTopActivity(), GenericDetailsActivity.class);
            // Both casts require the transaction and the account objects to implement Parcelable,
            // or the tap throws ClassCastException.
            goToDetailsIntent.putExtra("objectDetails", (Parcelable) transactionList.get(position));
            goToDetailsIntent.putExtra("objectExtraInfo", (Parcelable) selectedProduct);
            // The activity is started from the application's current top activity and not from the
            // row's own context.
            MobileApplicationClass.getInstance().getTopActivity().startActivity(goToDetailsIntent);
        }
    }

    public void add(BankTransaction BankTransaction) {
        // Appends at the end. For example, with 20 rows the new item goes to index 20.
        int position = transactionList.size();
        addToTransactionListAndNotifyInsertion(BankTransaction, position);
    }

    public void addToTransactionListAndNotifyInsertion(BankTransaction BankTransaction, int position) {
        this.transactionList.add(position, BankTransaction);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        transactionList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing, because the removal notification needs the old count.
        int size = transactionList.size();
        transactionList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(BankTransaction[] transactions) {
        int auxSize = transactionList.size();
        // Appends after the current rows and notifies that range. For example, 20 existing rows
        // plus 20 new ones gives insertions at positions 20 to 39.
        transactionList.addAll(auxSize, Arrays.asList(transactions));
        notifyItemRangeInserted(auxSize, transactions.length);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the row position, and it is used together with setHasStableIds(true) set by
        // the fragment.
        return position;
    }
}
