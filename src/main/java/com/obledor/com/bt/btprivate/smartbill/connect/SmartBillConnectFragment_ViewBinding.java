/*
 * ButterKnife view binding for SmartBillConnectFragment. The constructor looks up each required
 * view in the inflated layout, writes it into the fragment's fields, and attaches debounced click
 * listeners to both buttons that forward to the fragment's onClick. unbind reverses this exactly
 * once, clearing the fields and the listeners.
 */
package com.obledor.com.bt.btprivate.smartbill.connect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class SmartBillConnectFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
     */
    private SmartBillConnectFragment target;
    private View continueBtnView;
    private View cancelBtnView;

    public SmartBillConnectFragment_ViewBinding(final SmartBillConnectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, naming the field in the message.
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
        target.userEt = Utils.findRequiredViewAsType(source, R.id.userEt, "field 'userEt'", FloatLabelEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", FloatLabelEditText.class);
        target.umbracoTv = Utils.findRequiredViewAsType(source, R.id.umbraco_tv, "field 'umbracoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continueBtn' and method 'onClick'");
        target.continueBtn = Utils.castView(view, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
        // The button view is kept here so that unbind can still remove its listener after the
        // fragment's field has been cleared.
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SmartBillConnectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeated call fails at the check above.
        this.target = null;

        target.loadingSrl = null;
        target.userEt = null;
        target.passwordEt = null;
        target.umbracoTv = null;
        target.continueBtn = null;
        target.cancelBtn = null;

        // Removing the listeners stops later clicks from reaching a fragment whose view fields are
        // now null.
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
