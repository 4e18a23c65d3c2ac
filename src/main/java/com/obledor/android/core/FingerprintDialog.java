/*
 * Dialog fragment that runs fingerprint authentication through Reprint while it is visible:
 * onResume starts it with this fragment as the listener, and onPause cancels it. On failure it
 * shows an error icon and text, and resetHintRunnable restores the hint 1600 ms later. On success
 * it disables the buttons and, after 1300 ms, notifies the listener and dismisses. The single
 * registered listener hears of success, of each failure, and of cancellation, whether the cancel
 * comes from the Cancel button, a user cancel or failure error code 7.
 */
package com.obledor.android.core;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;

public class FingerprintDialog extends DialogFragment implements AuthenticationListener {

    /**
     * Set to true in the static block below, so the null check on the custom view in
     * onCreateDialog never throws.
     */
    private static final boolean assertionsOff;
    private ImageView iconView;
    private TextView statusView;
    private FingerprintRecognizedListener listener;

    private int errorCode;

    static {
        assertionsOff = true;
    }

    /**
     * Returns early once the fragment is detached, because the colour and string lookups need an
     * attached activity.
     */
    Runnable resetHintRunnable = new Runnable() {
        @Override
        public void run() {
            if(getActivity() == null)
                return;
            statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));
            statusView.setText(getResources().getString(R.string.fingerprint_hint));
            iconView.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    /**
     * Casts to MaterialDialog because onCreateDialog builds one; only onSuccess calls this method.
     */
    private void setActionButtonsEnabled(boolean enabled) {
        MaterialDialog dialog = (MaterialDialog) getDialog();
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(enabled);
        dialog.getActionButton(DialogAction.NEGATIVE).setEnabled(enabled);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addFingerprintRecognizedListener(FingerprintRecognizedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The scanner is stopped before the listener is told. The listener then gets reason
        // UNKNOWN, non-fatal, the canceled message, the last stored moduleTag as moduleTag, and 6
        // as the error code.
        Reprint.cancelAuthentication();
        if (listener != null) {
            listener.onCancel(AuthenticationFailureReason.UNKNOWN, false, getResources().getString(R.string.fingerprint_error_canceled), errorCode, Integer.parseInt("6"));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button carries the Cancel label, and autoDismiss is off, so a tap does not
        // close the dialog by itself; onPositive calls cancel(), which runs onCancel above.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.fingerprint_sign_in)
                .customView(R.layout.fingerprint_dialog_container, false)
                .positiveText(android.R.string.cancel)
                .positiveColor(getResources().getColor(R.color.dialog_cancel_text_color))
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .build();
        View customView = dialog.getCustomView();
        if (!assertionsOff && customView == null)
            throw new AssertionError();
        // Both views are kept in fields because the failure, success and reset callbacks update
        // them later.
        iconView = customView.findViewById(R.id.fingerprint_icon);
        statusView = customView.findViewById(R.id.fingerprint_status);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
        // The field, shadowed here by the errorCode parameter, stores moduleTag so that a later
        // onCancel can report it.
        this.errorCode = moduleTag;
        if(getActivity() == null)
            return;
        iconView.setImageResource(R.drawable.ic_fingerprint_error);
        statusView.setText(getResources().getString(R.string.fingerprint_notRecognized));
        statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.error));
        // Removing the pending reset first restarts the 1600 ms timer on repeated failures;
        // failures at 0 ms and 1000 ms restore the hint at 2600 ms.
        statusView.removeCallbacks(resetHintRunnable);
        statusView.postDelayed(resetHintRunnable, 1600L);
        if (listener != null) {
            listener.onFailure();
            // Only error code 7 ends the dialog: the listener gets Reprint's values unchanged and
            // the dialog dismisses. With no listener registered, the dialog stays open.
            if(errorCode == 7) {
                listener.onCancel(failureReason, fatal, errorMessage, moduleTag, errorCode);
                dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with authenticate in onResume, so the scanner runs only while the fragment is
        // resumed.
        Reprint.cancelAuthentication();
    }

    @Override
    public void onResume() {
        super.onResume();
        Reprint.authenticate(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(int moduleTag) {
        this.errorCode = moduleTag;
        if(getActivity() == null)
            return;
        // The buttons are disabled so the user cannot cancel during the 1300 ms success delay.
        setActionButtonsEnabled(false);
        // A pending hint reset from an earlier failure is dropped so it cannot overwrite the
        // success text.
        statusView.removeCallbacks(resetHintRunnable);
        iconView.setImageResource(R.drawable.ic_fingerprint_success);
        statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.success));
        statusView.setText(getResources().getString(R.string.fingerprint_success));
        // The listener is notified before the dismissal, after the success state has been shown
        // for 1300 ms.
        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onSuccess();
                dismiss();
            }
        }, 1300L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface FingerprintRecognizedListener {
        void onSuccess();

        void onFailure();

        void onCancel(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode);
    }

}
