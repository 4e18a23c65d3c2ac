/*
 * Assigns MorePublicMenuFragment's linearLayout2, recyclerView and titleTv from the inflated
 * layout by id, and clears them on unbind. Each lookup fails immediately when its view is missing
 * or of another type. unbind throws if the bindings were already cleared.
 */
package com.obledor.com.bt.btpublic.drawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class MorePublicMenuFragment_ViewBinding implements Unbinder {
  private MorePublicMenuFragment target;

  @UiThread
  public MorePublicMenuFragment_ViewBinding(MorePublicMenuFragment target, View source) {
    this.target = target;

    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePublicMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding cannot be unbound again.
    this.target = null;

    target.linearLayout2 = null;
    target.recyclerView = null;
    target.titleTv = null;
  }
}
