/*
 * Binds the two views ThemeSettingsDialogFragment uses and releases them again. The constructor
 * looks up the title TextView and the close LinearLayout by id, and fails if either is missing or
 * of another type. unbind nulls both fields.
 */
package com.obledor.com.bt.btprivate.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ThemeSettingsDialogFragment_ViewBinding implements Unbinder {
  private ThemeSettingsDialogFragment target;

  public ThemeSettingsDialogFragment_ViewBinding(ThemeSettingsDialogFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_container_toolbar_title_tv, "field 'titleTextView'", TextView.class);
    target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.dialog_container_toolbar_close_ll, "field 'toolbarClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThemeSettingsDialogFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.toolbarClose = null;
  }
}
