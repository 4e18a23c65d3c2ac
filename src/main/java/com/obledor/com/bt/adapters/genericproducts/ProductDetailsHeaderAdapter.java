/*
 * Supplies sticky section headers for a product-details list whose rows are held in a list of
 * objects. The sticky-headers library asks getHeaderId for each position to group rows, then
 * creates and binds one header view per group. The bound header shows the group's header text from
 * a KeyValueObject and a divider. It hides both when that text is empty.
 */
package com.obledor.com.bt.adapters.genericproducts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.KeyValueObject;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.ArrayList;

public class ProductDetailsHeaderAdapter implements StickyHeadersAdapter<ProductDetailsHeaderAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so rows added to that list elsewhere are seen by later
     * header lookups.
     */
    private ArrayList<Object> detailsList;

    public ProductDetailsHeaderAdapter(Integer layout, ArrayList<Object> detailsList) {
        this.detailsList = detailsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        if(MobileApplicationClass.isRtl()){
            viewholder.headerTv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // Binding casts the row to KeyValueObject, so every position that gets a header must hold
        // one.
        String header = ((KeyValueObject) detailsList.get(position)).getHeaderText();
        // The header is made visible first because a recycled header view may have been hidden for
        // an earlier group with empty text.
        viewholder.headerTv.setVisibility(View.VISIBLE);
        // A null or empty header hides the text and the divider together, so no blank section bar
        // is drawn.
        if (!TextUtils.isEmpty(header)) {
            viewholder.headerTv.setText(header);
            viewholder.detailsDividerView.setVisibility(View.VISIBLE);
        }
        else {
            viewholder.headerTv.setVisibility(View.GONE);
            viewholder.detailsDividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Both branches return the row object's hashCode, so rows whose hash codes are equal fall
        // under one header.
        if (detailsList.get(position) instanceof KeyValueObject) {
            return ((KeyValueObject) detailsList.get(position)).hashCode();
        } else {
            return (detailsList.get(position)).hashCode();

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView headerTv;
        View detailsDividerView;
        public ViewHolder(View itemView) {
            super(itemView);
            headerTv = itemView.findViewById(R.id.details_header_tv);
            detailsDividerView = itemView.findViewById(R.id.details_divider_view);
        }
    }
}
