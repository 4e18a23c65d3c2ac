/*
 * Connects each annotated view field of the negotiated deposit fragment to its view in the
 * inflated layout, and later releases them. The constructor runs when ButterKnife.bind is called
 * in onCreateView, looking up each id in the source view and assigning it with its declared type.
 * unbind, called from onDestroyView, nulls every field and may be called only once.
 */
package com.obledor.com.bt.btprivate.deposits.negotiateddeposit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class NegotiatedDepositFragment_ViewBinding implements Unbinder {
  private NegotiatedDepositFragment target;

  public NegotiatedDepositFragment_ViewBinding(NegotiatedDepositFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooser_frame, "field 'chooserFrame'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.emptyCardIv = Utils.findRequiredViewAsType(source, R.id.empty_card_iv, "field 'emptyCardIv'", ImageView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", FloatLabelEditText.class);
    target.minLabelTv = Utils.findRequiredViewAsType(source, R.id.min_label_tv, "field 'minLabelTv'", TextView.class);
    target.exchangeRateEt = Utils.findRequiredViewAsType(source, R.id.exchange_rate_et, "field 'exchangeRateEt'", FloatLabelEditText.class);
    target.transferDateDk = Utils.findRequiredViewAsType(source, R.id.transfer_date_dk, "field 'transferDateDk'", FloatLabelDatePiker.class);
    target.dealersSpinner = Utils.findRequiredViewAsType(source, R.id.dealers_spinner, "field 'dealersSpinner'", SearchablePiker.class);
    target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
  }

  @Override
  public void unbind() {
    NegotiatedDepositFragment target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeat call is caught by the
    // check above.
    this.target = null;

    // Nulling the view fields lets the fragment drop the old view tree while it lives on.
    target.chooserFrame = null;
    target.titleTextView = null;
    target.emptyCardIv = null;
    target.descriptionTv = null;
    target.amountEt = null;
    target.minLabelTv = null;
    target.exchangeRateEt = null;
    target.transferDateDk = null;
    target.dealersSpinner = null;
    target.termsConditionsCb = null;
    target.continueBtn = null;
    target.loadingSrl = null;
  }
}
