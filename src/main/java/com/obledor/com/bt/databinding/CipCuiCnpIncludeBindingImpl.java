/*
 * Fills in a binding for a layout that declares no variables and no observable fields. The
 * constructor maps the layout's views into a 44-slot array through the static id table, casts each
 * slot to its widget type and hands it to the superclass constructor in that constructor's
 * parameter order. Because there are no variables to push, the binding cycle only keeps
 * mDirtyFlags consistent: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it. All three touch the flag under the instance lock.
 */
package com.obledor.com.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;

public class CipCuiCnpIncludeBindingImpl extends CipCuiCnpIncludeBinding {

    /**
     * Null because this layout expands no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to the array slot that mapBindings fills with that view; the
     * slot numbers are the indexes the private constructor reads back.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is taken by the root container, which mapBindings
        // locates by its tag rather than through this table.
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb, 1);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_1_tooltip, 2);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_1_arrow_tooltip, 3);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_1, 4);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_1, 5);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_2_tooltip, 6);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_2_arrow_tooltip, 7);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_2, 8);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_2, 9);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_3_tooltip, 10);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_3_arrow_tooltip, 11);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_3, 12);
        sViewsWithIds.put(R.id.cui_cnp_request_type_rb_info_3, 13);
        sViewsWithIds.put(R.id.cui_resident_cl, 14);
        sViewsWithIds.put(R.id.cui_resident_tv, 15);
        sViewsWithIds.put(R.id.cui_resident_buttons_ll, 16);
        sViewsWithIds.put(R.id.cui_resident_buttons_ll_more, 17);
        sViewsWithIds.put(R.id.cui_resident_buttons_ll_minus, 18);
        sViewsWithIds.put(R.id.cui_cnp_cui_resident_input0, 19);
        sViewsWithIds.put(R.id.cui_cnp_cui_resident_inflating_ll, 20);
        sViewsWithIds.put(R.id.cui_non_resident_cl, 21);
        sViewsWithIds.put(R.id.cui_non_resident_tv, 22);
        sViewsWithIds.put(R.id.cui_non_resident_buttons_ll, 23);
        sViewsWithIds.put(R.id.cui_non_resident_buttons_ll_more, 24);
        sViewsWithIds.put(R.id.cui_non_resident_buttons_ll_minus, 25);
        sViewsWithIds.put(R.id.cui_cnp_cui_non_resident_input0, 26);
        sViewsWithIds.put(R.id.cui_cnp_cui_non_resident_inflating_ll, 27);
        sViewsWithIds.put(R.id.cip_new_request_cui_non_resident_country_list_link, 28);
        sViewsWithIds.put(R.id.cnp_resident_cl, 29);
        sViewsWithIds.put(R.id.cnp_resident_tv, 30);
        sViewsWithIds.put(R.id.cnp_resident_buttons_ll, 31);
        sViewsWithIds.put(R.id.cnp_resident_buttons_ll_more, 32);
        sViewsWithIds.put(R.id.cnp_resident_buttons_ll_minus, 33);
        sViewsWithIds.put(R.id.cui_cnp_cnp_resident_input0, 34);
        sViewsWithIds.put(R.id.cui_cnp_cnp_resident_inflating_ll, 35);
        sViewsWithIds.put(R.id.cnp_non_resident_cl, 36);
        sViewsWithIds.put(R.id.cnp_non_resident_tv, 37);
        sViewsWithIds.put(R.id.cnp_non_resident_buttons_ll, 38);
        sViewsWithIds.put(R.id.cnp_non_resident_buttons_ll_more, 39);
        sViewsWithIds.put(R.id.cnp_non_resident_buttons_ll_minus, 40);
        sViewsWithIds.put(R.id.cui_cnp_cnp_non_resident_input0, 41);
        sViewsWithIds.put(R.id.cui_cnp_cnp_non_resident_inflating_ll, 42);
        sViewsWithIds.put(R.id.cip_new_request_cnp_non_resident_country_list_link, 43);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CipCuiCnpIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // The size 44 is the 43 id-mapped views in slots 1 to 43 plus the root in slot 0; a
        // smaller size would leave a mapped slot with no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private CipCuiCnpIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange is never asked to react.
        // Each argument reads the slot that the static table assigned to one view, for example
        // bindings[43] is the view registered with 43 on the last table line. The cast types and
        // argument order must line up with the superclass constructor, otherwise the cast fails at
        // runtime or a field receives the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[28]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.LinearLayout) bindings[42]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[41]
                , (android.widget.LinearLayout) bindings[35]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[34]
                , (android.widget.LinearLayout) bindings[27]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[26]
                , (android.widget.LinearLayout) bindings[20]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[19]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (com.obledor.com.bt.controller.BTTextView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (com.obledor.com.bt.controller.BTTextView) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (com.obledor.com.bt.controller.BTTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
        );
        // The root view in slot 0 was found through its tag, so that tag is cleared once mapping
        // has used it.
        this.cuiCnpLl.setTag(null);
        // Attaches this binding to the root view so the library can find the binding again from
        // that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first scheduled bind sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class uses, and it means that a full rebind is owed.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means an invalidate has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id even though nothing is stored, since the layout has
        // no variables to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there is no variable or expression whose value must be
            // pushed into a view.
            mDirtyFlags = 0;
        }
    }
}
