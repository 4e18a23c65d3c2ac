/*
 * Binds the views of StatementsListFragment for ButterKnife. The constructor finds the statement
 * list and the loading layout in the given root view and fails if either is missing or of the
 * wrong type. unbind nulls both fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.obledor.com.bt.btprivate.statements;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class StatementsListFragment_ViewBinding implements Unbinder {
    private StatementsListFragment target;

    public StatementsListFragment_ViewBinding(StatementsListFragment target, View source) {
        this.target = target;
        target.statementListRV = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.statement_list, "field 'statementListRV'", RecyclerView.class);
        target.loadingSrl = (SuperRelativeLayout) Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    }

    public void unbind() {
        StatementsListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first means a repeated unbind hits the exception above instead of
            // clearing again.
            this.target = null;
            target.statementListRV = null;
            target.loadingSrl = null;
        }
    }
}
