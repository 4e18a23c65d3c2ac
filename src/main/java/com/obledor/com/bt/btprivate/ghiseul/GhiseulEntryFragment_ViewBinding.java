/*
 * Connects GhiseulEntryFragment's view fields and tap handler to the views of an inflated layout,
 * and undoes this on unbind. The constructor looks up each view by id and throws if a required
 * view is missing or has the wrong type. It wires the taxes button to the fragment's onClick
 * through a debouncing listener. unbind clears the fragment fields and the listener, and may run
 * only once.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class GhiseulEntryFragment_ViewBinding implements Unbinder {
  private GhiseulEntryFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View myTaxesButtonView;

  public GhiseulEntryFragment_ViewBinding(final GhiseulEntryFragment target, View source) {
    this.target = target;

    View view;
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.umbracoIv = Utils.findRequiredViewAsType(source, R.id.umbraco_iv, "field 'umbracoIv'", ImageView.class);
    target.ghiseulLogo_iv = Utils.findRequiredViewAsType(source, R.id.ghiseul_logo, "field 'ghiseulLogo_iv'", ImageView.class);
    target.umbracoTitle = Utils.findRequiredViewAsType(source, R.id.umbraco_title, "field 'umbracoTitle'", TextView.class);
    target.umbracoContent = Utils.findRequiredViewAsType(source, R.id.umbraco_content, "field 'umbracoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_taxes_button, "method 'onClick'");
    myTaxesButtonView = view;
    // The debouncing listener ignores further taps after a handled one until the main thread
    // resets it, so a quick double tap starts a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GhiseulEntryFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSrl = null;
    target.umbracoIv = null;
    target.ghiseulLogo_iv = null;
    target.umbracoTitle = null;
    target.umbracoContent = null;

    myTaxesButtonView.setOnClickListener(null);
    myTaxesButtonView = null;
  }
}
