/*
 * Hosts the public, pre-login screen: a bottom navigation bar swaps the content frame between the
 * login flow and several public menus, and a hand-made back handler walks those menus. At creation
 * it clears network cookies, may forward a widget launch to the private area, shows a one-time
 * session-expired alert, and reads the pending deep link. Two view models feed server status and
 * release notes back through LiveData observers. Status 503 redirects to a maintenance screen and
 * -1 asks for an app update. Release notes are compared with the installed version name to show a
 * mandatory or optional update prompt, or a one-time release notes dialog.
 */
package com.obledor.com.bt.btpublic.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.btpublic.PublicMenuFragment;
import com.obledor.com.bt.btpublic.SettingsFragment;
import com.obledor.com.bt.btpublic.releaseNotes.ReleaseNotesDialog;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.deeplink.BaseDeepLinkAction;
import com.obledor.com.bt.deeplink.DeepLinkManager;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.NetworkUtils;
import com.obledor.com.bt.utils.ReleaseNotesUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Its fields are filled in onCreate, so most methods expect onCreate to have run. loginFragment
 * stays null until the home tab has been selected once.
 */
public class Login3Activity extends PublicActivity {
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab, so onCreate can reselect
     * it after recreation.
     */
    private static final String SELECTED_BOTTOM_NAVIGATION_ITEM = "selected_bottom_navigation_item";
    public static final String TAG = Login3Activity.class.getSimpleName();
    /**
     * Intent extra that, when true, makes onCreate open the multi-user contract selector inside
     * the login fragment.
     */
    public static final String MULTI_USER_CONTRACT_SELECTOR_SCREEN_TAG = "multiUserContractSelectorScreen";

    private BottomNavigationView bottomNavigationView;
    private AlertView updateAlertView;
    private LoginFragment loginFragment;
    public String userName;
    /**
     * Set once in onCreate from DeepLinkManager; getDeepLinkAction reads the manager again and
     * ignores this field.
     */
    public BaseDeepLinkAction deepLinkAction = null;
    private boolean multiUserContractSelectorScreen;

    private ReleaseNotesViewModel releaseNotesViewModel;

    private ServerStatusViewModel serverStatusViewModel;

    /**
     * False until the first onPause and never reset. The first onResume therefore skips the
     * network checks, and every resume after a pause runs them.
     */
    private boolean checkServerStatus;

    public ReleaseNotesDialog releaseNotesDialog;

    /**
     * Passes every result on to each fragment the support manager holds, including fragments that
     * did not start the request, so each fragment must check requestCode itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs window setup, cookie cleanup, layout binding and tab selection, then the session, deep
     * link and view model wiring. Release notes stored from an earlier run are checked at once,
     * without waiting for the network.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView and before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cookie cleanup runs before the activity builds its views; any failure is only written to
        // the crash log, so startup goes on without it.
        try {
            NetworkService.cleanCookies();
        } catch (Exception e) {
            LoggerPresenter.writeCrashLog(DeviceIdentificationUtils.getDeviceName() + "/Login3Activity/onCreate - exception message: "
                    + e.getMessage(), LoggerPresenter.LoggerType.CRASH);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public);
        ButterKnife.bind(this);

        // A fresh start opens the home tab; after recreation the tab saved by onSaveInstanceState
        // is restored instead.
        int bottomActionId = R.id.action_home;
        if (savedInstanceState != null) {
            bottomActionId = savedInstanceState.getInt(SELECTED_BOTTOM_NAVIGATION_ITEM);
        }

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        // The listener is attached before setSelectedItemId, so the selection call runs
        // navigationListener. When the home tab is chosen, that creates loginFragment, which
        // goToMultiUserContractSelectorScreen below needs.
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
        bottomNavigationView.setSelectedItemId(bottomActionId);

        // A launch from a widget while already logged in goes straight to PrivateActivity.
        // finish() does not return, so the rest of onCreate still runs before the activity is torn
        // down.
        if (SessionInformation.getSingleton().getOpenFromWidgets() && MobileApplicationClass.getIsLoggedIn()) {
            startActivity(new Intent(this, PrivateActivity.class));
            finish();
        }
        if (MobilePersistentData.getSingleton().isSessionTimeout()) {
            // The flag is cleared before the alert is shown, so the expired-session message
            // appears once per timeout and not again on later creations.
            MobilePersistentData.getSingleton().setSessionTimeout(false);

            AlertButtonClickInterface alertButtonClickInterface = () -> {
            };

            // The extra defaults to true, so the popup shows unless the launcher passes false
            // explicitly.
            if (getIntent().getBooleanExtra(SessionActivity.SHOW_POPUP_SESSION_EXPIRED, true)) {
                showAlertWithOneButton(null, getResources().getString(R.string.dialog_session_expired), new AlertButtonObject(getResources().getString(R.string.general_close), alertButtonClickInterface), 2, false);
            }
        }

        onPublicHideToolbar();

        if (getIntent() != null) {
            multiUserContractSelectorScreen = getIntent().getBooleanExtra(MULTI_USER_CONTRACT_SELECTOR_SCREEN_TAG, false);
        }

        deepLinkAction = DeepLinkManager.getPendingDeepLinkAction();

        // Depends on loginFragment being non-null, which holds when the home tab was selected just
        // above.
        if (multiUserContractSelectorScreen) {
            goToMultiUserContractSelectorScreen();
        }

        // The ViewModelProvider is scoped to this activity, so the same view models survive
        // rotation. Observing with this as owner stops delivery once the activity is destroyed.
        serverStatusViewModel = new ViewModelProvider(this).get(ServerStatusViewModel.class);
        serverStatusViewModel.getMediatorLiveData().observe(this, this::onServerStatusReceived);

        releaseNotesViewModel = new ViewModelProvider(this).get(ReleaseNotesViewModel.class);
        releaseNotesViewModel.getMediatorLiveData().observe(this, this::onReleaseNotesReceived);
        checkReleaseNotes(MobilePersistentData.getSingleton().getReleaseNotes());
    }

    /**
     * After the first pause, each resume fetches server status and release notes again, and every
     * resume marks the app as logged out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (checkServerStatus) {
            checkServerStatus();
            getReleaseNotes();
        }
        MobileApplicationClass.getInstance().setIsLoggedIn(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        checkServerStatus = true;
    }

    /**
     * Saves the current tab id for the restore step at the start of onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_BOTTOM_NAVIGATION_ITEM, bottomNavigationView.getSelectedItemId());
    }

    /*
        Server Status
    */

    private void onServerStatusReceived(AppLaunchStatusResponse response) {
        if (response != null) {
            if (503 == response.getStatusCode()) {
                gotoServiceUnavailable(response.getBodyString());
            } else if (Integer.parseInt("-1") == response.getStatusCode()) {
                showNeedAppUpdatePopup();
            }
        }
    }

    /*
        Release Notes
    */

    private void onReleaseNotesReceived(ReleaseNotesOutput output) {
        checkReleaseNotes(output);
    }

    /**
     * Starts MaintenanceActivity in a new, cleared task with no animation, passing the server body
     * under SERVICE_UNAVAILABLE_CONTENT, then finishes this activity so back cannot return here.
     */
    private void gotoServiceUnavailable(String content) {
        ArrayList<Integer> params = new ArrayList<>();
        params.add(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        params.add(Intent.FLAG_ACTIVITY_NEW_TASK);
        params.add(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        params.add(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        Bundle extras = new Bundle();
        extras.putString("SERVICE_UNAVAILABLE_CONTENT", content);

        MobileApplicationWorkFlow.navigateToActivity(this, MaintenanceActivity.class, extras, params);

        finish();
    }

    /**
     * With no connection nothing is requested and the observer gets no new value. getReleaseNotes
     * below follows the same rule.
     */
    private void checkServerStatus() {
        if (NetworkUtils.isConnected(MobileApplicationClass.getInstance().getApplicationContext()))
            serverStatusViewModel.getServerStatus();
    }

    private void getReleaseNotes() {
        if (NetworkUtils.isConnected(MobileApplicationClass.getInstance().getApplicationContext()))
            releaseNotesViewModel.getReleaseNotes();
    }

    /**
     * Resets the pending-update flag, then sets it again only when the received version is newer
     * than the installed one. Any exception, such as a missing package or a null versionName, is
     * logged and the prompt is skipped.
     */
    private void checkReleaseNotes(ReleaseNotesOutput output) {
        ReleaseNotesOutput releaseNotesOutput = output;

        try {
            MobilePersistentData.getSingleton().setPendingMandatoryUpdate(false);
            // A null output or a missing version number leaves the flag false and shows nothing.
            if (releaseNotesOutput != null && releaseNotesOutput.getNumber() != null) {
                String receivedVersionNumber = releaseNotesOutput.getNumber();
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                // Only the part before the first dash is compared. For example, "2.3.1-beta"
                // becomes "2.3.1", so a suffix does not affect the comparison.
                String versionName = info.versionName.split("-")[0];

                final String finalLink = releaseNotesOutput.getAndroidDownloadLink();
                List<ReleaseNote> releaseNotes = releaseNotesOutput.getReleaseNotes();
                // The code treats a negative result as the installed version being behind the
                // received one. For example, installed "2.3.1" against received "2.4.0" enters
                // this branch, while an equal "2.4.0" falls to the release notes branch.
                if (StringUtils.versionCompare(versionName, receivedVersionNumber) < 0) {
                    MobilePersistentData.getSingleton().setPendingMandatoryUpdate(true);
                    if (releaseNotesOutput.getMandatory()) {

                        // The mandatory button opens the download link and then finishAffinity
                        // closes every activity in the task. An invalid link does nothing, so the
                        // user stays on the alert.
                        AlertButtonClickInterface alertButtonUpdate = () -> {
                            if (ValidationClass.isValidURL(finalLink)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalLink));
                                startActivity(intent);
                                finishAffinity();
                            }
                        };
                        showAlertWithOneButton(getResources().getString(R.string.onboarding_update_app),
                                getResources().getString(R.string.onboarding_update_app_mandatory),
                                new AlertButtonObject(getResources().getString(R.string.general_update), alertButtonUpdate), 2, true);


                    } else {

                        // Close just dismisses. Update opens a valid link but keeps the app
                        // running, unlike the mandatory case.
                        AlertButtonClickInterface alertButtonClose = () -> {
                        };
                        AlertButtonClickInterface alertButtonUpdate = () -> {
                            if (ValidationClass.isValidURL(finalLink)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalLink));
                                startActivity(intent);
                            }
                        };
                        // Stops a second optional prompt from stacking when notes arrive again,
                        // for example on each resume, while the first one is still attached.
                        if (updateAlertView != null && updateAlertView.isAdded()) {
                            return;
                        }
                        updateAlertView = showAlertWithTwoButtons(
                                getResources().getString(R.string.onboarding_update_app),
                                getResources().getString(R.string.onboarding_update_app_optional),
                                new AlertButtonObject(getResources().getString(R.string.general_close), alertButtonClose),
                                new AlertButtonObject(getResources().getString(R.string.general_update), alertButtonUpdate), 2,
                                true);

                    }
                } else {
                    // Runs only when the versions are equal, so an installed version newer than
                    // the received one shows nothing.
                    if (isToShowReleaseNotes(versionName, receivedVersionNumber)) {
                        showReleaseNotes(receivedVersionNumber, releaseNotes);
                    }
                }
            }
        } catch (Exception ex) {
            L.e(TAG, ex.getMessage());
        }
    }

    /**
     * All three must hold: the versions are equal, ConfigData holds no stored release notes
     * version, and ReleaseNotesUtils reports that this version has not been shown before.
     */
    private boolean isToShowReleaseNotes(String versionName, String receivedVersionNumber) {
        return StringUtils.versionCompare(versionName, receivedVersionNumber) == 0
                && TextUtils.isEmpty(ConfigData.getReleaseNotesAppVersion())
                && ReleaseNotesUtils.isFirstTimeShowing(receivedVersionNumber);
    }

    /**
     * The dialog is stored in a field so closeDialog can dismiss it when its observable emits. The
     * parameter carries the received version number, not the installed one.
     */
    private void showReleaseNotes(String versionName, List<ReleaseNote> releaseNotes) {
        releaseNotesDialog = new ReleaseNotesDialog(this, releaseNotes, "");
        releaseNotesDialog.setReceivedVersionNumber(versionName);
        releaseNotesDialog.setAskToUpdate(false);
        releaseNotesDialog.show();
        releaseNotesDialog.getObservableReleaseNotesDialog().observe(this, this::closeDialog);
    }

    /**
     * Called by the dialog's observable; dismisses only a dialog that is still showing, so
     * repeated emissions are harmless.
     */
    public void closeDialog(Boolean isCooldownTriggered) {
        if (releaseNotesDialog != null && releaseNotesDialog.isShowing()) {
            releaseNotesDialog.dismiss();
        }
    }

    /**
     * Reads the manager each time, so it reflects changes made after onCreate filled
     * deepLinkAction.
     */
    public BaseDeepLinkAction getDeepLinkAction() {
        return DeepLinkManager.getPendingDeepLinkAction();
    }

    public void forgetDeepLinkAction() {
        DeepLinkManager.removePendingDeepLinkActionBT24Activation();
    }

    private void onPublicHideToolbar() {
        View v = findViewById(R.id.toolbar_public_include);
        if (v != null) v.setVisibility(View.GONE);
    }

    private void onPublicShowToolbar() {
        View v = findViewById(R.id.toolbar_public_include);
        if (v != null) v.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the content frame without a back stack entry. Committing with state loss allowed
     * avoids a crash after onSaveInstanceState, and any other exception is swallowed.
     * executePendingTransactions runs the change at once, so it has happened before the caller's
     * next line.
     */
    public void replaceFragment(BaseFragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception ex) {
        }
    }

    /**
     * Same as replaceFragment, but the entry goes on the back stack so back returns to the
     * previous fragment; exceptions here are not caught.
     */
    public void replaceFragmentWithBackStack(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * This method and the two below forward to loginFragment and need the home tab to have been
     * selected at least once.
     */
    public void goToLoginUserPageFragment() {
        loginFragment.goToLoginUserPageFragment();
    }

    public void goToLoginPasswordPageFragment() {
        loginFragment.goToLoginPasswordPageFragment();
    }

    public void goToMultiUserContractSelectorScreen() {
        // Shows the keyboard for the view that currently has focus before handing over to the
        // login fragment.
        KeyboardUtils.showKeyboard(getCurrentFocus());
        loginFragment.goToMultiUserContractSelectorScreen();
    }

    /**
     * Every tab first clears the whole back stack, so each tab starts from its root. Unknown ids
     * return false, so the bar keeps its previous selection.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            (MenuItem item) -> {
                switch (item.getItemId()) {
                    case R.id.action_contact_us:
                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        // The "Contact_us_public" and "More_public" menu types are what
                        // onBackPressed checks to decide that back should return to home.
                        PublicMenuFragment menuFragment = PublicMenuFragment.newInstance(NavigationDrawerObject.generateContactUsPublicMenuOptions(), "Contact_us_public");
                        replaceFragment(menuFragment);
                        return true;
                    case R.id.action_settings:
                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        PublicMenuFragment settingsMenuFragment = PublicMenuFragment.newInstance(new SettingsFragment(), getString(R.string.settings_page_tittle), true);
                        replaceFragment(settingsMenuFragment);

                        return true;
                    // The login fragment is created once and reused, so its state lives on across
                    // tab switches; clearToFirstPage then resets it to the first page on each
                    // visit.
                    case R.id.action_home:
                        onPublicHideToolbar();
                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        if (loginFragment == null) {
                            loginFragment = new LoginFragment();
                        }
                        replaceFragment(loginFragment);
                        loginFragment.clearToFirstPage();
                        return true;
                    case R.id.action_hamburger:
                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        PublicMenuFragment moreMenuFragment = PublicMenuFragment.newInstance(NavigationDrawerObject.generateMorePublicMenuOptions(), "More_public");
                        replaceFragment(moreMenuFragment);
                        return true;
                }
                return false;
            };

    public void facialAuthenticationLogin() {
    }

    /**
     * Both loading methods expect a loading_srl view in the activity_public layout and do not
     * check for null.
     */
    @Override
    public void showLoading() {
        SuperRelativeLayout contentFrame = findViewById(R.id.loading_srl);
        contentFrame.showLoadingView();
    }

    @Override
    public void hideLoading() {
        SuperRelativeLayout contentFrame = findViewById(R.id.loading_srl);
        contentFrame.hideLoadingView();
    }

    /**
     * Wraps the base context with the app's locale settings before the activity is attached, so
     * resources resolve in the chosen language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    /**
     * Resolves back based on the fragment currently in content_frame. Menus may handle it
     * themselves, pop the stack, or send the user home; the login fragment decides whether the
     * activity may close; anything else pops one entry or falls through to the default.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_frame);

        if (currentFragment instanceof PublicMenuFragment) {
            // A listener set on the menu fragment takes priority over every other rule.
            if (((PublicMenuFragment) currentFragment).backViewPressListener != null) {
                ((PublicMenuFragment) currentFragment).backViewPressListener.onBackViewPressed();
            } else if (!"Contact_us_public".equals(((PublicMenuFragment) currentFragment).getMenuType()) && !"More_public".equals(((PublicMenuFragment) currentFragment).getMenuType()) && !((PublicMenuFragment) currentFragment).getFirstMenu() && !((PublicMenuFragment) currentFragment).isWithBackStack()) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else if (!"Contact_us_public".equals(((PublicMenuFragment) currentFragment).getMenuType()) && !"More_public".equals(((PublicMenuFragment) currentFragment).getMenuType()) && !((PublicMenuFragment) currentFragment).getFirstMenu() && ((PublicMenuFragment) currentFragment).isWithBackStack()) {
                try {
                    fragmentManager.popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                    fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } else {
                // Top-level Contact us or More menus, and first menus, go back to the home tab
                // instead of closing the activity.
                goToHome();
            }
        } else if (currentFragment instanceof LoginFragment) {
            // The login fragment returns true when it has no inner page left to go back to, and
            // only then does the default back action run.
            if (((LoginFragment) currentFragment).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            try {
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    super.onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
                super.onBackPressed();
            }
        }
    }

    /**
     * Builds a stub MenuItem whose only meaningful value is the home item id, which is all
     * navigationListener reads. Every other method returns null, 0 or false.
     */
    public void goToHome() {
        MenuItem menuItem = new MenuItem() {
            @Override
            public int getItemId() {
                return R.id.action_home;
            }

            @Override
            public int getGroupId() {
                return 0;
            }

            @Override
            public int getOrder() {
                return 0;
            }

            @Override
            public MenuItem setTitle(CharSequence charSequence) {
                return null;
            }

            @Override
            public MenuItem setTitle(int i) {
                return null;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public MenuItem setTitleCondensed(CharSequence charSequence) {
                return null;
            }

            @Override
            public CharSequence getTitleCondensed() {
                return null;
            }

            @Override
            public MenuItem setIcon(Drawable drawable) {
                return null;
            }

            @Override
            public MenuItem setIcon(int i) {
                return null;
            }

            @Override
            public Drawable getIcon() {
                return null;
            }

            @Override
            public MenuItem setIntent(Intent intent) {
                return null;
            }

            @Override
            public Intent getIntent() {
                return null;
            }

            @Override
            public MenuItem setShortcut(char numericChar, char alphaChar) {
                return null;
            }

            @Override
            public MenuItem setNumericShortcut(char c) {
                return null;
            }

            @Override
            public char getNumericShortcut() {
                return 0;
            }

            @Override
            public MenuItem setAlphabeticShortcut(char c) {
                return null;
            }

            @Override
            public char getAlphabeticShortcut() {
                return 0;
            }

            @Override
            public MenuItem setCheckable(boolean b) {
                return null;
            }

            @Override
            public boolean isCheckable() {
                return false;
            }

            @Override
            public MenuItem setChecked(boolean b) {
                return null;
            }

            @Override
            public boolean isChecked() {
                return false;
            }

            @Override
            public MenuItem setVisible(boolean b) {
                return null;
            }

            @Override
            public boolean isVisible() {
                return false;
            }

            @Override
            public MenuItem setEnabled(boolean b) {
                return null;
            }

            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public boolean hasSubMenu() {
                return false;
            }

            @Override
            public SubMenu getSubMenu() {
                return null;
            }

            @Override
            public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
                return null;
            }

            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return null;
            }

            @Override
            public void setShowAsAction(int i) {

            }

            @Override
            public MenuItem setShowAsActionFlags(int i) {
                return null;
            }

            @Override
            public MenuItem setActionView(View view) {
                return null;
            }

            @Override
            public MenuItem setActionView(int i) {
                return null;
            }

            @Override
            public View getActionView() {
                return null;
            }

            @Override
            public MenuItem setActionProvider(ActionProvider actionProvider) {
                return null;
            }

            @Override
            public ActionProvider getActionProvider() {
                return null;
            }

            @Override
            public boolean expandActionView() {
                return false;
            }

            @Override
            public boolean collapseActionView() {
                return false;
            }

            @Override
            public boolean isActionViewExpanded() {
                return false;
            }

            @Override
            public MenuItem setOnActionExpandListener(OnActionExpandListener onActionExpandListener) {
                return null;
            }
        };

        // The bar is selected first, which already runs the listener for home. The direct call
        // then runs the home case a second time, replacing the fragment again and clearing it to
        // its first page.
        bottomNavigationView.setSelectedItemId(menuItem.getItemId());
        navigationListener.onNavigationItemSelected(menuItem);
    }
}
