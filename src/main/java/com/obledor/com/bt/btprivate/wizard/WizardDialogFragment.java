/*
 * Shows a full-screen dialog that cannot be cancelled and walks the user through onboarding pages.
 * A WizardViewModel owns the current step. The fragment observes that step, swaps the child page
 * in the content frame for each one, and reports creation, closing and page results to an optional
 * WizardCallBacks host. Pages reach the view model through getWizardNavigation, so every step
 * change flows from page to view model to stateManager. Back presses and cancels go through a
 * double-tap rule that logs the user out.
 */
package com.obledor.com.bt.btprivate.wizard;

import static com.obledor.com.bt.btprivate.wizard.WizardViewModel.CLOSE_DIALOG;
import static com.obledor.com.bt.btprivate.wizard.WizardViewModel.CUSTOMIZE_END;
import static com.obledor.com.bt.btprivate.wizard.WizardViewModel.CUSTOMIZE_PRODUCTS;
import static com.obledor.com.bt.btprivate.wizard.WizardViewModel.DIALOG_CREATED;
import static com.obledor.com.bt.btprivate.wizard.WizardViewModel.PROFILE_PICTURE;
import static com.obledor.com.bt.btprivate.wizard.WizardViewModel.WELCOME;
import static com.obledor.com.bt.btprivate.wizard.WizardViewModel.WIDGET;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.NetworkService;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.btprivate.wizard.customizeexperience.CustomizeExperienceBind;
import com.obledor.com.bt.btprivate.wizard.customizeexperience.CustomizeExperiencePage;
import com.obledor.com.bt.btprivate.wizard.end.CustomizeEndBind;
import com.obledor.com.bt.btprivate.wizard.end.CustomizeEndWizardPage;
import com.obledor.com.bt.btprivate.wizard.profile.UserPictureBind;
import com.obledor.com.bt.btprivate.wizard.profile.UserPictureWizardPage;
import com.obledor.com.bt.btprivate.wizard.welcome.WelcomeBind;
import com.obledor.com.bt.btprivate.wizard.welcome.WelcomeWizardPage;
import com.obledor.com.bt.btprivate.wizard.widgets.WidgetsWizardPage;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class WizardDialogFragment extends DialogFragment implements WelcomeBind, UserPictureBind, CustomizeExperienceBind, WidgetsBind, CustomizeEndBind {

    public static WizardDialogFragment newInstance() {
        return new WizardDialogFragment();
    }

    @BindView(R.id.dialogContent)
    FrameLayout dialogContent;

    Unbinder unbinder;

    private WizardViewModel viewModel;
    private boolean isFirstClick = true;
    private WizardCallBacks callBacks;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Touches land in the dialog's own window, so the session countdown is reset here on each
        // press-down.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent( ev );
            }

            @Override
            public void onBackPressed() {
                // Back runs the double-tap exit logic instead of cancelling the dialog.
                backPressLogic();
            }
        };
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touching outside never dismisses the wizard; back is handled only by the overridden
        // onBackPressed.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set in onCreate, before onCreateDialog builds the dialog with
        // getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

        // Scoped to this fragment, so a new dialog instance starts again at WELCOME.
        viewModel = new ViewModelProvider(this).get(WizardViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wizard_dialog, container);

        unbinder = ButterKnife.bind(this, view);

        // With the fragment as owner, the current step is delivered once the fragment is started,
        // which first loads the welcome page.
        startObservingViewModalData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is applied in onStart because the dialog window exists by then; it makes
        // the wizard cover the whole screen.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Optional; every use checks for null, and backPressLogic clears it after logout.
     */
    public void setCallBacks(WizardCallBacks callBacks){
        this.callBacks = callBacks;
    }

    private void startObservingViewModalData() {
        viewModel.getWizardState().observe(this, this::stateManager);
    }

    /**
     * Maps each step to an action; only DIALOG_CREATED and CLOSE_DIALOG talk to the host, and
     * CLOSE_DIALOG also dismisses the dialog.
     */
    private void stateManager(Integer wizardState) {
        if (wizardState == null)
            return;

        switch (wizardState) {
            case DIALOG_CREATED:
                if (callBacks != null) callBacks.onFinishCreatingWizardDialogFragment();
                break;
            case WELCOME:
                loadWelcomeWizardPage();
                break;
            case PROFILE_PICTURE:
                loadUserPicturePage();
                break;
            case CUSTOMIZE_PRODUCTS:
                loadCustomizeExperiencePage();
                break;
            case WIDGET:
                loadWidgetsPage();
                break;
            case CUSTOMIZE_END:
                loadCustomizeEndWizardPage();
                break;
            case CLOSE_DIALOG:
                if (callBacks != null) callBacks.onDialogClosed();
                dismiss();
                break;
        }
    }

    /**
     * On start, WELCOME loads this page, then DIALOG_CREATED is set and the observer tells the
     * host that creation finished. The view model treats DIALOG_CREATED like WELCOME, so Next
     * still goes to the profile picture page.
     */
    private void loadWelcomeWizardPage() {
        changeFragment(WelcomeWizardPage.newInstance());
        viewModel.setWizardState(DIALOG_CREATED);
    }

    private void loadUserPicturePage() {
        changeFragment(UserPictureWizardPage.newInstance());
    }

    private void loadCustomizeExperiencePage() {
        changeFragment(CustomizeExperiencePage.newInstance());
    }

    private void loadWidgetsPage() {
        changeFragment(WidgetsWizardPage.newInstance());
    }

    private void loadCustomizeEndWizardPage() {
        changeFragment(CustomizeEndWizardPage.newInstance());
    }

    /**
     * Replacing rather than adding keeps a single page in the frame; the tag is the page's simple
     * class name, and commit runs asynchronously.
     */
    private void changeFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(dialogContent.getId(), fragment, fragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        backPressLogic();
    }

    private void backPressLogic() {
        // The first back press only shows a hint; a second press while the hint is showing logs
        // out. A press after the hint has gone shows the hint again.
        if (isFirstClick) {
            Toast.makeText(getContext(), getResources().getString(R.string.onboarding_exit_double_tap_popup), Toast.LENGTH_SHORT).show();
            isFirstClick = false;
            // 2000 ms matches the display time of a Toast.LENGTH_SHORT hint.
            new Handler(Looper.getMainLooper()).postDelayed(() -> isFirstClick = true, 2000);
        } else {
            ((SessionActivity) MobileApplicationClass.getInstance().getTopActivity()).doLogoutAndGoToLogin();
            // With callbacks cleared, a later CLOSE_DIALOG or page result no longer reaches the
            // host.
            setCallBacks(null);
        }
    }

    @Override
    public WizardNavigation getWizardNavigation() {
        return viewModel.getWizardNavigation();
    }

    @Override
    public void newProfileImageUploaded() {
        if (callBacks == null) return;
        callBacks.onProfilePictureUpdated();
    }

    @Override
    public void onCustomizeAccountsSave() {
        // Cache clearing runs before the host check, so it happens even when no host is set.
        NetworkService.cleanResponseFromCache( "private/customer/getCustomerProducts" );

        if (callBacks == null) return;
        callBacks.onProductsUpdated();
    }
}
