/*
 * Shows a list of IBAN and currency pairs in a RecyclerView, followed by one extra row that holds
 * a continue button. Each adapter position is the same number as an index in the items list, and
 * the position one past the last item is the button row. Each content row shows its pair in
 * disabled fields, and its remove icon deletes that entry from the shared list and reports the
 * removal through the callbacks. The button's enabled state is kept in shouldButtonBeEnabled and
 * pushed to the button row whenever it changes.
 */
package com.obledor.com.bt.adapters.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.util.List;

public class AddOtherBankAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, so addItem, removals and getItems all work on the caller's own list.
     */
    private List<IbanAccountAndCurrency> items;
    private List<SpinnerDictionary> currencyList;
    private callbacks callbacks;
    private FragmentManager fragmentManager;

    public AddOtherBankAccountAdapter(List<IbanAccountAndCurrency> items, List<SpinnerDictionary> currencyList, callbacks callbacks, FragmentManager fragmentManager) {
        this.items = items;
        this.currencyList = currencyList;
        this.callbacks = callbacks;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Inserts at the front, so the new entry shows first and the button stays last. No notify call
     * is made here, so the new row only appears after the adapter is refreshed.
     */
    public void addItem(IbanAccountAndCurrency item) {
        items.add(0, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // getItemViewType returns 1 for every position except the last, and any other value builds
        // the button row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_account_iban_currency_adapter, parent, false);
            return new ViewHolderContent(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_account_continue_button_adapter, parent, false);
            return new ViewHolderButton(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With two items the count is 3, so position 2 is the button and positions 0 and 1 index
        // items directly.
        if (position == getItemCount() - 1) {
            ViewHolderButton viewHolderButton = (ViewHolderButton) holder;
            viewHolderButton.continueBtn.setEnabled(shouldButtonBeEnabled);
            viewHolderButton.continueBtn.setOnClickListener(v -> callbacks.onContinueButtonClicked());
        } else {
            final ViewHolderContent viewHolderContent = (ViewHolderContent) holder;
            viewHolderContent.ibanET.setText(items.get(position).iban);
            // The picker gets the full currency list on every bind, and then the entry's currency
            // is selected by its index in that list.
            viewHolderContent.currencySpinner.setItems(currencyList, fragmentManager);
            viewHolderContent.currencySpinner.selectItem(getCurrencyPosition(items.get(position).getCurrency()), items.get(position).getCurrency());
            viewHolderContent.remove_new_account_button.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, because earlier
                // removals shift the rows. NO_POSITION means the holder is no longer laid out, so
                // the click is ignored.
                int adapterPosition = viewHolderContent.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                items.remove(adapterPosition);

                if (callbacks != null) {
                    callbacks.onClickRemove(viewHolderContent.getAdapterPosition());
                }

                // A full refresh renumbers the remaining rows and also rebinds the button row.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Compares by reference, so the currency must be the same instance that currencyList holds. If
     * nothing matches, or the list is empty, index 0 is returned.
     */
    private int getCurrencyPosition(SpinnerDictionary currency){
        for(int i = 0; i < currencyList.size(); i++){
            if(currency == currencyList.get(i)){
                return i;
            }
        }

        return 0;
    }

    // The last position always holds the continue button
    @Override
    public int getItemViewType(int position) {
        if (position != getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the button row, so an empty items list still shows the button on its own.
        return items.size() + 1;
    }

    public List<IbanAccountAndCurrency> getItems() {
        return items;
    }

    public static class ViewHolderButton extends RecyclerView.ViewHolder {
        @BindView(R.id.continue_btn)
        MyButton continueBtn;

        private ViewHolderButton(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.remove_new_account_button)
        ImageView remove_new_account_button;
        @BindView(R.id.ibanET)
        FloatLabelEditText ibanET;
        @BindView(R.id.currencySpinner)
        SearchablePiker currencySpinner;

        private ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both inputs are disabled once per holder, so a row only displays its entry and the
            // remove icon is its only action.
            ibanET.setDisabled(true);
            currencySpinner.setDisabled(true);
        }
    }

    public interface callbacks {
        void onContinueButtonClicked();

        /**
         * Receives the holder's adapter position, read after the entry has already been removed
         * from items.
         */
        void onClickRemove(int position);
    }

    public static class IbanAccountAndCurrency {
        private String iban;
        private SpinnerDictionary currency;

        public IbanAccountAndCurrency(String iban, SpinnerDictionary currency) {
            this.iban = iban;
            this.currency = currency;
        }

        public String getIban() {
            return iban;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public SpinnerDictionary getCurrency() {
            return currency;
        }

        public void setCurrency(SpinnerDictionary currency) {
            this.currency = currency;
        }
    }

    /**
     * Starts as false, so the button stays disabled until setContinueButtonEnabled(true) is
     * called.
     */
    boolean shouldButtonBeEnabled = false;

    public void setContinueButtonEnabled(boolean shouldButtonBeEnabled) {
        // An unchanged value returns early, so the button row is not rebound for nothing.
        if (this.shouldButtonBeEnabled == shouldButtonBeEnabled) {
            return;
        }

        this.shouldButtonBeEnabled = shouldButtonBeEnabled;
        // Only the last row, the button, is rebound to apply the new state.
        notifyItemChanged(getItemCount() - 1);
    }
}
