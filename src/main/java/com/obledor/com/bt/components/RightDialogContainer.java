/*
 * Creates the dialog in onCreateDialog and builds the toolbar and content view there at once, so
 * the view exists before onCreateView, which only hands it back. onStart then stretches the window
 * to full size on the end side, with a transparent background and no dimming. The dialog's own
 * touch dispatch resets the shared session countdown on each press, and the close button dismisses
 * the fragment. Fields are protected so subclasses reach the title, content area and buttons built
 * here.
 */
package com.obledor.com.bt.components;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

/**
 * Full-screen dialog that slides in from the side, with the same toolbar (title and close
 * button) and content area as DialogContainer. The container is built with the dialog, so a
 * subclass's onCreateView can fill containerViewGroup and titleTextView first and then return
 * super.onCreateView.
 */
public class RightDialogContainer extends DialogFragment {
    public static String TAG = "RightDialogContainer";

    protected View containerRootView;
    protected ViewGroup containerViewGroup;
    protected Dialog dialog;
    protected View closeBt;
    protected View searchBt;
    protected AutoResizeTextView titleTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets the fragment choose its default theme for the frameless style.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(requireActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
                // A touch-down restarts the session countdown, as in DialogContainer.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && MobilePersistentData.getSingleton().getSessionTimer().getCountDownTimer() != null) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(event);
            }
        };
        // The title feature must be requested before the window gets content, which happens only
        // after onCreateView returns the container.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        buildContainer();
        return dialog;
    }

    private void buildContainer() {
        // Inflated with no parent, so it is attached only when onCreateView hands it to the
        // dialog.
        containerRootView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_container_layout, null, false);
        containerViewGroup = containerRootView.findViewById(R.id.dialog_container_content_fl);

        View toolbar = containerRootView.findViewById(R.id.dialog_container_close_toolbar_include);
        // Right-to-left layouts get a mirrored gradient behind the toolbar.
        if (MobileApplicationClass.isRtl()) {
            toolbar.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_rtl_obledor_gradient));
        }
        titleTextView = containerRootView.findViewById(R.id.dialog_container_toolbar_title_tv);
        closeBt = toolbar.findViewById(R.id.dialog_container_toolbar_close_ll);
        searchBt = toolbar.findViewById(R.id.dialog_container_toolbar_search_ll);
        closeBt.setOnClickListener(v -> dismiss());
    }

    /**
     * Returns the container built with the dialog, holding whatever the subclass added.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view may have only one parent, so a container still attached from an earlier view
        // creation is detached before it is returned again.
        if (containerRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) containerRootView.getParent()).removeView(containerRootView);
        }
        return containerRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Back and a touch outside the window both cancel the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The window is pinned to the end edge, or to the start edge when the app is
            // right-to-left.
            window.setGravity(MobileApplicationClass.isRtl() ? Gravity.START : Gravity.END);
            window.setDimAmount(0);
        }
    }

    /**
     * A dialog already added under the same tag is not shown again.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            super.show(fragmentManager, tag);
        }
    }
}
