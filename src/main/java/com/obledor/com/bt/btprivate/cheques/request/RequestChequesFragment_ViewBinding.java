/*
 * Binds the views of a cheque-request fragment and its confirm action. The constructor looks up
 * each required view in the source layout by id and stores it in a field of the fragment. It also
 * routes taps on the confirm button to onViewClicked through a debouncing listener. unbind
 * reverses this once: it clears the fields and detaches the listener, and any later call throws.
 */
package com.obledor.com.bt.btprivate.cheques.request;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class RequestChequesFragment_ViewBinding implements Unbinder {
  private RequestChequesFragment target;

  /**
   * Holds the confirm button separately from the fragment field so that unbind can still remove
   * its click listener after the fragment's fields have been nulled.
   */
  private View confirmBtnView;

  public RequestChequesFragment_ViewBinding(RequestChequesFragment target, View source) {
    this.target = target;

    target.countryCp = Utils.findRequiredViewAsType(source, R.id.countryCp, "field 'countryCp'", CustomizablePiker.class);
    target.branchCp = Utils.findRequiredViewAsType(source, R.id.branchCp, "field 'branchCp'", CustomizablePiker.class);
    target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooser_frame, "field 'chooserFrame'", FrameLayout.class);
    target.quantityFet = Utils.findRequiredViewAsType(source, R.id.quantityFet, "field 'quantityFet'", FloatLabelEditText.class);
    target.containerRequestDocument = Utils.findRequiredViewAsType(source, R.id.containerRequestDocument, "field 'containerRequestDocument'", CustomizablePiker.class);
    target.phoneNumberNotifyFet = Utils.findRequiredViewAsType(source, R.id.phoneNumberNotifyFet, "field 'phoneNumberNotifyFet'", FloatLabelEditText.class);
    target.iagreeCondRg = Utils.findRequiredViewAsType(source, R.id.iagreeCondRG, "field 'iagreeCondRg'", AgreeTermsAndConditionsCheckBox.class);
    View view;
    // The description names both the field and the click method because this one view serves both,
    // so an error for a missing view mentions each use.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    confirmBtnView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked more than once
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RequestChequesFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCp = null;
    target.branchCp = null;
    target.chooserFrame = null;
    target.quantityFet = null;
    target.containerRequestDocument = null;
    target.phoneNumberNotifyFet = null;
    target.iagreeCondRg = null;
    target.confirmBtn = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by the
    // button.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
