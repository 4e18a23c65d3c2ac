/*
 * Assigns ResultChequesPromissoryFragment's productList and emptyViewText from required views in
 * the source view, and sets them back to null in unbind.
 */
package com.obledor.com.bt.btprivate.cheques;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ResultChequesPromissoryFragment_ViewBinding implements Unbinder {
    private ResultChequesPromissoryFragment target;

    public ResultChequesPromissoryFragment_ViewBinding(ResultChequesPromissoryFragment target, View source) {
        this.target = target;

        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        target.emptyViewText = Utils.findRequiredViewAsType(source, R.id.empty_view_text, "field 'emptyViewText'", TextView.class);
    }

    @Override
    public void unbind() {
        ResultChequesPromissoryFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productList = null;
        target.emptyViewText = null;
    }
}
