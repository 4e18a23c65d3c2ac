/*
 * Fragment that lists menu entries inside the profile screen and gets all of its input through
 * page data set before it is shown. onCreateView inflates and binds the layout, then reads a title
 * and a NavigationDrawerObject from the page data's other-data map. The title goes to the listener
 * and the entries fill the RecyclerView. Clicking an entry has the hosting PrivateActivity run
 * that option's action, then notifies the listener.
 */
package com.obledor.com.bt.btprivate.dashboard.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.PageDataFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.drawer.MenuAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.objects.PageData;

import java.util.HashMap;

public class ProfileSubMenu extends PageDataFragment {

    /**
     * Keys into the other-data map. ViewProfileFragment.openSubMenu fills both before it adds this
     * fragment.
     */
    public static final String SUB_MENU_TITLE = "SUB_MENU_TITLE";
    public static final String SUB_MENU_ENTRIES = "SUB_MENU_ENTRIES";

    public interface ProfileSubMenuInterface {
        void onSubMenuTitleChange(String title);

        void onOptionClicked();
    }

    /**
     * Receives title changes and click notifications. It is supplied only through newInstance or
     * setSubMenu and is not kept in the fragment arguments.
     */
    ProfileSubMenuInterface subMenu;
    private View rootView;
    private String title;

    /**
     * Unbinder object used for view injection in the fragment
     */
    Unbinder unbinder;

    @BindView(R.id.menuRv)
    RecyclerView menuRv;

    public static ProfileSubMenu newInstance(ProfileSubMenuInterface _subMenu) {
        ProfileSubMenu fragment = new ProfileSubMenu();
        fragment.setSubMenu(_subMenu);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_view_profile_sub_menu, container, false);

        /* Bind the ui elements */
        unbinder = ButterKnife.bind(this, rootView);

        // Must run after binding, because buildRv uses menuRv.
        loadPageData(getPageData());
        return rootView;
    }

    private void loadPageData(PageData pageData) {
        // With no page data or no other-data map, the list stays empty and the title is left as it
        // was.
        if (getPageData() != null && getPageData().getOtherData() != null) {
            // The casts assume the map layout that openSubMenu builds, with a
            // NavigationDrawerObject under SUB_MENU_ENTRIES.
            HashMap<String, Object> data = (HashMap<String, Object>) getPageData().getOtherData();

            if (data.containsKey(SUB_MENU_TITLE)) {
                setTitle(data.get(SUB_MENU_TITLE).toString());
            }

            if (data.containsKey(SUB_MENU_ENTRIES)) {
                buildRv((NavigationDrawerObject) data.get(SUB_MENU_ENTRIES));
            }

            setBack();
        }
    }

    private void setTitle(String _title) {
        subMenu.onSubMenuTitleChange(_title);
    }

    private void buildRv(NavigationDrawerObject entries) {
        menuRv.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        // The click callback casts the host activity to PrivateActivity. It runs the option's
        // action first and tells the listener afterwards.
        MenuAdapter adapter = new MenuAdapter(
                true,
                null,
                entries,
                option -> {
                    ((PrivateActivity) getActivity()).gotoAction(option);
                    subMenu.onOptionClicked();
                }, ""
        );
        menuRv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //unbind views
        unbinder.unbind();
    }

    public void setSubMenu(ProfileSubMenuInterface _subMenu) {
        subMenu = _subMenu;
    }

    private void setBack() {
    }
}
