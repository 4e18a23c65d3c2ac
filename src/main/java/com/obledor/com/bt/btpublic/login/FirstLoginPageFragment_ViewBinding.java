/*
 * Connects FirstLoginPageFragment's annotated view fields to views in the inflated layout and
 * wires the button's click to onViewClicked; unbind reverses both steps. The constructor finds
 * each view by id and fails if a view is missing or has the wrong type. It keeps the button view
 * so unbind can remove the listener later.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class FirstLoginPageFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is what makes a second unbind throw.
     */
    private FirstLoginPageFragment target;

    private View myButtonView;

    public FirstLoginPageFragment_ViewBinding(final FirstLoginPageFragment target, View source) {
        this.target = target;

        target.password1Flet = Utils.findRequiredViewAsType(source, R.id.password_1_flet, "field 'password1Flet'", FloatLabelEditText.class);
        target.password2Flet = Utils.findRequiredViewAsType(source, R.id.password_2_flet, "field 'password2Flet'", FloatLabelEditText.class);
        target.tooltipText = Utils.findRequiredViewAsType(source, R.id.tooltip_text, "field 'tooltipText'", TextView.class);

        // The description names both the field and the click method, so a failed lookup reports
        // both uses of this id.
        View myButton = Utils.findRequiredView(source, R.id.myButton, "field 'myButton' and method 'onViewClicked'");

        target.myButton = Utils.castView(myButton, R.id.myButton, "field 'myButton'", MyButton.class);
        myButtonView = myButton;
        // The debouncing listener ignores repeated clicks in quick succession, so rapid taps
        // trigger onViewClicked once.
        myButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FirstLoginPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails at the null check above.
        this.target = null;

        target.password1Flet = null;
        target.password2Flet = null;
        target.tooltipText = null;
        target.myButton = null;

        // Removing the listener keeps late clicks from reaching a fragment whose view fields are
        // now null.
        myButtonView.setOnClickListener(null);
        myButtonView = null;
    }
}
