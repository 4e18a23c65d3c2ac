/*
 * Binds the six views that CIPRequestHistoryFragment declares with BindView, looking each one up
 * by id in the inflated layout and writing it into the fragment's field. unbind clears them all
 * again and works only once per binding.
 */
package com.obledor.com.bt.btprivate.cip;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

public class CIPRequestHistoryFragment_ViewBinding implements Unbinder {
  private CIPRequestHistoryFragment target;

  public CIPRequestHistoryFragment_ViewBinding(CIPRequestHistoryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout.
    // The typed variant also checks the view's class.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.filtersBarContainer = Utils.findRequiredView(source, R.id.filters_search_bar, "field 'filtersBarContainer'");
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.filters_message_tv, "field 'filterTextView'", TextView.class);
    target.cipHistoryListView = Utils.findRequiredViewAsType(source, R.id.transactions_list, "field 'cipHistoryListView'", SuperRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    CIPRequestHistoryFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call reaches the
    // exception instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed. Code
    // that runs later, such as the LoadingState callbacks, must therefore check for null.
    target.rootView = null;
    target.loadingSrl = null;
    target.filtersBarContainer = null;
    target.filterTextView = null;
    target.cipHistoryListView = null;
    target.emptyView = null;
  }
}
