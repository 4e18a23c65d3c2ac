/*
 * Assigns the view with id dialogContent in the dialog layout to
 * WizardDialogFragment.dialogContent, failing if it is missing or not a FrameLayout. unbind nulls
 * that field again.
 */
package com.obledor.com.bt.btprivate.wizard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class WizardDialogFragment_ViewBinding implements Unbinder {
  private WizardDialogFragment target;

  @UiThread
  public WizardDialogFragment_ViewBinding(WizardDialogFragment target, View source) {
    this.target = target;

    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialogContent, "field 'dialogContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WizardDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of silently clearing twice.
    this.target = null;

    target.dialogContent = null;
  }
}
