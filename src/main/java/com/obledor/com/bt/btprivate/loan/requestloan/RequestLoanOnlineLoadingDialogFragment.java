/*
 * Shows a full-screen loading dialog with a title, two messages and a frame animation that starts
 * as soon as the view is built. The three texts are stored in the fragment's argument bundle by
 * newInstance and read back in onCreateView, so they are still there when the system recreates the
 * fragment. The dialog style is applied in onCreate and the window is stretched in onStart.
 * closeInterface lets callers that hold only the interface dismiss the dialog.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;

public class RequestLoanOnlineLoadingDialogFragment extends DialogFragment implements CloseGenericDialogInterface {

    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";
    private static final String MESSAGE_BOTTOM = "MESSAGE_BOTTOM";

    /**
     * A null string reaches setText as null, which a TextView shows as empty text.
     */
    public static RequestLoanOnlineLoadingDialogFragment newInstance(String title, String message, String messageBottom) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(MESSAGE_BOTTOM, messageBottom);
        RequestLoanOnlineLoadingDialogFragment fragment = new RequestLoanOnlineLoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoanLoadingDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so resizing it here makes the dialog fill the whole
        // screen.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.request_loan_online_loading_dialog_fragment, container);

        ImageView loadingIv = v.findViewById(R.id.request_loan_loading_dialog_loading_iv);
        if (getArguments() != null) {
            ((TextView) v.findViewById(R.id.request_loan_loading_dialog_title_tv)).setText(getArguments().getString(TITLE));
            ((TextView) v.findViewById(R.id.request_loan_loading_dialog_msg_tv)).setText(getArguments().getString(MESSAGE));
            ((TextView) v.findViewById(R.id.request_loan_loading_dialog_msg1_tv)).setText(getArguments().getString(MESSAGE_BOTTOM));
        }

        // Throws ClassCastException unless the image view's background in the layout is a frame
        // animation.
        AnimationDrawable ad = (AnimationDrawable) loadingIv.getBackground();
        ad.start();

        return v;
    }

    @Override
    public void closeInterface() {
        this.dismiss();
    }
}
