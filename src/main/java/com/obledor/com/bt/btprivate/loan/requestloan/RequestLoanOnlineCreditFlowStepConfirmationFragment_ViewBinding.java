/*
 * Connects the confirmation step's layout to its fragment, and later disconnects it. The
 * constructor finds each id inside the source view and assigns the result directly to the
 * fragment's fields, casting where a type is given. Unlike the configuration step, it attaches no
 * listeners, so unbind only has to set the fields back to null. Each binding can be released once;
 * a second unbind throws.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditFlowStepConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It is set to null by unbind, and that null value is also how a
   * repeated unbind is detected.
   */
  private RequestLoanOnlineCreditFlowStepConfirmationFragment target;

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, throws
   * IllegalStateException with the quoted field description, and fields assigned before the
   * failure stay set.
   */
  public RequestLoanOnlineCreditFlowStepConfirmationFragment_ViewBinding(RequestLoanOnlineCreditFlowStepConfirmationFragment target,
      View source) {
    this.target = target;

    // The next_button id is also used by the configuration step. Each lookup searches only the
    // given source view, so the two bindings each find the button inside their own layout.
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    target.wizardConfirmationNoOfferAgenciesButton = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_offer_agencies_button, "field 'wizardConfirmationNoOfferAgenciesButton'", MyButton.class);
    target.wizardConfirmationNoOfferDashboardButton = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_offer_dashboard_button, "field 'wizardConfirmationNoOfferDashboardButton'", MyButton.class);
    target.wizardConfirmationDetailsLl = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_details_ll, "field 'wizardConfirmationDetailsLl'", LinearLayout.class);
    target.wizardConfirmationDetailsCv = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_details_cv, "field 'wizardConfirmationDetailsCv'", CardView.class);
    // These containers are typed only as ViewGroup, so any layout class under these ids is
    // accepted.
    target.wizardConfirmationInformativeCv = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_informative_cv, "field 'wizardConfirmationInformativeCv'", ViewGroup.class);
    target.wizardConfirmationMainLayout = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_main_layout, "field 'wizardConfirmationMainLayout'", ViewGroup.class);
    target.wizardConfirmationNoOffer = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_offer, "field 'wizardConfirmationNoOffer'", ViewGroup.class);
    target.wizardConfirmationNoResponse = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_response, "field 'wizardConfirmationNoResponse'", ViewGroup.class);
    target.wizardConfirmationNoOfferInfoMessage = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_offer_info_message, "field 'wizardConfirmationNoOfferInfoMessage'", TextView.class);
    target.wizardConfirmationInfoHeaderTv = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_info_header_tv, "field 'wizardConfirmationInfoHeaderTv'", TextView.class);
    target.wizardConfirmationInfoMessage1Tv = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_info_message1_tv, "field 'wizardConfirmationInfoMessage1Tv'", TextView.class);
    target.wizardConfirmationInfoMessage2Tv = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_info_message2_tv, "field 'wizardConfirmationInfoMessage2Tv'", TextView.class);
    // Both dividers are fetched without a cast, so their fields receive a plain View and any view
    // class is accepted under these ids.
    target.wizardConfirmationDivider2 = Utils.findRequiredView(source, R.id.wizard_confirmation_divider2, "field 'wizardConfirmationDivider2'");
    target.wizardConfirmationInfoIcon1 = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_info_icon1, "field 'wizardConfirmationInfoIcon1'", ImageView.class);
    target.wizardConfirmationInfoMessageBottomTv = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_info_message_bottom_tv, "field 'wizardConfirmationInfoMessageBottomTv'", TextView.class);
    target.wizardConfirmationNoResponseMessage = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_response_message, "field 'wizardConfirmationNoResponseMessage'", TextView.class);
    target.wizardConfirmationDivider3 = Utils.findRequiredView(source, R.id.wizard_confirmation_divider_3, "field 'wizardConfirmationDivider3'");
    target.wizardConfirmationInformativeMessageTv = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_informative_message_tv, "field 'wizardConfirmationInformativeMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local variable first, so the binding is marked as released while the
    // fields below can still be cleared.
    RequestLoanOnlineCreditFlowStepConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each field from the constructor back to null, in the same order. No listener cleanup is
    // needed, because none was attached.
    target.nextButton = null;
    target.wizardConfirmationNoOfferAgenciesButton = null;
    target.wizardConfirmationNoOfferDashboardButton = null;
    target.wizardConfirmationDetailsLl = null;
    target.wizardConfirmationDetailsCv = null;
    target.wizardConfirmationInformativeCv = null;
    target.wizardConfirmationMainLayout = null;
    target.wizardConfirmationNoOffer = null;
    target.wizardConfirmationNoResponse = null;
    target.wizardConfirmationNoOfferInfoMessage = null;
    target.wizardConfirmationInfoHeaderTv = null;
    target.wizardConfirmationInfoMessage1Tv = null;
    target.wizardConfirmationInfoMessage2Tv = null;
    target.wizardConfirmationDivider2 = null;
    target.wizardConfirmationInfoIcon1 = null;
    target.wizardConfirmationInfoMessageBottomTv = null;
    target.wizardConfirmationNoResponseMessage = null;
    target.wizardConfirmationDivider3 = null;
    target.wizardConfirmationInformativeMessageTv = null;
  }
}
