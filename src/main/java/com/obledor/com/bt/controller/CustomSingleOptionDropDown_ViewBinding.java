/*
 * Finds the dropdown's four child views by id in a source view and assigns them to its
 * package-visible fields. Each lookup throws if the view is missing or of the wrong type. unbind
 * nulls the same fields and may run only once, since a second call throws.
 */
package com.obledor.com.bt.controller;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CustomSingleOptionDropDown_ViewBinding implements Unbinder {
    private CustomSingleOptionDropDown target;

    @UiThread
    public CustomSingleOptionDropDown_ViewBinding(CustomSingleOptionDropDown target) {
        // Uses the dropdown itself as the view to search, matching the ButterKnife.bind(this) call
        // in initializeView.
        this(target, target);
    }

    @UiThread
    public CustomSingleOptionDropDown_ViewBinding(CustomSingleOptionDropDown target, View source) {
        this.target = target;

        // The quoted field description is used in the exception message when the id is absent or
        // the view has a different class.
        target.custom_dropdown_container = Utils.findRequiredViewAsType(source, R.id.filter_dialog_custom_dropdown_container_ll, "field 'custom_dropdown_container'", RelativeLayout.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.filter_dialog_custom_dropdown_label, "field 'label'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.filter_dialog_custom_dropdown_spinner, "field 'spinner'", SingleOptionSpinner.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.filter_dialog_custom_dropdown_error_tv, "field 'errorTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomSingleOptionDropDown target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.custom_dropdown_container = null;
        target.label = null;
        target.spinner = null;
        target.errorTv = null;
    }
}
