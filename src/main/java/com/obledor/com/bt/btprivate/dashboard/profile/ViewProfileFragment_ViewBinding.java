/*
 * Binds the four views that ViewProfileFragment declares with @BindView, and clears them again.
 * The constructor looks each one up by id in the inflated layout and throws if any is missing or
 * has a different type, so the layout must contain all four ids. unbind can be called once: it
 * drops its target before nulling the fields and throws on a second call. After it runs,
 * getTextByTag and openSubMenu cannot be used until the next onCreateView binds again.
 */
package com.obledor.com.bt.btprivate.dashboard.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ViewProfileFragment_ViewBinding implements Unbinder {
  private ViewProfileFragment target;

  @UiThread
  public ViewProfileFragment_ViewBinding(ViewProfileFragment target, View source) {
    this.target = target;

    target.changeLanguageSettingsTV = Utils.findRequiredViewAsType(source, R.id.changeLanguageSettingsTV, "field 'changeLanguageSettingsTV'", TextView.class);
    target.securitySettingsTV = Utils.findRequiredViewAsType(source, R.id.securitySettingsTV, "field 'securitySettingsTV'", TextView.class);
    target.customizeSettingsTV = Utils.findRequiredViewAsType(source, R.id.customizeSettingsTV, "field 'customizeSettingsTV'", TextView.class);
    target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooser_frame, "field 'chooserFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeLanguageSettingsTV = null;
    target.securitySettingsTV = null;
    target.customizeSettingsTV = null;
    target.chooserFrame = null;
  }
}
