/*
 * Binds the two view fields of ManageOtherBanksAccountFragment and clears them again. The
 * constructor finds recyclerView and search_layout_ll in source. findRequiredViewAsType throws if
 * a view is missing or has the wrong type. unbind sets both fields to null.
 */
package com.obledor.com.bt.btprivate.psd2.manage;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOtherBanksAccountFragment_ViewBinding implements Unbinder {
  private ManageOtherBanksAccountFragment target;

  public ManageOtherBanksAccountFragment_ViewBinding(ManageOtherBanksAccountFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchLayoutLl = Utils.findRequiredViewAsType(source, R.id.search_layout_ll, "field 'searchLayoutLl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ManageOtherBanksAccountFragment target = this.target;
    // target is set to null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchLayoutLl = null;
  }
}
