/*
 * Finds the fragment's five required views by id in the inflated layout and assigns them to its
 * fields, after the parent binding has bound its own views; unbind clears them again. If a view is
 * missing or has the wrong type, findRequiredViewAsType throws, and the message names the quoted
 * field. The instance keeps the target so that unbind can run only once.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class RoundUpModifyAccountFragment_ViewBinding extends RoundUpMultipleSuperClassFragment_ViewBinding {
    private RoundUpModifyAccountFragment target;

    @UiThread
    public RoundUpModifyAccountFragment_ViewBinding(RoundUpModifyAccountFragment target, View source) {
        super(target, source);

        this.target = target;

        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
        target.labelTitleTv = Utils.findRequiredViewAsType(source, R.id.labelTitleTv, "field 'labelTitleTv'", TextView.class);
        target.accountsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.accounts_list, "field 'accountsListRecyclerView'", RecyclerView.class);
        target.selectOtherAccountsBtn = Utils.findRequiredViewAsType(source, R.id.select_other_accounts_btn, "field 'selectOtherAccountsBtn'", MyButton.class);
        target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    }

    @Override
    public void unbind() {
        RoundUpModifyAccountFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingSrl = null;
        target.labelTitleTv = null;
        target.accountsListRecyclerView = null;
        target.selectOtherAccountsBtn = null;
        target.continueBtn = null;

        // Parent bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
