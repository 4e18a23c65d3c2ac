/*
 * Concrete binding for the category row layout. It finds five views in one mapping pass and,
 * having no variables, does nothing during a binding pass except clear its dirty flag.
 * Construction maps the views, clears the card's tag, sets the root tag, then calls invalidateAll
 * to queue the first pass.
 */
package com.obledor.com.bt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;

public class ViewRadioSelectorCategoryVignetteRowSpanBindingImpl extends ViewRadioSelectorCategoryVignetteRowSpanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 4 index the bindings array below; slot 0 is the root CardView, so
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.info_container, 1);
        sViewsWithIds.put(R.id.category_image, 2);
        sViewsWithIds.put(R.id.category_title, 3);
        sViewsWithIds.put(R.id.selected_box, 4);
    }

    private long mDirtyFlags;

    public ViewRadioSelectorCategoryVignetteRowSpanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewRadioSelectorCategoryVignetteRowSpanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the superclass parameters: 2 is the image, 3 the
        // title, 1 the info container, 0 the card and 4 the selected box.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[1], (CardView) bindings[0], (FrameLayout) bindings[4]);
        this.mDirtyFlags = -1L;
        this.itemContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag to 0 so that
        // hasPendingBindings reports false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
