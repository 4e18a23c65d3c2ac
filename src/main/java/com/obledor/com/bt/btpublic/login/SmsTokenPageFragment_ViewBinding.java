/*
 * ButterKnife binding for SmsTokenPageFragment. The constructor finds the token label, the SMS
 * field and the button in the source view and stores them in the fragment, then wires the button's
 * click to onViewClicked. unbind reverses all of this and may run only once.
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

public class SmsTokenPageFragment_ViewBinding implements Unbinder {
    private SmsTokenPageFragment target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View myButtonView;

    public SmsTokenPageFragment_ViewBinding(SmsTokenPageFragment target, View source) {
        this.target = target;

        target.tokenIdTv = Utils.findRequiredViewAsType(source, R.id.tokenIdTv, "field 'tokenIdTv'", TextView.class);
        target.smsEt = Utils.findRequiredViewAsType(source, R.id.smsEt, "field 'smsEt'", FloatLabelEditText.class);
        View view;
        // Looks the view up untyped first, so it can both receive the click listener and be cast
        // to MyButton.
        view = Utils.findRequiredView(source, R.id.myButton, "field 'myButton' and method 'onViewClicked'");
        target.myButton = Utils.castView(view, R.id.myButton, "field 'myButton'", MyButton.class);
        myButtonView = view;
        // DebouncingOnClickListener drops further clicks until its debounce resets, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SmsTokenPageFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tokenIdTv = null;
        target.smsEt = null;
        target.myButton = null;

        // Removes the listener so the button no longer holds a reference back to the fragment
        // through the listener.
        myButtonView.setOnClickListener(null);
        myButtonView = null;
    }
}
