/*
 * Exposes the views of the card limits list layout (two cards, their inner layouts and a recycler
 * view) plus two bindable CardLimitsResponse.Item variables for featured limits. Callers pass
 * items through the abstract setters; the subclass stores them in the protected fields, which the
 * getters read back, and schedules the text updates. Inflate builds a new tree from
 * fragment_card_limits_list and bind wraps an existing one; both return the concrete subclass.
 */
package com.obledor.com.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;

public abstract class FragmentCardLimitsListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardLimitOne;

  @NonNull
  public final CardView cardLimitTwo;

  @NonNull
  public final LinearLayout featuredOneLayout;

  @NonNull
  public final LinearLayout featuredTwoLayout;

  @NonNull
  public final RecyclerView recyclerLimits;

  /**
   * Backing field for the first featured item, read by the getter and by the binding pass; null
   * until set.
   */
  @Bindable
  protected CardLimitsResponse.Item mFeaturedLimitOne;

  @Bindable
  protected CardLimitsResponse.Item mFeaturedLimitTwo;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields tracked; the
   * views arrive already found by the subclass.
   */
  protected FragmentCardLimitsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardLimitOne, CardView cardLimitTwo,
      LinearLayout featuredOneLayout, LinearLayout featuredTwoLayout,
      RecyclerView recyclerLimits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLimitOne = cardLimitOne;
    this.cardLimitTwo = cardLimitTwo;
    this.featuredOneLayout = featuredOneLayout;
    this.featuredTwoLayout = featuredTwoLayout;
    this.recyclerLimits = recyclerLimits;
  }

  /**
   * The subclass stores the item, flags it dirty and requests a rebind, so the texts change on the
   * next binding pass, not during this call.
   */
  public abstract void setFeaturedLimitOne(@Nullable CardLimitsResponse.Item featuredLimitOne);

  @Nullable
  public CardLimitsResponse.Item getFeaturedLimitOne() {
    return mFeaturedLimitOne;
  }

  /**
   * Same contract as setFeaturedLimitOne, using its own dirty bit so only the second pair of texts
   * refreshes.
   */
  public abstract void setFeaturedLimitTwo(@Nullable CardLimitsResponse.Item featuredLimitTwo);

  @Nullable
  public CardLimitsResponse.Item getFeaturedLimitTwo() {
    return mFeaturedLimitTwo;
  }

  @NonNull
  public static FragmentCardLimitsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardLimitsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, which also supplies layout parameters
    // for the top view.
    return ViewDataBinding.<FragmentCardLimitsListBinding>inflateInternal(inflater, R.layout.fragment_card_limits_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardLimitsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardLimitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<FragmentCardLimitsListBinding>inflateInternal(inflater, R.layout.fragment_card_limits_list, null, false, component);
  }

  public static FragmentCardLimitsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardLimitsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_card_limits_list, since bind picks the binding
    // class by that layout id.
    return (FragmentCardLimitsListBinding)bind(component, view, R.layout.fragment_card_limits_list);
  }
}
