/*
 * Connects the credit title view of one LoanSimulatorNavigationAdapter row to its ViewHolder
 * field. The constructor runs once per holder from ButterKnife.bind and fills creditTitleTextView.
 * unbind nulls the field and throws if called a second time.
 */
package com.obledor.com.bt.btprivate.loan.simulator;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;

public class LoanSimulatorNavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LoanSimulatorNavigationAdapter.ViewHolder target;

    @UiThread
    public LoanSimulatorNavigationAdapter$ViewHolder_ViewBinding(LoanSimulatorNavigationAdapter.ViewHolder target, View source) {
        this.target = target;

        // This throws if the row layout has no creditTitleTextView or that view is not a
        // BTTextView.
        target.creditTitleTextView = Utils.findRequiredViewAsType(source, R.id.creditTitleTextView, "field 'creditTitleTextView'", BTTextView.class);
    }

    @Override
    public void unbind() {
        LoanSimulatorNavigationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.creditTitleTextView = null;
    }
}
