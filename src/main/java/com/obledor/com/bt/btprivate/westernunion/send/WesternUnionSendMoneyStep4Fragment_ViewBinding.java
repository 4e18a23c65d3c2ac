/*
 * Binds the seven views that WesternUnionSendMoneyStep4Fragment declares with BindView to that
 * fragment, and releases them. ButterKnife.bind in the fragment's onCreateView creates this
 * binding, passing the inflated layout as source, and keeps it as the unbinder. Calling unbind
 * sets each of those fields back to null.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class WesternUnionSendMoneyStep4Fragment_ViewBinding implements Unbinder {
  private WesternUnionSendMoneyStep4Fragment target;

  public WesternUnionSendMoneyStep4Fragment_ViewBinding(WesternUnionSendMoneyStep4Fragment target,
      View source) {
    this.target = target;

    // The step 4 layout must contain each of these ids with a matching view class. A missing or
    // mistyped view throws during binding, from inside onCreateView.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SuperRelativeLayout.class);
    target.testQuestionEditText = Utils.findRequiredViewAsType(source, R.id.testQuestionEditText, "field 'testQuestionEditText'", FloatLabelEditText.class);
    target.testAnswerEditText = Utils.findRequiredViewAsType(source, R.id.testAnswerEditText, "field 'testAnswerEditText'", FloatLabelEditText.class);
    target.informativeMessageTv = Utils.findRequiredViewAsType(source, R.id.informativeMessageTv, "field 'informativeMessageTv'", TextView.class);
    target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    WesternUnionSendMoneyStep4Fragment target = this.target;
    // Rejects a second call, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.loadingView = null;
    target.testQuestionEditText = null;
    target.testAnswerEditText = null;
    target.informativeMessageTv = null;
    target.termsConditionsCb = null;
    target.continueBtn = null;
  }
}
