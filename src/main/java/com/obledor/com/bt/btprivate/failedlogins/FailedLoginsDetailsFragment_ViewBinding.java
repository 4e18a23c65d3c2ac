/*
 * Fills and clears the listItemContainer field of FailedLoginsDetailsFragment. The constructor
 * looks up list_item_container in the inflated view and casts it, failing if the view is missing.
 * unbind nulls the field and the stored target, so a second unbind throws.
 */
package com.obledor.com.bt.btprivate.failedlogins;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class FailedLoginsDetailsFragment_ViewBinding implements Unbinder {

    private FailedLoginsDetailsFragment target;

    @UiThread
    public FailedLoginsDetailsFragment_ViewBinding(FailedLoginsDetailsFragment target, View source) {
        this.target = target;

        target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.list_item_container, "field 'listItemContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FailedLoginsDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItemContainer = null;
    }
}
