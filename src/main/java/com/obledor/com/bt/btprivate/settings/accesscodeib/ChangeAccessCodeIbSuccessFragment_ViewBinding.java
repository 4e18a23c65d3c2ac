/*
 * Connects ChangeAccessCodeIbSuccessFragment's view fields to the views of a layout. The
 * constructor looks up four required views by id, assigns them to the target's fields and sends
 * the return button's clicks to onViewClicked. unbind clears those fields and the listener so the
 * fragment no longer holds the views. A second unbind throws.
 */
package com.obledor.com.bt.btprivate.settings.accesscodeib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

/**
 * Holds the view and click bindings of ChangeAccessCodeIbSuccessFragment; unbind reverses them.
 */
public class ChangeAccessCodeIbSuccessFragment_ViewBinding implements Unbinder {
  private ChangeAccessCodeIbSuccessFragment target;

  private View changeAccessCodeIbReturnBtView;

  public ChangeAccessCodeIbSuccessFragment_ViewBinding(final ChangeAccessCodeIbSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.change_access_code_ib_return_bt, "field 'changeAccessCodeIbReturnBt' and method 'onViewClicked'");
    target.changeAccessCodeIbReturnBt = Utils.castView(view, R.id.change_access_code_ib_return_bt, "field 'changeAccessCodeIbReturnBt'", MyButton.class);
    // Kept so unbind can remove the listener even after the target's field has been nulled.
    changeAccessCodeIbReturnBtView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationBarImage = Utils.findRequiredViewAsType(source, R.id.information_bar_image, "field 'informationBarImage'", ImageView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.changeAccessCodeIbTransactionIdTxt = Utils.findRequiredViewAsType(source, R.id.change_access_code_ib_transaction_id_txt, "field 'changeAccessCodeIbTransactionIdTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeAccessCodeIbSuccessFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeAccessCodeIbReturnBt = null;
    target.informationBarImage = null;
    target.textView11 = null;
    target.changeAccessCodeIbTransactionIdTxt = null;

    // Removing the listener also drops the listener's reference to the target.
    changeAccessCodeIbReturnBtView.setOnClickListener(null);
    changeAccessCodeIbReturnBtView = null;
  }
}
