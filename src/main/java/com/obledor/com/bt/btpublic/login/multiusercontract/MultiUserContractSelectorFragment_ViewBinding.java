/*
 * Assigns MultiUserContractSelectorFragment's annotated view fields from the inflated layout and
 * routes cancel button clicks to onViewClicked; unbind undoes both and may run only once.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class MultiUserContractSelectorFragment_ViewBinding implements Unbinder {
  private MultiUserContractSelectorFragment target;

  private View cancelBtView;

  public MultiUserContractSelectorFragment_ViewBinding(final MultiUserContractSelectorFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout mismatch fails at bind time.
    target.listMenu = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMenu'", RecyclerView.class);
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.cancelBt, "method 'onViewClicked'");
    cancelBtView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset after the previous
    // click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MultiUserContractSelectorFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMenu = null;
    target.loadingSrl = null;
    target.searchView = null;

    // Removing the listener stops the button from calling back into the fragment after unbinding.
    cancelBtView.setOnClickListener(null);
    cancelBtView = null;
  }
}
