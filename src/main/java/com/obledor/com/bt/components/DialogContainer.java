/*
 * Full-screen frameless dialog fragment that wraps a content container, exposed through a
 * protected field, under a toolbar with title, close and search controls. onCreate sets the
 * no-frame style and onCreateView inflates the shell and wires close to dismiss. onCreateDialog
 * builds a dialog that resets the session countdown on each touch-down. onStart stretches the
 * window to the parent with a transparent, undimmed background, and show refuses to add a second
 * dialog under the same tag.
 */
package com.obledor.com.bt.components;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class DialogContainer extends DialogFragment {
    public static String TAG = "DialogContainer";

    protected ViewGroup containerViewGroup;
    protected Dialog dialog;
    protected View closeBt;
    protected View searchBt;
    protected AutoResizeTextView titleTextView;
    protected boolean noAnimation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_container_layout, container, false);
        this.containerViewGroup = view.findViewById(R.id.dialog_container_content_fl);

        View toolbar = view.findViewById(R.id.dialog_container_close_toolbar_include);

        // In right-to-left layouts the toolbar gets a mirrored gradient background.
        if (MobileApplicationClass.isRtl()) {
            toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
        }

        titleTextView = view.findViewById(R.id.dialog_container_toolbar_title_tv);
        closeBt = toolbar.findViewById(R.id.dialog_container_toolbar_close_ll);
        // searchBt is looked up here but gets no listener in this class.
        searchBt = toolbar.findViewById(R.id.dialog_container_toolbar_search_ll);
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    DialogContainer.this.dismiss();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding dispatchTouchEvent makes any touch inside the dialog count as session
        // activity; only ACTION_DOWN resets the timer, so a drag resets it once.
        dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Skips the reset when the session timer holds no countdown.
                    if (MobilePersistentData.getSingleton().getSessionTimer().getCountDownTimer() != null) {
                        MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                    }
                }
                return super.dispatchTouchEvent(event);
            }
        };
        // requestFeature has to run before the window's content is set, which happens later in the
        // DialogFragment lifecycle.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and taps outside the content both dismiss the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();

            // Applied in onStart, once the dialog's window exists, so the dialog fills the screen
            // whatever the theme's size is.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 1;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The slide-up animation is applied unless noAnimation was set before this callback.
        if (!noAnimation) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // A fragment already registered under the tag blocks a second show, for example after
            // a double tap.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                super.show(fragmentManager, tag);
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
