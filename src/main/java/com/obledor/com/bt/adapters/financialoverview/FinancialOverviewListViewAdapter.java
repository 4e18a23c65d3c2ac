/*
 * Lists the individual items of one product group inside the financial overview. It keeps the full
 * product list and a type code, and both binding and counting scan for the first product whose
 * type matches. While collapsed, the count is capped at COLLAPSED_SHOWING_ITEMS; showMore and
 * showLess flip that state and refresh the whole list. Each item's own type decides its background
 * and balance colour.
 */
package com.obledor.com.bt.adapters.financialoverview;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.financialoverview.FinancialOverviewChartFragment;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;

public class FinancialOverviewListViewAdapter extends RecyclerView.Adapter<FinancialOverviewListViewAdapter.ViewHolder> {

    /**
     * For example, a group of 8 items shows 5 while collapsed and all 8 after showMore.
     */
    public static final int COLLAPSED_SHOWING_ITEMS = 5;
    private final int type;
    private final String currency;
    public final ArrayList<IntegratedPositionProductObject> products;
    /**
     * A new adapter starts collapsed, and the header adapter relies on this when it resets its
     * toggle label.
     */
    private boolean isCollapsed = true;

    public FinancialOverviewListViewAdapter(ArrayList<IntegratedPositionProductObject> products, FinancialOverviewChartFragment.AdapterObject chartObject, int type, String currency) {
        this.type = type;
        this.products = products;
        this.currency = currency;
    }

    @Override
    public FinancialOverviewListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_financial_overview_list, parent, false);
        return new FinancialOverviewListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FinancialOverviewListViewAdapter.ViewHolder holder, int position) {
        // These empty defaults apply only when no product matches, but getItemCount then returns
        // 0, so rows are not bound in that case.
        String balance = "";
        String accountNumberTitle = "";
        String accountNumberIban = "";
        int accountType = 0;
        // Only the first product with the matching type is used, here as in getItemCount, so both
        // agree on the item list and its size.
        for (IntegratedPositionProductObject product : products) {
            if (product.getProductType() == (type)) {
                balance = product.getItems().get(position).getValue().toString();
                accountNumberTitle = product.getItems().get(position).getDescription();
                accountType = product.getItems().get(position).getType();
                accountNumberIban = product.getItems().get(position).getAccountNumber();
                break;
            }
        }

        holder.currencyTv.setText(currency);
        holder.titleTv.setText(accountNumberTitle);
        holder.ibanTv.setText(accountNumberIban);
        // The colour is reset on every bind because the switch below changes it only for some
        // types, and a recycled holder could otherwise keep an earlier colour.
        holder.balanceTv.setTextColor(ContextCompat.getColor(MobileApplicationClass.getInstance().getContext(), R.color.main_blue));

        // Types 12 and 23 keep the layout's background and change only the balance colour, and type 6 changes both the balance
        // colour and the background. Unlisted types get a black background.
        switch (accountType) {
            case 1:
                holder.view.setBackgroundColor(ContextCompat.getColor(MobileApplicationClass.getInstance().getApplicationContext(), R.color.go_green));
                break;
            case 3:
                holder.view.setBackgroundColor(ContextCompat.getColor(MobileApplicationClass.getInstance().getApplicationContext(), R.color.blue_glacier));
                break;

            case 6:
                holder.view.setBackgroundColor(ContextCompat.getColor(MobileApplicationClass.getInstance().getApplicationContext(), R.color.red));
                holder.balanceTv.setTextColor(ContextCompat.getColor(MobileApplicationClass.getInstance().getContext(), R.color.subtitle));
                break;

            case 12:
            case 23:
                // A fresh copy is drawn from the constant state saved when the holder was created,
                // which restores the layout's background after an earlier bind replaced it with a
                // flat colour. If the layout had no background, the view's background is cleared.
                holder.view.setBackground(holder.defaultBackground != null ? holder.defaultBackground.newDrawable() : null);
                holder.balanceTv.setTextColor(ContextCompat.getColor(MobileApplicationClass.getInstance().getContext(), R.color.subtitle));
                break;

            default:
                holder.view.setBackgroundColor(ContextCompat.getColor(MobileApplicationClass.getInstance().getApplicationContext(), R.color.black));
                break;
        }

        // The raw value string is formatted together with the currency code.
        holder.balanceTv.setText(FormatterClass.formatAmount(balance, currency));
        holder.currencyTv.setText(currency);


    }

    @Override
    public int getItemCount() {
        for (IntegratedPositionProductObject product : products) {
            if (product.getProductType() == (type)) {
                int totalSize = product.getItems().size();
                // Math.min keeps a group of 3 items at 3 even while collapsed.
                return isCollapsed ? Math.min(totalSize, COLLAPSED_SHOWING_ITEMS) : totalSize;
            }
        }
        return 0;
    }

    public void showMore() {
        isCollapsed = false;
        // The whole list is refreshed because the item count changes between the capped and full
        // length.
        notifyDataSetChanged();
    }

    public void showLess() {
        isCollapsed = true;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView titleTv;
        final TextView balanceTv;
        final TextView currencyTv;
        final TextView ibanTv;
        final View view;
        final Drawable.ConstantState defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.financial_overview_list_title_tv);
            balanceTv = itemView.findViewById(R.id.financial_overview_list_balance_tv);
            currencyTv = itemView.findViewById(R.id.financial_overview_list_currency_tv);
            view = itemView.findViewById(R.id.financial_overview_list_view);
            // Saved before any bind changes the background, so it always holds the layout's
            // original drawable state.
            defaultBackground = view.getBackground() != null ? view.getBackground().getConstantState() : null;
            ibanTv = itemView.findViewById(R.id.financial_overview_list_iban_tv);
        }
    }
}
