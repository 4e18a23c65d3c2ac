/*
 * Connects a CustomizablePiker to views inside its layout. The constructor finds container_ll,
 * cast to FrameLayout, and click_view under the source view, and stores them in the target's
 * fields. Clicks on either view go to target.onViewClicked through a DebouncingOnClickListener.
 * unbind reverses this by nulling those fields and removing both listeners, and it can run only
 * once.
 */
package com.obledor.com.bt.components.serarchblepiker;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CustomizablePiker_ViewBinding implements Unbinder {
  private CustomizablePiker target;

  private View containerLlView;

  private View clickViewView;

  @UiThread
  public CustomizablePiker_ViewBinding(CustomizablePiker target) {
    // The target is its own root view, so both ids are looked up among its children.
    this(target, target);
  }

  @UiThread
  public CustomizablePiker_ViewBinding(final CustomizablePiker target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container_ll, "field 'containerLl' and method 'onViewClicked'");
    target.containerLl = Utils.castView(view, R.id.container_ll, "field 'containerLl'", FrameLayout.class);
    // The view is also kept here so unbind can detach its listener after the target's field has
    // been nulled.
    containerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_view, "field 'clickView' and method 'onViewClicked'");
    target.clickView = view;
    clickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomizablePiker target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLl = null;
    target.clickView = null;

    containerLlView.setOnClickListener(null);
    containerLlView = null;
    clickViewView.setOnClickListener(null);
    clickViewView = null;
  }
}
