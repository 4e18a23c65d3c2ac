/*
 * Binds three views of the other-banks list layout to the fragment's fields and later releases
 * them. The constructor looks up each view by id and casts it to the field's type. A view missing
 * from source makes the lookup throw, and the message names the quoted field.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class OtherBanksBankListFragment4_ViewBinding implements Unbinder {
  private OtherBanksBankListFragment4 target;

  public OtherBanksBankListFragment4_ViewBinding(OtherBanksBankListFragment4 target,
      View source) {
    this.target = target;

    target.myButton = Utils.findRequiredViewAsType(source, R.id.see_all_accounts_button, "field 'myButton'", MyButton.class);
    target.information_bar_text = Utils.findRequiredViewAsType(source, R.id.information_bar_text, "field 'information_bar_text'", TextView.class);
    target.informationBarImage = Utils.findRequiredViewAsType(source, R.id.information_bar_image, "field 'informationBarImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtherBanksBankListFragment4 target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myButton = null;
    target.information_bar_text = null;
    target.informationBarImage = null;
  }
}
