/*
 * Exposes a limit list row: a value label, the inner container and a bindable
 * CardLimitsResponse.Item. Callers pass the row's item through setItem, which the subclass
 * implements by storing it in mItem and scheduling a text refresh; getItem reads the field back.
 * Inflate builds a new row from recycler_limit_list_item and bind wraps an existing one.
 */
package com.obledor.com.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;

public abstract class RecyclerLimitListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView limitValueLabel;

  @NonNull
  public final LinearLayout listItemContainer;

  /**
   * Item shown by this row; null until set. When a row is reused, setting a new item replaces its
   * texts on the next pass.
   */
  @Bindable
  protected CardLimitsResponse.Item mItem;

  protected RecyclerLimitListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView limitValueLabel, LinearLayout listItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitValueLabel = limitValueLabel;
    this.listItemContainer = listItemContainer;
  }

  /**
   * The texts change on the next binding pass, not during this call; a caller that needs them at
   * once can call executePendingBindings after setting.
   */
  public abstract void setItem(@Nullable CardLimitsResponse.Item item);

  @Nullable
  public CardLimitsResponse.Item getItem() {
    return mItem;
  }

  @NonNull
  public static RecyclerLimitListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerLimitListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, which also supplies layout parameters.
    return ViewDataBinding.<RecyclerLimitListItemBinding>inflateInternal(inflater, R.layout.recycler_limit_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerLimitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerLimitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is detached and the caller must add it.
    return ViewDataBinding.<RecyclerLimitListItemBinding>inflateInternal(inflater, R.layout.recycler_limit_list_item, null, false, component);
  }

  public static RecyclerLimitListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerLimitListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from recycler_limit_list_item, since bind picks the binding class
    // by that layout id.
    return (RecyclerLimitListItemBinding)bind(component, view, R.layout.recycler_limit_list_item);
  }
}
