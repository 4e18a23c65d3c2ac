/*
 * Supplies sticky header views for a RecyclerView whose rows come from a mixed list of objects.
 * The sticky-headers library asks getHeaderId for each position and binds a header view through
 * onCreateViewHolder and onBindViewHolder. Binding checks the element's runtime type to choose a
 * background and a top margin. It then shows the element's header text only when the element is a
 * KeyValueObject with non-empty text. The list is read live, so it must hold an element at every
 * position the RecyclerView asks about.
 */
package com.obledor.com.bt.adapters.transactions;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.objects.KeyValueHorizObject;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectNewCard;
import com.obledor.com.bt.objects.KeyValueProduct;
import com.obledor.com.bt.objects.KeyValueProductCard;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.ArrayList;

public class GenericHeaderAdapter implements StickyHeadersAdapter<GenericHeaderAdapter.ViewHolder> {

    private Context ctx;
    private ArrayList<Object> detailsList;
    /**
     * When false, product and new-card headers after position 0 keep their existing top margin;
     * their background color is set either way.
     */
    private boolean changeBackgroundColor = true;

    public GenericHeaderAdapter(ArrayList<Object> details, Context ctx) {
        this.detailsList = details;
        this.ctx = ctx;
    }

    public GenericHeaderAdapter(ArrayList<Object> details, boolean changeBackgroundColor, Context ctx) {
        this.detailsList = details;
        this.changeBackgroundColor = changeBackgroundColor;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.generic_header_adapter, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Product-card elements get the behind-background only at position 0, while
        // KeyValueProduct and KeyValueObjectNewCard elements get it at any position.
        if ((position == 0 && detailsList.get(position) instanceof KeyValueProductCard) || detailsList.get(position) instanceof KeyValueProduct || detailsList.get(position) instanceof KeyValueObjectNewCard) {
            // The top margin is zeroed only after the first position; the header at position 0 is
            // not adjusted here.
            if (changeBackgroundColor && position > 0) {
                // Requires the header TextView to sit in a RelativeLayout so its params are
                // RelativeLayout.LayoutParams; otherwise this cast throws ClassCastException.
                RelativeLayout.LayoutParams lparams = ((RelativeLayout.LayoutParams) holder.headerTv.getLayoutParams());
                lparams.setMargins(lparams.leftMargin, 0, lparams.rightMargin, lparams.bottomMargin);
                holder.headerTv.setLayoutParams(lparams);
            }
            holder.itemView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.backgroundBehind));
        }
        if (detailsList.get(position) instanceof KeyValueHorizObject) {
            RelativeLayout.LayoutParams lparams = ((RelativeLayout.LayoutParams) holder.headerTv.getLayoutParams());
            // setMargins takes pixels, so this top margin is 10 px rather than 10 dp.
            lparams.setMargins(lparams.leftMargin, 10, lparams.rightMargin, lparams.bottomMargin);
            holder.headerTv.setLayoutParams(lparams);
        }
        // Only right-to-left layouts change the alignment; left-to-right keeps the alignment the
        // layout defines.
        if (MobileApplicationClass.isRtl()) {
            holder.headerTv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // Elements of any other type keep the empty string, so their header is hidden.
        String header = "";
        if (detailsList.get(position) instanceof KeyValueObject) {
            header = ((KeyValueObject) detailsList.get(position)).getHeaderText();
        }

        holder.headerTv.setVisibility(View.GONE);

        // TextUtils.isEmpty treats null as empty, so a null header text also hides the view.
        if (!TextUtils.isEmpty(header)) {
            holder.headerTv.setText(header);
            holder.headerTv.setVisibility(View.VISIBLE);
        } else {
            holder.headerTv.setVisibility(View.GONE);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Each element's hashCode is its header id, so elements with equal hash codes report the
        // same id.
        return detailsList.get(position).hashCode();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView headerTv;
        /**
         * Holds the parent's context at creation time; binding uses the adapter's ctx instead.
         */
        Context context;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            headerTv = itemView.findViewById(R.id.details_header_tv);
        }
    }
}
