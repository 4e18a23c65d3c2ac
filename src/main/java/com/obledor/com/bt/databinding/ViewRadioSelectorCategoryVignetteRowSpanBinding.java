/*
 * Abstract binding for the view_radio_selector_category_vignette_row_span layout, giving direct
 * access to its card container, info container, category image, category title and selection
 * frame. Each static inflate or bind overload reaches ViewDataBinding with
 * R.layout.view_radio_selector_category_vignette_row_span. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.obledor.com.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;

public abstract class ViewRadioSelectorCategoryVignetteRowSpanBinding extends ViewDataBinding {

    @NonNull
    public final ImageView categoryImage;
    @NonNull
    public final TextView categoryTitle;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final CardView itemContainer;
    @NonNull
    public final FrameLayout selectedBox;

    /**
     * The subclass passes the views in this parameter order, which differs from the slot numbers
     * used to find them, so a reordering here must be matched in the subclass constructor.
     */
    protected ViewRadioSelectorCategoryVignetteRowSpanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryImage, TextView categoryTitle, LinearLayout infoContainer, CardView itemContainer, FrameLayout selectedBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryImage = categoryImage;
        this.categoryTitle = categoryTitle;
        this.infoContainer = infoContainer;
        this.itemContainer = itemContainer;
        this.selectedBox = selectedBox;
    }

    @NonNull
    public static ViewRadioSelectorCategoryVignetteRowSpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root only lends layout parameters unless
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRadioSelectorCategoryVignetteRowSpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRadioSelectorCategoryVignetteRowSpanBinding>inflateInternal(inflater, R.layout.view_radio_selector_category_vignette_row_span, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRadioSelectorCategoryVignetteRowSpanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRadioSelectorCategoryVignetteRowSpanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the row with no parent, leaving layout parameters unset until the caller adds
        // the view to a container.
        return ViewDataBinding.<ViewRadioSelectorCategoryVignetteRowSpanBinding>inflateInternal(inflater, R.layout.view_radio_selector_category_vignette_row_span, null, false, component);
    }

    public static ViewRadioSelectorCategoryVignetteRowSpanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRadioSelectorCategoryVignetteRowSpanBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout and casts the result
        // to this type.
        return (ViewRadioSelectorCategoryVignetteRowSpanBinding)bind(component, view, R.layout.view_radio_selector_category_vignette_row_span);
    }
}
