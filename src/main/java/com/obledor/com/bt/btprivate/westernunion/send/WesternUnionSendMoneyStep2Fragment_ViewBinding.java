/*
 * Binds the ten views of the step 2 beneficiary form into a WesternUnionSendMoneyStep2Fragment and
 * releases them again. The views are the name fields, the country, state and city pickers, phone,
 * email, the loading overlay and the continue button. The constructor searches the given source
 * view, so it must run after the fragment's layout is inflated. unbind may be called at most once,
 * and afterwards the fragment holds no view references.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class WesternUnionSendMoneyStep2Fragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields receive the views. It becomes null once unbind has run,
   * which is how a repeated unbind is detected.
   */
  private WesternUnionSendMoneyStep2Fragment target;

  public WesternUnionSendMoneyStep2Fragment_ViewBinding(WesternUnionSendMoneyStep2Fragment target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing from source or names a view of a different class. A
    // layout change that drops or retypes one of these views therefore fails here, at binding
    // time, instead of later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SuperRelativeLayout.class);
    target.beneficiaryFirstNameEditText = Utils.findRequiredViewAsType(source, R.id.beneficiaryFirstNameEditText, "field 'beneficiaryFirstNameEditText'", FloatLabelEditText.class);
    target.beneficiaryLastNameEditText = Utils.findRequiredViewAsType(source, R.id.beneficiaryLastNameEditText, "field 'beneficiaryLastNameEditText'", FloatLabelEditText.class);
    target.countryPicker_spinner = Utils.findRequiredViewAsType(source, R.id.countryPicker_spinner, "field 'countryPicker_spinner'", SearchablePiker.class);
    target.statePicker_spinner = Utils.findRequiredViewAsType(source, R.id.statePicker_spinner, "field 'statePicker_spinner'", SearchablePiker.class);
    target.cityPicker_spinner = Utils.findRequiredViewAsType(source, R.id.cityPicker_spinner, "field 'cityPicker_spinner'", SearchablePiker.class);
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phoneNumberTv, "field 'phoneNumberTv'", FloatLabelEditText.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", FloatLabelEditText.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    WesternUnionSendMoneyStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment itself stays alive.
    target.rootView = null;
    target.loadingView = null;
    target.beneficiaryFirstNameEditText = null;
    target.beneficiaryLastNameEditText = null;
    target.countryPicker_spinner = null;
    target.statePicker_spinner = null;
    target.cityPicker_spinner = null;
    target.phoneNumberTv = null;
    target.emailTv = null;
    target.continueBtn = null;
  }
}
