/*
 * Connects a GhiseulTaxesListFragment to the views of an inflated layout. The constructor looks up
 * each required view by id, casts it and stores it in the fragment's fields, then sends clicks on
 * the filtersIv view to the fragment's onClick. unbind reverses this by nulling those fields and
 * detaching the listener, and it may run only once per binding.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

public class GhiseulTaxesListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the bindings have already been cleared.
   */
  private GhiseulTaxesListFragment target;

  /**
   * Kept so unbind can remove the click listener that the constructor put on the filtersIv view.
   */
  private View view7f0a0446;

  public GhiseulTaxesListFragment_ViewBinding(final GhiseulTaxesListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.disconnectBt = Utils.findRequiredViewAsType(source, R.id.disconnectBt, "field 'disconnectBt'", Button.class);
    target.myTaxesListResumeCl = Utils.findRequiredViewAsType(source, R.id.myTaxesListResumeCl, "field 'myTaxesListResumeCl'", ConstraintLayout.class);
    target.emptyViewLl = Utils.findRequiredViewAsType(source, R.id.empty_view_ll, "field 'emptyViewLl'", LinearLayout.class);
    target.emptyViewTextTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_text_title, "field 'emptyViewTextTitle'", TextView.class);
    target.myTaxesListResumeTv = Utils.findRequiredViewAsType(source, R.id.myTaxesListResumeTv, "field 'myTaxesListResumeTv'", TextView.class);
    target.itemsRv = Utils.findRequiredViewAsType(source, R.id.itemsRv, "field 'itemsRv'", SuperRecyclerView.class);
    target.fullScreenLoading = Utils.findRequiredViewAsType(source, R.id.fullScreenLoading, "field 'fullScreenLoading'", SuperRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.filtersIv, "method 'onClick'");
    view7f0a0446 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap reaches onClick once. The clicked view is passed on so
    // onClick can tell its sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GhiseulTaxesListFragment target = this.target;
    // A second unbind stops here instead of using the already-nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disconnectBt = null;
    target.myTaxesListResumeCl = null;
    target.emptyViewLl = null;
    target.emptyViewTextTitle = null;
    target.myTaxesListResumeTv = null;
    target.itemsRv = null;
    target.fullScreenLoading = null;

    // Removing the listener drops its reference to the fragment, so a view that outlives this
    // binding does not keep the fragment alive.
    view7f0a0446.setOnClickListener(null);
    view7f0a0446 = null;
  }
}
