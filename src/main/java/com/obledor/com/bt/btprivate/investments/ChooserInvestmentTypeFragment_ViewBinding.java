/*
 * Finds the product list and the loading layout in the inflated view by id and assigns them to the
 * fragment; a view that is missing or of the wrong type makes the lookup throw.
 */
package com.obledor.com.bt.btprivate.investments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class ChooserInvestmentTypeFragment_ViewBinding implements Unbinder {
    private ChooserInvestmentTypeFragment target;

    public ChooserInvestmentTypeFragment_ViewBinding(ChooserInvestmentTypeFragment target, View source) {
        this.target = target;

        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChooserInvestmentTypeFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears both fields so the fragment holds no views after onDestroyView.
        target.productList = null;
        target.loadingSrl = null;
    }
}
