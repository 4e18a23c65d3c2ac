/*
 * Finds the fragment's views in the inflated layout and assigns them to its annotated fields, then
 * clears them on unbind. Each lookup is required, so a missing view id fails at construction,
 * naming the field involved. The iagreeCondRG view is stored twice: once as the checkbox and once
 * as the first element of viewsAgreeCond.
 */
package com.obledor.com.bt.btprivate.cards.smsalert;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class CardsSmsAlertFragment_ViewBinding implements Unbinder {
  private CardsSmsAlertFragment target;

  public CardsSmsAlertFragment_ViewBinding(CardsSmsAlertFragment target, View source) {
    this.target = target;

    target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooser_frame, "field 'chooserFrame'", FrameLayout.class);
    target.contactsPhoneTv = Utils.findRequiredViewAsType(source, R.id.contacts_phone_tv, "field 'contactsPhoneTv'", FloatLabelEditText.class);
    target.checkBoxAgreeCond = Utils.findRequiredViewAsType(source, R.id.iagreeCondRG, "field 'checkBoxAgreeCond'", AgreeTermsAndConditionsCheckBox.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    target.smsAlertServiceLabelTv = Utils.findRequiredViewAsType(source, R.id.sms_alert_service_label_tv, "field 'smsAlertServiceLabelTv'", TextView.class);
    // Builds the list in annotation order, checkbox first and then the bottom and top dividers,
    // skipping any null entries.
    target.viewsAgreeCond = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.iagreeCondRG, "field 'viewsAgreeCond'"), 
        Utils.findRequiredView(source, R.id.divider_bottom, "field 'viewsAgreeCond'"), 
        Utils.findRequiredView(source, R.id.divider_top, "field 'viewsAgreeCond'"));
  }

  @Override
  public void unbind() {
    CardsSmsAlertFragment target = this.target;
    // A second unbind throws, since the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.chooserFrame = null;
    target.contactsPhoneTv = null;
    target.checkBoxAgreeCond = null;
    target.confirmBtn = null;
    target.smsAlertServiceLabelTv = null;
    target.viewsAgreeCond = null;
  }
}
