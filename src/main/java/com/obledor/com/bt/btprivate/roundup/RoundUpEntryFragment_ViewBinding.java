/*
 * Connects RoundUpEntryFragment to its layout. Four views found by id are stored in the fragment's
 * fields, and the continue button gets a listener that calls the fragment's onClick. unbind clears
 * those fields, removes the listener and drops the button reference, and may run only once.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class RoundUpEntryFragment_ViewBinding implements Unbinder {
  private RoundUpEntryFragment target;

  /**
   * Holds the continue button so that unbind can remove its listener later.
   */
  private View view7f0a0273;

  public RoundUpEntryFragment_ViewBinding(final RoundUpEntryFragment target, View source) {
    this.target = target;

    View view;
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.umbracoIv = Utils.findRequiredViewAsType(source, R.id.umbraco_iv, "field 'umbracoIv'", ImageView.class);
    target.umbracoTitle = Utils.findRequiredViewAsType(source, R.id.umbraco_title, "field 'umbracoTitle'", TextView.class);
    target.umbracoContent = Utils.findRequiredViewAsType(source, R.id.umbraco_content, "field 'umbracoContent'", TextView.class);
    // A missing continue button makes findRequiredView throw while binding, before any listener is
    // set.
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onClick'");
    view7f0a0273 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // leads to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoundUpEntryFragment target = this.target;
    // The target is set to null just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSrl = null;
    target.umbracoIv = null;
    target.umbracoTitle = null;
    target.umbracoContent = null;

    view7f0a0273.setOnClickListener(null);
    view7f0a0273 = null;
  }
}
