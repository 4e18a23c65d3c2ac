/*
 * Connects LoanSimulatorFragment's five @BindView fields to the views inside the fragment's
 * inflated layout. The constructor looks up each id in the source view and assigns the typed view
 * to the matching field. unbind clears all five fields and forgets the fragment, so a second
 * unbind call fails. The fragment keeps the returned Unbinder from ButterKnife.bind and calls it
 * in onDestroyView.
 */
package com.obledor.com.bt.btprivate.loan.simulator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;

public class LoanSimulatorFragment_ViewBinding implements Unbinder {
    private LoanSimulatorFragment target;

    @UiThread
    public LoanSimulatorFragment_ViewBinding(LoanSimulatorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.receiveSalaryAtBTCheckBox = Utils.findRequiredViewAsType(source, R.id.receiveSalaryAtBTCheckBox, "field 'receiveSalaryAtBTCheckBox'", CustomCheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.simulatorContailer = Utils.findRequiredViewAsType(source, R.id.simulatorContailer_LL, "field 'simulatorContailer'", LinearLayout.class);
        target.chooseLoanTv = Utils.findRequiredViewAsType(source, R.id.choose_loan_tv, "field 'chooseLoanTv'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LoanSimulatorFragment target = this.target;
        // A second unbind throws here instead of passing silently, because target was cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is why fragment code that can run after onDestroyView must check a
        // view field for null before using it.
        target.receiveSalaryAtBTCheckBox = null;
        target.recyclerView = null;
        target.simulatorContailer = null;
        target.chooseLoanTv = null;
        target.emptyView = null;
    }
}
