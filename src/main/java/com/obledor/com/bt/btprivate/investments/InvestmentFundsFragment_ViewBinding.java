/*
 * Wires InvestmentFundsFragment's views and click handlers from a source view and releases them
 * again in unbind. The constructor finds the required views by id, fills recyclerView,
 * amoutToInvestment and applyNewInfFundBt, and sends clicks on both the apply button and
 * options_call_btn to onViewClicked. unbind sets the fragment fields and listeners to null and can
 * run only once.
 */
package com.obledor.com.bt.btprivate.investments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class InvestmentFundsFragment_ViewBinding implements Unbinder {
  private InvestmentFundsFragment target;

  private View applyNewInfFundBtView;

  private View optionsCallBtnView;

  @UiThread
  public InvestmentFundsFragment_ViewBinding(final InvestmentFundsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text is
    // used only in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.investment_list, "field 'recyclerView'", RecyclerView.class);
    target.amoutToInvestment = Utils.findRequiredViewAsType(source, R.id.amoutToInvestment, "field 'amoutToInvestment'", TextView.class);
    View view;
    // The apply button is looked up once and used both for the fragment field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.applyNewInfFundBt, "field 'applyNewInfFundBt' and method 'onViewClicked'");
    target.applyNewInfFundBt = Utils.castView(view, R.id.applyNewInfFundBt, "field 'applyNewInfFundBt'", Button.class);
    applyNewInfFundBtView = view;
    // The debouncing listener drops extra clicks that follow one another too quickly, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The call button has no fragment field; its view is kept only so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.options_call_btn, "method 'onViewClicked'");
    optionsCallBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentFundsFragment target = this.target;
    // The target is the marker for whether unbind has run: a null target means it already has, so
    // a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields ensures that any later unbind call throws instead of
    // acting twice.
    this.target = null;

    target.recyclerView = null;
    target.amoutToInvestment = null;
    target.applyNewInfFundBt = null;

    applyNewInfFundBtView.setOnClickListener(null);
    applyNewInfFundBtView = null;
    optionsCallBtnView.setOnClickListener(null);
    optionsCallBtnView = null;
  }
}
