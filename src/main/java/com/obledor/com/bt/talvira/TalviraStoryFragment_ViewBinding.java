/*
 * Binds only loadingSrl for TalviraStoryFragment, and the lookup fails if loading_srl is absent
 * from the layout. unbind clears that field and throws IllegalStateException if called a second
 * time.
 */
package com.obledor.com.bt.talvira;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class TalviraStoryFragment_ViewBinding implements Unbinder {

    private TalviraStoryFragment target;

    @UiThread
    public TalviraStoryFragment_ViewBinding(TalviraStoryFragment target, View source) {
        this.target = target;

        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    }

    @Override
    public void unbind() {
        TalviraStoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first is what makes a repeated unbind detectable.
        this.target = null;

        target.loadingSrl = null;
    }
}
