/*
 * Shows a full-screen, non-cancelable slide-up dialog that hosts ThemeSettingsFragment in its
 * child fragment manager, under the customize-appearance title. The hosted fragment is built with
 * arguments, so it runs in the mode where picks are only previewed until its save button stores
 * them. The close bar stores the system theme preference, reapplies the theme from the stored
 * preference, and dismisses. The fragment's save path only dismisses. On dismissal the view
 * bindings are released, and an optional DismissDialogInterface is notified.
 */
package com.obledor.com.bt.btprivate.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.DismissDialogInterface;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class ThemeSettingsDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_container_toolbar_close_ll)
    LinearLayout toolbarClose;
    @BindView(R.id.dialog_container_toolbar_title_tv)
    TextView titleTextView;

    private Unbinder unbinder;

    /**
     * Optional callback; while it is null, dismissal notifies no one.
     */
    private DismissDialogInterface dismissDialogInterface;

    public static ThemeSettingsDialogFragment newInstance() {
        return new ThemeSettingsDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checking_account_transaction_slide_up_dialog_close_bar, container, false);
        // Binding must happen before titleTextView and toolbarClose are touched below, since both
        // fields stay null until then.
        unbinder = ButterKnife.bind(this, view);

        titleTextView.setText(getString(R.string.menu_customize_customizeAppearance));
        // Closing overwrites any earlier saved choice with THEME_PREFERENCE_SYSTEM, then reapplies
        // the theme by the stored preference before dismissing.
        toolbarClose.setOnClickListener(v -> {
            MobilePersistentData.getSingleton().saveThemePreference("THEME_PREFERENCE_SYSTEM");
            UiUtils.setAppThemeByUserPreferences();
            dismiss();
        });

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ThemeSettingsFragment themeSettingsFragment = ThemeSettingsFragment.newInstance();
        // The fragment's save button stores the chosen preference first and then calls this
        // listener, so here the dialog only needs to dismiss.
        themeSettingsFragment.setOnClickListener(v -> dismiss());
        // The fragment is placed into a container that must exist in the inflated close-bar
        // layout.
        transaction.replace(R.id.transaction_details_details_fl, themeSettingsFragment);
        transaction.commit();

        // A window feature must be requested before the dialog's content is set, so it is done
        // here while the view is still being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unbinding here means a second onDismiss on the same binding would throw, because unbind
        // clears its target and refuses to run twice.
        unbinder.unbind();
        if (dismissDialogInterface != null) {
            dismissDialogInterface.closeInterface();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With cancel disabled, back presses and outside touches cannot close the dialog. Only
            // the close bar or the fragment's save path closes it.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // Fills the screen with a transparent background and no dimming, so only the slide-up
            // layout is visible.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0);
            // Changed attributes take effect only once they are written back with setAttributes.
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.y = 1;
            window.setAttributes(windowParams);
        }
    }

    public DismissDialogInterface getDismissDialogInterface() {
        return dismissDialogInterface;
    }

    public void setDismissDialogInterface(DismissDialogInterface dismissDialogInterface) {
        this.dismissDialogInterface = dismissDialogInterface;
    }

}
