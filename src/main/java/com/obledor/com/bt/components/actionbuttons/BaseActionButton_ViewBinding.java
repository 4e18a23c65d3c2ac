/*
 * ButterKnife binding for BaseActionButton. The constructor looks up action_iv and action_tv in
 * the source view and assigns them to the target's fields, failing if either view is missing or
 * has the wrong type. unbind clears both fields again.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class BaseActionButton_ViewBinding implements Unbinder {
  private BaseActionButton target;

  public BaseActionButton_ViewBinding(BaseActionButton target) {
    // With only a target given, the target view itself is searched for the child views.
    this(target, target);
  }

  public BaseActionButton_ViewBinding(BaseActionButton target, View source) {
    this.target = target;

    target.actionIv = Utils.findRequiredViewAsType(source, R.id.action_iv, "field 'actionIv'", ImageView.class);
    target.actionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'actionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActionButton target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionIv = null;
    target.actionTv = null;
  }
}
