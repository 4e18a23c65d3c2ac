/*
 * Declares the view and presenter interfaces for the profile screen, plus the page-data key and
 * the tag values that ask for a sub menu. The presenter receives clicks and decides where to go,
 * and the view carries out the navigation. The view also inherits the sub-menu callbacks that
 * ProfileSubMenu calls.
 */
package com.obledor.com.bt.btprivate.dashboard.profile;

import android.app.Activity;

import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.objects.PageData;

public class ProfileContract {

    interface ProfileView extends ProfileSubMenu.ProfileSubMenuInterface {

        void doLogout();

        void closeViewProfile();

        void gotoChangeLanguage();

        void openSubMenu(String tag, NavigationDrawerObject entries);

        void gotoPreviousMenu();
    }

    /**
     * Key that the presenter's setPageData reads. Its value must equal one of the two tags below
     * for that sub menu to open automatically.
     */
    public static final String PAGE_DATA_SUB_MENU = "PAGE_DATA_SUB_MENU";
    public static final String SUB_MENU_SECURITY = "security";
    public static final String SUB_MENU_CUSTOMIZE = "customize";


    interface ProfilePresenter {

        void onChangeProfileClick();

        void onProfilePictureClick();

        void onChangeLanguageClick();

        void onSingOutClick();

        String getCustomerName();

        String getLastAccess();

        String getAppVersion(Activity activity);

        void openSubMenuSecurity();

        void openSubMenuCustomize();

        int getNumberOfProfiles();

        void goBack();

        void setPageData(PageData pageData);
    }
}
