/*
 * Builds and shows a public "more"-style menu inside a container fragment, despite the
 * activity-style name. On a fresh creation it reads a menu type string from the page's extra data
 * and adds a MorePublicMenuFragment for that type as the screen content. When a menu entry is
 * chosen, gotoAction resolves its goto tag through MobileApplicationWorkFlow. Tags that map to an
 * ApplicationPage open as new content in this container, and all other tags go to the workflow's
 * generic action parser.
 */
package com.obledor.com.bt.btpublic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.drawer.MenuAdapter;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btpublic.drawer.MorePublicMenuFragment;
import com.obledor.com.bt.btpublic.login.BasePublicContainerFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.ApplicationPage;

public class MoreActivity extends BasePublicContainerFragment implements MenuAdapter.ParentMenu {
    MorePublicMenuFragment fragment;
    public static final String MENU_TYPE = "MENU_TYPE";
    private static final String TAG = "MoreActivity";

    public MoreActivity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs only when there is no saved state, so a recreated view does not build and add the
        // menu content a second time.
        if (savedInstanceState == null) {
            // Each link of the chain is null-checked before the MENU_TYPE key is looked up in the
            // page's extra data map.
            if (getPageData() != null && getPageData().getOtherData() != null && getPageData().getOtherData().containsKey(MENU_TYPE)) {
                fragment = MorePublicMenuFragment.newInstance((String) getPageData().getOtherData().get(MENU_TYPE));
            }

            addContentToScreen(fragment);

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Only the exact string "Contact_us_public" selects the contact title, and any other value,
     * including null, falls back to the more-menu title.
     */
    private void setTitle(String menuType) {
        if ("Contact_us_public".equals(menuType))
            setActionBarTitle(getResources().getString(R.string.navigation_Contact_Us), false);
        else
            setActionBarTitle(getResources().getString(R.string.menu_more_menu), false);
    }

    /**
     * When getting the click action from the menu option
     *
     * @param item MenuItem pressed
     * @return boolean value about the catch event if it was eaten or not
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home is consumed here with no action, so the superclass never receives it.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void gotoAction(NavigationDrawerObject navigationDrawerObject) {
        // The tag is resolved first only to learn which kind of action it is, and the page branch
        // then asks the workflow again for a fragment built for the same tag.
        Object actionInternalObject = MobileApplicationWorkFlow.getApplicationPageFromGoToTag(navigationDrawerObject.getGotoAction());
        if (actionInternalObject instanceof ApplicationPage) {
            addContentToScreen(MobileApplicationWorkFlow.getBaseFragmentInstantiationForGotoAction(navigationDrawerObject.getGotoAction()));
        } else {

            // The hosting activity is cast to BaseActivity, so this branch throws
            // ClassCastException if the fragment sits in any other kind of activity.
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), navigationDrawerObject.getGotoAction(), null);
        }
    }

}
