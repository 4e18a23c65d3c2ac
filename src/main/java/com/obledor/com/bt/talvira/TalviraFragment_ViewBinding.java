/*
 * ButterKnife view binding for TalviraFragment. The constructor looks up each bound view in
 * source, checks its type, and assigns it to the fragment field. It also attaches a debounced
 * click listener on the disabled button that calls onViewClicked. unbind nulls those fields and
 * removes the listener. A second unbind throws, because the target is cleared on the first.
 */
package com.obledor.com.bt.talvira;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class TalviraFragment_ViewBinding implements Unbinder {
    private TalviraFragment target;

    /**
     * Held so that unbind can detach the click listener after the fragment's field is nulled.
     */
    private View talviraDisabledBtView;

    public TalviraFragment_ViewBinding(final TalviraFragment target, View source) {
        this.target = target;

        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
        target.talviraDisabledTv = Utils.findRequiredViewAsType(source, R.id.talviraDisabledTv, "field 'talviraDisabledTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.talviraDisabledBt, "field 'talviraDisabledBt' and method 'onViewClicked'");
        target.talviraDisabledBt = Utils.castView(view, R.id.talviraDisabledBt, "field 'talviraDisabledBt'", Button.class);
        talviraDisabledBtView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
        // fires once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.talviraDisabledIv = Utils.findRequiredViewAsType(source, R.id.talviraDisabledIv, "field 'talviraDisabledIv'", ImageView.class);
        target.talviraDisabledCv = Utils.findRequiredViewAsType(source, R.id.talviraDisabledCv, "field 'talviraDisabledCv'", CardView.class);
        target.uiContainer = Utils.findRequiredViewAsType(source, R.id.ui_container, "field 'uiContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TalviraFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail the null check above.
        this.target = null;

        target.loadingSrl = null;
        target.talviraDisabledTv = null;
        target.talviraDisabledBt = null;
        target.talviraDisabledIv = null;
        target.talviraDisabledCv = null;
        target.uiContainer = null;

        talviraDisabledBtView.setOnClickListener(null);
        talviraDisabledBtView = null;
    }
}
