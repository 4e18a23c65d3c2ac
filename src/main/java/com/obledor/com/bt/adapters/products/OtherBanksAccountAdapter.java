/*
 * Shows other-bank accounts as a single row whose products layout hosts a nested vertical list.
 * Each bind wraps a fresh copy of the account list in a new CustomerProductsListAdapter, with the
 * header views hidden. Spacing decorations are added to the nested list once. clear notifies the
 * row, but changeProductsData and setCustomerProductsList do not notify, so the caller must
 * trigger a rebind to show their changes.
 */
package com.obledor.com.bt.adapters.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.components.TargetDpOffSetsItemDecoration;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;

import java.util.ArrayList;

public class OtherBanksAccountAdapter extends RecyclerView.Adapter<OtherBanksAccountAdapter.ViewHolder> {

    /**
     * Items are kept as Objects so they can be handed straight to CustomerProductsListAdapter.
     */
    private ArrayList<Object> items;
    private int selectedIndex;
    private BaseActivity activity;
    private boolean isProductChooser;
    private boolean isDashboard;
    private ProductListItemPositionInterface productListItemPositionInterface;

    public OtherBanksAccountAdapter(ArrayList<Object> items, int selectedIndex, ProductListItemPositionInterface productListItemPositionInterface, boolean isProductChooser, boolean isDashboard) {

        this.items = items;

        this.selectedIndex = selectedIndex;

        this.productListItemPositionInterface = productListItemPositionInterface;

        this.isProductChooser = isProductChooser;
        this.isDashboard = isDashboard;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The activity is captured here, before the ViewHolder constructor runs, because that
        // constructor builds the layout manager from it.
        activity = MobileApplicationClass.getInstance().getTopActivity();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The nested adapter receives a copy, so later clear or addAll calls on this adapter's
        // list do not change the list it already holds.
        ArrayList items = new ArrayList(this.items);
        CustomerProductsListAdapter customerAdapter = new CustomerProductsListAdapter(activity, items, productListItemPositionInterface, isProductChooser, selectedIndex, isDashboard);
        holder.headerViewLl.setVisibility(View.GONE);
        holder.customerProductsHeaderTv.setVisibility(View.GONE);
        customerAdapter.isAllProducts(false);
        holder.productsRecyclerView.setAdapter(customerAdapter);
        // Runs on every bind, but loadRules only adds decorations the first time.
        loadRules(holder.productsRecyclerView);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even with no accounts; in that case the nested list is simply
        // empty.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void loadRules(RecyclerView itemsRv) {
        // The count check keeps rebinding from stacking a further set of decorations on the same
        // RecyclerView each time.
        if (itemsRv.getItemDecorationCount() == 0) {
            // Every item but the first
            itemsRv.addItemDecoration(new TargetDpOffSetsItemDecoration((index, count) -> !(index == 0), 0, 10, 0, 0));

            // First item
            itemsRv.addItemDecoration(new TargetDpOffSetsItemDecoration((index, count) -> index == 0, 0, 20, 0, 0));
            // Last item
            itemsRv.addItemDecoration(new TargetDpOffSetsItemDecoration((index, count) -> (index == count - 1), 0, 0, 0, 20));

            // Same spacing for all
            itemsRv.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.ALL, 20, 0, 20, 0));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView customerProductsHeaderTv;
        ImageView customer_products_arrow;
        RecyclerView productsRecyclerView;
        View headerViewLl;
        View emptyView;
        AppCompatButton viewAllButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerViewLl = itemView.findViewById(R.id.header_view_ll);
            emptyView = itemView.findViewById(R.id.empty_view);
            viewAllButton = itemView.findViewById(R.id.view_all_button);
            customerProductsHeaderTv = itemView.findViewById(R.id.customer_products_header_tv);
            customer_products_arrow = itemView.findViewById(R.id.customer_products_arrow);
            productsRecyclerView = itemView.findViewById(R.id.list_products_rv);


            // Uses the activity field set in onCreateViewHolder; the holder is created only after
            // that assignment.
            productsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        }
    }

    /**
     * The one row stays and is rebound, so its nested list shows no items.
     */
    public void clear() {
        this.items.clear();
        notifyItemChanged(0);
    }

    /**
     * Appends without notifying, so the row shows the new accounts only after the next bind.
     */
    public void changeProductsData(ArrayList<OtherBanksAccount> items) {
        this.items.addAll(items);
    }

    public void setCustomerProductsList(ArrayList<OtherBanksAccount> customerProductsList) {
        // Replaces the list with a copy of the argument, so later changes to the caller's list are
        // not seen here.
        this.items = new ArrayList<>(customerProductsList);
    }
}
