/*
 * ButterKnife view binding for RoundUpCloseAccountFragment: it finds the required loading_srl view
 * and assigns it as a SuperRelativeLayout. unbind clears that field.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class RoundUpCloseAccountFragment_ViewBinding implements Unbinder {
    private RoundUpCloseAccountFragment target;

    public RoundUpCloseAccountFragment_ViewBinding(RoundUpCloseAccountFragment target, View source) {
        this.target = target;

        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    }

    @Override
    public void unbind() {
        RoundUpCloseAccountFragment target = this.target;
        // A second unbind call throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingSrl = null;
    }
}
