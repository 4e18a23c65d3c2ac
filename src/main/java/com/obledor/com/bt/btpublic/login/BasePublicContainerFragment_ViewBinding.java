/*
 * Assigns BasePublicContainerFragment's toolbar, mainTitleTv, loadingSrl and subTitleTv from the
 * inflated layout by id, and clears them on unbind. Each lookup fails at once if its id is missing
 * or holds another type. subTitleTv must be an AutoResizeTextView, and loadingSrl must be a
 * SuperRelativeLayout. unbind works once; a repeated call throws IllegalStateException.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class BasePublicContainerFragment_ViewBinding implements Unbinder {
  private BasePublicContainerFragment target;

  @UiThread
  public BasePublicContainerFragment_ViewBinding(BasePublicContainerFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainTitleTv = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitleTv'", TextView.class);
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTv'", AutoResizeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePublicContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind hits the check above.
    this.target = null;

    target.toolbar = null;
    target.mainTitleTv = null;
    target.loadingSrl = null;
    target.subTitleTv = null;
  }
}
