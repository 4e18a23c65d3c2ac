/*
 * Pushes the bound ButtonGrouped's display text into the layout's root Button. Two dirty bits
 * drive this class: 0x2, set by invalidateAll, and 0x1, set by setButton. executeBindings takes a
 * snapshot of both and updates the text whenever either bit is set. setVariable routes variable id
 * 1 to setButton, so generic and typed assignment follow the same path.
 */
package com.obledor.com.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.components.buttongroup.base.ButtonGrouped;

public class DefaultButtonGroupedBindingImpl extends DefaultButtonGroupedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because the only bound view is the root, which mapBindings finds without an id
        // table.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.Button mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DefaultButtonGroupedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // One slot, holding the root Button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DefaultButtonGroupedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                            View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings writes text even if setButton is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the rebind-all bit. It is kept distinct from setButton's 0x1 so the mask 0x3
            // can cover both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the same id setButton passes to notifyPropertyChanged. Any other id is
        // refused with false.
        if (1 == variableId) {
            setButton((ButtonGrouped) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setButton(@Nullable ButtonGrouped Button) {
        this.mButton = Button;
        synchronized (this) {
            // OR rather than assignment, so an invalidate bit that is already pending is not lost.
            // Starting from 0x2, this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setButton call that arrives
            // during the view update therefore sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonGrouped button = mButton;
        java.lang.String buttonDisplayText = null;

        // Either bit triggers an update. For example, after construction and one setButton call
        // the snapshot is 0x3, and 0x3 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null button leaves the text null, so the view receives null instead of an
            // exception.
            if (button != null) {
                // read button.displayText
                buttonDisplayText = button.getDisplayText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the library's text adapter, not a direct setText call on the Button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, buttonDisplayText);
        }
    }
}
