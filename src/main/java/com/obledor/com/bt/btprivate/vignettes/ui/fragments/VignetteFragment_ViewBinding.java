/*
 * Wires the vignette purchase screen's sixteen view fields to the views of its inflated layout and
 * clears them on unbind. The fields cover the root layout, the favourite-car area with its picker
 * and display, the plate number and country inputs, the container for the period section, the
 * save-as-favourite checkbox and name, the terms checkbox, the confirm button and the notification
 * email input, checkbox and info views. Every field is filled in the constructor and set back to
 * null in unbind, so the fragment must not touch these views after unbind. Since assignments go
 * straight into the fragment's fields, those fields must stay visible to this package, and a field
 * added to the fragment needs a matching lookup here and a matching reset below.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.KeyLogoView;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class VignetteFragment_ViewBinding implements Unbinder {
  private VignetteFragment target;

  /**
   * Every lookup here is required: a missing id or a view of another type throws at once, and the
   * error names the field given in quotes, so the layout must contain all sixteen views.
   */
  public VignetteFragment_ViewBinding(VignetteFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", SuperRelativeLayout.class);
    target.favoriteCarLinearLayout = Utils.findRequiredViewAsType(source, R.id.favoriteCarLinearLayout, "field 'favoriteCarLinearLayout'", LinearLayout.class);
    // The favourite-car picker and the country picker share the SearchablePiker type but come from
    // different ids.
    target.favoriteCarPicker = Utils.findRequiredViewAsType(source, R.id.favoriteCarPicker, "field 'favoriteCarPicker'", SearchablePiker.class);
    target.favoriteCarView = Utils.findRequiredViewAsType(source, R.id.favoriteCarView, "field 'favoriteCarView'", KeyLogoView.class);
    target.plateNumberEditText = Utils.findRequiredViewAsType(source, R.id.plateNumberEditText, "field 'plateNumberEditText'", FloatLabelEditText.class);
    target.countryPicker = Utils.findRequiredViewAsType(source, R.id.countryPicker, "field 'countryPicker'", SearchablePiker.class);
    // Only a FrameLayout is bound for the period section; whatever fills it is not placed by this
    // binding.
    target.periodFrameLayout = Utils.findRequiredViewAsType(source, R.id.periodFrameLayout, "field 'periodFrameLayout'", FrameLayout.class);
    target.saveFavoriteCarLinearLayout = Utils.findRequiredViewAsType(source, R.id.saveFavoriteCarLinearLayout, "field 'saveFavoriteCarLinearLayout'", LinearLayout.class);
    target.saveCarCheckBox = Utils.findRequiredViewAsType(source, R.id.saveCarCheckBox, "field 'saveCarCheckBox'", CustomCheckBox.class);
    target.favoriteCarNameEditText = Utils.findRequiredViewAsType(source, R.id.favoriteCarNameEditText, "field 'favoriteCarNameEditText'", FloatLabelEditText.class);
    target.termsAndCondCheckBox = Utils.findRequiredViewAsType(source, R.id.termsAndCondCheckBox, "field 'termsAndCondCheckBox'", AgreeTermsAndConditionsCheckBox.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirmButton, "field 'confirmButton'", MyButton.class);
    target.notificationEmailEt = Utils.findRequiredViewAsType(source, R.id.notificationEmailEt, "field 'notificationEmailEt'", FloatLabelEditText.class);
    target.notificationEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.notificationEmailCheckBox, "field 'notificationEmailCheckBox'", CustomCheckBox.class);
    target.notificationInfoTv = Utils.findRequiredViewAsType(source, R.id.notificationInfoTv, "field 'notificationInfoTv'", BTTextView.class);
    // Looked up as a plain ViewGroup, so the layout may use any container type for this id.
    target.notificationInfoLl = Utils.findRequiredViewAsType(source, R.id.notificationInfoLl, "field 'notificationInfoLl'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    VignetteFragment target = this.target;
    // Clearing the target before the fields means a second unbind fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field goes back to null, so the fragment must not use these views after unbind without
    // binding again.
    target.rootView = null;
    target.favoriteCarLinearLayout = null;
    target.favoriteCarPicker = null;
    target.favoriteCarView = null;
    target.plateNumberEditText = null;
    target.countryPicker = null;
    target.periodFrameLayout = null;
    target.saveFavoriteCarLinearLayout = null;
    target.saveCarCheckBox = null;
    target.favoriteCarNameEditText = null;
    target.termsAndCondCheckBox = null;
    target.confirmButton = null;
    target.notificationEmailEt = null;
    target.notificationEmailCheckBox = null;
    target.notificationInfoTv = null;
    target.notificationInfoLl = null;
  }
}
