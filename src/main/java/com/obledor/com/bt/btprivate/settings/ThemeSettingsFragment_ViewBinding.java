/*
 * Binds the six views ThemeSettingsFragment uses and releases them again: the theme radio group,
 * its light, dark and system buttons, the info text and the save button. The constructor looks
 * each one up in source by id and assigns it to the target's field. Binding fails if any view is
 * missing or has another type. unbind nulls all six fields and forgets the target, so only the
 * first unbind call succeeds.
 */
package com.obledor.com.bt.btprivate.settings;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

public class ThemeSettingsFragment_ViewBinding implements Unbinder {
  private ThemeSettingsFragment target;

  public ThemeSettingsFragment_ViewBinding(ThemeSettingsFragment target, View source) {
    this.target = target;

    target.themeRg = Utils.findRequiredViewAsType(source, R.id.themeRg, "field 'themeRg'", RadioGroupWithObjects.class);
    target.lightRb = Utils.findRequiredViewAsType(source, R.id.lightRb, "field 'lightRb'", RadioButtonWithObject.class);
    target.darkRb = Utils.findRequiredViewAsType(source, R.id.darkRb, "field 'darkRb'", RadioButtonWithObject.class);
    target.systemRb = Utils.findRequiredViewAsType(source, R.id.systemRb, "field 'systemRb'", RadioButtonWithObject.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", BTTextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ThemeSettingsFragment target = this.target;
    // A second call finds target already null and throws, which guards against releasing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeRg = null;
    target.lightRb = null;
    target.darkRb = null;
    target.systemRb = null;
    target.infoTv = null;
    target.saveBtn = null;
  }
}
