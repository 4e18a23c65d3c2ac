/*
 * Wires the final page's views to its fields. It looks up the next button and the reveal view in
 * the inflated layout, casts the button to ImageView, and routes its clicks to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and may be called
 * only once.
 */
package com.obledor.com.bt.btprivate.wizard.end;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CustomizeEndWizardPage_ViewBinding implements Unbinder {
  private CustomizeEndWizardPage target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view7f0a0722;

  @UiThread
  public CustomizeEndWizardPage_ViewBinding(CustomizeEndWizardPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextImage, "field 'nextImage' and method 'onViewClicked'");
    target.nextImage = Utils.castView(view, R.id.nextImage, "field 'nextImage'", ImageView.class);
    view7f0a0722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.revealView = Utils.findRequiredView(source, R.id.reveal_animation_view, "field 'revealView'");
  }

  @Override
  public void unbind() {
    CustomizeEndWizardPage target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextImage = null;
    target.revealView = null;

    view7f0a0722.setOnClickListener(null);
    view7f0a0722 = null;
  }
}
