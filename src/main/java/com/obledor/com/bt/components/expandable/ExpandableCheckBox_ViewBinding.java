/*
 * Connects an ExpandableCheckBox's checkbox and caption fields to the views with matching ids in a
 * source view, and clears them again on unbind.
 */
package com.obledor.com.bt.components.expandable;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ExpandableCheckBox_ViewBinding implements Unbinder {
  private ExpandableCheckBox target;

  public ExpandableCheckBox_ViewBinding(ExpandableCheckBox target) {
    this(target, target);
  }

  public ExpandableCheckBox_ViewBinding(ExpandableCheckBox target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is not found or the view has a different type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.checkboxTv = Utils.findRequiredViewAsType(source, R.id.checkbox_tv, "field 'checkboxTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableCheckBox target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.checkboxTv = null;
  }
}
