/*
 * Hosts the signed-in area, where a bottom navigation bar swaps the content fragment and a chain
 * of requests runs before the dashboard appears. onCreate shows a loading view and requests
 * contacts, currencies and customer details. When customer details succeed, the code either shows
 * the first-access wizard or requests product content, and both success and failure of that
 * content request lead into loadDashboard. loadDashboard routes to a pending widget action, a
 * pending deep link, or the home tab, while checkIfShouldHideLoad decides when the loading view
 * can drop based on the wizard's state and whether content has arrived. The dialogs are chained:
 * closing the wizard opens the theme dialog, and dismissing that may offer biometric login.
 */
package com.obledor.com.bt.btprivate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.features.constants.CoreConstants;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.currencies.CurrenciesView;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.currencies.CurrenciesInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.utils.FilesUtils;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.CustomerContactsUtil;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.adapters.drawer.MenuAdapter;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btprivate.settings.ThemeSettingsDialogFragment;
import com.obledor.com.bt.btprivate.wizard.WizardCallBacks;
import com.obledor.com.bt.btprivate.wizard.WizardDialogFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.deeplink.DeepLinkManager;
import com.obledor.com.bt.interfaces.DismissDialogInterface;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;
import com.obledor.com.bt.network.objects.responses.DismissPopupAlertResponse;
import com.obledor.com.bt.network.presenters.CustomerDetailsPresenter;
import com.obledor.com.bt.network.presenters.DismissPopupAlertPresenter;
import com.obledor.com.bt.network.presenters.override.currencies.OverrideCurrenciesPresenter;
import com.obledor.com.bt.network.presenters.override.dashboard.umbraco.OverrideContentGroupPresenter;
import com.obledor.com.bt.network.views.CustomerDetailsView;
import com.obledor.com.bt.network.views.DismissPopupAlertView;
import com.obledor.com.bt.objects.ApplicationPage;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.FingerprintUtil;
import com.obledor.com.bt.utils.ImagePersonalizationUtils;
import com.obledor.com.bt.utils.UnitConverterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;
import com.obledor.com.bt.widget.WidgetsHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class PrivateActivity extends SessionActivity implements CurrenciesView, MenuAdapter.ParentMenu,
        FabMenuDialog.OnClickItemFab, CustomerDetailsView, ContentGroupView, WizardCallBacks, DismissPopupAlertView, LogoutView {

    private static final String TAG = "PrivateActivity";
    /**
     * A fixed tag taken from the class hash code; it is passed as the component id on every
     * request this activity sends (contacts, currencies, customer details, content and popup
     * dismissal).
     */
    private static final Integer COMPONENT_TAG = PrivateActivity.class.hashCode();
    /**
     * Holds the last item handled by the navigation listener and stays null until a tab is
     * selected; backPressFromFAB falls back to the home tab while it is null.
     */
    MenuItem menuItem = null;
    /**
     * Section label ("Home", "Contact_us", "Payment", "Products" or "More") set by the navigation
     * listener and handed to NavigationDrawer2Step when a drawer entry has children.
     */
    String menuType;
    public static final String DEEP_LINK_BUNDLE = "DEEP_LINK_BUNDLE";

    public BottomNavigationView bottomNavigationView;

    @InjectPresenter
    DismissPopupAlertPresenter dismissPopupAlertPresenter;

    @InjectPresenter
    LogoutPresenter logoutPresenter;

    /**
     * onCreate calls this presenter right after super.onCreate, so the binder must already have
     * injected it by then.
     */
    @InjectPresenter
    CustomerDetailsPresenter customerDetailsPresenter;

    /**
     * Not injected: onCreate builds these two presenters by hand from the main layout and the MVP
     * delegate, so they are null before onCreate runs.
     */
    OverrideCurrenciesPresenter currenciesPresenter;

    OverrideContentGroupPresenter contentPresenter;

    private ArrayList<NavigationDrawerObject> menuObjectArrayList;

    /**
     * Optional hook installed from outside; when set, onBackPressed hands each back press to it
     * unless a floating-menu back option is pending.
     */
    private FragmentOnBackpress fragmentOnBackpressListener;

    /**
     * Created by wasWizardOpened on first access and set back to null in onDialogClosed;
     * checkDialogsToShow and checkIfShouldHideLoad both test whether it is null.
     */
    private WizardDialogFragment wizardDialogFragment;
    /**
     * Set when the product content request finishes, whether it succeeded or not, so
     * checkIfShouldHideLoad does not send the request again.
     */
    private boolean getUmbracoContentDone;
    /**
     * Set once the wizard reports that it finished building; until then checkIfShouldHideLoad
     * keeps the loading view up while a wizard exists.
     */
    private boolean wizardDialogFragmentCreated;

    /**
     * Page tag restored from saved state; while it is non-empty, loadHomePage skips selecting the
     * home tab.
     */
    private String goToActionBundle;

    /**
     * Receives the wizard events this activity forwards; it may be null, in which case the
     * forwards are skipped.
     */
    private WizardCallBacks wizardCallBacks;

    /**
     * When a refresh-accounts broadcast arrives, this removes the cached aggregation entries for
     * products, consents, user settings and the new-message count, so those entries are no longer
     * served from this cache.
     */
    BroadcastReceiver refreshAccountsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CacheStorage cs = MobilePersistentData.getSingleton().getCacheStorage();
            cs.remove(SupportedServiceForAggregation.Products.getServiceName());
            cs.remove(SupportedServiceForAggregation.Psd2Consents.getServiceName());
            cs.remove(SupportedServiceForAggregation.TalviraUserSettings.getServiceName());
            cs.remove(SupportedServiceForAggregation.MessageNewCount.getServiceName());
        }
    };
    private Boolean useFavorite = false;
    private Boolean editFavorite = useFavorite;
    private Favourite favourite = null;
    /**
     * Becomes true once the product content request has been sent; onResume runs pending widget
     * actions only after that, and leaves earlier ones to loadDashboard.
     */
    private boolean isDoneLoadingInitServices = false;

    /**
     * Builds the theme dialog's dismiss callback: if a theme has been stored, it chains into the
     * biometric offer; otherwise dismissing shows nothing further.
     */
    private DismissDialogInterface getDismissListenerThemeSettingsDialogFragment() {
        return () -> {
            if (MobilePersistentData.getMobilePersistentData().hasThemeOnSharedPreferences()) {
                showPopupGotoFingerprintActivation();
            }
        };
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    Fragment selectedFragment = null;

                    // Clearing the floating-menu back option means a tab change cancels any
                    // pending back route in onBackPressed.
                    FabMenuDialog.fabMenuBackOption = null;
                    // A null item, for example from performClickItem(null), is treated as the home
                    // tab; getClassForSelectedItem also returns the dashboard in that case.
                    int i = item == null ? R.id.action_home : (item.getItemId());
                    switch (i) {
                        case R.id.action_home:
                            menuType = "Home";
                            selectedFragment = getClassForSelectedItem(item);
                            MobileApplicationWorkFlow.switchFragment(PrivateActivity.this, selectedFragment);
                            DynatraceUtils.modifyUserAction("BottomMnu_Home");
                            break;
                        case R.id.action_cards:
                            menuType = "Contact_us";
                            selectedFragment = getClassForSelectedItem(item);
                            MobileApplicationWorkFlow.switchFragment(PrivateActivity.this, selectedFragment);
                            DynatraceUtils.modifyUserAction("BottomMnu_ContactUs");
                            break;
                        case R.id.action_payments:
                            menuType = "Payment";
                            selectedFragment = getClassForSelectedItem(item);
                            MobileApplicationWorkFlow.switchFragment(PrivateActivity.this, selectedFragment);
                            DynatraceUtils.modifyUserAction("BottomMnu_Payments");
                            break;
                        case R.id.action_accounts:
                            menuType = "Products";
                            selectedFragment = getClassForSelectedItem(item);
                            MobileApplicationWorkFlow.switchFragment(PrivateActivity.this, selectedFragment);
                            DynatraceUtils.modifyUserAction("BottomMnu_Products");
                            break;
                        case R.id.action_hamburger:
                            menuType = "More";
                            selectedFragment = getClassForSelectedItem(item);
                            MobileApplicationWorkFlow.switchFragment(PrivateActivity.this, selectedFragment);
                            DynatraceUtils.modifyUserAction("BottomMnu_More");
                            break;
                        // Unknown ids return false without updating menuItem, so the bar does not
                        // mark them as selected.
                        default:
                            return false;
                    }

                    // Stored after the switch, so getMenuItem names the tab whose fragment is
                    // showing; for a null input it becomes null.
                    menuItem = item;
                    return true;
                }
            };

    /**
     * Stores the picture as Base64 on the selected profile and as a bitmap in the session. It then
     * copies the Base64 to each profile that is the same object or shares the selected contract
     * number. Any exception, such as one caused by a missing selected profile, is logged, and the
     * updates already made are kept.
     */
    public static void updateProfilePicture(Bitmap bitmap) {
        try {
            String stringBase64 = UnitConverterClass.bitmapToBase64(bitmap);
            SessionInformation.getSingleton().getUserProfileSelected().setImage(stringBase64);
            SessionInformation.getSingleton().setProfilePicture(bitmap);
            List<UserProfile> userProfiles = SessionInformation.getSingleton().getUserProfiles();
            for (UserProfile userProfile : userProfiles) {
                if (userProfile == SessionInformation.getSingleton().getUserProfileSelected() ||
                        userProfile.getContractNumber().equals(SessionInformation.getSingleton().getUserProfileSelected().getContractNumber())) {
                    // A null bitmap sets the matching profiles' image to null instead of the
                    // converted string.
                    userProfile.setImage(bitmap == null ? null : stringBase64);
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Error setting up dashboard profile picture");
        }
    }

    /**
     * Picks the image by priority: the session's cached bitmap first, then the decoded Base64
     * image of the selected profile, then the default user-photo drawable loaded through the top
     * activity.
     */
    public static void setCurrentProfilePictureOnCircleImageView(CircleImageView circleImageView) {

        Bitmap bitmap = ImagePersonalizationUtils.drawableToBitmap(MobileApplicationClass.getInstance().getTopActivity().getResources().
                getDrawable(R.drawable.ic_user_photo));
        if (SessionInformation.getSingleton() != null && !TextUtils.isEmpty(SessionInformation.getSingleton().getUserProfileSelected().getImage())) {
            bitmap = UnitConverterClass.base64toBitmap(SessionInformation.getSingleton().getUserProfileSelected().getImage());
        }
        setBitmapCircleImageView(circleImageView, SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getProfilePicture() != null ?
                SessionInformation.getSingleton().getProfilePicture() : bitmap);
    }

    public static void setBitmapCircleImageView(CircleImageView circleImageView, Bitmap bitmap) {
        circleImageView.setImageBitmap(bitmap);
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public String getMenuType() {
        return menuType;
    }

    /**
     * Maps a tab to a new fragment. Home, a null item and unknown ids all give the dashboard; the
     * other four tabs give a MoreMenuFragment for their section label. Each call returns a new
     * instance.
     */
    public Fragment getClassForSelectedItem(MenuItem item) {
        Fragment selectedFragment = null;
        if (item == null) {
            selectedFragment = DashboardFragmentPhone.newInstance();
        } else {
            switch (item.getItemId()) {
                case R.id.action_home:
                    selectedFragment = DashboardFragmentPhone.newInstance();
                    break;
                case R.id.action_cards:
                    selectedFragment = MoreMenuFragment.newInstance("Contact_us");
                    break;
                case R.id.action_payments:
                    selectedFragment = MoreMenuFragment.newInstance("Payment");
                    break;
                case R.id.action_accounts:
                    selectedFragment = MoreMenuFragment.newInstance("Products");
                    break;
                case R.id.action_hamburger:
                    selectedFragment = MoreMenuFragment.newInstance("More");
                    break;
                default:
                    selectedFragment = DashboardFragmentPhone.newInstance();
                    break;
            }
        }
        return selectedFragment;
    }

    /**
     * Invokes the navigation listener directly to switch the content from code; the bar's checked
     * item is not changed here.
     */
    public void performClickItem(MenuItem item) {
        navigationListener.onNavigationItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canRunCSD = true;


        setContentView(R.layout.activity_private);
        // A saved page tag means the activity is being recreated; the tag is kept so loadHomePage
        // won't force the home tab.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("gotoAction"))) {
            goToActionBundle = savedInstanceState.getString("gotoAction");
        }
        // Built after setContentView because both presenters take the main layout view.
        currenciesPresenter = new OverrideCurrenciesPresenter(findViewById(R.id.activity_generic_main_layout_ll),
                getMvpDelegate(), this);

        contentPresenter = new OverrideContentGroupPresenter(findViewById(R.id.activity_generic_main_layout_ll),
                getMvpDelegate(), this);


        bottomNavigationView = findViewById(R.id.bottom_navigation);

        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);

        // Stays visible until checkIfShouldHideLoad, a redirect in loadDashboard, or
        // hideWizardDialogFragment hides it.
        showLoad();

        // FLAG_SECURE blocks screenshots and blanks the recent-apps preview for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The app-name string is used as the directory path, and that directory is deleted on
        // every creation.
        String filesPath = getResources().getString(R.string.app_name);
        FilesUtils.deleteDirectory(filesPath);

        // Registered here and unregistered in onDestroy, so the cache clearing only happens while
        // this activity exists.
        LocalBroadcastManager.getInstance(PrivateActivity.this)
                .registerReceiver(refreshAccountsBroadcastReceiver, new IntentFilter(CoreConstants.REFRESH_ACCOUNTS_BROADCAST));

        setupHomeToolbar(false);

        Integer component = COMPONENT_TAG;
        // Contacts, currencies and customer details are all requested with the same component tag;
        // only the customer-details result continues the startup chain.
        CustomerContactsUtil.getContacts(component, null);

        CurrenciesInput currenciesInput = new CurrenciesInput(component, null, "");
        currenciesPresenter.getCurrencies(currenciesInput);

        customerDetailsPresenter.getCustomerDetails(component);

        MobilePersistentData.getSingleton().setForceCountMessage(true);


        // On first access this only creates the wizard; the theme dialog opens here only for a
        // customer who already has had access.
        checkDialogsToShow();

    }

    /**
     * wasWizardOpened returns false right after creating the wizard, and an existing wizard fails
     * the inner null check. As a result, the theme dialog opens only when this is not a first
     * access and no wizard exists.
     */
    public void checkDialogsToShow() {
        if (wasWizardOpened()) {
            if (wizardDialogFragment == null) {
                showThemePreferenceDialog();
            }
        }
    }

    /**
     * Also shows a wizard that exists but has not been added yet.
     */
    public void checkDialogsToShowReturningToDashboard() {
        checkDialogsToShow();
        showWizardDialogFragment();
    }

    /**
     * Selects the home tab, which fires the navigation listener, unless a restored page tag
     * exists. A gotoAction extra on the intent is then routed, or otherwise the restored tag is
     * cleared so it suppresses the home tab only once.
     */
    private void loadHomePage() {
        if (TextUtils.isEmpty(goToActionBundle))
            bottomNavigationView.setSelectedItemId(R.id.action_home);
        if (getIntent() != null) {
            if (getIntent().getStringExtra("gotoAction") != null) {
                String gotoAction = getIntent().getStringExtra("gotoAction");
                // Removing the extra ensures the redirect happens only once, even if this method
                // runs again for the same intent.
                getIntent().removeExtra("gotoAction");
                MobileApplicationWorkFlow.parseGotoAction(this, gotoAction, null);
            } else if (!TextUtils.isEmpty(goToActionBundle))
                goToActionBundle = null;
        }

        checkIfShouldHideLoad();
    }

    /**
     * Offers biometric login only if the device can authenticate, the feature is not yet enabled,
     * and the first-time flag is still set. Either answer clears that flag so the prompt is not
     * repeated, and "yes" also opens the touch-ID page.
     */
    private void showPopupGotoFingerprintActivation() {
        if (BiometricPromptUtil.canAuthenticate(PrivateActivity.this)) {
            if (!ConfigData.getFingerprintAuthenticationEnabled()) {
                if (FingerprintUtil.isFistTimePopUp()) {
                    String title = getResources().getString(R.string.dashboard_touchid_popup_title_android);
                    String description = getResources().getString(R.string.dashboard_touchid_popup_description_android);
                    showAlertWithTwoButtons(title, description, new AlertButtonObject(getResources().
                                    getString(R.string.general_no), () -> {
                        MobilePersistentData.getSingleton().setFirstTime(false);
                    }), new AlertButtonObject(getResources().
                            getString(R.string.general_yes), () -> {
                        MobilePersistentData.getSingleton().setFirstTime(false);
                        MobileApplicationWorkFlow.parseGotoAction(PrivateActivity.this, "touchIdPage", null);
                    }), 2, true);
                }
            }
        }
    }

    public void setupHomeToolbar(boolean displayBurger) {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        setupToolbar(displayBurger);
        // The up arrow is always turned off here, whatever value displayBurger has.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the protect_screen view each time the activity comes back to the foreground.
        findViewById(R.id.protect_screen).setVisibility(View.GONE);
        // Widget actions that arrive before startup has sent its content request are left for
        // loadDashboard to run.
        if (isDoneLoadingInitServices && WidgetsHelper.haveWidgetActionPending()) {
            WidgetsHelper.executeActionPending(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registration made in onCreate.
        LocalBroadcastManager.getInstance(PrivateActivity.this)
                .unregisterReceiver(refreshAccountsBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button goes through the app's navigation stack rather than finishing
        // the activity.
        if (item.getItemId() == android.R.id.home) {
            return MobileApplicationWorkFlow.goBack(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Priority order: a pending floating-menu back option, then the fragment hook, then the
        // navigation stack; only when the stack has nothing to go back to does the
        // dashboard-or-logout logic run.
        if (FabMenuDialog.fabMenuBackOption != null) {
            backPressFromFAB();
        } else {
            if (fragmentOnBackpressListener != null) {
                fragmentOnBackpressListener.fragmentOnBackpress();
            } else {
                boolean goBackResult = MobileApplicationWorkFlow.goBack(this);
                if (!goBackResult) {
                    showDashboardOrLogoutDialog();
                }
            }
        }
    }

    /**
     * Expects fabMenuBackOption to be non-null. Switches to the fragment for its stored action
     * with its page data, restores the bar's selection to the last tab (home if none), and then
     * clears the option so the next back press takes the normal path.
     */
    public void backPressFromFAB() {
        PageData pageData = MobileApplicationWorkFlow.pageDataMerge(FabMenuDialog.fabMenuBackOption.getPageDataBackOptionFAB(), null);
        MobileApplicationWorkFlow.switchFragment(PrivateActivity.this,
                MobileApplicationWorkFlow.getBaseFragmentInstantiationForGotoAction(FabMenuDialog.fabMenuBackOption.getGoBackOptionFAB()), pageData);
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(PrivateActivity.this, getMenuItem() != null ? getMenuItem().getItemId() : R.id.action_home);

        FabMenuDialog.fabMenuBackOption = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The current fragment gets the first chance to consume the back press. If it doesn't, the
     * dashboard asks to confirm logout, while any other page, or a fragment that is not a
     * BaseFragment, is sent to the dashboard.
     */
    public void showDashboardOrLogoutDialog() {
        try {
            BaseFragment frag = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (frag != null) {
                boolean isBackPressed = frag.onBackPressed();
                if (isBackPressed) {
                    return;
                }
            }

            if (frag instanceof DashboardFragmentPhone) {
                String message = getResources().getString(R.string.dialog_logout_confirm);
                // Cancel only closes the alert and keeps the user signed in.
                AlertButtonClickInterface negativeButtonClick = () -> {

                };

                AlertButtonClickInterface positiveButtonClick = this::doLogoutAndGoToLogin;
                showAlertWithTwoButtons(null, message, new AlertButtonObject(getResources().
                                getString(R.string.general_cancel), negativeButtonClick), new AlertButtonObject(getResources().
                                getString(R.string.general_ok), positiveButtonClick),
                        2, false);
            } else {
                MobileApplicationWorkFlow.parseGotoAction(this, "dashboardPage", null);
            }
        } catch (ClassCastException e) {
            MobileApplicationWorkFlow.parseGotoAction(this, "dashboardPage", null);
        }
    }

    public void goToDashboard() {
        MobileApplicationWorkFlow.parseGotoActionFromOtherActivity(this, "dashboardPage");

    }

    /**
     * Refreshes the picture only when the dashboard is the current content fragment; otherwise
     * nothing happens.
     */
    public void refreshCustomerProfilePictureDashBoard() {
        try {
            BaseFragment frag = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (frag instanceof DashboardFragmentPhone) {
                DashboardFragmentPhone dashboardFragmentPhone = (DashboardFragmentPhone) frag;
                dashboardFragmentPhone.setCustomerProfilePicture();
            }
        } catch (ClassCastException e) {
            Logger.e(TAG, "Error casting");
        }

    }

    /**
     * True while a widget action or a deep link is waiting; the theme dialog is held back during
     * that time.
     */
    private boolean hasPendingRedirects() {
        return WidgetsHelper.haveWidgetActionPending() || DeepLinkManager.getPendingDeepLinkAction() != null;
    }

    /**
     * Runs once product content has settled. A pending widget action comes first, then a deep link
     * with a known page tag, and otherwise the home page. For a deep link, the pending action is
     * moved into page data under DEEP_LINK_BUNDLE and cleared so it is handled once, and the
     * wizard and loading view are then dismissed.
     */
    private void loadDashboard() {
        if (WidgetsHelper.haveWidgetActionPending()) {
            hideLoad();
            WidgetsHelper.executeActionPending(PrivateActivity.this);
        } else if (DeepLinkManager.getPendingDeepLinkAction() != null) {
            String tag = DeepLinkManager.getPageTagForDeepLinkActionType();
            if (!TextUtils.isEmpty(tag)) {
                HashMap<String, Object> data = new HashMap<>();
                data.put(DEEP_LINK_BUNDLE, DeepLinkManager.getPendingDeepLinkAction());
                DeepLinkManager.setPendingDeepLinkAction(null);

                NavigationDrawerObject ndo = MobileApplicationWorkFlow.getParentNavigationDrawerObjectFromTag(tag);
                // A tab id of zero or less means the target page has no bottom-bar tab, so the
                // current selection is left unchanged.
                if (ndo != null && ndo.getBottomNavigationActionId() > 0)
                    MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(this, ndo.getBottomNavigationActionId());

                MobileApplicationWorkFlow.parseGotoAction(PrivateActivity.this, tag, new PageData(null, "", null, data));

                hideWizardDialogFragment();
                hideLoad();
            } else
                loadHomePage();
        } else
            loadHomePage();
    }

    /**
     * Returns false only on first access while no wizard exists yet, and in that case creates a
     * non-cancelable wizard that reports back to this activity; every later call returns true.
     * This method creates the wizard but does not show it.
     */
    private boolean wasWizardOpened() {
        if (MobilePersistentData.getSingleton().isFistTimeAccessWithThisCustomerId() && wizardDialogFragment == null) {
            wizardDialogFragment = WizardDialogFragment.newInstance();
            wizardDialogFragment.setCallBacks(this);
            wizardDialogFragment.setCancelable(false);
            return false;
        }
        return true;
    }

    private void showLoad() {
        ((SuperRelativeLayout) findViewById(R.id.super_rel_layout_private_activity)).showLoadingView();
    }

    private void hideLoad() {
        ((SuperRelativeLayout) findViewById(R.id.super_rel_layout_private_activity)).hideLoadingView();
    }

    @Override
    public void onGetCurrenciesSuccess(ResponseCurrencies responseCurrencies) {
        Logger.e("onGetCurrenciesSuccess");
        Gson gson = new Gson();
        // Saves the currency list as JSON in the config for the decimal-place settings.
        ConfigData.setCurrenciesDecimalPlaces(gson.toJson(responseCurrencies.getResult().getCurrencies()));
    }

    @Override
    public void onGetCurrenciesFailed(String errorMsg, ErrorObj error) {
        // A failure is only logged; startup continues without currency data.
        Logger.e("onGetCurrenciesFailed");
    }

    @Override
    public void gotoAction(NavigationDrawerObject object) {
        gotoAction(object, null);
    }

    /**
     * A leaf entry is routed by its gotoAction; an entry with children opens a second-level drawer
     * for the current section.
     */
    public void gotoAction(NavigationDrawerObject object, PageData pageData) {
        if (object.getChildren() == null) {
            MobileApplicationWorkFlow.parseGotoAction(this, object.getGotoAction(), pageData);
        } else {
            NavigationDrawer2Step fragmentToGo = NavigationDrawer2Step.newInstance(object, menuType);
            MobileApplicationWorkFlow.switchFragment(PrivateActivity.this, fragmentToGo, pageData);
        }
    }

    @Override
    public void clickItem(NavigationDrawerObject object) {
        gotoAction(object);
    }

    /**
     * Details are saved before the next step is chosen. If the wizard is shown now, the content
     * request waits until the wizard reports it is built; otherwise content is requested right
     * away.
     */
    @Override
    public void onGetCustomerDetailsSuccess(CustomerDetailsResponse response) {
        MobilePersistentData.getSingleton().setCustomerDetails(response.getResult());

        if (!showWizardDialogFragment()) {
            getEmptyInfoForProductsFromUmbraco();
        }
    }

    /**
     * Shows the wizard only if it exists and is not already added, so repeated calls never add it
     * twice; returns whether it was shown.
     */
    public boolean showWizardDialogFragment() {
        if (wizardDialogFragment != null && !wizardDialogFragment.isAdded()) {
            wizardDialogFragment.show(getSupportFragmentManager(), "wizard");
            return true;
        }
        return false;
    }

    /**
     * Leaves the field set; onDialogClosed is where it becomes null.
     */
    public void hideWizardDialogFragment() {
        if (wizardDialogFragment != null) {
            wizardDialogFragment.dismiss();
            hideLoad();
        }
    }

    /**
     * The alert has a single close button, which starts login on a new, cleared task and finishes
     * this activity.
     */
    @Override
    public void onGetCustomerDetailsFailed(String errorMessage) {
        AlertView alertView = AlertView.createAlert(1);
        alertView.mTitleInfo = new AlertTextObject(getResources().getString(R.string.error_generic_title));
        alertView.mMessageInfo = new AlertTextObject(errorMessage);
        AlertButtonClickInterface positiveButtonClick = () -> {
            Intent intent = new Intent(PrivateActivity.this, Login3Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        };

        alertView.mFirstButton = new AlertButtonObject(getResources().getString(R.string.general_close), positiveButtonClick);
        alertView.mIsBlur = true;
        alertView.show(getSupportFragmentManager(), AlertView.TAG);
    }

    /**
     * Only changes the checked state and switches no fragment; an unknown id yields a null item,
     * and the resulting exception is printed.
     */
    public void bottomNavigationSelectionChangeOnRedirect(int actionId) {
        try {
            MenuItem menuItem = bottomNavigationView.getMenu().findItem(actionId);
            menuItem.setChecked(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setFragmentOnBackpressListener(FragmentOnBackpress fragmentOnBackpressListener) {
        this.fragmentOnBackpressListener = fragmentOnBackpressListener;
    }

    /**
     * Callback that lets outside code take over back presses through
     * setFragmentOnBackpressListener.
     */
    public interface FragmentOnBackpress {
        void fragmentOnBackpress();
    }

    /**
     * Startup services are marked done as soon as the request is sent, not when it answers.
     */
    private void getEmptyInfoForProductsFromUmbraco() {
        contentPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null,
                "ANDROIDPHONE", "Products_Dashboard", null, null, null));
        isDoneLoadingInitServices = true;
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        // Set on both success and failure so that loadDashboard runs either way.
        getUmbracoContentDone = true;
        ProductsEmptyInfoHelper.saveContentWithEmptyInfo(response);
        loadDashboard();
    }

    @Override
    public void onGetContentGroupFailed(String errorMsg, ErrorObj error) {
        getUmbracoContentDone = true;
        loadDashboard();
    }

    /**
     * After OK the user is logged out and sent to login.
     */
    public void showErrorOnLoadContent() {
        showAlertWithOneButton("", getString(R.string.error_generic_server_error_message),
                new AlertButtonObject(getResources().getString(R.string.general_ok),
                        this::doLogoutAndGoToLogin), 1, false);
    }

    /**
     * A single slot: a new listener replaces the previous one.
     */
    public void setWizardCallBacks(WizardCallBacks wizardCallBacks) {
        this.wizardCallBacks = wizardCallBacks;
    }

    @Override
    public void onProfilePictureUpdated() {
        if (wizardCallBacks != null) {
            wizardCallBacks.onProfilePictureUpdated();
        }
    }

    @Override
    public void onProductsUpdated() {
        if (wizardCallBacks != null) {
            wizardCallBacks.onProductsUpdated();
        }
    }

    /**
     * Closing the wizard moves on to the theme dialog, notifies the listener, and then drops the
     * wizard reference so later checks treat the wizard as gone.
     */
    @Override
    public void onDialogClosed() {
        showThemePreferenceDialog();
        if (wizardCallBacks != null) {
            wizardCallBacks.onDialogClosed();
        }
        wizardDialogFragment = null;
    }

    /**
     * Held back while a redirect is pending. With no stored theme on Android 10 or later, it
     * reuses an existing theme dialog (attaching the dismiss callback if it is missing) or shows a
     * new one; otherwise it goes straight to the biometric offer.
     */
    private void showThemePreferenceDialog() {
        if (!hasPendingRedirects()) {
            if (!MobilePersistentData.getMobilePersistentData().hasThemeOnSharedPreferences() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ThemeSettingsDialogFragment themeSettingsDialogFragment = null;
                FragmentManager fragmentManager = getSupportFragmentManager();
                List<Fragment> list = fragmentManager.getFragments();
                int i;
                // Searching the current fragments keeps a recreated activity from showing a second
                // theme dialog.
                for (i = 0; i < list.size(); i++) {
                    Fragment fragment = list.get(i);
                    if (fragment instanceof ThemeSettingsDialogFragment) {
                        themeSettingsDialogFragment = (ThemeSettingsDialogFragment) fragment;
                        if (themeSettingsDialogFragment.getDismissDialogInterface() == null)
                            themeSettingsDialogFragment.setDismissDialogInterface(getDismissListenerThemeSettingsDialogFragment());
                        break;
                    }
                }
                if (themeSettingsDialogFragment == null) {
                    themeSettingsDialogFragment = ThemeSettingsDialogFragment.newInstance();
                    themeSettingsDialogFragment.setDismissDialogInterface(getDismissListenerThemeSettingsDialogFragment());
                    themeSettingsDialogFragment.show(getSupportFragmentManager(), "PrivateActivity");
                }
            } else {
                showPopupGotoFingerprintActivation();
            }
        }
    }

    @Override
    public void onFinishCreatingWizardDialogFragment() {
        // The wizard is now built, so checkIfShouldHideLoad can request content or drop the
        // loading view.
        wizardDialogFragmentCreated = true;
        checkIfShouldHideLoad();
    }

    /**
     * No wizard means hide immediately; a built wizard means request content if it is unfinished,
     * otherwise hide; a wizard that is not yet built keeps the loading view. Example on first
     * access: details succeed, the wizard shows and reports built, content is requested and
     * arrives, and loadDashboard reaches this method with content done, so the view hides.
     */
    private void checkIfShouldHideLoad() {
        if (wizardDialogFragment == null) {
            hideLoad();
        } else if (wizardDialogFragmentCreated) {
            if (!getUmbracoContentDone)
                getEmptyInfoForProductsFromUmbraco();
            else hideLoad();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the gotoAction tag of the first fragment in the manager when it maps to a known
        // page, so onCreate can restore it; any exception is printed and the tag is simply not
        // saved.
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            try {
                Fragment currentFragment = getSupportFragmentManager().getFragments().get(0);
                ApplicationPage applicationPage = MobileApplicationWorkFlow.getApplicationPageFromClass(currentFragment.getClass());
                if (applicationPage != null) {
                    outState.putString("gotoAction", applicationPage.getGotoTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the chosen option with this activity's component tag; both callbacks below ignore the
     * result.
     */
    public void dismissPopupAlert(int dismissOption) {
        dismissPopupAlertPresenter.dismissPopupAlert(COMPONENT_TAG, dismissOption);
    }

    @Override
    public void onDismissPopupAlertSuccess(DismissPopupAlertResponse response) {

    }

    @Override
    public void onDismissPopupAlertFailed(String errorMsg) {

    }
}
