/*
 * Finds the fragment's title TextView and container ViewGroup by id in the inflated layout and
 * assigns them to its fields; a missing id or wrong type fails at once. unbind nulls those fields
 * and its own target reference.
 */
package com.obledor.com.bt.components.chooser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class OtherBanksAccountChooserFragment_ViewBinding implements Unbinder {
    private OtherBanksAccountChooserFragment target;

    public OtherBanksAccountChooserFragment_ViewBinding(OtherBanksAccountChooserFragment target, View source) {
        this.target = target;

        target.chooserTitleTv = Utils.findRequiredViewAsType(source, R.id.chooser_title, "field 'chooserTitleTv'", TextView.class);
        target.productChooserLl = Utils.findRequiredViewAsType(source, R.id.product_chooser_ll, "field 'productChooserLl'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        OtherBanksAccountChooserFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooserTitleTv = null;
        target.productChooserLl = null;
    }
}
