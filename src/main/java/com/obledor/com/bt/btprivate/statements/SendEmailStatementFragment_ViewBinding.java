/*
 * Binds the views of SendEmailStatementFragment for ButterKnife. The constructor finds the email
 * field and the confirm button in the given root view and fails if either is missing or of the
 * wrong type. It also routes debounced clicks on the button to onViewClicked. unbind clears those
 * fields and the listener once; a second call throws IllegalStateException.
 */
package com.obledor.com.bt.btprivate.statements;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class SendEmailStatementFragment_ViewBinding implements Unbinder {
    private SendEmailStatementFragment target;
    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View view2131362381;

    public SendEmailStatementFragment_ViewBinding(final SendEmailStatementFragment target, View source) {
        this.target = target;
        target.emailFeT = (FloatLabelEditText) Utils.findRequiredViewAsType(source, R.id.emailFeT, "field 'emailFeT'", FloatLabelEditText.class);
        View view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = (MyButton) Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
        this.view2131362381 = view;
        // DebouncingOnClickListener ignores a click that follows another before it resets, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    public void unbind() {
        SendEmailStatementFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.emailFeT = null;
            target.confirmBtn = null;
            this.view2131362381.setOnClickListener(null);
            this.view2131362381 = null;
        }
    }
}
