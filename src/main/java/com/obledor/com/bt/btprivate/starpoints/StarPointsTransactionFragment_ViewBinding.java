/*
 * Connects StarPointsTransactionFragment's confirm button and points field to views in a source
 * view and routes button clicks to onViewClicked. unbind clears the fields, the target and the
 * click listener.
 */
package com.obledor.com.bt.btprivate.starpoints;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class StarPointsTransactionFragment_ViewBinding implements Unbinder {
  private StarPointsTransactionFragment target;

  private View confirmBtnView;

  public StarPointsTransactionFragment_ViewBinding(final StarPointsTransactionFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the confirmBtn field and the click listener, and the view is kept so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    confirmBtnView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.pointsAmount = Utils.findRequiredViewAsType(source, R.id.points_amount, "field 'pointsAmount'", FloatLabelEditText.class);
  }

  @Override
  public void unbind() {
    StarPointsTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.pointsAmount = null;

    // Removing the listener leaves the button with no path back to the fragment.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
