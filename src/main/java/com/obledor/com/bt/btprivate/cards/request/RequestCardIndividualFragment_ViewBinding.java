/*
 * Binds the card-request fragment's phone field and abroad-number info views after the superclass
 * binds the base views, and routes confirm-button clicks through a debouncing listener to
 * onViewClicked. unbind clears these fields, detaches the listener and then lets the superclass
 * clear its own bindings; a second unbind throws.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;

public class RequestCardIndividualFragment_ViewBinding extends RequestCardBaseFragment_ViewBinding {
    private RequestCardIndividualFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View view7f0a024d;

    public RequestCardIndividualFragment_ViewBinding(final RequestCardIndividualFragment target, View source) {
        super(target, source);

        this.target = target;

        target.phoneNumberNotifyFet = Utils.findRequiredViewAsType(source, R.id.phoneNumberNotifyFet, "field 'phoneNumberNotifyFet'", FloatLabelEditText.class);
        target.requestCardAbroadNumberInfoTv = Utils.findRequiredViewAsType(source, R.id.request_card_abroad_number_info_tv, "field 'requestCardAbroadNumberInfoTv'", TextView.class);
        target.requestCardAbroadNumberInfo = Utils.findRequiredViewAsType(source, R.id.request_card_abroad_number_info, "field 'requestCardAbroadNumberInfo'", ViewGroup.class);

        View view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        view7f0a024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final parameter, so the listener keeps a reference to the fragment
                // until unbind removes it.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RequestCardIndividualFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumberNotifyFet = null;
        target.requestCardAbroadNumberInfoTv = null;
        target.requestCardAbroadNumberInfo = null;

        // Removing the listener releases the fragment reference it holds.
        view7f0a024d.setOnClickListener(null);
        view7f0a024d = null;

        super.unbind();
    }
}
