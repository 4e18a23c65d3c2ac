/*
 * Presenter for the profile screen. It reads display data from the session and persistent-data
 * singletons and turns clicks into calls on the ProfileView. Its one piece of state records
 * whether the screen is at its root or inside a sub menu, and goBack uses it to choose between
 * closing the screen and leaving the sub menu. setPageData can open a sub menu straight away when
 * the page data carries a sub-menu tag.
 */
package com.obledor.com.bt.btprivate.dashboard.profile;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class ViewProfileInputPresenter implements ProfileContract.ProfilePresenter {

    private final SessionInformation sessionInformation;
    private ProfileContract.ProfileView view;
    /**
     * Holds the requested tag only while setPageData runs and is reset to null afterwards.
     */
    private String subMenuOpened = null;
    /**
     * Set to false when a sub menu opens, and back to true after every goBack.
     */
    private boolean isRootView = true;

    public ViewProfileInputPresenter(ProfileContract.ProfileView view) {
        this.view = view;
        sessionInformation = SessionInformation.getSingleton();
    }

    @Override
    public void onChangeProfileClick() {

    }

    @Override
    public void onProfilePictureClick() {

    }

    @Override
    public void setPageData(PageData _pageData) {
        if (_pageData != null && _pageData.getOtherData() != null) {
            if (_pageData.getOtherData().containsKey(ProfileContract.PAGE_DATA_SUB_MENU)) {
                subMenuOpened = (String) _pageData.getOtherData().get(ProfileContract.PAGE_DATA_SUB_MENU);
            }
        }

        // Only the two known tags open anything; any other value is dropped. For example,
        // "security" opens the security menu while the fragment is still building its view.
        if (subMenuOpened != null) {
            if (subMenuOpened.equals(ProfileContract.SUB_MENU_SECURITY)) {
                openSubMenuSecurity();
            } else if (subMenuOpened.equals(ProfileContract.SUB_MENU_CUSTOMIZE)) {
                openSubMenuCustomize();
            }
            subMenuOpened = null;
        }
    }

    @Override
    public String getCustomerName() {
        return MobilePersistentData.getSingleton().getCustomerName();
    }

    @Override
    public String getLastAccess() {
        return FormatterClass.formatDateTimeToDisplay(sessionInformation.getUserProfileSelected().getLastAccessDate());
    }

    @Override
    public int getNumberOfProfiles() {
        // Any failure while reading profiles, such as a missing login result, counts as zero,
        // which hides the profile switcher.
        try {
            return sessionInformation.getLoginResult().getUserProfiles().size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onSingOutClick() {
        view.doLogout();
    }

    @Override
    public void onChangeLanguageClick() {
        view.gotoChangeLanguage();
    }

    @Override
    public String getAppVersion(Activity activity) {
        // Stays empty if the package lookup fails. Otherwise it becomes, for example, "2.1.0
        // (45)".
        String versionCode = "";
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionCode = pInfo.versionName + " (" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void openSubMenuSecurity() {
        isRootView = false;
        view.openSubMenu(ProfileContract.SUB_MENU_SECURITY, NavigationDrawerObject.generateSecurityOptions());
    }

    @Override
    public void openSubMenuCustomize() {
        isRootView = false;
        view.openSubMenu(ProfileContract.SUB_MENU_CUSTOMIZE, NavigationDrawerObject.generateCustomizeOptions());
    }

    @Override
    public void goBack() {
        // Back inside a sub menu returns to the root, and back at the root closes the screen.
        // Either way the flag ends up true.
        if (isRootView) {
            view.closeViewProfile();
        } else {
            view.gotoPreviousMenu();
        }
        isRootView = true;
    }
}
