/*
 * Binds the five views used by OtherBanksAccountListFragment into its fields: two RecyclerViews,
 * the search layout, the search EditText and the search icon. The constructor looks each view up
 * by id in the inflated root and casts it to the field's type. unbind clears the same fields, and
 * it can succeed only once.
 */
package com.obledor.com.bt.btprivate.products;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class OtherBanksAccountListFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment between binding and unbinding. Null marks the bindings as already
   * cleared.
   */
  private OtherBanksAccountListFragment target;

  public OtherBanksAccountListFragment_ViewBinding(OtherBanksAccountListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout, so no bound field is left
    // null while the view exists.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewOtherBanks = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_banks, "field 'recyclerViewOtherBanks'", RecyclerView.class);
    target.searchLayoutLl = Utils.findRequiredViewAsType(source, R.id.search_layout_ll, "field 'searchLayoutLl'", ConstraintLayout.class);
    target.productChooserSearchEt = Utils.findRequiredViewAsType(source, R.id.product_chooser_search_et, "field 'productChooserSearchEt'", EditText.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtherBanksAccountListFragment target = this.target;
    // The fragment calls unbind from onDestroyView. A repeated call reaches this throw instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewOtherBanks = null;
    target.searchLayoutLl = null;
    target.productChooserSearchEt = null;
    target.searchIv = null;
  }
}
