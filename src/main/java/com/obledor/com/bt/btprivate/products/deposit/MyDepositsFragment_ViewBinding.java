/*
 * Looks up the fragment's RecyclerView and floating action button in the inflated view and assigns
 * them to its fields. unbind clears both fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyDepositsFragment_ViewBinding implements Unbinder {
  private MyDepositsFragment target;

  @UiThread
  public MyDepositsFragment_ViewBinding(MyDepositsFragment target, View source) {
    this.target = target;

    // The quoted description is used in the error thrown when the id is missing or the view has
    // another type.
    target.customerProductsRv = Utils.findRequiredViewAsType(source, R.id.customer_products_rv, "field 'customerProductsRv'", RecyclerView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDepositsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.customerProductsRv = null;
    target.floatingActionButton = null;
  }
}
