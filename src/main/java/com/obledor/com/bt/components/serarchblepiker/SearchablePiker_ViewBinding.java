/*
 * Binds SearchablePiker's text field, icon and click area, and sends clicks on the click area to
 * onViewClicked through a debouncing listener. The one-argument constructor searches the piker
 * itself for these views, so its layout has to be inflated first. unbind clears the fields and
 * removes the click listener, and a second call throws.
 */
package com.obledor.com.bt.components.serarchblepiker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;

public class SearchablePiker_ViewBinding implements Unbinder {
  private SearchablePiker target;

  /**
   * Kept here as well, so the listener can still be removed after the target's field has been
   * cleared.
   */
  private View clickView;

  public SearchablePiker_ViewBinding(SearchablePiker target) {
    this(target, target);
  }

  public SearchablePiker_ViewBinding(final SearchablePiker target, View source) {
    this.target = target;

    target.pikerText = Utils.findRequiredViewAsType(source, R.id.piker_text, "field 'pikerText'", FloatLabelEditText.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.click_view, "field 'clickView' and method 'onViewClicked'");
    target.clickView = view;
    clickView = view;
    // The debouncing listener drops a click that follows too closely on one it has just handled,
    // so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchablePiker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pikerText = null;
    target.iconIv = null;
    target.clickView = null;

    // Removing the listener ends the anonymous class's hold on the target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
