/*
 * Butter Knife binding for SmartBillInvoicesListFragment. The constructor finds each bound id in
 * the inflated view, casts it and writes it into the fragment's field. It also attaches debouncing
 * click listeners to disconnectBt and filtersIv that forward to the fragment's onClick. The two
 * clicked views are kept so that unbind can detach their listeners. unbind clears the target
 * first, then every field and listener, and throws if it is called a second time.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

public class SmartBillInvoicesListFragment_ViewBinding implements Unbinder {
  private SmartBillInvoicesListFragment target;

  private View disconnectBtView;

  private View filtersIvView;

  public SmartBillInvoicesListFragment_ViewBinding(SmartBillInvoicesListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.disconnectBt, "field 'disconnectBt' and method 'onClick'");
    target.disconnectBt = Utils.castView(view, R.id.disconnectBt, "field 'disconnectBt'", Button.class);
    // Kept so that unbind can remove this view's click listener.
    disconnectBtView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.invoiceLabelTv = Utils.findRequiredViewAsType(source, R.id.invoiceLabelTv, "field 'invoiceLabelTv'", TextView.class);
    target.invoicesRv = Utils.findRequiredViewAsType(source, R.id.invoicesRv, "field 'invoicesRv'", SuperRecyclerView.class);
    target.fullScreenLoading = Utils.findRequiredViewAsType(source, R.id.fullScreenLoading, "field 'fullScreenLoading'", SuperRelativeLayout.class);
    target.emptyViewLl = Utils.findRequiredViewAsType(source, R.id.empty_view_ll, "field 'emptyViewLl'", LinearLayout.class);
    target.emptyViewTextTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_text_title, "field 'emptyViewTextTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // filtersIv has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.filtersIv, "method 'onClick'");
    filtersIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SmartBillInvoicesListFragment target = this.target;
    // The null target marks an earlier unbind, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disconnectBt = null;
    target.invoiceLabelTv = null;
    target.invoicesRv = null;
    target.fullScreenLoading = null;
    target.emptyViewLl = null;
    target.emptyViewTextTitle = null;
    target.nestedScrollView = null;

    // Listeners are removed so that the views no longer call into the fragment after unbinding.
    disconnectBtView.setOnClickListener(null);
    disconnectBtView = null;
    filtersIvView.setOnClickListener(null);
    filtersIvView = null;
  }
}
