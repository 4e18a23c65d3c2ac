/*
 * Wires the three annotated views of EmailInputActivity by resource id and clears them again on
 * unbind. The one-argument constructor searches from the activity's decor view.
 */
package com.obledor.com.bt.components;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class EmailInputActivity_ViewBinding implements Unbinder {
  private EmailInputActivity target;

  @UiThread
  public EmailInputActivity_ViewBinding(EmailInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailInputActivity_ViewBinding(EmailInputActivity target, View source) {
    this.target = target;

    // The lookups are required ones: an id missing from the layout, or a view of another type,
    // throws at bind time and names the field in the message.
    target.emailFeT = Utils.findRequiredViewAsType(source, R.id.emailFeT, "field 'emailFeT'", FloatLabelEditText.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.email_input_container_ll, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmailInputActivity target = this.target;
    // Unbind works only once, because target is set to null right after this check; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailFeT = null;
    target.confirmBtn = null;
    target.rootView = null;
  }
}
