/*
 * Binds the ten views of the done-screen layout to NewGenericDoneFragment's fields when the
 * binding is constructed, and nulls them again in unbind. Each lookup is required, so a layout
 * missing any of these ids fails with a message naming the field. No click listeners are attached
 * here; the done button is only bound as a field.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;

public class NewGenericDoneFragment_ViewBinding implements Unbinder {
    private NewGenericDoneFragment target;

    public NewGenericDoneFragment_ViewBinding(NewGenericDoneFragment target, View source) {
        this.target = target;

        target.informationBarImage = Utils.findRequiredViewAsType(source, R.id.information_bar_image, "field 'informationBarImage'", ImageView.class);
        target.informationBarText = Utils.findRequiredViewAsType(source, R.id.information_bar_text, "field 'informationBarText'", TextView.class);
        target.informativeMessage = Utils.findRequiredViewAsType(source, R.id.informative_message, "field 'informativeMessage'", BTTextView.class);
        // Despite its name, this id is looked up as a BTTextView, so the layout element must be
        // that type or the cast fails.
        target.headerMessageCardView = Utils.findRequiredViewAsType(source, R.id.header_message_card_view, "field 'headerMessageCardView'", BTTextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
        target.transactionIdTv = Utils.findRequiredViewAsType(source, R.id.transaction_id_tv, "field 'transactionIdTv'", TextView.class);
        target.detailFrame = Utils.findRequiredViewAsType(source, R.id.detail_frame, "field 'detailFrame'", LinearLayout.class);
        target.doneConfirmationBt = Utils.findRequiredViewAsType(source, R.id.done_confirmation_Bt, "field 'doneConfirmationBt'", Button.class);
        // Bound as a plain View without a type cast, so any view type in the layout satisfies it.
        target.cardViewBottomMargin = Utils.findRequiredView(source, R.id.card_view_bottom_margin, "field 'cardViewBottomMargin'");
    }

    @Override
    public void unbind() {
        NewGenericDoneFragment target = this.target;
        // A second unbind throws IllegalStateException because the target reference was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later call on this binding is
        // refused by the check above.
        this.target = null;

        target.informationBarImage = null;
        target.informationBarText = null;
        target.informativeMessage = null;
        target.headerMessageCardView = null;
        target.cardView = null;
        target.textView7 = null;
        target.transactionIdTv = null;
        target.detailFrame = null;
        target.doneConfirmationBt = null;
        target.cardViewBottomMargin = null;
    }
}
