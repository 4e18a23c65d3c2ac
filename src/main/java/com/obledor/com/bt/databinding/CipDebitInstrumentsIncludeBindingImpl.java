/*
 * Fills in the debit-instruments binding for a layout with no variables and no observable fields.
 * The constructor maps 21 id-tagged views and the tag-found root into a 22-slot array, then passes
 * each slot to the superclass constructor in its alphabetical parameter order. After that, the
 * binding cycle only tracks one dirty bit. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each under the instance lock.
 */
package com.obledor.com.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;

public class CipDebitInstrumentsIncludeBindingImpl extends CipDebitInstrumentsIncludeBinding {

    /**
     * Null because the layout expands no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id-tagged view its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order (cec 1 to 7, bo 8 to 14, cmb 15 to 21). Slot 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.debit_instruments_cec_serie_number, 1);
        sViewsWithIds.put(R.id.debit_instruments_cec_serie_number_buttons_ll, 2);
        sViewsWithIds.put(R.id.debit_instruments_cec_serie_number_buttons_ll_more, 3);
        sViewsWithIds.put(R.id.debit_instruments_cec_serie_number_buttons_ll_minus, 4);
        sViewsWithIds.put(R.id.debit_instruments_cec_serie_input0, 5);
        sViewsWithIds.put(R.id.debit_instruments_cec_number_input0, 6);
        sViewsWithIds.put(R.id.debit_instruments_cec_serie_number_inflating_ll, 7);
        sViewsWithIds.put(R.id.debit_instruments_bo_serie_number, 8);
        sViewsWithIds.put(R.id.debit_instruments_bo_serie_number_buttons_ll, 9);
        sViewsWithIds.put(R.id.debit_instruments_bo_serie_number_buttons_ll_more, 10);
        sViewsWithIds.put(R.id.debit_instruments_bo_serie_number_buttons_ll_minus, 11);
        sViewsWithIds.put(R.id.debit_instruments_bo_serie_input0, 12);
        sViewsWithIds.put(R.id.debit_instruments_bo_number_input0, 13);
        sViewsWithIds.put(R.id.debit_instruments_bo_serie_number_inflating_ll, 14);
        sViewsWithIds.put(R.id.debit_instruments_cmb_serie_number, 15);
        sViewsWithIds.put(R.id.debit_instruments_cmb_serie_number_buttons_ll, 16);
        sViewsWithIds.put(R.id.debit_instruments_cmb_serie_number_buttons_ll_more, 17);
        sViewsWithIds.put(R.id.debit_instruments_cmb_serie_number_buttons_ll_minus, 18);
        sViewsWithIds.put(R.id.debit_instruments_cmb_serie_input0, 19);
        sViewsWithIds.put(R.id.debit_instruments_cmb_number_input0, 20);
        sViewsWithIds.put(R.id.debit_instruments_cmb_serie_number_inflating_ll, 21);
    }

    /**
     * All bits set, so the binding reports pending work from construction onward.
     */
    private long mDirtyFlags = -1L;

    public CipDebitInstrumentsIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // 22 slots hold the 21 mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CipDebitInstrumentsIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                  View root, Object[] bindings) {
        // Slots are read out of layout order to match the superclass's alphabetical parameters.
        // For example, the first argument, the bo number input, is bindings[13], the slot
        // registered for that view in the table. Changing the table requires updating these
        // indexes too.
        super(bindingComponent, root, 0
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[13]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[6]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[20]
                , (com.obledor.com.bt.controller.FloatLabelEditText) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[0]
        );
        // The root was found through its tag, so the tag is cleared after mapping.
        this.debitInstrumentsLl.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled first bind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag here, meaning a full rebind is owed.
            mDirtyFlags = 0x1L;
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
        // Accepts every variable id without storing anything, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, because there is no observed field whose change would require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; there are no expressions whose values must be written to
            // views.
            mDirtyFlags = 0;
        }
    }
}
