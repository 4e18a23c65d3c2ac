/*
 * Gives typed access to the three views of the list_item_simulator_details layout: the container,
 * a title and a value text. The inflate overloads build a new tree from that layout, and the bind
 * overloads wrap an existing one; both return the concrete subclass, which fills the final fields
 * once.
 */
package com.obledor.com.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;

public abstract class ListItemSimulatorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked.
   */
  protected ListItemSimulatorDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static ListItemSimulatorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSimulatorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, which also supplies layout parameters; a
    // list adapter usually passes false and lets the list attach it.
    return ViewDataBinding.<ListItemSimulatorDetailsBinding>inflateInternal(inflater, R.layout.list_item_simulator_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSimulatorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSimulatorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is detached and has no parent layout parameters.
    return ViewDataBinding.<ListItemSimulatorDetailsBinding>inflateInternal(inflater, R.layout.list_item_simulator_details, null, false, component);
  }

  public static ListItemSimulatorDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSimulatorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from list_item_simulator_details, since bind picks the binding
    // class by that layout id.
    return (ListItemSimulatorDetailsBinding)bind(component, view, R.layout.list_item_simulator_details);
  }
}
