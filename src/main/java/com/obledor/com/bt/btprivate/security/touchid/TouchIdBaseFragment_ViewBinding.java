/*
 * Binds TouchIdBaseFragment's touchIdContainer to the required FrameLayout touch_id_container and
 * clears it on unbind, which the fragment calls from onDestroyView.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class TouchIdBaseFragment_ViewBinding implements Unbinder {
  private TouchIdBaseFragment target;

  public TouchIdBaseFragment_ViewBinding(TouchIdBaseFragment target, View source) {
    this.target = target;

    target.touchIdContainer = Utils.findRequiredViewAsType(source, R.id.touch_id_container, "field 'touchIdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TouchIdBaseFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchIdContainer = null;
  }
}
