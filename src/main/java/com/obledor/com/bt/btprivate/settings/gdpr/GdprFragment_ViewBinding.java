/*
 * Connects GdprFragment to its inflated layout: the constructor looks up each annotated view by id
 * in source, writes it into the fragment's fields and attaches the confirm button's click handler,
 * and unbind undoes all of this. GdprFragment reaches it through ButterKnife.bind in onCreateView
 * and releases it with unbind in onDestroyView.
 */
package com.obledor.com.bt.btprivate.settings.gdpr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.expandable.ExpandableTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class GdprFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private GdprFragment target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View view7f0a024d;

  public GdprFragment_ViewBinding(final GdprFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source; the typed variant also fails if the view has another type.
    target.tooltipAnchor = Utils.findRequiredView(source, R.id.tooltip_anchor, "field 'tooltipAnchor'");
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introductionTv, "field 'introductionTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.introduction1Etv = Utils.findRequiredViewAsType(source, R.id.introduction1Etv, "field 'introduction1Etv'", ExpandableTextView.class);
    target.introduction1ExpandedTv = Utils.findRequiredViewAsType(source, R.id.introduction1ExpandedTv, "field 'introduction1ExpandedTv'", TextView.class);
    target.introduction2Etv = Utils.findRequiredViewAsType(source, R.id.introduction2Etv, "field 'introduction2Etv'", ExpandableTextView.class);
    target.introduction2ExpandedTv = Utils.findRequiredViewAsType(source, R.id.introduction2ExpandedTv, "field 'introduction2ExpandedTv'", TextView.class);
    target.optionsLl = Utils.findRequiredViewAsType(source, R.id.optionsLl, "field 'optionsLl'", LinearLayout.class);
    target.footerEtv = Utils.findRequiredViewAsType(source, R.id.footerEtv, "field 'footerEtv'", ExpandableTextView.class);
    target.footerExpandedTv = Utils.findRequiredViewAsType(source, R.id.footerExpandedTv, "field 'footerExpandedTv'", TextView.class);
    target.secondNameFt = Utils.findRequiredViewAsType(source, R.id.second_name_ft, "field 'secondNameFt'", FloatLabelEditText.class);
    target.nameFt = Utils.findRequiredViewAsType(source, R.id.name_ft, "field 'nameFt'", FloatLabelEditText.class);
    target.phoneFt = Utils.findRequiredViewAsType(source, R.id.phone_ft, "field 'phoneFt'", FloatLabelEditText.class);
    target.emailFt = Utils.findRequiredViewAsType(source, R.id.email_ft, "field 'emailFt'", FloatLabelEditText.class);
    // One lookup serves both the confirmBtn field and the click handler, and the description
    // string names both for error messages.
    view7f0a024d = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view7f0a024d, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a rapid double tap calls onViewClicked once.
    view7f0a024d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GdprFragment target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tooltipAnchor = null;
    target.introductionTv = null;
    target.titleTv = null;
    target.introduction1Etv = null;
    target.introduction1ExpandedTv = null;
    target.introduction2Etv = null;
    target.introduction2ExpandedTv = null;
    target.optionsLl = null;
    target.footerEtv = null;
    target.footerExpandedTv = null;
    target.secondNameFt = null;
    target.nameFt = null;
    target.phoneFt = null;
    target.emailFt = null;
    target.confirmBtn = null;

    // Removing the listener drops the button's reference to the anonymous handler that holds the
    // fragment.
    view7f0a024d.setOnClickListener(null);
    view7f0a024d = null;
  }
}
