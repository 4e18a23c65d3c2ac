/*
 * RecyclerView adapter that lists the transactions of one card product and opens a details screen
 * when a row is tapped. Each row shows a type icon, the merchant description, the amount, the
 * currency and a long-form date. Values are read from each transaction's extended properties by
 * key while binding. The list passed in is held and changed in place by add, insert, remove, clear
 * and addAll, and each of them sends the matching RecyclerView notification.
 */
package com.obledor.com.bt.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.generic.details.GenericDetailsActivity;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CardTransactionsListViewAdapter extends RecyclerView.Adapter<CardTransactionsListViewAdapter.ViewHolder> {

    private static final String TAG = "CardTransactionsListViewAdapter";
    private int layout;
    /**
     * getItemCount treats a null list as empty. add, insert, remove, clear and addAll use the list
     * directly, so they need it to be non-null.
     */
    private List<CardTransaction> statementsList;
    private CustomerProduct selectedProduct;
    private BaseActivity baseActivity;

    public CardTransactionsListViewAdapter(BaseActivity baseActivity, int layout, List<CardTransaction> cardTransactionsList, CustomerProduct selectedProduct) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.statementsList = cardTransactionsList;
        this.selectedProduct = selectedProduct;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView accountTransactionThumbnailIv;
        TextView accountTransactionDescriptionTv;
        TextView accountTransactionBalanceTv;
        TextView accountTransactionDateTv;
        TextView accountTransactionValueTv;
        TextView accountTransactionCurrencyTv;
        View bottomBarMarginView;

        public ViewHolder(View itemView) {
            super(itemView);
            accountTransactionThumbnailIv = itemView.findViewById(R.id.account_transaction_thumbnail_iv);
            accountTransactionDescriptionTv = itemView.findViewById(R.id.account_transaction_description_tv);
            accountTransactionDateTv = itemView.findViewById(R.id.account_transaction_date);
            // The date view is made visible once for each holder; binding only changes its text.
            accountTransactionDateTv.setVisibility(View.VISIBLE);
            accountTransactionValueTv = itemView.findViewById(R.id.account_transaction_amount_tv);
            accountTransactionCurrencyTv = itemView.findViewById(R.id.account_transaction_currency_tv);
            bottomBarMarginView = itemView.findViewById(R.id.bottom_bar_margin_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Callback.onClick_enter(v);
            try {
                // The tapped transaction goes to GenericDetailsActivity under "objectDetails", and
                // the product goes under "objectExtraInfo". The cast throws ClassCastException if
                // the transaction object is not Serializable at runtime.
                Intent i = new Intent(baseActivity, GenericDetailsActivity.class);
                i.putExtra("objectDetails", (Serializable) statementsList.get(getPosition()));
                i.putExtra("objectExtraInfo", selectedProduct);
                baseActivity.startActivity(i);
            } finally {
                Callback.onClick_exit();
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CardTransaction statement = statementsList.get(position);
        // The merchant name, amount text and transaction type are read from the extended
        // properties by key. A null amount skips the whole amount block below.
        String description = AccountsHelper.getValuefromExtendedPropertiesDefaultName(statement.getExtendedProperties(), "MerchantName");
        String amountTransaction = AccountsHelper.getValuefromExtendedPropertiesDefaultName(statement.getExtendedProperties(), "AmountTransactionCurrency");
        String type = AccountsHelper.getValuefromExtendedPropertiesDefaultName(statement.getExtendedProperties(), "TransactionType");

        // This overwrites the description on the list's own transaction object, so the details
        // screen later receives the changed object.
        statement.setDescription(description);

        String date = null;

        // Amount, currency and icon are cleared first because holders are recycled, then set only
        // when AmountTransactionCurrency is present. A type of "C" gets the income icon; any other
        // non-empty type gets the outcome icon.
        holder.accountTransactionThumbnailIv.setImageDrawable(null);
        holder.accountTransactionValueTv.setText(null);
        holder.accountTransactionCurrencyTv.setText(null);
        if (amountTransaction != null) {

            if (!TextUtils.isEmpty(type)) {
                boolean isInput = type.equalsIgnoreCase("C");
                loadIconBalance(holder, isInput);
            }

            holder.accountTransactionValueTv.setText(amountTransaction);
            // CurrencyUtils colours the amount from its text and the product currency.
            // selectedProduct must be non-null whenever an amount is present.
            CurrencyUtils.formatBalanceTextColor(holder.accountTransactionValueTv, amountTransaction, null, selectedProduct.getCurrency());
            holder.accountTransactionCurrencyTv.setText(selectedProduct.getCurrency());
        }

        holder.accountTransactionDescriptionTv.setText(statement.getDescription());

        // An unparseable date leaves date null, and the row then shows the empty_field string.
        // Otherwise the pattern gives the weekday name, short month, day, year and 24-hour time.
        Date dateToConvert = DateUtils.getDateFromString(statement.getDate());
        if (dateToConvert != null) {
            String datePattern = "EEEE, MMM dd, yyyy HH:mm:ss";
            date = DateUtils.getFormattedDate(dateToConvert, datePattern);
        }

        if (!TextUtils.isEmpty(date)) {
            holder.accountTransactionDateTv.setText(date);
        } else {
            holder.accountTransactionDateTv.setText(baseActivity.getString(R.string.empty_field));
        }
        // Only the last row shows the bottom margin view; every other row hides it, which also
        // resets recycled holders. With 10 items, only position 9 shows it.
        if (position == getItemCount() - 1)
            holder.bottomBarMarginView.setVisibility(View.VISIBLE);
        else
            holder.bottomBarMarginView.setVisibility(View.GONE);
    }

    /**
     * Method to load the icon for input or outcome transaction
     *
     * @param balanceItemViewHolder - view holder to load the icon on
     */
    private void loadIconBalance(ViewHolder balanceItemViewHolder, boolean isInput) {
        if (!isInput)
            balanceItemViewHolder.accountTransactionThumbnailIv.setImageResource(R.drawable.tr_other_outcome);
        else
            balanceItemViewHolder.accountTransactionThumbnailIv.setImageResource(R.drawable.tr_other_income);
    }

    @Override
    public int getItemCount() {
        if (statementsList == null)
            return 0;
        else
            return statementsList.size();
    }

    public void add(CardTransaction cardTransaction) {
        // Inserting at index size appends the item, so one notifyItemInserted covers it.
        insert(cardTransaction, statementsList.size());
    }

    public void insert(CardTransaction cardTransaction, int index) {
        statementsList.add(index, cardTransaction);
        notifyItemInserted(index);
    }

    /**
     * Later items shift down by one. The index must be between 0 and size-1, or the list throws
     * IndexOutOfBoundsException.
     */
    public void remove(int cardTransactionIndex) {
        statementsList.remove(cardTransactionIndex);
        notifyItemRemoved(cardTransactionIndex);
    }

    public void clear() {
        // The size is read before clearing because the list's size is 0 afterwards, and the range
        // notification would then cover nothing.
        int size = statementsList.size();
        statementsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(CardTransaction[] cardTransactions) {
        // Appends after the last item. With 5 existing and 3 new, początek is 5 and positions 5 to
        // 7 are announced as inserted.
        int początek = statementsList.size();
        statementsList.addAll(początek, Arrays.asList(cardTransactions));
        notifyItemRangeInserted(początek, cardTransactions.length);
    }

    /**
     * The id is the position itself, so an item's id changes when rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
