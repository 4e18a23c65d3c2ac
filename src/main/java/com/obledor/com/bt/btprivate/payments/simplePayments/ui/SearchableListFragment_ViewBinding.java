/*
 * Connects SearchableListFragment's four view fields to views with matching ids under the given
 * root, and clears them again. Each required lookup fails with an exception whose text names the
 * field if the id is missing or has the wrong type. unbind can succeed only once.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

public class SearchableListFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared; unbind checks this value.
   */
  private SearchableListFragment target;

  @UiThread
  public SearchableListFragment_ViewBinding(SearchableListFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.searchArea = Utils.findRequiredView(source, R.id.searchArea, "field 'searchArea'");
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchableListFragment target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a later unbind sees the cleared state.
    this.target = null;

    target.searchView = null;
    target.searchArea = null;
    target.searchIv = null;
    target.recyclerView = null;
  }
}
