/*
 * Connects the fragment's view fields to the views in its layout and the continue button to
 * onViewClicked, and undoes both in unbind. The constructor looks each view up by id; the
 * findRequired helpers throw if a view is missing or of the wrong type, naming the field or method
 * in the message. unbind may run only once per binding.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOpenBankingAccountInformationFragment_ViewBinding implements Unbinder {
    private ManageOpenBankingAccountInformationFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View continueButton;

    public ManageOpenBankingAccountInformationFragment_ViewBinding(final ManageOpenBankingAccountInformationFragment target,
                                                                   View source) {
        this.target = target;

        View view;
        target.bankInfoHeader = Utils.findRequiredViewAsType(source, R.id.bankInfoHeader, "field 'bankInfoHeader'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.umbracoTV = Utils.findRequiredViewAsType(source, R.id.umbraco_tv, "field 'umbracoTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
        continueButton = view;
        // DebouncingOnClickListener drops a click arriving before the previous one is handled, so
        // a double tap does not launch the confirmation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ManageOpenBankingAccountInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail with the exception above.
        this.target = null;

        target.bankInfoHeader = null;
        target.recyclerView = null;
        target.umbracoTV = null;

        continueButton.setOnClickListener(null);
        continueButton = null;
    }
}
