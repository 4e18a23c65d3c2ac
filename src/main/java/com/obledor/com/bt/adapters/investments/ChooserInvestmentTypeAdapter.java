/*
 * Shows investment fund types in a RecyclerView, one row per item with a title, an optional image,
 * a description and a confirm button. onCreateViewHolder inflates a row and the holder binds its
 * views. onBindViewHolder fills that row from the item's content and wires the button so a click
 * hands the bound item back through OnClickItem. Every row's button shows the same label, given to
 * the constructor, and a null list gives an empty adapter.
 */
package com.obledor.com.bt.adapters.investments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsTypesResponse;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.util.List;

public class ChooserInvestmentTypeAdapter extends RecyclerView.Adapter<ChooserInvestmentTypeAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so count and binding read the caller's list as it is at that
     * moment.
     */
    private final List<InvestmentFundsTypesResponse.Items> items;
    private final OnClickItem onClickItem;
    private final String applyForInvestmentBtnResource;


    public ChooserInvestmentTypeAdapter(List<InvestmentFundsTypesResponse.Items> items,
                                        OnClickItem onClickItem,
                                        String applyForInvestmentBtnResource) {
        this.items = items;
        this.onClickItem = onClickItem;
        this.applyForInvestmentBtnResource = applyForInvestmentBtnResource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_chooser_investment_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This local shadows the field and holds the single item at this position; the click
        // listener below captures it.
        InvestmentFundsTypesResponse.Items items = this.items.get(position);

        final ResponseContent.ResponseContentResult content = items.getContent();
        // With null content the label, image and description are not set at all; only the button
        // text and listener are updated.
        if (content != null) {
            holder.labelTv.setText(content.getTitle());

            // The image view is shown when the item has an image, and hidden and cleared otherwise.
            final String contentImage = UmbracoUtils.getUmbracoImage(content.getContentImage());
            if (!TextUtils.isEmpty(contentImage)) {
                holder.imageView.setVisibility(View.VISIBLE);
                GlideUtils.loadImageIntoView(contentImage, holder.imageView);
            } else {
                // Holders are recycled, so the drawable is cleared here to keep an image loaded
                // for an earlier row from showing on a row without one.
                holder.imageView.setImageDrawable(null);
                holder.imageView.setVisibility(View.GONE);
            }

            holder.infoTv.setText(content.getDescription());
        }

        holder.confirmBtn.setText(applyForInvestmentBtnResource);
        // The listener is replaced on every bind, so a click reports the item now bound to this
        // holder, not one from a position it showed earlier.
        holder.confirmBtn.setOnClickListener(v -> {
            onClickItem.onClickItem(items);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so whatever item sits at index 3 has id 3.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_tv)
        TextView labelTv;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.infoTv)
        TextView infoTv;
        @BindView(R.id.confirm_btn)
        MyButton confirmBtn;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the given view; after this the four view fields are
            // set.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickItem {
        void onClickItem(InvestmentFundsTypesResponse.Items items);
    }
}
