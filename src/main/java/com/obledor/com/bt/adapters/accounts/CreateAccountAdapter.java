/*
 * Lists currencies under a single header row and lets the user pick one by tapping it. Adapter
 * position 0 is the header and position p shows currencies.get(p - 1), so the adapter has one row
 * more than the list. A tap stores the currency index in selectedPosition, notifies the optional
 * listener and redraws every row, so only the chosen row shows its check mark. getSelectedCurrency
 * reads that choice back.
 */
package com.obledor.com.bt.adapters.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.List;

public class CreateAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemSelection {
        void onItemClicked(int position);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * Holds an index into currencies, not an adapter position, and -1 means nothing is selected
     * yet.
     */
    private int selectedPosition = -1;
    private List<String> currencies;
    private ItemSelection itemSelection;

    /**
     * Without a listener, taps still update the selection.
     */
    public CreateAccountAdapter(List<String> currencies) {
        this.currencies = currencies;
    }

    public CreateAccountAdapter(List<String> currencies, ItemSelection itemSelection) {
        this.currencies = currencies;
        this.itemSelection = itemSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_create_account_header_adapter, parent, false);
            return new ViewHolderHeader(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_create_account_adapter, parent, false);
            return new ViewHolderContent(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row has nothing to bind.
        if(getItemViewType(position) == TYPE_CONTENT) {
            // Position 0 is the header, so currency indices are shifted by one
            String itemCurrency = currencies.get(position - 1);
            ViewHolderContent viewHolderContent = (ViewHolderContent) holder;

            viewHolderContent.currencyTv.setText(itemCurrency);
            viewHolderContent.imgView.setImageResource(MobileCurrencyUtils.getLogoByCurrency(itemCurrency));
            // The comparison uses currency indices: tapping adapter row 3 stores 2, which matches
            // here only for position 3.
            if (selectedPosition == position - 1) {
                viewHolderContent.imgChecked.setVisibility(View.VISIBLE);
            } else {
                viewHolderContent.imgChecked.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return currencies.size() + 1;
    }

    public String getSelectedCurrency() {
        // Returns null until a row has been tapped.
        if (selectedPosition == -1) {
            return null;
        }
        return currencies.get(selectedPosition);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_CONTENT;
    }

    public static class ViewHolderHeader extends RecyclerView.ViewHolder {

        private ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Not static, so the click handler can write selectedPosition and call notifyDataSetChanged on
     * the enclosing adapter.
     */
    public class ViewHolderContent extends RecyclerView.ViewHolder {
        ImageView imgChecked;
        ImageView imgView;
        TextView currencyTv;

        private ViewHolderContent(View itemView) {
            super(itemView);
            imgChecked = itemView.findViewById(R.id.imgChecked);
            imgView = itemView.findViewById(R.id.imgCurrency);
            currencyTv = itemView.findViewById(R.id.typeTv);

            itemView.setOnClickListener(v -> {
                // Tapping adapter row 1 selects currencies.get(0).
                selectedPosition = getAdapterPosition() - 1;
                if (itemSelection != null) {
                    // The listener gets the adapter position, which is one greater than the stored
                    // currency index.
                    itemSelection.onItemClicked(getAdapterPosition());
                }
                // A full refresh is needed because the row that was checked before must lose its
                // mark too.
                notifyDataSetChanged();
            });
        }
    }
}
