/*
 * ButterKnife binding for SmsFieldViewHolder. The constructor finds the tokenIdTv and smsEt views
 * in the given view and stores them in the holder's fields. unbind clears those fields again, and
 * it may run only once per binding.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;

public class SmsTokenPageFragment$SmsFieldViewHolder_ViewBinding implements Unbinder {
    private SmsTokenPageFragment.SmsFieldViewHolder target;

    public SmsTokenPageFragment$SmsFieldViewHolder_ViewBinding(SmsTokenPageFragment.SmsFieldViewHolder target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes the lookup throw. The "field '…'" text
        // names the field in that error.
        target.tokenIdTv = Utils.findRequiredViewAsType(source, R.id.tokenIdTv, "field 'tokenIdTv'", TextView.class);
        target.smsEt = Utils.findRequiredViewAsType(source, R.id.smsEt, "field 'smsEt'", FloatLabelEditText.class);
    }

    @Override
    public void unbind() {
        SmsTokenPageFragment.SmsFieldViewHolder target = this.target;
        // A second unbind throws instead of running quietly, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tokenIdTv = null;
        target.smsEt = null;
    }
}
