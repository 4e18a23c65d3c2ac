/*
 * Binding for the cip_cui_cnp_include layout. It keeps one final public reference per view, each
 * set once by the constructor. Static factories either inflate the layout or bind an existing view
 * tree. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones
 * that take one. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.cip_cui_cnp_include. The class is abstract, so the factories return a concrete subclass
 * instance.
 */
package com.obledor.com.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;

public abstract class CipCuiCnpIncludeBinding extends ViewDataBinding {
  /**
   * Fields are public and final, so callers read views straight from the binding, and no view
   * reference can be replaced after construction.
   */
  @NonNull
  public final TextView cipNewRequestCnpNonResidentCountryListLink;

  @NonNull
  public final TextView cipNewRequestCuiNonResidentCountryListLink;

  /**
   * Each of the four resident and non-resident groups has the same fields: a LinearLayout with
   * Minus and More ImageViews, a ConstraintLayout and a TextView.
   */
  @NonNull
  public final LinearLayout cnpNonResidentButtonsLl;

  @NonNull
  public final ImageView cnpNonResidentButtonsLlMinus;

  @NonNull
  public final ImageView cnpNonResidentButtonsLlMore;

  @NonNull
  public final ConstraintLayout cnpNonResidentCl;

  @NonNull
  public final TextView cnpNonResidentTv;

  @NonNull
  public final LinearLayout cnpResidentButtonsLl;

  @NonNull
  public final ImageView cnpResidentButtonsLlMinus;

  @NonNull
  public final ImageView cnpResidentButtonsLlMore;

  @NonNull
  public final ConstraintLayout cnpResidentCl;

  @NonNull
  public final TextView cnpResidentTv;

  /**
   * Each InflatingLl container has one FloatLabelEditText field here. Views added to these
   * containers at run time are not fields of this binding, so the caller must track them.
   */
  @NonNull
  public final LinearLayout cuiCnpCnpNonResidentInflatingLl;

  @NonNull
  public final FloatLabelEditText cuiCnpCnpNonResidentInput0;

  @NonNull
  public final LinearLayout cuiCnpCnpResidentInflatingLl;

  @NonNull
  public final FloatLabelEditText cuiCnpCnpResidentInput0;

  @NonNull
  public final LinearLayout cuiCnpCuiNonResidentInflatingLl;

  @NonNull
  public final FloatLabelEditText cuiCnpCuiNonResidentInput0;

  @NonNull
  public final LinearLayout cuiCnpCuiResidentInflatingLl;

  @NonNull
  public final FloatLabelEditText cuiCnpCuiResidentInput0;

  @NonNull
  public final LinearLayout cuiCnpLl;

  /**
   * The RadioGroup sits beside three RadioButton fields numbered 1 to 3. Each number also has an
   * info ImageView, an arrow ImageView and a BTTextView, so each option has four fields.
   */
  @NonNull
  public final RadioGroup cuiCnpRequestTypeRb;

  @NonNull
  public final RadioButton cuiCnpRequestTypeRb1;

  @NonNull
  public final RadioButton cuiCnpRequestTypeRb2;

  @NonNull
  public final RadioButton cuiCnpRequestTypeRb3;

  @NonNull
  public final ImageView cuiCnpRequestTypeRbInfo1;

  @NonNull
  public final ImageView cuiCnpRequestTypeRbInfo1ArrowTooltip;

  /**
   * The tooltip texts are typed as the app's BTTextView rather than TextView, so code reading them
   * gets that class's API.
   */
  @NonNull
  public final BTTextView cuiCnpRequestTypeRbInfo1Tooltip;

  @NonNull
  public final ImageView cuiCnpRequestTypeRbInfo2;

  @NonNull
  public final ImageView cuiCnpRequestTypeRbInfo2ArrowTooltip;

  @NonNull
  public final BTTextView cuiCnpRequestTypeRbInfo2Tooltip;

  @NonNull
  public final ImageView cuiCnpRequestTypeRbInfo3;

  @NonNull
  public final ImageView cuiCnpRequestTypeRbInfo3ArrowTooltip;

  @NonNull
  public final BTTextView cuiCnpRequestTypeRbInfo3Tooltip;

  @NonNull
  public final LinearLayout cuiNonResidentButtonsLl;

  @NonNull
  public final ImageView cuiNonResidentButtonsLlMinus;

  @NonNull
  public final ImageView cuiNonResidentButtonsLlMore;

  @NonNull
  public final ConstraintLayout cuiNonResidentCl;

  @NonNull
  public final TextView cuiNonResidentTv;

  @NonNull
  public final LinearLayout cuiResidentButtonsLl;

  @NonNull
  public final ImageView cuiResidentButtonsLlMinus;

  @NonNull
  public final ImageView cuiResidentButtonsLlMore;

  @NonNull
  public final ConstraintLayout cuiResidentCl;

  @NonNull
  public final TextView cuiResidentTv;

  /**
   * The component, root view and local field count come first, then every view in field order. The
   * order must match the fields exactly, because views of the same type can be swapped without a
   * compile error.
   */
  protected CipCuiCnpIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cipNewRequestCnpNonResidentCountryListLink,
      TextView cipNewRequestCuiNonResidentCountryListLink, LinearLayout cnpNonResidentButtonsLl,
      ImageView cnpNonResidentButtonsLlMinus, ImageView cnpNonResidentButtonsLlMore,
      ConstraintLayout cnpNonResidentCl, TextView cnpNonResidentTv,
      LinearLayout cnpResidentButtonsLl, ImageView cnpResidentButtonsLlMinus,
      ImageView cnpResidentButtonsLlMore, ConstraintLayout cnpResidentCl, TextView cnpResidentTv,
      LinearLayout cuiCnpCnpNonResidentInflatingLl, FloatLabelEditText cuiCnpCnpNonResidentInput0,
      LinearLayout cuiCnpCnpResidentInflatingLl, FloatLabelEditText cuiCnpCnpResidentInput0,
      LinearLayout cuiCnpCuiNonResidentInflatingLl, FloatLabelEditText cuiCnpCuiNonResidentInput0,
      LinearLayout cuiCnpCuiResidentInflatingLl, FloatLabelEditText cuiCnpCuiResidentInput0,
      LinearLayout cuiCnpLl, RadioGroup cuiCnpRequestTypeRb, RadioButton cuiCnpRequestTypeRb1,
      RadioButton cuiCnpRequestTypeRb2, RadioButton cuiCnpRequestTypeRb3,
      ImageView cuiCnpRequestTypeRbInfo1, ImageView cuiCnpRequestTypeRbInfo1ArrowTooltip,
      BTTextView cuiCnpRequestTypeRbInfo1Tooltip, ImageView cuiCnpRequestTypeRbInfo2,
      ImageView cuiCnpRequestTypeRbInfo2ArrowTooltip, BTTextView cuiCnpRequestTypeRbInfo2Tooltip,
      ImageView cuiCnpRequestTypeRbInfo3, ImageView cuiCnpRequestTypeRbInfo3ArrowTooltip,
      BTTextView cuiCnpRequestTypeRbInfo3Tooltip, LinearLayout cuiNonResidentButtonsLl,
      ImageView cuiNonResidentButtonsLlMinus, ImageView cuiNonResidentButtonsLlMore,
      ConstraintLayout cuiNonResidentCl, TextView cuiNonResidentTv,
      LinearLayout cuiResidentButtonsLl, ImageView cuiResidentButtonsLlMinus,
      ImageView cuiResidentButtonsLlMore, ConstraintLayout cuiResidentCl, TextView cuiResidentTv) {
    // The superclass gets the component, root and count of observed local fields before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // One assignment per field, so the constructor is the only place views are attached to the
    // binding.
    this.cipNewRequestCnpNonResidentCountryListLink = cipNewRequestCnpNonResidentCountryListLink;
    this.cipNewRequestCuiNonResidentCountryListLink = cipNewRequestCuiNonResidentCountryListLink;
    this.cnpNonResidentButtonsLl = cnpNonResidentButtonsLl;
    this.cnpNonResidentButtonsLlMinus = cnpNonResidentButtonsLlMinus;
    this.cnpNonResidentButtonsLlMore = cnpNonResidentButtonsLlMore;
    this.cnpNonResidentCl = cnpNonResidentCl;
    this.cnpNonResidentTv = cnpNonResidentTv;
    this.cnpResidentButtonsLl = cnpResidentButtonsLl;
    this.cnpResidentButtonsLlMinus = cnpResidentButtonsLlMinus;
    this.cnpResidentButtonsLlMore = cnpResidentButtonsLlMore;
    this.cnpResidentCl = cnpResidentCl;
    this.cnpResidentTv = cnpResidentTv;
    this.cuiCnpCnpNonResidentInflatingLl = cuiCnpCnpNonResidentInflatingLl;
    this.cuiCnpCnpNonResidentInput0 = cuiCnpCnpNonResidentInput0;
    this.cuiCnpCnpResidentInflatingLl = cuiCnpCnpResidentInflatingLl;
    this.cuiCnpCnpResidentInput0 = cuiCnpCnpResidentInput0;
    this.cuiCnpCuiNonResidentInflatingLl = cuiCnpCuiNonResidentInflatingLl;
    this.cuiCnpCuiNonResidentInput0 = cuiCnpCuiNonResidentInput0;
    this.cuiCnpCuiResidentInflatingLl = cuiCnpCuiResidentInflatingLl;
    this.cuiCnpCuiResidentInput0 = cuiCnpCuiResidentInput0;
    this.cuiCnpLl = cuiCnpLl;
    this.cuiCnpRequestTypeRb = cuiCnpRequestTypeRb;
    this.cuiCnpRequestTypeRb1 = cuiCnpRequestTypeRb1;
    this.cuiCnpRequestTypeRb2 = cuiCnpRequestTypeRb2;
    this.cuiCnpRequestTypeRb3 = cuiCnpRequestTypeRb3;
    this.cuiCnpRequestTypeRbInfo1 = cuiCnpRequestTypeRbInfo1;
    this.cuiCnpRequestTypeRbInfo1ArrowTooltip = cuiCnpRequestTypeRbInfo1ArrowTooltip;
    this.cuiCnpRequestTypeRbInfo1Tooltip = cuiCnpRequestTypeRbInfo1Tooltip;
    this.cuiCnpRequestTypeRbInfo2 = cuiCnpRequestTypeRbInfo2;
    this.cuiCnpRequestTypeRbInfo2ArrowTooltip = cuiCnpRequestTypeRbInfo2ArrowTooltip;
    this.cuiCnpRequestTypeRbInfo2Tooltip = cuiCnpRequestTypeRbInfo2Tooltip;
    this.cuiCnpRequestTypeRbInfo3 = cuiCnpRequestTypeRbInfo3;
    this.cuiCnpRequestTypeRbInfo3ArrowTooltip = cuiCnpRequestTypeRbInfo3ArrowTooltip;
    this.cuiCnpRequestTypeRbInfo3Tooltip = cuiCnpRequestTypeRbInfo3Tooltip;
    this.cuiNonResidentButtonsLl = cuiNonResidentButtonsLl;
    this.cuiNonResidentButtonsLlMinus = cuiNonResidentButtonsLlMinus;
    this.cuiNonResidentButtonsLlMore = cuiNonResidentButtonsLlMore;
    this.cuiNonResidentCl = cuiNonResidentCl;
    this.cuiNonResidentTv = cuiNonResidentTv;
    this.cuiResidentButtonsLl = cuiResidentButtonsLl;
    this.cuiResidentButtonsLlMinus = cuiResidentButtonsLlMinus;
    this.cuiResidentButtonsLlMore = cuiResidentButtonsLlMore;
    this.cuiResidentCl = cuiResidentCl;
    this.cuiResidentTv = cuiResidentTv;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the inflated layout is added
   * to root, as with LayoutInflater.
   */
  @NonNull
  public static CipCuiCnpIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with R.layout.cip_cui_cnp_include. That resource id
   * appears in three factories and must match in all of them.
   */
  @NonNull
  @Deprecated
  public static CipCuiCnpIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CipCuiCnpIncludeBinding>inflateInternal(inflater, R.layout.cip_cui_cnp_include, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the component overload passes null as root and false for
   * attachToRoot, so no parent layout params are applied.
   */
  @NonNull
  public static CipCuiCnpIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CipCuiCnpIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CipCuiCnpIncludeBinding>inflateInternal(inflater, R.layout.cip_cui_cnp_include, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static CipCuiCnpIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CipCuiCnpIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, so the result is cast to this class.
    return (CipCuiCnpIncludeBinding)bind(component, view, R.layout.cip_cui_cnp_include);
  }
}
