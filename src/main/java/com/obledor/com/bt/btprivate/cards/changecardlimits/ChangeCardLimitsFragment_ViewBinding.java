/*
 * ButterKnife binding that sets the fragment's limitsListFrame from the inflated view and clears
 * it on unbind. The constructor throws if fragment_limits is missing or is not a FrameLayout.
 */
package com.obledor.com.bt.btprivate.cards.changecardlimits;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ChangeCardLimitsFragment_ViewBinding implements Unbinder {
  private ChangeCardLimitsFragment target;

  public ChangeCardLimitsFragment_ViewBinding(ChangeCardLimitsFragment target, View source) {
    this.target = target;

    target.limitsListFrame = Utils.findRequiredViewAsType(source, R.id.fragment_limits, "field 'limitsListFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChangeCardLimitsFragment target = this.target;
    // A second unbind throws; the fragment nulls its unbinder after unbinding to avoid this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.limitsListFrame = null;
  }
}
