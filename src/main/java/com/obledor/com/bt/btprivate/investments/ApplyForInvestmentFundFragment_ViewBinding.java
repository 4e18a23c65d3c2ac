/*
 * Connects ApplyForInvestmentFundFragment's five view fields to views in the given layout. It
 * routes clicks on the change-investment and call buttons to onViewClicked through debouncing
 * listeners. The two clicked views are kept so that unbind can detach their listeners and clear
 * every reference.
 */
package com.obledor.com.bt.btprivate.investments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ApplyForInvestmentFundFragment_ViewBinding implements Unbinder {
    private ApplyForInvestmentFundFragment target;

    /**
     * These hold the two button views whose click listeners unbind removes.
     */
    private View view7f0a01d3;
    private View view7f0a018d;

    @UiThread
    public ApplyForInvestmentFundFragment_ViewBinding(final ApplyForInvestmentFundFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all of these views.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        target.prospectPdfTv = Utils.findRequiredViewAsType(source, R.id.prospectPdfTv, "field 'prospectPdfTv'", TextView.class);
        target.btamPdfTv = Utils.findRequiredViewAsType(source, R.id.btamPdfTv, "field 'btamPdfTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.changeInvestmentBt, "method 'onViewClicked'");
        view7f0a01d3 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.callBtamBt, "method 'onViewClicked'");
        view7f0a018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyForInvestmentFundFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.imgIv = null;
        target.descriptionTv = null;
        target.prospectPdfTv = null;
        target.btamPdfTv = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // back into the fragment.
        view7f0a01d3.setOnClickListener(null);
        view7f0a01d3 = null;
        view7f0a018d.setOnClickListener(null);
        view7f0a018d = null;
    }
}
