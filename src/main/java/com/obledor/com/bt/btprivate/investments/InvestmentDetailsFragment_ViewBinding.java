/*
 * Connects InvestmentDetailsFragment's annotated view fields and its onViewClicked handler to
 * views of an inflated layout, and undoes that connection. The constructor finds each required
 * view by id and stores it into the fragment, casting it to the field's type. Each of the six
 * buttons also gets a debouncing click listener that forwards to onViewClicked. Those button views
 * are kept in this object's own fields. unbind then clears the fragment fields and detaches the
 * listeners, and it may run only once per binding.
 */
package com.obledor.com.bt.btprivate.investments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class InvestmentDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Also works as the bound flag: it is set in the constructor and cleared by unbind.
     */
    private InvestmentDetailsFragment target;

    /**
     * Button views are held here, separately from the fragment's fields, so unbind can remove
     * their listeners after it has nulled those fields.
     */
    private View buyBtView;
    private View sellBtView;
    private View buyConfBtView;
    private View sellConfBtView;
    private View downloadStatmentBtView;
    private View callBtamBtView;

    @UiThread
    public InvestmentDetailsFragment_ViewBinding(final InvestmentDetailsFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent from
        // the layout or the view has the wrong type.
        target.numberOfUnitValueTv = Utils.findRequiredViewAsType(source, R.id.numberOfUnitValueTv, "field 'numberOfUnitValueTv'", TextView.class);
        target.priceOfUnitValueTv = Utils.findRequiredViewAsType(source, R.id.priceOfUnitValueTv, "field 'priceOfUnitValueTv'", TextView.class);
        target.totalValueValueTv = Utils.findRequiredViewAsType(source, R.id.totalValueValueTv, "field 'totalValueValueTv'", TextView.class);
        // Reused for each button: looked up first, then cast into the fragment field, saved
        // locally and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.buyBt, "field 'buyBt' and method 'onViewClicked'");
        target.buyBt = Utils.castView(view, R.id.buyBt, "field 'buyBt'", Button.class);
        buyBtView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sellBt, "field 'sellBt' and method 'onViewClicked'");
        target.sellBt = Utils.castView(view, R.id.sellBt, "field 'sellBt'", Button.class);
        sellBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buyConfBt, "field 'buyConfBt' and method 'onViewClicked'");
        target.buyConfBt = Utils.castView(view, R.id.buyConfBt, "field 'buyConfBt'", Button.class);
        buyConfBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sellConfBt, "field 'sellConfBt' and method 'onViewClicked'");
        target.sellConfBt = Utils.castView(view, R.id.sellConfBt, "field 'sellConfBt'", Button.class);
        sellConfBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.downloadStatmentBt, "field 'downloadStatmentBt' and method 'onViewClicked'");
        target.downloadStatmentBt = Utils.castView(view, R.id.downloadStatmentBt, "field 'downloadStatmentBt'", Button.class);
        downloadStatmentBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.callBtamBt, "field 'callBtamBt' and method 'onViewClicked'");
        target.callBtamBt = Utils.castView(view, R.id.callBtamBt, "field 'callBtamBt'", Button.class);
        callBtamBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvestmentDetailsFragment target = this.target;
        // A second unbind on the same binding throws here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so later calls hit the check above.
        this.target = null;

        // Nulling the fragment's fields leaves it holding no references to the destroyed view.
        target.numberOfUnitValueTv = null;
        target.priceOfUnitValueTv = null;
        target.totalValueValueTv = null;
        target.buyBt = null;
        target.sellBt = null;
        target.buyConfBt = null;
        target.sellConfBt = null;
        target.downloadStatmentBt = null;
        target.callBtamBt = null;

        // Removing each listener drops the views' references back to the fragment through the
        // forwarding click listeners.
        buyBtView.setOnClickListener(null);
        buyBtView = null;
        sellBtView.setOnClickListener(null);
        sellBtView = null;
        buyConfBtView.setOnClickListener(null);
        buyConfBtView = null;
        sellConfBtView.setOnClickListener(null);
        sellConfBtView = null;
        downloadStatmentBtView.setOnClickListener(null);
        downloadStatmentBtView = null;
        callBtamBtView.setOnClickListener(null);
        callBtamBtView = null;
    }
}
