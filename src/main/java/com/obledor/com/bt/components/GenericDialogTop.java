/*
 * Builds a banner-style notice dialog at the top of the screen in success, warning or error style.
 * The static factories pack the title, color, message, icon and flags into the argument bundle.
 * onCreate unpacks them, onCreateView fills the layout, and onCreateDialog removes the title bar
 * and vibrates. onStart then stretches the window across the top and starts a timer that dismisses
 * the dialog after TOP_DIALOG_TIME. A tap on the content closes it sooner, and exceptions from
 * show and from the timed dismiss are swallowed.
 */
package com.obledor.com.bt.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.com.bt.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Dialog shown at the top of the screen that dismisses itself on tap or after a timeout
 */
public class GenericDialogTop extends DialogFragment {
    public static final String TAG = GenericDialogTop.class.getSimpleName();

    private static final String TITLE_TAG = "title";
    private static final String TITLE_COLOR_TAG = "titleColor";
    private static final String MESSAGE_TAG = "message";
    private static final String ICON_TAG = "icon";
    private static final String IS_SINGLE_BUTTON_TAG = "isSingleButton";
    private static final String SHOW_TITLE_TAG = "showTitle";

    /**
     * Show time of the top dialog in milliseconds
     */
    private static final int TOP_DIALOG_TIME = 10000;

    private String title;
    private String message;
    private int icon;

    private int dialogCode = -1;
    private int confirmButtonText = -1;
    private int cancelButtonText = -1;
    private boolean showTitle = false;

    private GenericDialogInterface genericDialogInterface;

    /**
     * Each factory only builds the fragment with its arguments, so the caller still has to call
     * show. The success and error factories set the single-button flag and the warning factories
     * clear it. The variants taking _showTitle also store that flag, but onCreate resets showTitle
     * to false, so the stored flag never reaches the view.
     */
    public static GenericDialogTop showSuccess(String title, String message) {
        final Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putInt(TITLE_COLOR_TAG, R.color.go_green);
        args.putString(MESSAGE_TAG, message);
        args.putInt(ICON_TAG, R.drawable.warning_success);
        args.putBoolean(IS_SINGLE_BUTTON_TAG, true);

        GenericDialogTop fragment = new GenericDialogTop();
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDialogTop showSuccess(String title, String message, boolean _showTitle) {
        final Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putInt(TITLE_COLOR_TAG, R.color.go_green);
        args.putString(MESSAGE_TAG, message);
        args.putInt(ICON_TAG, R.drawable.warning_success);
        args.putBoolean(IS_SINGLE_BUTTON_TAG, true);
        args.putBoolean(SHOW_TITLE_TAG, _showTitle);

        GenericDialogTop fragment = new GenericDialogTop();
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDialogTop showWarning(String title, String message) {
        final Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putInt(TITLE_COLOR_TAG, R.color.warning_yellow);
        args.putString(MESSAGE_TAG, message);
        args.putInt(ICON_TAG, R.drawable.warning_alert);
        args.putBoolean(IS_SINGLE_BUTTON_TAG, false);

        GenericDialogTop fragment = new GenericDialogTop();
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDialogTop showWarning(String title, String message, boolean _showTitle) {
        final Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putInt(TITLE_COLOR_TAG, R.color.warning_yellow);
        args.putString(MESSAGE_TAG, message);
        args.putInt(ICON_TAG, R.drawable.warning_alert);
        args.putBoolean(IS_SINGLE_BUTTON_TAG, false);
        args.putBoolean(SHOW_TITLE_TAG, _showTitle);

        GenericDialogTop fragment = new GenericDialogTop();
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDialogTop showError(String title, String message) {
        final Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putInt(TITLE_COLOR_TAG, R.color.error);
        args.putString(MESSAGE_TAG, message);
        args.putInt(ICON_TAG, R.drawable.warning_error);
        args.putBoolean(IS_SINGLE_BUTTON_TAG, true);

        GenericDialogTop fragment = new GenericDialogTop();
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDialogTop showError(String title, String message, boolean _showTitle) {
        final Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putInt(TITLE_COLOR_TAG, R.color.error);
        args.putString(MESSAGE_TAG, message);
        args.putInt(ICON_TAG, R.drawable.warning_error);
        args.putBoolean(IS_SINGLE_BUTTON_TAG, true);
        args.putBoolean(SHOW_TITLE_TAG, _showTitle);

        GenericDialogTop fragment = new GenericDialogTop();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is not null-checked here, so the fragment must be created through a
        // factory, or otherwise given arguments, before onCreate runs.
        title = getArguments().getString(TITLE_TAG);
        int titleColor = getArguments().getInt(TITLE_COLOR_TAG);
        message = getArguments().getString(MESSAGE_TAG);
        icon = getArguments().getInt(ICON_TAG);
        boolean isSingleButton = getArguments().getBoolean(IS_SINGLE_BUTTON_TAG);
        showTitle = getArguments().getBoolean(SHOW_TITLE_TAG);

        // Title is always hidden
        showTitle = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragView = inflater.inflate(R.layout.generic_dialog_top, container, false);

        ImageView iconIV = fragView.findViewById(R.id.generic_dialog_icon_iv);
        // icon holds a drawable resource id; if ICON_TAG was never stored, getInt returns 0.
        iconIV.setImageResource(icon);

        TextView titleTV = fragView.findViewById(R.id.generic_dialog_title_tv);
        titleTV.setText(title);
        if (showTitle) {
            titleTV.setVisibility(View.VISIBLE);
        } else {
            titleTV.setVisibility(View.GONE);
        }

        TextView messageTV = fragView.findViewById(R.id.generic_dialog_message_tv);
        messageTV.setText(message);

        // A tap anywhere on the inflated content closes the dialog before the timer does.
        fragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return fragView;
    }

    /**
     * Copies the drawing cache of the activity's root view into a new bitmap and turns the cache
     * off again afterwards. Any throwable, including a missing activity, is printed and yields
     * null.
     */
    private Bitmap takeScreenshot() {
        try {
            View rootView = getActivity().getWindow().getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            return bmp;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The dialog is kept in a field so that onStart and the timer task can reach the instance
     * created in onCreateDialog.
     */
    private Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        // requestFeature has to be called before the window gets its content, which is why it runs
        // here rather than in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        try {
            // Vibrates for 500 ms each time the dialog is created. Any exception, such as a
            // SecurityException when the vibrate permission is missing, is ignored so the dialog
            // still appears.
            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
        } catch (Exception ooops) {

        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        final Window window = dialog.getWindow();
        if (window != null) {
            // Full width, content height, a transparent background, no dimming and top gravity
            // together make the dialog sit as a banner over the screen without darkening it.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.0f);
            window.setGravity(Gravity.TOP);
        }

        // Timer runs its task on its own background thread after TOP_DIALOG_TIME ms, which is 10
        // seconds. The task dismisses the dialog, ignores any exception (for example, when the
        // fragment has already gone), then cancels the timer so its thread ends. A new timer
        // starts on each onStart.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                if (dialog != null) {
                    try {
                        dismiss();
                    } catch (Exception e) {

                    }
                }
                t.cancel();
            }
        }, TOP_DIALOG_TIME);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // super.show throws IllegalStateException if the host's state has already been saved;
            // swallowing it means the dialog is simply not shown in that case.
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Windows animation
        getDialog().getWindow().getAttributes().windowAnimations = R.style.TopDialogWindowSlide;
    }

    /**
     * The listener gets an OK flag and the dialog code when the dialog closes.
     */
    public interface GenericDialogInterface {
        void onGenericDialogClose(boolean dialogIsduoOK, int dialogCode);
    }
}
