/*
 * ButterKnife binding for the details fragment: the constructor finds the required RecyclerView by
 * id and stores it in the fragment's field, and unbind clears that field again.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class OtherBanksAccountTransactionsDetailsFragment_ViewBinding implements Unbinder {
    private OtherBanksAccountTransactionsDetailsFragment target;

    public OtherBanksAccountTransactionsDetailsFragment_ViewBinding(OtherBanksAccountTransactionsDetailsFragment target, View source) {
        this.target = target;

        target.detailsKeyValueLv = Utils.findRequiredViewAsType(source, R.id.details_key_value_lv, "field 'detailsKeyValueLv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OtherBanksAccountTransactionsDetailsFragment target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsKeyValueLv = null;
    }
}
