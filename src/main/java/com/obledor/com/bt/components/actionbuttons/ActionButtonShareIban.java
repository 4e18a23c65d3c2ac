/*
 * Action button for an IBAN. It keeps the IBAN given at construction, and on click it forwards to
 * the OnClickListener set through setOnClickListener by calling onClickIban.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.content.Context;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;

@ActionButtonResources(imgRes = R.drawable.ic_copy_iban, textRes = R.string.bottom_menu_share_Iban)
public class ActionButtonShareIban extends BaseActionButton {

    String iban;
    private OnClickListener onClickListener;

    public ActionButtonShareIban(Context context, String iban) {
        super(context);
        this.iban = iban;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            // setOnClickListener must be called before a click, because the listener field has no
            // default value.
            onClickListener.onClickIban(getResources().getString(R.string.general_copied));
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * Separate from View.OnClickListener, which BaseActionButton implements for the click itself;
     * this listener only receives the forwarded event.
     */
    public interface OnClickListener {
        void onClickIban(String iban);
    }
}
