/*
 * Binds three TextViews from an inflated view onto a GhiseulSectionTo's fields by view id, and
 * nulls them again on unbind. The binding keeps the target only until unbind, so each instance can
 * be unbound exactly once.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class GhiseulSectionTo_ViewBinding implements Unbinder {
  private GhiseulSectionTo target;

  @UiThread
  public GhiseulSectionTo_ViewBinding(GhiseulSectionTo target, View source) {
    // The target is kept so that unbind can later null the same fields it filled here.
    this.target = target;

    // Each lookup fails immediately if the id is absent or is not a TextView; the quoted field
    // name is what appears in that failure message.
    target.toLabelTv = Utils.findRequiredViewAsType(source, R.id.toLabelTv, "field 'toLabelTv'", TextView.class);
    target.institutionNameTv = Utils.findRequiredViewAsType(source, R.id.institutionNameTv, "field 'institutionNameTv'", TextView.class);
    target.institutionIbanTv = Utils.findRequiredViewAsType(source, R.id.institutionIbanTv, "field 'institutionIbanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GhiseulSectionTo target = this.target;
    // A second unbind finds the target already nulled and throws, so callers must unbind once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toLabelTv = null;
    target.institutionNameTv = null;
    target.institutionIbanTv = null;
  }
}
