/*
 * Lists round-up accounts with balance, currency logo and IBAN, and lets the user search and pick
 * one. Two lists are kept: the full list and the filtered list whose rows are shown. The Filter
 * searches the full list and swaps in the filtered one. Taps on a row or its checkbox both go
 * through executeClick. That method calls the callback only when a callback was given and clicks
 * have been enabled with setClickItemInterfaceEnabled. Whether a callback exists also decides the
 * row layout and whether a checkbox is wired up.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.otherbank.SingleBankProductViewHolder;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.List;

public class RoundUpModifyListViewAdapter extends RecyclerView.Adapter<RoundUpModifyListViewAdapter.ViewHolder> implements Filterable {


    /**
     * Null selects the layout without a checkbox and means no clicks are ever reported.
     */
    private final OnClickItemInterface onClickItemInterface;
    private List<RoundUpModifyInfoResponse.AvailableAccounts> customerProducts;
    /**
     * The rows shown come from this list. It starts as the same list object as customerProducts,
     * and the filter replaces it.
     */
    private List<RoundUpModifyInfoResponse.AvailableAccounts> customerProductsFiltered;
    /**
     * Null leaves the checkbox alone. Otherwise every bind forces the checkbox to this state.
     */
    private final Boolean checkboxValue;
    /**
     * False by default, so no clicks reach the callback until the caller enables them.
     */
    private boolean clickItemInterfaceEnabled = false;

    public RoundUpModifyListViewAdapter(List<RoundUpModifyInfoResponse.AvailableAccounts> customerProducts, Boolean checkboxValue, OnClickItemInterface onClickItemInterface) {
        this.customerProducts = customerProducts;
        this.customerProductsFiltered = customerProducts;
        this.checkboxValue = checkboxValue;
        this.onClickItemInterface = onClickItemInterface;
    }

    public void setClickItemInterfaceEnabled(boolean clickItemInterfaceEnabled) {
        this.clickItemInterfaceEnabled = clickItemInterfaceEnabled;
    }

    /**
     * Replaces both lists, which drops any active filter. It does not notify the adapter.
     */
    public void setCustomerProducts(List<RoundUpModifyInfoResponse.AvailableAccounts> customerProducts){
        this.customerProducts = customerProducts;
        this.customerProductsFiltered = customerProducts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The checkbox layout is used only when a callback exists; the ViewHolder looks up
        // checkboxAccount under the same condition.
        if (onClickItemInterface != null)
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_products_checkbox_roundup, parent, false));
        else
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_products_roundup, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RoundUpModifyInfoResponse.AvailableAccounts customerProductHeader = customerProductsFiltered.get(position);
        String productAmount = getAmountByProductType(customerProductHeader);
        onBindFormatBalanceTextColor(holder, customerProductHeader, productAmount);
        holder.productNameTv.setText(customerProductHeader.getAccountname());
        holder.firstContainerValueCurrencyTv.setText(customerProductHeader.getCurrency());
        onBindDefaultProduct(holder, customerProductHeader);
        onBindProductImageResource(holder.product_iv, customerProductHeader);
        onBindTypeSpecificData(holder, customerProductHeader);


        // setChecked fires the checkbox listener, which calls executeClick. The flag is cleared
        // around it so that this change made in code is not reported as a user pick, and then it
        // is restored.
        if (this.checkboxValue != null){
            boolean enabled = clickItemInterfaceEnabled;
            clickItemInterfaceEnabled = false;
            holder.checkboxAccount.setChecked(this.checkboxValue);
            clickItemInterfaceEnabled = enabled;
        }

    }

    private void onBindFormatBalanceTextColor(ViewHolder holder, RoundUpModifyInfoResponse.AvailableAccounts customerProductHeader, String productAmount) {
        MobileCurrencyUtils.formatBalanceTextColor(holder.firstContainerValueTv, (productAmount), null, customerProductHeader.getCurrency());
    }

    private String getAmountByProductType(RoundUpModifyInfoResponse.AvailableAccounts customerProductHeader) {
        // The balance is turned into text with String.valueOf before formatting, whatever its
        // type.
        return String.valueOf(customerProductHeader.getAvailablebalance());
    }

    private void onBindDefaultProduct(ViewHolder holder, RoundUpModifyInfoResponse.AvailableAccounts customerProductHeader) {
        if (customerProductHeader.isMainAccount()) {
            holder.mainAccountIv.setVisibility(View.VISIBLE);
        } else {
            holder.mainAccountIv.setVisibility(View.GONE);
        }
    }

    private void onBindProductImageResource(ImageView imageView, RoundUpModifyInfoResponse.AvailableAccounts customerProductHeader) {
        // The icon depends only on the account's currency.
        int productImageResource = MobileCurrencyUtils.getLogoByCurrency(customerProductHeader.getCurrency());
        imageView.setImageResource(productImageResource);
    }

    private void onBindTypeSpecificData(ViewHolder holder, RoundUpModifyInfoResponse.AvailableAccounts customerProductHeader) {
        // The type label is always hidden, and the number field shows the IBAN rather than the
        // account number.
        holder.productTypeTv.setVisibility(View.GONE);
        holder.productNumberTv.setText(customerProductHeader.getAccountiban());

    }

    /**
     * A non-static inner class, so it can read onClickItemInterface and call executeClick.
     */
    public class ViewHolder extends SingleBankProductViewHolder {

        private CustomCheckBox checkboxAccount;

        public ViewHolder(View itemView) {
            super(itemView);
            if (onClickItemInterface != null) {
                checkboxAccount = itemView.findViewById(R.id.checkboxAccount);
                // The checkbox listener reports through the same path as a row tap, so it is
                // subject to the same enable flag.
                checkboxAccount.setOnCheckedChangeListener((compoundButton, checked) -> executeClick(getAdapterPosition()));
            }
        }

        @Override
        public void onClick(View view) {
            // The base holder's click handling runs first, then the row is reported.
            super.onClick(view);
            executeClick(getAdapterPosition());
        }
    }

    private void executeClick(int adapterPosition){
        if (onClickItemInterface != null  && clickItemInterfaceEnabled) {
            // Indexes the filtered list, so the account passed matches the row the user sees.
            onClickItemInterface.onClick(customerProductsFiltered.get(adapterPosition), adapterPosition);
        }
    }

    public interface OnClickItemInterface {
        void onClick(RoundUpModifyInfoResponse.AvailableAccounts account, int selectedPosition);
    }

    @Override
    public int getItemCount() {
        // The filtered list becomes null after filtering with a null constraint; the adapter then
        // shows no rows.
        return (customerProductsFiltered != null) ? customerProductsFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                // With a null constraint, values stays null and count stays 0. publishResults then
                // sets the shown list to null.
                if (constraint != null) {


                    String text = constraint.toString().toLowerCase();


                    // Always searches the full list, so each new constraint starts from all
                    // accounts. An empty constraint is contained in every string, so every account
                    // matches. For example, "Sav" becomes "sav" and matches an account named
                    // "Savings".
                    List<RoundUpModifyInfoResponse.AvailableAccounts> filteredList = Stream.of(customerProducts)
                            .filter(new Predicate<RoundUpModifyInfoResponse.AvailableAccounts>() {
                                @Override
                                public boolean test(RoundUpModifyInfoResponse.AvailableAccounts object) {

                                    // The account fields and the constraint are both lowercased.
                                    return ((object.getAccountiban().toLowerCase().contains(text)) ||
                                            (object.getAccountname().toLowerCase().contains(text)) ||
                                            (object.getAccountnumber().toLowerCase().contains(text)));
                                }
                            })
                            .toList();

                    results.count = filteredList.size();
                    results.values = filteredList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter delivers this on the UI thread. The whole list is redrawn because any
                // number of rows may have changed.
                customerProductsFiltered = (List<RoundUpModifyInfoResponse.AvailableAccounts>) filterResults.values;
                notifyDataSetChanged();
            }
        };

        return filter;
    }
}
