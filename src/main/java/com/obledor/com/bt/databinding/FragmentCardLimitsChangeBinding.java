/*
 * Gives typed access to the eight views of the fragment_card_limits_change layout: a title, the
 * current and new limit fields, a maximum daily value text, two date pickers, a confirm button and
 * the root group. The inflate overloads build a new view tree from that layout, and the bind
 * overloads wrap a tree that already exists. Both paths go through ViewDataBinding and return the
 * concrete subclass, which fills the final view fields once in the constructor.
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
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public abstract class FragmentCardLimitsChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardMaximumDailyValue;

  @NonNull
  public final MyButton confirmBtn;

  @NonNull
  public final FloatLabelEditText currentLimit;

  @NonNull
  public final FloatLabelDatePiker dateFrom;

  @NonNull
  public final FloatLabelDatePiker dateTo;

  @NonNull
  public final FloatLabelEditText newLimitEdittext;

  @NonNull
  public final LinearLayout targetGroup;

  @NonNull
  public final TextView title;

  /**
   * Receives each view already found by the subclass, in field order; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected FragmentCardLimitsChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardMaximumDailyValue, MyButton confirmBtn,
      FloatLabelEditText currentLimit, FloatLabelDatePiker dateFrom, FloatLabelDatePiker dateTo,
      FloatLabelEditText newLimitEdittext, LinearLayout targetGroup, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMaximumDailyValue = cardMaximumDailyValue;
    this.confirmBtn = confirmBtn;
    this.currentLimit = currentLimit;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.newLimitEdittext = newLimitEdittext;
    this.targetGroup = targetGroup;
    this.title = title;
  }

  @NonNull
  public static FragmentCardLimitsChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardLimitsChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; root also supplies the layout
    // parameters for the inflated top view.
    return ViewDataBinding.<FragmentCardLimitsChangeBinding>inflateInternal(inflater, R.layout.fragment_card_limits_change, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardLimitsChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardLimitsChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached and without parent layout parameters, so
    // the caller must add it to a parent.
    return ViewDataBinding.<FragmentCardLimitsChangeBinding>inflateInternal(inflater, R.layout.fragment_card_limits_change, null, false, component);
  }

  public static FragmentCardLimitsChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardLimitsChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from fragment_card_limits_change, since bind chooses the
    // binding class by that layout id.
    return (FragmentCardLimitsChangeBinding)bind(component, view, R.layout.fragment_card_limits_change);
  }
}
