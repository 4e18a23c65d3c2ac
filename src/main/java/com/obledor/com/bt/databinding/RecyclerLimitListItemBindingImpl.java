/*
 * Shows one CardLimitsResponse.Item in a row: its description in one text view and its
 * amountCurrency in the value label. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll uses bit 0x2. executeBindings takes and clears both bits under the lock
 * and rewrites both texts if either was set.
 */
package com.obledor.com.bt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;

public class RecyclerLimitListItemBindingImpl extends RecyclerLimitListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id; slots 0 to 2 are the root and two bound text views,
        // found by their binding tags.
        sViewsWithIds.put(R.id.list_item_container, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public RecyclerLimitListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, two bound text views and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerLimitListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value label is bindings[2] and the description view is bindings[1], the order the
        // layout tags give.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // Clears the lookup tags of the bound views once they are found.
        this.limitValueLabel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidate-all, so both texts refresh even before any item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id also passed to notifyPropertyChanged; other ids return false, and a
        // value of another type throws ClassCastException.
        if (4 == variableId) {
            setItem((CardLimitsResponse.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CardLimitsResponse.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending invalidate bit, so both causes are served by one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps a setItem that runs during this pass from
        // being lost: its new bit schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardLimitsResponse.Item item = mItem;
        String itemGetDescription = null;
        String itemAmountCurrency = null;

        // True for 0x1 or 0x2. A null item leaves both strings null, which empties both text
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.description
                    itemGetDescription = item.getDescription();
                    // read item.amountCurrency
                    itemAmountCurrency = item.getAmountCurrency();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText skips the write when the text is unchanged, so rebinding the same item does
            // not relayout the row.
            TextViewBindingAdapter.setText(this.limitValueLabel, itemAmountCurrency);
            TextViewBindingAdapter.setText(this.mboundView1, itemGetDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
