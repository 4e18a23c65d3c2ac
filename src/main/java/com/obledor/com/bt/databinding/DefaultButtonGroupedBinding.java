/*
 * Declares a binding for a layout bound to a single ButtonGrouped variable, along with static
 * factories for that layout. The subclass must implement setButton, and the getter returns
 * whatever the setter last stored. The inflate and bind overloads all funnel into the data binding
 * library with this layout's resource id.
 */
package com.obledor.com.bt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.buttongroup.base.ButtonGrouped;

public abstract class DefaultButtonGroupedBinding extends ViewDataBinding {

    @Bindable
    protected ButtonGrouped mButton;

    protected DefaultButtonGroupedBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value and schedule a rebind so the view picks it up.
     */
    public abstract void setButton(@Nullable ButtonGrouped button);

    @Nullable
    public ButtonGrouped getButton() {
        return mButton;
    }

    @NonNull
    public static DefaultButtonGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DefaultButtonGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DefaultButtonGroupedBinding>inflateInternal(inflater, R.layout.default_button_grouped, root, attachToRoot, component);
    }

    @NonNull
    public static DefaultButtonGroupedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DefaultButtonGroupedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DefaultButtonGroupedBinding>inflateInternal(inflater, R.layout.default_button_grouped, null, false, component);
    }

    @NonNull
    public static DefaultButtonGroupedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DefaultButtonGroupedBinding bind(@NonNull View view, @Nullable Object component) {
        return (DefaultButtonGroupedBinding) bind(component, view, R.layout.default_button_grouped);
    }
}
