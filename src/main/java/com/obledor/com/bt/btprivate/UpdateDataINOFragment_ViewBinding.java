/*
 * View binder for UpdateDataINOFragment. The constructor looks up four views by id in source and
 * assigns them to the fragment's package-visible fields. unbind nulls those fields and refuses a
 * second call.
 */
package com.obledor.com.bt.btprivate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class UpdateDataINOFragment_ViewBinding implements Unbinder {
  private UpdateDataINOFragment target;

  public UpdateDataINOFragment_ViewBinding(UpdateDataINOFragment target, View source) {
    this.target = target;

    // ButterKnife throws if a view is missing or of another type; the quoted field name is used in
    // that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateDataINOFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here with "Bindings already
    // cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be released.
    target.title = null;
    target.message = null;
    target.nextButton = null;
    target.cancelButton = null;
  }
}
