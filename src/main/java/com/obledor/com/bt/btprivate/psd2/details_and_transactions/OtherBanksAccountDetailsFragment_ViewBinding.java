/*
 * Binds the fragment's loading container and RecyclerView fields to their views by id and clears
 * them on unbind. A missing or wrongly typed view fails at bind time.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class OtherBanksAccountDetailsFragment_ViewBinding implements Unbinder {
    private OtherBanksAccountDetailsFragment target;

    public OtherBanksAccountDetailsFragment_ViewBinding(OtherBanksAccountDetailsFragment target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingView'", SuperRelativeLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.details_adapter_ll, "field 'contentView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OtherBanksAccountDetailsFragment target = this.target;
        // A second unbind throws, because the target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.contentView = null;
    }
}
