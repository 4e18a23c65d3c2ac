/*
 * Fills CustomCheckBox's three child view fields by finding each id in a source view; the lookup
 * throws if a view is missing or has the wrong type. unbind nulls those fields and may run only
 * once for each binding.
 */
package com.obledor.com.bt.components.checkboxes;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CustomCheckBox_ViewBinding implements Unbinder {
  private CustomCheckBox target;

  public CustomCheckBox_ViewBinding(CustomCheckBox target) {
    // The target serves as its own source view, since the check box contains its inflated layout.
    this(target, target);
  }

  public CustomCheckBox_ViewBinding(CustomCheckBox target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.checkboxTv = Utils.findRequiredViewAsType(source, R.id.checkbox_tv, "field 'checkboxTv'", TextView.class);
    target.checkboxErrorMessageTv = Utils.findRequiredViewAsType(source, R.id.checkbox_error_message_tv, "field 'checkboxErrorMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomCheckBox target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.checkboxTv = null;
    target.checkboxErrorMessageTv = null;
  }
}
