/*
 * Shows the outer list of the financial overview, one expandable row per product group. Each bind
 * sets title texts from the group's product type code and writes the formatted total. It then
 * tints the header background with the chart colour at the same position and attaches a new nested
 * FinancialOverviewListViewAdapter for that group. Rows start collapsed, and a "load more" toggle
 * switches the nested list between its capped and full length. Only the first row opens by itself,
 * and only once per adapter instance.
 */
package com.obledor.com.bt.adapters.financialoverview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.financialoverview.FinancialOverviewChartFragment;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;

public class FinancialOverviewHeaderListViewAdapter extends RecyclerView.Adapter<FinancialOverviewHeaderListViewAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Its chosen colours are indexed by the same position as products, so that list must have at
     * least as many entries as there are products.
     */
    private FinancialOverviewChartFragment.AdapterObject outer;
    /**
     * Passed unchanged to every nested adapter.
     */
    private FinancialOverviewChartFragment.AdapterObject inner;
    private ArrayList<IntegratedPositionProductObject> products;
    private String currency;
    private Boolean liabilitiesDefaultAlreadyOpen = false;
    /**
     * Set the first time row 0 is bound, so the automatic expand happens once and later rebinds of
     * row 0 start collapsed.
     */
    private Boolean assetsDefaultAlreadyOpen = false;

    public FinancialOverviewHeaderListViewAdapter(Activity activity, ArrayList<IntegratedPositionProductObject> products,
                                                  FinancialOverviewChartFragment.AdapterObject outer, FinancialOverviewChartFragment.AdapterObject inner, String currency) {
        this.activity = activity;
        this.outer = outer;
        this.inner = inner;
        this.products = products;
        this.currency = currency;
    }

    @Override
    public FinancialOverviewHeaderListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_financial_overview_header_list, parent, false);
        return new FinancialOverviewHeaderListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FinancialOverviewHeaderListViewAdapter.ViewHolder holder, int position) {
        int productType = products.get(position).getProductType();
        String totalValue = products.get(position).getTotalValue().toString();
        // Only codes 1, 3, 6, 12 and 23 set the two title texts, and any other code leaves
        // whatever text the layout or the recycled holder already had.
        switch (productType) {
            case 1:
                holder.headerTitleTv.setText(activity.getString(R.string.financial_overview_current_accounts));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.financial_overview_current_accounts));
                int color1 = ContextCompat.getColor(activity, R.color.financial_overview_accounts_product1);
                break;
            case 3:
                holder.headerTitleTv.setText(activity.getString(R.string.financial_overview_all_deposits));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.financial_overview_deposits));
                int color3 = ContextCompat.getColor(activity, R.color.financial_overview_investiments_product1);
                break;
            case 6:
                holder.headerTitleTv.setText(activity.getString(R.string.financial_overview_all_loans));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.financial_overview_loans));
                int color6 = ContextCompat.getColor(activity, R.color.financial_overview_finances_product1);
                break;
            case 12:
                holder.headerTitleTv.setText(activity.getString(R.string.financial_overview_all_credit_cards));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.financial_overview_credit_cards));
                int color5 = ContextCompat.getColor(activity, R.color.financial_overview_credit_cards_product1);
                break;
            case 23:
                holder.headerTitleTv.setText(activity.getString(R.string.financial_overview_all_overdraft_accounts));
                holder.headerAccountTypeTv.setText(activity.getString(R.string.financial_overview_all_overdraft_accounts));
                int color2 = ContextCompat.getColor(activity, R.color.financial_overview_finances_product2);
                break;
        }

        // The total is formatted for display first and then passed on with the currency view, so
        // the balance colour can follow the amount.
        FormatterClass.formatBalanceTextColor(holder.headerBalanceTv, FormatterClass.formatNumberToDisplay(totalValue), holder.headerCurrencyTv, currency);
        holder.headerCurrencyTv.setText(currency);
        // The colour is applied only for shape, gradient or plain colour backgrounds, and any
        // other drawable type keeps its own look.
        Drawable drawable = holder.headerView.getBackground();

        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(outer.getChosenColors().get(position));
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(outer.getChosenColors().get(position));
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(outer.getChosenColors().get(position));
        }

        // A new layout manager and nested adapter are created on every bind, so a rebound row
        // loses any expanded "load more" state.
        holder.innerDataSuperRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The nested adapter gets the whole product list and finds the matching group itself
        // through productType.
        FinancialOverviewListViewAdapter adapter = new FinancialOverviewListViewAdapter(products, inner, productType, currency);
        holder.innerDataSuperRecyclerView.setAdapter(adapter);
        // Resetting the label here keeps it in step with the new nested adapter, which starts
        // collapsed.
        holder.showMoreTv.setText(R.string.general_load_more);

        // With COLLAPSED_SHOWING_ITEMS at 5, a group of 4 items hides the toggle and a group of 5
        // shows it, even though all 5 already fit.
        if (products.get(position).getItems().size() < FinancialOverviewListViewAdapter.COLLAPSED_SHOWING_ITEMS) {
            holder.showMoreTv.setVisibility(View.GONE);
        } else {
            holder.showMoreTv.setVisibility(View.VISIBLE);
        }

        holder.showMoreTv.setOnClickListener(view -> {
            // The current label serves as the state: "load more" means the nested list is capped,
            // and any other text means it is full.
            if (holder.showMoreTv.getText().equals(activity.getString(R.string.general_load_more))) {
                adapter.showMore();
                holder.showMoreTv.setText(R.string.general_show_less);
            } else {
                adapter.showLess();
                holder.showMoreTv.setText(R.string.general_load_more);
            }

        });


        // Every bind starts collapsed with the arrow at 90 degrees, and the click handler below
        // flips it to 270 degrees when expanded.
        holder.listContainer.setVisibility(View.GONE);
        holder.arrowIv.setRotation(90);
        holder.headerLl.setOnClickListener((view -> {

            if (holder.listContainer.getVisibility() == View.GONE) {
                holder.listContainer.setVisibility(View.VISIBLE);
                holder.arrowIv.setRotation(270);
            } else {
                holder.listContainer.setVisibility(View.GONE);
                holder.arrowIv.setRotation(90);

            }

        }));


        // performClick runs the header listener set just above, so it must come after that
        // listener is attached.
        if (position == 0 && !assetsDefaultAlreadyOpen) {
            assetsDefaultAlreadyOpen = true;
            holder.headerLl.performClick();
        }


    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across changes to the list.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView headerAccountTypeTv, headerTitleTv, headerBalanceTv, headerCurrencyTv, showMoreTv;
        View headerView;
        SuperRecyclerView innerDataSuperRecyclerView;
        LinearLayout listContainer, headerLl;
        ImageView arrowIv;

        public ViewHolder(View itemView) {
            super(itemView);
            headerAccountTypeTv = itemView.findViewById(R.id.financial_overview_header_list_account_type_tv);
            headerTitleTv = itemView.findViewById(R.id.financial_overview_header_list_title_tv);
            headerBalanceTv = itemView.findViewById(R.id.financial_overview_header_list_balance_tv);
            headerCurrencyTv = itemView.findViewById(R.id.financial_overview_header_list_currency_tv);
            headerView = itemView.findViewById(R.id.financial_overview_header_list_view);
            innerDataSuperRecyclerView = itemView.findViewById(R.id.financial_overview_list_srv);
            showMoreTv = itemView.findViewById(R.id.financial_overview_header_list_load_more);
            listContainer = itemView.findViewById(R.id.financial_overview_list_container);
            headerLl = itemView.findViewById(R.id.financial_overview_header_ll);
            arrowIv = itemView.findViewById(R.id.spinner_arrow_iv);
        }
    }
}
