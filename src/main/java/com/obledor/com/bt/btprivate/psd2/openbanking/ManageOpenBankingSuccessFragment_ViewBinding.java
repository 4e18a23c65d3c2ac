/*
 * Binds only continue_btn of ManageOpenBankingSuccessFragment and routes debounced clicks to
 * onViewClicked. unbind detaches that listener once and throws if it is called a second time.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOpenBankingSuccessFragment_ViewBinding implements Unbinder {
  private ManageOpenBankingSuccessFragment target;

  private View continueBtn;

  @UiThread
  public ManageOpenBankingSuccessFragment_ViewBinding(final ManageOpenBankingSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks continue_btn; the quoted text names the bound method.
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
    continueBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageOpenBankingSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the button's reference to the fragment held by the anonymous
    // class.
    continueBtn.setOnClickListener(null);
    continueBtn = null;
  }
}
