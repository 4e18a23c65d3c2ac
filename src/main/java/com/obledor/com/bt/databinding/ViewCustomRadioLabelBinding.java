/*
 * Declares the abstract binding for the view_custom_radio_label layout, exposing its LinearLayout
 * container and label TextView as final fields. Every static inflate and bind overload ends in a
 * ViewDataBinding call that carries R.layout.view_custom_radio_label. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() instead.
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

public abstract class ViewCustomRadioLabelBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView labelText;

    /**
     * Called by the concrete subclass once the layout's views have been located, so both fields
     * are set before any caller can read them.
     */
    protected ViewCustomRadioLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemContainer, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.labelText = labelText;
    }

    @NonNull
    public static ViewCustomRadioLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCustomRadioLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is returned unattached, while root still
        // supplies its layout parameters.
        return ViewDataBinding.<ViewCustomRadioLabelBinding>inflateInternal(inflater, R.layout.view_custom_radio_label, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCustomRadioLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCustomRadioLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view is created without parent
        // layout parameters and the caller must add it to a hierarchy.
        return ViewDataBinding.<ViewCustomRadioLabelBinding>inflateInternal(inflater, R.layout.view_custom_radio_label, null, false, component);
    }

    public static ViewCustomRadioLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCustomRadioLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast assumes the binding found for
        // this layout id is of this type.
        return (ViewCustomRadioLabelBinding)bind(component, view, R.layout.view_custom_radio_label);
    }
}
