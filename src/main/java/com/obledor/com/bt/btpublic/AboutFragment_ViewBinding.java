/*
 * Assigns the fragment's list and report button from the source view at construction and sets both
 * to null on unbind, which may run only once.
 */
package com.obledor.com.bt.btpublic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.sendReportBtn = Utils.findRequiredViewAsType(source, R.id.send_report_btn, "field 'sendReportBtn'", MyButton.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.sendReportBtn = null;
    }
}
