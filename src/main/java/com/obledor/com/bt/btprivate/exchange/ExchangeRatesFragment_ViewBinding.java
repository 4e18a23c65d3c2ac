/*
 * Connects the exchange-rates fragment's five view fields to views in its inflated layout and
 * clears them on unbind. ButterKnife.bind in the fragment creates this binding, and onDestroyView
 * releases it.
 */
package com.obledor.com.bt.btprivate.exchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

public class ExchangeRatesFragment_ViewBinding implements Unbinder {
    private ExchangeRatesFragment target;

    /**
     * Each lookup throws if its id is missing or the view has another type, naming the field in
     * the message; empty_view is an untyped View lookup.
     */
    public ExchangeRatesFragment_ViewBinding(ExchangeRatesFragment target, View source) {
        this.target = target;

        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'superRecyclerView'", SuperRecyclerView.class);
        target.emptyViewContainer = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyViewContainer'");
        target.emptyViewLl = Utils.findRequiredViewAsType(source, R.id.empty_view_ll, "field 'emptyViewLl'", LinearLayout.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.cardHeader = Utils.findRequiredViewAsType(source, R.id.cardHeader, "field 'cardHeader'", CardView.class);
    }

    @Override
    public void unbind() {
        ExchangeRatesFragment target = this.target;
        // Unbinding a second time throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superRecyclerView = null;
        target.emptyViewContainer = null;
        target.emptyViewLl = null;
        target.dateTv = null;
        target.cardHeader = null;
    }
}
