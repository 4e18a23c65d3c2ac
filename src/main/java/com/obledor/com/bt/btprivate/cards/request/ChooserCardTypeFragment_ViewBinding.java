/*
 * Binds and releases ChooserCardTypeFragment's two views for ButterKnife. The constructor looks up
 * the product list and label in the given view, failing if either is missing or of the wrong type,
 * and unbind clears both fields and the stored target.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ChooserCardTypeFragment_ViewBinding implements Unbinder {
    private ChooserCardTypeFragment target;

    public ChooserCardTypeFragment_ViewBinding(ChooserCardTypeFragment target, View source) {
        this.target = target;

        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        target.labelSelectCardType = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelSelectCardType'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooserCardTypeFragment target = this.target;
        // A cleared target marks bindings already released, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed views be collected while the fragment itself lives
        // on.
        target.productList = null;
        target.labelSelectCardType = null;
    }
}
