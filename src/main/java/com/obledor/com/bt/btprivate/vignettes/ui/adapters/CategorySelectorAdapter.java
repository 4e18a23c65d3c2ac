/*
 * Shows vignette car categories as selectable cards and reports the chosen category to a listener.
 * Binding first lets the base class mark the card selected when its position matches the stored
 * index, then fills title and image and installs a click handler. A tap is acted on only after
 * setIsEnabled(true). It then stores the selection in the base class and passes the item at that
 * position to the listener.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignetteCategorySelectable;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;

import java.util.List;

public class CategorySelectorAdapter extends BaseSelectorAdapter<VignetteCarCategoriesResponse.Item,CategorySelectorAdapter.ViewHolder> {

    private VignetteCategorySelectable listener;

    /**
     * Starts false, so taps do nothing until setIsEnabled(true) is called. This gate is separate
     * from the base read-only flag.
     */
    private boolean isEnabled = false;
    public CategorySelectorAdapter(List<VignetteCarCategoriesResponse.Item> items, VignetteCategorySelectable listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    protected void onItemStateSelector(ViewHolder holder, boolean isSelected) {
        // Only the card's selected state changes. The view held in selectedState is not touched
        // here.
        holder.categoryContainer.setSelected(isSelected);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_radio_selector_category_vignette, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(position);
    }

    @Override
    public void onItemClick(int position) {
        // The listener is called even when read-only mode kept the selection from changing.
        super.onItemClick(position);
        if(listener != null)
            listener.onCategorySelected(getItemAtPosition(position));
    }

    public void setIsEnabled(boolean isEnable) {
        this.isEnabled = isEnable;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_container)
        CardView categoryContainer;
        @BindView(R.id.category_image)
        ImageView categoryImage;
        @BindView(R.id.category_title)
        TextView categoryTitle;
        @BindView(R.id.selected_box)
        FrameLayout selectedState;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching ViewBinding class for this holder, which fills
            // the four annotated fields.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click handler captures the position passed in at bind time, not the holder's current
         * adapter position.
         */
        public void bindData(int position) {
            VignetteCarCategoriesResponse.Item itemAtPosition = getItemAtPosition(position);

            categoryTitle.setText(itemAtPosition.getCategoryTitle());
            categoryImage.setImageResource(itemAtPosition.getImageResource());

            categoryContainer.setOnClickListener(v -> {
                if(isEnabled) {
                    onItemClick(position);
                }
            });
        }
    }
}
