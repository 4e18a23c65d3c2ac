/*
 * Shows a short-lived alert card at the top of the screen as a dialog fragment. createTopAlert
 * stores the type and message in the arguments, and onCreate reads them back. onCreateView and
 * onResume both call setUiSettings, which styles the card by type and then applies the text
 * objects. onStart makes the window a transparent, undimmed strip at the top and starts a Timer
 * that dismisses the alert after mTimer milliseconds; onStop cancels that Timer.
 */
package com.obledor.com.bt.uicomponents.topAlertView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.obledor.com.bt.R;

import java.util.Timer;
import java.util.TimerTask;

public class TopAlertView extends DialogFragment {

    public static final String TAG = "TopAlertView";

    /**
     * The value is in milliseconds, so the alert stays up for ten seconds unless it is closed
     * sooner.
     */
    public static final int DEFAULT_TIMER = 10000;

    private static final String TYPE_TAG = "type";
    private static final String MESSAGE_TAG = "message";
    public Integer topAlertLayout = R.layout.fragment_top_alert_view;
    public int topAlertType;
    public boolean mIconVisible = true;
    /**
     * This field is public and is only read in onStart, so a caller can change it before the alert
     * is shown.
     */
    public Integer mTimer = DEFAULT_TIMER;
    /**
     * The title is never put into the arguments, so it can only be set through this field; if it
     * is null, the title view is hidden.
     */
    public TopAlertTextObject mTitleInfo;
    public TopAlertTextObject mMessageInfo;
    private RelativeLayout rootView;
    private TextView titleView, messageView;
    private View iconView;
    private Dialog dialog;
    private Context context;
    private CardView cardView;
    private ImageView closeIv;
    private Timer mDismissTimer;

    /**
     * The type and message go into the arguments bundle rather than into fields, so the message
     * travels as a Serializable.
     */
    public static TopAlertView createTopAlert(Integer type, TopAlertTextObject message) {

        TopAlertView topAlertViewDialog = new TopAlertView();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_TAG, type);
        bundle.putSerializable(MESSAGE_TAG, message);
        topAlertViewDialog.setArguments(bundle);

        return topAlertViewDialog;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topAlertType = getArguments().getInt(TYPE_TAG);
        mMessageInfo = (TopAlertTextObject) getArguments().getSerializable(MESSAGE_TAG);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (RelativeLayout) inflater.inflate(topAlertLayout, container, true);
        iconView = rootView.findViewById(R.id.top_info_icon);
        titleView = rootView.findViewById(R.id.title_tv);
        messageView = rootView.findViewById(R.id.message_tv);
        cardView = rootView.findViewById(R.id.cardView);
        closeIv = rootView.findViewById(R.id.closeIv);

        // Tapping anywhere on the inflated root closes the alert.
        rootView.setOnClickListener(view -> dismiss());

        setUiSettings();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is set, which is why
        // this happens here and not in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * The result is rounded to the nearest pixel: at density 2.0, 10 dp gives 20.5, which becomes
     * 20, and 15 dp gives 30.
     */
    private int convertDpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.0f);
            // Full width, top gravity and no dimming make the card sit as a banner over the screen
            // rather than as a centred modal.
            window.setGravity(Gravity.TOP);
            FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            int sideMargin = convertDpToPx(10f);
            int topMagin = convertDpToPx(15f);
            relativeParams.setMargins(sideMargin, topMagin, sideMargin, topMagin);
            rootView.setLayoutParams(relativeParams);
        }

        // Dismiss the alert automatically after mTimer milliseconds
        Timer t = new Timer();
        mDismissTimer = t;
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // This code runs on the Timer's own thread, so an exception from dismiss is only
                // logged.
                if (dialog != null) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        Log.e(TAG, "dismiss ERROR :" + e.toString());
                    }
                }
                t.cancel();
            }
        }, mTimer);

    }

    @Override
    public void onStop() {
        // Stopping before the delay runs out cancels the pending dismissal, and each onStart
        // schedules a new full-length one.
        if (mDismissTimer != null) {
            mDismissTimer.cancel();
            mDismissTimer = null;
        }
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The slide animation is set on the dialog window, which already exists because
        // onCreateDialog has run.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.TopAlertWindowSlide;

    }

    @Override
    public void onResume() {
        super.onResume();
        setUiSettings();
    }

    private void setUiSettings() {
        // Type styling runs first, so a text colour set in the message object overrides the
        // message colour chosen for the type.
        setVariablesFromType();
        TopAlertUtils.setTextUISettings(mMessageInfo, messageView, getContext());
        TopAlertUtils.setTextUISettings(mTitleInfo, titleView, getContext());
        if (!mIconVisible)
            iconView.setVisibility(View.GONE);
    }


    private void setVariablesFromType() {
        int color;

        // Each known type chooses an icon, a card colour and a message colour; for example, type 1
        // shows the error icon on the error colour with white message text.
        switch (topAlertType) {

            case 3:
                iconView.setBackground(this.getResources().getDrawable(R.drawable.warning_success));
                color = R.color.success_color_neo;
                messageView.setTextColor(this.getResources().getColor(R.color.white));
                break;

            case 1:
                iconView.setBackground(this.getResources().getDrawable(R.drawable.warning_error));
                color = R.color.error_color_neo;
                messageView.setTextColor(this.getResources().getColor(R.color.white));
                break;

            case 0:
                iconView.setBackground(this.getResources().getDrawable(R.drawable.ic_info));
                color = R.color.white;
                messageView.setTextColor(this.getResources().getColor(R.color.header));
                break;

            case 2:
                iconView.setBackground(this.getResources().getDrawable(R.drawable.warning_alert));
                color = R.color.warning_color_neo;
                messageView.setTextColor(this.getResources().getColor(R.color.header));
                break;

            // Any other type hides the icon and uses a white card, leaving the message colour as
            // it was.
            default:
                iconView.setVisibility(View.GONE);
                color = R.color.white;
                break;

        }
        cardView.setCardBackgroundColor(this.getResources().getColor(color));
        closeIv.setBackground(this.getResources().getDrawable(R.drawable.ic_close));
    }


}
