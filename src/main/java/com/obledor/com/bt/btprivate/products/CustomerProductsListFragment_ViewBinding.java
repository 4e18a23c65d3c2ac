/*
 * Binds six views from a CustomerProductsListFragment layout into the fragment's fields, and
 * clears them again. The constructor looks up each view by id inside the source view and casts it
 * to the field's type. unbind sets the same fields to null, and it works only once per binding.
 */
package com.obledor.com.bt.btprivate.products;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CustomerProductsListFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind runs. Null means the bindings are already cleared.
   */
  private CustomerProductsListFragment target;

  public CustomerProductsListFragment_ViewBinding(CustomerProductsListFragment target, View source) {
    this.target = target;

    target.depositsInfoLl = Utils.findRequiredViewAsType(source, R.id.deposits_info_ll, "field 'depositsInfoLl'", LinearLayout.class);
    target.depositsInfoSingleTv = Utils.findRequiredViewAsType(source, R.id.deposits_info_single_tv, "field 'depositsInfoSingleTv'", TextView.class);
    target.depositsInfoMultiLl = Utils.findRequiredViewAsType(source, R.id.deposits_info_multi_ll, "field 'depositsInfoMultiLl'", LinearLayout.class);
    // The divider is bound as a plain View, so no type cast or type check is done for it.
    target.horizontalDividerView2 = Utils.findRequiredView(source, R.id.horizontal_divider_view2, "field 'horizontalDividerView2'");
    target.customerProductsRv = Utils.findRequiredViewAsType(source, R.id.customer_products_rv, "field 'customerProductsRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerProductsListFragment target = this.target;
    // A second unbind call finds target already null and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositsInfoLl = null;
    target.depositsInfoSingleTv = null;
    target.depositsInfoMultiLl = null;
    target.horizontalDividerView2 = null;
    target.customerProductsRv = null;
    target.emptyView = null;
  }
}
