/*
 * Connects ChequesPromissoryNotesFragment's bound fields and its click handler to views found in
 * the source view, and undoes the connection in unbind. The confirm button and infoLl both forward
 * clicks to onViewClicked through debouncing listeners. Their View references are kept only so
 * unbind can detach those listeners. Every lookup is required, so the layout must contain each
 * listed id.
 */
package com.obledor.com.bt.btprivate.cheques;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.MyButton;

public class ChequesPromissoryNotesFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings are already cleared.
     */
    private ChequesPromissoryNotesFragment target;

    private View confirmBtnView;
    private View infoLlView;

    public ChequesPromissoryNotesFragment_ViewBinding(final ChequesPromissoryNotesFragment target, View source) {
        this.target = target;

        target.dateStartFromFdp = Utils.findRequiredViewAsType(source, R.id.dateStartFromFdp, "field 'dateStartFromFdp'", FloatLabelDatePiker.class);
        target.dateEndingAtFdp = Utils.findRequiredViewAsType(source, R.id.dateEndingAtFdp, "field 'dateEndingAtFdp'", FloatLabelDatePiker.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
        View view;
        // The description names the field and method and is used in the error raised when the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
        confirmBtnView = view;
        // The debouncing listener filters rapid repeat taps before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.pikerOperationCp = Utils.findRequiredViewAsType(source, R.id.pikerOperationCp, "field 'pikerOperationCp'", CustomizablePiker.class);
        target.pikerInstrumentCp = Utils.findRequiredViewAsType(source, R.id.pikerInstrumentCp, "field 'pikerInstrumentCp'", CustomizablePiker.class);
        target.messageNoresultLl = Utils.findRequiredViewAsType(source, R.id.messageNoresultLl, "field 'messageNoresultLl'", LinearLayout.class);
        // infoLl has no field in the fragment; it is looked up only so the click listener can be
        // attached.
        view = Utils.findRequiredView(source, R.id.infoLl, "method 'onViewClicked'");
        infoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChequesPromissoryNotesFragment target = this.target;
        // A second unbind fails here, before touching the listener views that the first call
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateStartFromFdp = null;
        target.dateEndingAtFdp = null;
        target.infoTv = null;
        target.confirmBtn = null;
        target.pikerOperationCp = null;
        target.pikerInstrumentCp = null;
        target.messageNoresultLl = null;

        // Removing the listeners drops the references to the fragment that the anonymous listeners
        // captured.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        infoLlView.setOnClickListener(null);
        infoLlView = null;
    }
}
