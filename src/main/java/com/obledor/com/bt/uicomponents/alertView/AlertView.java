/*
 * Shows a full-screen, non-cancelable dialog with an optional title, message and up to two
 * buttons. A caller gets an instance from createAlert, which stores only the alert type in the
 * arguments Bundle. The caller then assigns the public title, message and button fields before the
 * view is created. onCreateView binds the layout's views, wires a click listener for each
 * configured button and applies styling through AlertViewUtils. Tapping a button runs its callback
 * and then dismisses the dialog.
 */
package com.obledor.com.bt.uicomponents.alertView;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;

public class AlertView extends DialogFragment {

    public static final String TAG = "AlertView";
    private static final String TYPE_TAG = "type";
    /**
     * Overwritten in onCreate from the arguments, so the type must be set through createAlert
     * rather than here.
     */
    public int mAlertType = AlertConstants.TYPE_OTHER;//alert type
    public AlertTextObject mTitleInfo;//title information
    public AlertTextObject mMessageInfo;//message information
    public AlertButtonObject mFirstButton;//first button
    public AlertButtonObject mSecondButton;//second button
    public boolean mIsBlur = false;
    private TextView titleView;
    private TextView messageView;
    private TextView firstButtonView;
    private TextView secondButtonView;
    private ViewGroup buttonsLl;

    /**
     * The Integer is unboxed by putInt, so a null type throws here instead of defaulting to
     * TYPE_OTHER.
     */
    public static AlertView createAlert(Integer type) {
        AlertView alertView = new AlertView();
        Bundle mBundle = new Bundle();
        mBundle.putInt(TYPE_TAG, type);
        alertView.setArguments(mBundle);
        return alertView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, which exist only when the instance came from createAlert; a plain
        // constructor leaves getArguments null.
        mAlertType = getArguments().getInt(TYPE_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alert_view, container, false);

        titleView = rootView.findViewById(R.id.title_tv);
        messageView = rootView.findViewById(R.id.message_tv);
        firstButtonView = rootView.findViewById(R.id.first_button);
        secondButtonView = rootView.findViewById(R.id.second_button);
        buttonsLl = rootView.findViewById(R.id.ll_buttons);
        if (mFirstButton != null) {
            firstButtonView.setOnClickListener(view -> {
                // The finally keeps the exit call paired with this enter call even when the button
                // callback throws.
                Callback.onClick_enter(view);
                try {
                mFirstButton.getAlertButtonClickInterface().buttonClicked();
                // Runs after the callback, so a throwing callback leaves the alert open;
                // dismissAllowingStateLoss does not fail when state is already saved.
                dismissAlert();
            } finally {
                Callback.onClick_exit();
           }
            });
        }

        if (mSecondButton != null) {
            secondButtonView.setOnClickListener(view -> {
                Callback.onClick_enter(view);
                try {
                mSecondButton.getAlertButtonClickInterface().buttonClicked();
                dismissAlert();
            } finally {
                Callback.onClick_exit();
           }
            });
        }
        setUiSettings();

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog's content is set, which happens
        // later when the fragment attaches its view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen with a transparent background and no dim, so only
                // the inflated layout decides what appears behind the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0.0F);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.navigationBarColor));
                // The back key cannot cancel the alert; it closes only through a button tap or
                // from code.
                dialog.setCancelable(false);
            }
        }
    }

    private void dismissAlert() {
        dismissAllowingStateLoss();
    }

    private void setUiSettings() {
        // Must run before the title is styled, so that a default title exists to display.
        setTitlesFromType();

        AlertViewUtils.setTextUiSettings(mMessageInfo, messageView, getContext());
        AlertViewUtils.setTextUiSettings(mTitleInfo, titleView, getContext());

        // With neither button set, the whole button row is removed rather than leaving empty
        // space.
        if (mFirstButton == null & mSecondButton == null) {
            buttonsLl.setVisibility(View.GONE);
        }

        AlertViewUtils.setButtonUiSettings(mFirstButton, firstButtonView, getContext());
        AlertViewUtils.setButtonUiSettings(mSecondButton, secondButtonView, getContext());
    }

    private void setTitlesFromType() {
        // A caller-supplied title always wins. For TYPE_WARNING with no title, the title becomes
        // "Warning", while TYPE_OTHER leaves it null so the title view is hidden.
        if (mTitleInfo == null) {
            switch (mAlertType) {
                case AlertConstants.TYPE_ERROR:
                    mTitleInfo = new AlertTextObject("Error");
                    break;

                case AlertConstants.TYPE_WARNING:
                    mTitleInfo = new AlertTextObject("Warning");
                    break;

                case AlertConstants.TYPE_SUCCESS:
                    mTitleInfo = new AlertTextObject("Success");
                    break;
            }
        }
    }


}
