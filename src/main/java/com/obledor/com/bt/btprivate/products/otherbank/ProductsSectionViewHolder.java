/*
 * Holds the views of one product section and sets up its inner product list once, when the holder
 * is created. The constructor looks up the header, arrow, body, empty view, loading layout and
 * list. It attaches a CustomerProductsListAdapter with the given entry point and adds spacing
 * decorations; setList later swaps the adapter's data. MyAccountsSectionAdapter uses the
 * package-private body layout to re-anchor the list under the empty view.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.products.CustomerProductsListAdapter;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.components.TargetDpOffSetsItemDecoration;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;

import java.util.ArrayList;

public class ProductsSectionViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView list_products_rv;
    public TextView customer_products_header_tv;
    public LinearLayout header_view_ll;
    public ImageView customer_products_arrow;
    public CustomerProductsListAdapter adp;
    /**
     * Package-private so section adapters in this package can edit its constraints.
     */
    ConstraintLayout bodyCl;
    public ViewGroup empty_view;
    public SuperRelativeLayout loading_srl;

    public ProductsSectionViewHolder(View itemView, String entryPoint) {
        super(itemView);
        Context context = itemView.getContext();

        list_products_rv = itemView.findViewById(R.id.list_products_rv);
        this.loading_srl = itemView.findViewById(R.id.loading_srl);
        this.customer_products_header_tv = itemView.findViewById(R.id.customer_products_header_tv);
        this.header_view_ll = itemView.findViewById(R.id.header_view_ll);
        this.customer_products_arrow = itemView.findViewById(R.id.customer_products_arrow);
        this.bodyCl = itemView.findViewById(R.id.bodyCl);
        this.empty_view = itemView.findViewById(R.id.empty_view);

        // The adapter starts with an empty list and a listener whose callbacks do nothing, so item
        // taps are not handled here.
        adp = new CustomerProductsListAdapter(new ArrayList<>(), new ProductListItemPositionInterface() {
            @Override
            public void onItemClicked(int position) {
            }

            @Override
            public void onItemClickedAccountNumber(String accountNumber, String productId, boolean isFav) {

            }
        }, entryPoint);
        list_products_rv.setLayoutManager(new LinearLayoutManager(context));
        // Not a fixed size, since the list's contents change with each setList call.
        list_products_rv.setHasFixedSize(false);
        list_products_rv.setAdapter(adp);
        loadRules(list_products_rv);
    }

    /**
     * Adiciona as decorações de espaçamento à lista, se ainda não tiver nenhuma
     */
    private void loadRules(RecyclerView list) {
        if (list.getItemDecorationCount() == 0) {
            // Offsets are chosen by position: the first decoration applies to every item except
            // position 0, the second only to position 0, the third where pos equals lastPos minus
            // one, and the last to all items.
            list.addItemDecoration(new TargetDpOffSetsItemDecoration((pos, lastPos) -> pos != 0, 0, 10, 0, 0));
            list.addItemDecoration(new TargetDpOffSetsItemDecoration((pos, lastPos) -> pos == 0, 0, 20, 0, 0));
            list.addItemDecoration(new TargetDpOffSetsItemDecoration((pos, lastPos) -> pos == lastPos - 1, 0, 0, 0, 20));
            list.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.ALL, 20, 0, 20, 0));
        }
    }

    public void setList(ArrayList<Object> list, boolean allProducts) {
        // Replaces the data and the all-products flag, then redraws every row with
        // notifyDataSetChanged.
        adp.setCustomerProductsList(list);
        adp.isAllProducts(allProducts);
        adp.notifyDataSetChanged();
    }

}
